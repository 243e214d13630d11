/*
 * Holds the typed file name and an error flag that starts false and is cleared whenever
 * onValueChanged runs.
 */
package com.raltelor.mcremote.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SaveToFileViewModel : ViewModel() {
    var fileName = MutableLiveData<String>()
    var hasError = MutableLiveData<Boolean>()

    init {
        hasError.value = false
    }

    fun onValueChanged() {
        hasError.value = false
    }
}
