/*
 * Shows how old the user would be on each planet for a picked birthday, using two LiveData values
 * from AgeCalculatorViewModel. The planets observer builds an AgeCalAdapter, and the birthday
 * observer, fed by the date dialog's OK button, pushes each birthday into that adapter and reveals
 * the list. Either value can arrive first, so the planets observer also copies any birthday
 * already stored. The birthday observer updates the adapter only when one exists. The adapter
 * reference lives only as long as the fragment's view.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.brivefen.ui.AgeCalAdapter
import app.brivefen.ui.DatePickerListener
import app.brivefen.ui.DismissListener
import app.brivefen.ui.InjectableFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import unnamed.showToast

/**
 * The age on each planet for a birthday picked in a date dialog (AgeCalAdapter does the
 * arithmetic, DatePickerListener reads the picked date).
 */
class AgeCalculatorFragment : InjectableFragment(R.layout.fragment_age_calculator) {

    /**
     * Scoped to this fragment, so the picked birthday and the loaded planets outlive a
     * configuration change but not leaving the screen.
     */
    val viewModel by viewModels<AgeCalculatorViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Lets the birthday observer reach the adapter that the planets observer built; it is null
     * until the planets load and is cleared with the view.
     */
    private var adapter: AgeCalAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ageList = view.findViewById<RecyclerView>(R.id.planet_age_list)
        val progressBar = view.findViewById<ProgressBar>(R.id.age_progress_bar)

        // Color.parseColor throws on a missing or malformed color string; the toolbar then keeps
        // its default background and the rest of the screen still loads.
        try {
            view.findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundColor(Color.parseColor(mainViewModel.getRemoteAppTheme().appBarColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A tap opens the date dialog instead of editing the field as text.
        view.findViewById<TextInputEditText>(R.id.weight_et).setOnClickListener { showDatePicker() }

        viewModel.planets.observe(viewLifecycleOwner) { planets ->
            progressBar.visibility = View.GONE
            // null is what the ViewModel emits when loading threw; the spinner is already hidden,
            // so the toast is all the user sees.
            if (planets == null) {
                requireActivity().showToast("Failed to load planets. Please check your internet connection.")
                return@observe
            }
            val ageAdapter = AgeCalAdapter(planets, e.c.a.c.c(requireContext()).g(this))
            // A birthday picked before the planets arrived reached no adapter in the birthday
            // observer, so it is applied here.
            viewModel.birthday.value?.let { ageAdapter.birthday = it }
            adapter = ageAdapter
            ageList.adapter = ageAdapter
        }

        // The ages are counted from the birthday, so the list shows only once one is picked.
        viewModel.birthday.observe(viewLifecycleOwner) { birthday ->
            adapter?.let {
                it.birthday = birthday
                // Every row's age depends on the birthday, so the whole list is rebound.
                it.notifyDataSetChanged()
            }
            ageList.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a fresh adapter, because the planets LiveData delivers its last value
        // again to the new view's observer.
        adapter = null
    }

    private fun showDatePicker() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_date_picker, null)
        // OK hands the inflated dialog view and this fragment to DatePickerListener, which reads
        // the date from it; Cancel only closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogTheme)
            .setView(dialogView)
            .setPositiveButton("OK", DatePickerListener(dialogView, this))
            .setNegativeButton("Cancel", null)
            .setOnDismissListener(DismissListener.INSTANCE)
            .show()
    }
}
