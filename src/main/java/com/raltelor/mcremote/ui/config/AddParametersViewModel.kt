/*
 * Backs the add-parameters dialog: it hands a password to ParameterTreeUtil and exposes, as live
 * data, an error text and three marks for which passwords have been accepted.
 */
package com.raltelor.mcremote.ui.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.infra.ParameterTreeUtil
import javax.inject.Inject

class AddParametersViewModel @Inject constructor(treeUtil: ParameterTreeUtil) : ViewModel() {
    var error = MutableLiveData<String>()
    var firstPasswordEntered = MutableLiveData<Boolean>()
    var secondPasswordEntered = MutableLiveData<Boolean>()
    var thirdPasswordEntered = MutableLiveData<Boolean>()

    private var parameterTreeUtil: ParameterTreeUtil = treeUtil

    init {
        // The marks reflect ParameterTreeUtil's state from the moment the view model exists.
        updatePasswordsValidation()
    }

    fun addParameters(password: String): Boolean {
        val added = parameterTreeUtil.addParameters(password)
        if (added) {
            updatePasswordsValidation()
        } else {
            // A failed attempt leaves the marks as they were; onValueChanged clears this text
            // again.
            error.value = "Wrong password"
        }
        return added
    }

    fun onValueChanged() {
        error.value = null
    }

    /**
     * The three marks follow ParameterTreeUtil.passwords in order.
     */
    private fun updatePasswordsValidation() {
        val validation = parameterTreeUtil.getPasswordsValidation()
        // A password missing from the map gives null rather than false.
        firstPasswordEntered.value = validation[ParameterTreeUtil.passwords[0]]
        secondPasswordEntered.value = validation[ParameterTreeUtil.passwords[1]]
        thirdPasswordEntered.value = validation[ParameterTreeUtil.passwords[2]]
    }
}
