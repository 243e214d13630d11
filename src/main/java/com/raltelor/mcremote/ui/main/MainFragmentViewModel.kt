/*
 * Holds the main screen's parameter tree state as LiveData and drives loading the tree for a
 * device, resetting edits and reading values from a connected device. Heavy ParameterTreeUtil and
 * DeviceUtil calls run on Dispatchers.Default, while LiveData changes happen back on the main
 * dispatcher. After each change to the tree, initBinding copies its edited parameters, their count
 * and the source into LiveData, and needUpdate is set to true.
 */
package com.raltelor.mcremote.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltelor.mcremote.infra.DeviceUtil
import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.infra.ParametersSource
import com.raltelor.mcremote.ui.infra.LoadingUtil
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragmentViewModel @Inject constructor(treeUtil: ParameterTreeUtil,irDevice:DeviceUtil) : ViewModel() {
    var hasRecents = MutableLiveData<Boolean>()
    var recentCount = MutableLiveData<Int>()
    var needUpdate = MutableLiveData<Boolean>()
    var fileName = MutableLiveData<String>()
    var parametersSource = MutableLiveData<ParametersSource>()

    var editedParameters: List<BaseParameter<*>> = ArrayList()

    var parameterTreeUtil:ParameterTreeUtil = treeUtil

    private var deviceUtil :DeviceUtil = irDevice
    init {
        hasRecents.value = false
        parametersSource.value = ParametersSource.Default
        // Hands onFileLoaded to the tree util together with this class, so file loads reach this
        // model without a call from the fragment.
        parameterTreeUtil.registerCallbacks(this::class.java,::onFileLoaded)
    }


    fun getCurrentParameterTree():List<IParameterTreeElement>{
        return parameterTreeUtil.currentParameterTree
    }

    fun navigateToRoot(){
        parameterTreeUtil.navigateUp(0)
    }

    fun changeDevice(deviceType: DeviceType){

        // Main.immediate makes the coroutine resume on the main thread, where setting
        // LiveData.value is allowed; needUpdate is set only after init and binding finish.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            initParameters(deviceType)
            needUpdate.value = true
        }

    }


    suspend fun initParameters(deviceType: DeviceType){
        withContext(Dispatchers.Default) {
            parameterTreeUtil.init(deviceType)
        }
        // Runs after withContext returns, back on the caller's dispatcher, because initBinding
        // sets LiveData values directly.
        initBinding()
    }

    fun initBinding(){
        editedParameters = parameterTreeUtil.editedParameters
        hasRecents.value = parameterTreeUtil.editedParameters.isNotEmpty()
        recentCount.value = parameterTreeUtil.editedParameters.size
        // Posted rather than set, so observers receive the source after the values assigned above.
        parametersSource.postValue(parameterTreeUtil.parametersSource)

    }

    fun onParameterTreeItemClicked(index:Int){
        parameterTreeUtil.navigateTo(index)
    }
    fun resetParameterValues(){
        fileName.value = null
        parameterTreeUtil.parametersSource = ParametersSource.Default
        parameterTreeUtil.resetEditedParameters(true)
        initBinding()
        needUpdate.postValue(true)
    }

    fun readAllParameters(){
        GlobalScope.launch(Dispatchers.Main.immediate) {
            updateReadAllParametersStatus()
        }
    }


    suspend fun updateReadAllParametersStatus(){
        LoadingUtil.show("Reading Parameters...")

        // Addresses are collected on the main thread, so only this list is handed to the
        // background device call.
        val allAddresses = parameterTreeUtil.searchParametersBiggerThan(77).map { it.address }

        val res = withContext(Dispatchers.Default){
            deviceUtil.getAllParams(allAddresses)
        }

        // A null result means the read failed. On success the reset clears fileName and sets the
        // source to Default, so Station must be assigned after it.
        if(res!=null){
            resetParameterValues()
            parameterTreeUtil.setParametersValues(res)
            parameterTreeUtil.parametersSource = ParametersSource.Station
            initBinding()
            LoadingUtil.hide()
        }else{
            // Chooses the message shown when loading is hidden after a failed read.
            if(!deviceUtil.isDeviceConnected().value!!){
                LoadingUtil.hide("Device Disconnected")
            }else{
                LoadingUtil.hide("Reading Parameters Failed")
            }
        }


    }


    private fun onFileLoaded(fileName:String?){
        // Set before initBinding so the posted source is File.
        parameterTreeUtil.parametersSource = ParametersSource.File
        initBinding()
        this.fileName.value = fileName
        needUpdate.postValue(true)
    }


    fun navigateToAddressParameter(): BaseParameter<*> {
        // first() throws when no parameter matches, and the cast fails if the match is not a
        // BaseParameter.
        val addressParameter = parameterTreeUtil.searchParameters("ADDR").first() as BaseParameter<*>
        parameterTreeUtil.navigateTo(addressParameter)
        return addressParameter
    }




}
