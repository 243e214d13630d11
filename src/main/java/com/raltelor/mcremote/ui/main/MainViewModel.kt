/*
 * View model for the main screen: it passes search, file and connection requests on to
 * ParameterTreeUtil and DeviceUtil and turns their results into live data for the UI, a
 * search-results flag and result messages for loading and saving files.
 */
package com.raltelor.mcremote.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.infra.DeviceUtil
import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import javax.inject.Inject

class MainViewModel @Inject constructor(treeUtil: ParameterTreeUtil, irDevice: DeviceUtil) : ViewModel() {
    var hasSearchResults = MutableLiveData<Boolean>()
    var loadFileResult = MutableLiveData<String>()
    var saveFileResult = MutableLiveData<String>()

    private var parameterTreeUtil: ParameterTreeUtil = treeUtil

    private var deviceUtil: DeviceUtil = irDevice

    /**
     * Loads the default device's tree synchronously, so it is there before MainFragment binds it.
     */
    fun init() {
        hasSearchResults.value = false
        // parameterTreeUtil.init runs on the caller's thread, and the search flag starts false
        // before any search runs.
        parameterTreeUtil.init()
    }

    fun connectDevice() {
        deviceUtil.connect()
    }

    fun disconnectDevice() {
        deviceUtil.disconnect()
    }

    fun searchParameters(text: String): List<IParameterTreeElement> {
        val result = parameterTreeUtil.searchParameters(text)
        // The flag follows the last search only: an empty result list sets it false.
        hasSearchResults.value = result.isNotEmpty()
        return result
    }

    fun isAllParametersAdded(): Boolean {
        // True only when every password in the validation map is marked accepted; an empty map
        // also gives true.
        return parameterTreeUtil.getPasswordsValidation().values.all { it }
    }

    fun readFromFile(path: String) {
        loadFileResult.value =
            if (parameterTreeUtil.readFromFile(path)) "Parameters loaded from file" else "Loading parameters failed"
    }

    fun saveToFile(name: String) {
        // The message appends .mpparams to the name as given, so a name setup reports Parameters
        // saved to setup.mpparams.
        saveFileResult.value =
            if (parameterTreeUtil.saveToFile(name)) "Parameters saved to $name.mpparams" else "Saving parameters failed"
    }

    /**
     * Leaving the app: a new activity's view models register their file listeners again.
     */
    fun reset() {
        // Listeners are cleared first, then the edit list is reset.
        parameterTreeUtil.resetListeners()
        parameterTreeUtil.resetEditedParameters(false)
    }
}
