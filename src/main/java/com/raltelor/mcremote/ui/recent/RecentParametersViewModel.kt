/*
 * Writes the edited parameters held by ParameterTreeUtil to the device through DeviceUtil and
 * tells observers when a loaded file changes them. The init block registers onFileLoaded with the
 * tree util, and writeParameters runs the write coroutine, bracketing it with LoadingUtil
 * messages.
 */
package com.raltelor.mcremote.ui.recent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.infra.DeviceUtil
import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.ui.infra.LoadingUtil
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentParametersViewModel @Inject constructor(
    treeUtil: ParameterTreeUtil,
    irDevice: DeviceUtil) : ViewModel() {

    public var needUpdate = MutableLiveData<Boolean>()
    public var parameterTreeUtil=treeUtil;
    private var editedParameterList: List<BaseParameter<*>> = ArrayList()
       private var deviceUtil = irDevice
    /**
     * Reads always come from parameterTreeUtil; assigning stores the list in editedParameterList,
     * which the getter does not return.
     */
    public  var editedParameters: MutableList<BaseParameter<*>>
        get() = parameterTreeUtil.editedParameters
        set(value) {
            editedParameterList = value
        }

    init {
        parameterTreeUtil.registerCallbacks(javaClass) { file -> onFileLoaded(file) }
    }

    fun writeParameters()
    {
        // Main.immediate runs the block straight away when already on the main thread, so the
        // loading message shows before writeParameters returns.
        GlobalScope.launch(Dispatchers.Main.immediate, block = {
            updateWriteParametersStatus()
        })
    }



    public suspend fun updateWriteParametersStatus(){
        LoadingUtil.show("Writing Parameters...")
        // With nothing edited, the loading indicator closes with a message and the device is never
        // called.
        if (editedParameters.isEmpty()) {
            LoadingUtil.hide("There are no parameters to write")
            return
        }
        val addresses =
            parameterTreeUtil.searchParametersBiggerThan(77)
                .map { p -> p.address };
        val parametersByAddress = parameterTreeUtil.getParametersByWordAddress()
        var result = false
        // The device write runs off the main thread; result is read back on the main thread once
        // withContext returns.
        withContext(Dispatchers.Default) {
            result = deviceUtil.setAllParams(
                parametersByAddress,
                addresses,
                editedParameters
            )
        }
        if (result)
        {
            LoadingUtil.hide("Writing Parameters Succeeded")
        }
        else{
            // A failed write reports disconnection if the device is not connected, otherwise a
            // generic failure; a null connection value throws.
            if (!deviceUtil.isDeviceConnected().value!!)
                LoadingUtil.hide("Device Disconnected")


            else
                LoadingUtil.hide("Writing Parameters Failed")
        }
    }

    private fun onFileLoaded(fileName: String?) {
        this.editedParameters = parameterTreeUtil.editedParameters
       needUpdate.postValue(true)
    }
}
