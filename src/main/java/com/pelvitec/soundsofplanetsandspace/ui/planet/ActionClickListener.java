/*
 * Handles clicks for two images of the planet list, chosen by action. Action 0 shows a dialog
 * whose title and text come from the remote app config, with a single OK button. Action 1 asks
 * whether to exit, with Yes, No and Sleep buttons. The fragment is stored as Object and cast to
 * PlanetListFragment on each click.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import unnamed.AndroidUtilsKt;
import unnamed.PlanetListBackAction;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action != 0) {
            // Only actions 0 and 1 are handled, and any other value reaches throw null and fails
            // with a NullPointerException.
            if (action != 1) {
                throw null;
            }
            FragmentActivity activity = ((PlanetListFragment) fragment).requireActivity();
            PlanetListFragment planetListFragment = (PlanetListFragment) fragment;
            // PlanetListBackAction 0 is tied to the "Yes" button and 1 to "Sleep".
            AndroidUtilsKt.showAlertDialog(activity, "Are you sure you want to exit?", "Exit App",
                    new PlanetListBackAction(0, planetListFragment), "Yes", "No", null,
                    new PlanetListBackAction(1, planetListFragment), "Sleep", true);
            return;
        }
        PlanetListFragment planetListFragment = (PlanetListFragment) fragment;
        String title = planetListFragment.getMainViewModel().getRemoteAppConfig().getHowPlantSoundWorksTitle();
        String description = ((PlanetListFragment) fragment).getMainViewModel().getRemoteAppConfig()
                .getHowPlantSoundWorksDescription();
        FragmentActivity activity = ((PlanetListFragment) fragment).requireActivity();
        AndroidUtilsKt.showAlertDialog(activity, description, title, null, "OK", null, null, null, null, true);
    }

    public ActionClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
