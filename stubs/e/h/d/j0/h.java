/* Stand-in for the obfuscated name of Cloud Storage's StorageReference (R8 name "h"): the supertype of the
   com.google.firebase.storage.StorageReference stand-in, the model type under which Glide loads references
   (MyAppGlideModule), with the member the FirebaseUI image loader stand-in (e.f.a.c.a.a) reads them by. */
package e.h.d.j0;

import com.google.android.gms.tasks.Task;

public abstract class h {
    /** getBytes */
    public abstract Task<byte[]> getBytes(long maxDownloadSizeBytes);
}
