/*
 * Dialog for choosing one value of a ListParameter from a single-choice list. The parameter is
 * handed in before show and copied into a dialog-scoped view model for binding; the list shows
 * each value's title with the current value checked. A tap saves that value on the parameter,
 * reports RESULT_OK to the target fragment and dismisses; OK and Cancel only dismiss, saving
 * nothing.
 */
package com.raltelor.mcremote.ui.parameters.parameter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.FragmentEditListParameterBinding
import com.raltelor.mcremote.ui.parameters.models.ListParameter

class EditListParameterFragment : DialogFragment() {

    private lateinit var viewModel: EditListParameterViewModel

    private lateinit var parameter: ListParameter

    /**
     * Called before show; the view model is created only once the view is.
     */
    fun setParameter(parameter: ListParameter) {
        this.parameter = parameter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProviders.of(this)[EditListParameterViewModel::class.java]
        // parameter is lateinit, so setParameter must have been called first or this read throws.
        viewModel.parameter = parameter
        val binding = FragmentEditListParameterBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        binding.root.findViewById<ListView>(R.id.parameter_values).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            // Titles are shown in the order of parameter.values, so a list position indexes
            // straight back into that list when saving.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, parameter.values.map { it.title })
            // The current value is a separate object from the items, so it is matched by value.
            setItemChecked(parameter.values.indexOfFirst { it.value == parameter.value.value }, true)
            // Picking an item saves it at once and reports to ParameterFragment.
            setOnItemClickListener { _, _, position, _ ->
                parameter.saveValue(parameter.values[position])
                // targetFragment must have been set by the caller, otherwise this throws before
                // the dialog closes.
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                dismiss()
            }
        }
        binding.root.findViewById<Button>(R.id.button_cancel).setOnClickListener { dismiss() }
        binding.root.findViewById<Button>(R.id.button_ok).setOnClickListener { dismiss() }

        return binding.root
    }
}
