/*
 * Reacts to adapter-update events for one PlanetDetailFragment: when the event's content, a list
 * of positions, contains this observer's position, it refreshes the fragment's play icon from the
 * planet's isPlaying flag.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;

import app.glide.Event;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PlanetDetailPlayingObserver implements Observer {

    public final int itemPosition;
    public final PlanetDetailFragment fragment;
    public final AstronomicalObjects planet;


    public PlanetDetailPlayingObserver(final int itemPosition, final PlanetDetailFragment fragment, final AstronomicalObjects planet) {
        this.itemPosition = itemPosition;
        this.fragment = fragment;
        this.planet = planet;
    }

    @Override
    public void onChanged(final Object event) {

        // contains boxes itemPosition to an Integer, so the list must hold Integer positions for a
        // match.
        if (((List) (((Event) event).content)).contains(itemPosition)) {
            fragment.updatePlayIcon(planet.isPlaying());
        }

    }
}
