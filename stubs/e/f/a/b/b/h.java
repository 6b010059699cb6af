/* Stand-in for the obfuscated name of FirebaseUI's FirestorePagingOptions (R8 name "h"): what
   FirestorePagingOptions.Builder builds, so the code's casts to it hold. */
package e.f.a.b.b;

import androidx.paging.PagedList;

import com.firebase.ui.firestore.SnapshotParser;
import com.firebase.ui.firestore.paging.FirestorePagingOptions;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;

public class h<T> extends FirestorePagingOptions<T> {
    public h(Query query, Source source, PagedList.Config config, SnapshotParser<T> parser) {
        super(query, source, config, parser);
    }
}
