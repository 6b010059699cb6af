/*
 * Handles three kinds of click for MediaViewFragment, chosen by the index given at construction:
 * toggling the content controls, going back, or asking to set the image as wallpaper. The fragment
 * creates one listener for each index in onViewCreated and passes itself as the owner.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.pelvitec.soundsofplanetsandspace.R;

import app.ui.media.internal.DismissDialogListener;
import app.ui.media.internal.WallpaperConfirmListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import y.q.c.j;

public final class MediaClickListener implements View.OnClickListener {
    /**
     * 0 toggles the content group, 1 goes back and 2 opens the wallpaper prompt; onViewCreated
     * uses each of the three.
     */
    public final int which;

    public MediaClickListener(int which, Object owner) {
        this.which = which;
        this.owner = owner;
    }

    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.which != 0) {
            if (this.which == 1) {
                MediaViewFragment mediaViewFragment = (MediaViewFragment) this.owner;
                mediaViewFragment.requireActivity().onBackPressed();
                return;
            } else if (this.which != 2) {
                throw null;
            } else {
                MediaViewFragment mediaViewFragment2 = (MediaViewFragment) this.owner;
                int sentinel = MediaViewFragment.sentinel;
                j.d(view, "it");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mediaViewFragment2.requireActivity(), R.style.MaterialAlertDialogTheme);
                builder.setTitle("Wallpaper");
                builder.setMessage("Do you want set the current image as wallpaper?");
                // Only "Yes" leads on to the wallpaper step through WallpaperConfirmListener; "No"
                // uses the shared DismissDialogListener instance.
                WallpaperConfirmListener instance = new WallpaperConfirmListener(mediaViewFragment2);
                builder.setPositiveButton("Yes", instance);
                DismissDialogListener dismissDialogListener = DismissDialogListener.instance;
                builder.setNegativeButton("No", dismissDialogListener);
                builder.show();
                return;
            }
        } else {
            MediaViewFragment mediaViewFragment3 = (MediaViewFragment) this.owner;
            // The flag and the group's visibility change together, so each tap flips the state: if
            // controlsVisible is true, the group is hidden and the flag becomes false, and the
            // next tap shows it and sets the flag back to true.
            if (mediaViewFragment3.controlsVisible) {
                View view2 = mediaViewFragment3.getView();
                // getView is null once the fragment's view is gone, so the flag is still updated
                // even when no group can be found.
                Group group = (Group) (view2 == null ? null : view2.findViewById(R.id.content_group));
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
                mediaViewFragment3.controlsVisible = false;
                return;
            }
            mediaViewFragment3.controlsVisible = true;
            View view3 = mediaViewFragment3.getView();
            Group group2 = (Group) (view3 == null ? null : view3.findViewById(R.id.content_group));
            if (group2 == null) {
                return;
            }
            group2.setVisibility(View.VISIBLE);
        }
    }
}
