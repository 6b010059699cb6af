package com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.data.DataManager
import app.data.SolarRepositoryImpl
import com.pelvitec.soundsofplanetsandspace.model.PlanetWeight
import kotlinx.coroutines.Dispatchers

/**
 * The cast assumes the injected DataManager is a SolarRepositoryImpl. Any other type throws a
 * ClassCastException, which the catch below turns into a null emission.
 */
class WeightCalculatorViewModel(private val dataManager: DataManager) : ViewModel() {

    /**
     * The planets with their gravity ratios, loaded once when first observed; null when loading
     * failed.
     */
    val planetWeights: LiveData<List<PlanetWeight>?> = liveData(Dispatchers.IO) {
        try {
            emit((dataManager as SolarRepositoryImpl).getPlanetWeights())
        } catch (e: Exception) {
            e.printStackTrace()
            emit(null)
        }
    }
}
