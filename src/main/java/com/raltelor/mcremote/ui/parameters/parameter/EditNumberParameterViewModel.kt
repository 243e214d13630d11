package com.raltelor.mcremote.ui.parameters.parameter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.ui.parameters.models.NumberParameter

class EditNumberParameterViewModel : ViewModel() {
    /**
     * Must be set before the binding gets this view model; the binding reads it at once.
     */
    lateinit var parameter: NumberParameter
    var error = MutableLiveData<String>()
    var hasError = MutableLiveData<Boolean>()

    /**
     * The picker value is saved when the parameter has a picker, the typed text otherwise.
     */
    fun saveValue(text: String, pickerValue: Int): Boolean {
        val saved = if (parameter.hasPicker) parameter.saveValue(pickerValue.toShort()) else parameter.saveValue(text)
        if (!saved) {
            error.value = "Value must be within the range"
            hasError.value = true
        }
        return saved
    }

    fun onValueChanged() {
        error.value = null
        hasError.value = false
    }
}
