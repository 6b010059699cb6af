/*
 * Shows the entered weight as it would be on each planet. The content layout is inflated into a
 * stub, and all wiring happens in onStubInflated. The planetWeights observer builds a
 * PlanetWeightAdapter seeded with the current unit and entry. Later text edits and unit changes go
 * straight to that adapter and are skipped while it is still null. The adapter reference lives
 * only as long as the view.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.weightcal.PlanetWeightAdapter
import app.ui.weightcal.WeightCalculatorFragmentBase
import com.google.android.material.textfield.TextInputEditText
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import unnamed.showToast

/**
 * The weight entered, as it would be on each planet (PlanetWeightAdapter does the arithmetic).
 */
class WeightCalculatorFragment : WeightCalculatorFragmentBase() {

    private val viewModel by viewModels<WeightCalculatorViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    private var adapter: PlanetWeightAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_viewstub

    override fun getStubLayoutId(): Int = R.layout.fragment_weight_calculator

    override fun onStubInflated(view: View, savedState: Bundle?) {
        val weightInput = view.findViewById<TextInputEditText>(R.id.weight_et)
        val unitGroup = view.findViewById<RadioGroup>(R.id.unit_rg)
        val planetList = view.findViewById<RecyclerView>(R.id.planet_weight_list)
        val progressBar = view.findViewById<ProgressBar>(R.id.weight_progress_bar)

        try {
            // A missing or malformed color string makes Color.parseColor throw; the toolbar then
            // keeps its default background.
            view.findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundColor(Color.parseColor(mainViewModel.getRemoteAppTheme().appBarColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.planetWeights.observe(viewLifecycleOwner) { planetWeights ->
            progressBar.visibility = View.GONE
            if (planetWeights == null) {
                requireActivity().showToast("Failed to load planets. Please check your internet connection.")
                return@observe
            }
            val weightAdapter = PlanetWeightAdapter(planetWeights, e.c.a.c.c(requireContext()).g(this))
            // Anything other than the lb button means kilograms, including no selection, where
            // checkedRadioButtonId is -1.
            weightAdapter.useKg = unitGroup.checkedRadioButtonId != R.id.lb_rb
            // Seeded from the field, because text typed before the planets loaded reached no
            // adapter.
            weightAdapter.userWeight = weightOf(weightInput.text)
            adapter = weightAdapter
            planetList.adapter = weightAdapter
        }

        // Before the planets load, adapter is null and the edit is dropped; the seeding above
        // picks it up when the adapter is built.
        weightInput.doAfterTextChanged { text ->
            adapter?.setUserWeight(weightOf(text))
        }

        unitGroup.setOnCheckedChangeListener { _, checkedId ->
            adapter?.let {
                // A cleared group reports -1, which also selects kilograms.
                it.useKg = checkedId != R.id.lb_rb
                // A Boolean payload rebinds only the unit label of each row.
                it.notifyItemRangeChanged(0, it.itemCount, it.useKg)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view gets a fresh adapter when planetWeights delivers its last value again to the
        // new observer.
        adapter = null
    }

    /**
     * An empty or unreadable entry counts as 0, the adapter's starting factor.
     */
    private fun weightOf(text: CharSequence?): Double = text?.toString()?.toDoubleOrNull() ?: 0.0
}
