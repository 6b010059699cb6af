/*
 * Keeps the DataManager and SharedPreferences it is built with and, on each updatePlanetList call,
 * launches a new PlanetListUpdateCoroutine, given this view model, on the IO dispatcher within
 * viewModelScope.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import app.data.DataManager;
import app.planet.quiz.PlanetListUpdateCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModel;

import y.q.c.j;

public final class PlanetListVM extends ViewModel {


    public final DataManager dataManager;
    public final SharedPreferences sharedPreferences;


    public PlanetListVM(final DataManager dataManager, final SharedPreferences sharedPreferences) {
        j.e(dataManager, "dataManager");
        j.e(sharedPreferences, "sharedPreferences");
        this.dataManager = dataManager;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Refreshes the offline planet cache on the IO dispatcher, at most once a day.
     */
    public final void updatePlanetList() {
        // viewModelScope cancels the coroutine when the view model is cleared; each call launches
        // an independent coroutine, so any limit on how often the refresh runs must live inside
        // PlanetListUpdateCoroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new PlanetListUpdateCoroutine(this));
    }
}
