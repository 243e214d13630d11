/*
 * Bridges the parameter tree held in ParameterTreeUtil to the UI: the navigation methods change
 * the shared tree state there and then set needUpdate, which observers treat as a redraw signal.
 * Reading all parameters fetches values from the device off the main thread, stores them in the
 * tree and marks Station as the source. A callback registered at construction posts an update
 * whenever a file load is reported.
 */
package com.raltelor.mcremote.ui.parameters.parametertree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.infra.DeviceUtil
import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.infra.ParametersSource
import com.raltelor.mcremote.ui.infra.LoadingUtil
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ParameterTreeViewModel @Inject constructor(
    var parameterTreeUtil: ParameterTreeUtil,
    var irDeviceUtil: DeviceUtil,
) : ViewModel() {

    /**
     * Only ever set to true, so observers react to each emission rather than to its value.
     */
    var needUpdate: MutableLiveData<Boolean> = MutableLiveData();

    init {
        parameterTreeUtil.registerCallbacks(this::class.java) { onFileLoaded(it) }
    }

    val breadcrumbs: List<IParameterTreeElement>
        get() = parameterTreeUtil.breadcrumbs
    val currentParameterTree: List<IParameterTreeElement>
        get() = parameterTreeUtil.currentParameterTree

    fun onParameterTreeItemClicked(index: Int) {
        parameterTreeUtil.navigateTo(index);
        needUpdate.value = true;
    }

    fun navigateUp(position: Int) {
        parameterTreeUtil.navigateUp(position)
        // Once one or no breadcrumb is left after going up, no update is signalled.
        if (breadcrumbs.size > 1) needUpdate.value = true;
    }

    /**
     * runBlocking holds the calling thread until navigation finishes; setting needUpdate.value
     * requires the main thread.
     */
    fun navigateUp() = runBlocking {
        parameterTreeUtil.navigateUp()
        if (breadcrumbs.size > 1) needUpdate.value = true;
    }

    private suspend fun updateReadAllParametersStatus() {
        LoadingUtil.show("Reading Parameters...");

        val allAddresses = parameterTreeUtil.searchParametersBiggerThan(0x4D).map { el -> el.address };

        // The device read runs on Dispatchers.Default, so the main thread stays free while
        // waiting.
        val valuesMap = withContext(Dispatchers.Default) {
            irDeviceUtil.getAllParams(allAddresses)
        }

        // A null map means the read failed, and the tree values and source are left unchanged.
        if (valuesMap == null) {
            // The !! throws if the connection LiveData holds no value yet.
            val isDeviceConnected = irDeviceUtil.isDeviceConnected().value!!;
            if (!isDeviceConnected) {
                LoadingUtil.hide("Device Disconnected")
            } else LoadingUtil.hide("Reading Parameters Failed")

            return;
        }

        parameterTreeUtil.setParametersValues(valuesMap)
        needUpdate.postValue(true)

        parameterTreeUtil.parametersSource = ParametersSource.Station
        LoadingUtil.hide()
    }

    fun readAllParameters() {
        // Main.immediate runs the work without re-dispatching when already on the main thread, so
        // the loading indicator appears at once.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            updateReadAllParametersStatus();
        }
    }

    private fun onFileLoaded(fileName: String?) {
        // The file name is ignored; any load simply triggers a redraw.
        needUpdate.postValue(true)
    }
}
