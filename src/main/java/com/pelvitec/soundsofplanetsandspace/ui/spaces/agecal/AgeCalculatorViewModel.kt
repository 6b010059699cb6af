package com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.data.DataManager
import app.data.SolarRepositoryImpl
import c0.b.a.r
import com.pelvitec.soundsofplanetsandspace.model.BriveFen
import kotlinx.coroutines.Dispatchers

class AgeCalculatorViewModel(private val dataManager: DataManager) : ViewModel() {

    /**
     * The mutable side stays private and only setBirthday writes it. Setting value directly means
     * it must be called on the main thread.
     */
    private val mutableBirthday = MutableLiveData<r>()

    /**
     * The birthday picked in the date dialog, at midnight of that day in the device's zone.
     */
    val birthday: LiveData<r> = mutableBirthday

    /**
     * The planets with their day and year lengths, loaded once when first observed; null when
     * loading failed.
     */
    val planets: LiveData<List<BriveFen>?> = liveData(Dispatchers.IO) {
        try {
            // The cast throws ClassCastException for any other DataManager. The catch turns that
            // into null, the same as a load failure.
            emit((dataManager as SolarRepositoryImpl).getBriveFen())
        } catch (e: Exception) {
            e.printStackTrace()
            emit(null)
        }
    }

    fun setBirthday(birthday: r) {
        mutableBirthday.value = birthday
    }
}
