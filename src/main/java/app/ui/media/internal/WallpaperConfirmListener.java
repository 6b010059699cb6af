/*
 * Confirm handler for the set-wallpaper dialog. At click time it checks premium status through the
 * activity view model. Premium users get SetWallpaperCoroutine launched on the IO dispatcher;
 * everyone else gets the premium dialog event instead.
 */
package app.ui.media.internal;

import android.app.WallpaperManager;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.glide.Event;
import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment;

import kotlinx.coroutines.Dispatchers;

public final class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    public final MediaViewFragment fragment;

    public WallpaperConfirmListener(MediaViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaViewFragment fragment = this.fragment;
        MainActivityViewModel mainViewModel = fragment.getActivityViewModel();
        // For a premium user, the wallpaper is set in a coroutine tied to the view lifecycle, so
        // the work is cancelled when the view is destroyed.
        if (mainViewModel.isPremiumUser()) {
            // The manager is obtained from the fragment's wrapped context, which is null unless
            // the fragment is attached.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.getContext());
            LifecycleCoroutineScope foo = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
            // The IO dispatcher keeps the wallpaper work off the main thread.
            CoroutineUtils.launch(foo, Dispatchers.getIO(), null, new SetWallpaperCoroutine(fragment, wallpaperManager), 2, null);
        } else {
            // No wallpaper is set in this branch; a new Event carrying true is set on the activity
            // view model's premium dialog event.
            fragment.getActivityViewModel().getPremiumDialogEvent().setValue(new Event<>(true));
        }
    }
}
