/*
 * Dialog for editing a NumberParameter by text or, when the parameter has one, a number picker.
 * setParameter must run first; onCreateDialog copies the parameter into a dialog-scoped view
 * model, binds the layout and sets the picker's range and value. On OK, onStart hands both the
 * typed text and the picker value to the view model, which uses one of them; if saving succeeds
 * the target fragment gets RESULT_OK and the dialog closes.
 */
package com.raltelor.mcremote.ui.parameters.parameter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.FragmentEditNumberParameterBinding
import com.raltelor.mcremote.ui.parameters.models.NumberParameter

class EditNumberParameterFragment : DialogFragment() {

    private lateinit var viewModel: EditNumberParameterViewModel

    private lateinit var binding: FragmentEditNumberParameterBinding

    private lateinit var parameter: NumberParameter

    /**
     * Called before show; the view model is created only once the dialog is.
     */
    fun setParameter(parameter: NumberParameter) {
        this.parameter = parameter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel = ViewModelProviders.of(this)[EditNumberParameterViewModel::class.java]
        viewModel.parameter = parameter
        binding = FragmentEditNumberParameterBinding.inflate(LayoutInflater.from(context))
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        if (parameter.hasPicker) {
            binding.root.findViewById<NumberPicker>(R.id.parameter_value_picker).apply {
                // Range and start value come from the parameter as Ints, so a parameter with min
                // 0, max 10 and value 4 opens the picker at 4 within 0 to 10.
                minValue = parameter.min.toInt()
                maxValue = parameter.max.toInt()
                value = parameter.value.toInt()
            }
        }

        return AlertDialog.Builder(context!!)
            .setView(binding.root)
            .setPositiveButton("OK", null)
            .setNegativeButton("Cancel", null)
            .create()
    }

    /**
     * The OK click is replaced after show, so refused input keeps the dialog open.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val text = binding.root.findViewById<AutoCompleteTextView>(R.id.parameter_value).text.toString()
            // The picker is read whether or not the parameter uses it; the view model decides
            // which input counts.
            val pickerValue = binding.root.findViewById<NumberPicker>(R.id.parameter_value_picker).value
            if (viewModel.saveValue(text, pickerValue)) {
                // ParameterFragment refreshes the value and records the edit.
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                dismiss()
            }
        }
    }
}
