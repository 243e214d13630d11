/*
 * Holds the editing state of one parameter as LiveData strings and flags, and reads or writes its
 * value on the connected device. The caller must assign parameter before binding, reading or
 * writing. Device calls run on Dispatchers.Default. Results are applied and LoadingUtil messages
 * shown on the main thread. A successful read or a local edit refreshes the LiveData and records
 * the parameter in the tree util's edited list.
 */
package com.raltelor.mcremote.ui.parameters.parameter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.raltelor.mcremote.infra.DeviceUtil
import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.ui.infra.LoadingUtil
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParameterViewModel @Inject constructor(
  parameterTreeUtil: ParameterTreeUtil,
  irDevice: DeviceUtil
) : ViewModel() {
  /**
   * Must be assigned before initBinding, breadcrumbs or any read/write, or the lateinit access
   * throws.
   */
  lateinit var parameter: BaseParameter<*>
  var parameterValue: MutableLiveData<String> = MutableLiveData()
  var parameterEdited: MutableLiveData<Boolean> = MutableLiveData()
  var hasUnits: MutableLiveData<Boolean> = MutableLiveData()
  val defaultValueString: MutableLiveData<String> = MutableLiveData()

  /**
   * The getter ignores the backing field: each read rebuilds breadcrumbs for the current parameter
   * and returns a copy of the tree util's list.
   */
  var breadcrumbs: List<IParameterTreeElement> = arrayListOf()
    get() {
      treeUtil.setParameterBreadcrumbs(parameter)
      return treeUtil.breadcrumbs.toMutableList()
    }

  var treeUtil: ParameterTreeUtil = parameterTreeUtil
  private var deviceUtil: DeviceUtil = irDevice

  init {
    // Registered under this class so that a file load re-runs initBinding against the current
    // parameter.
    parameterTreeUtil.registerCallbacks(this.javaClass, ::onFileLoaded)
  }

  fun initBinding() {
    parameterValue.value = parameter.displayValue
    parameterEdited.value = false
    hasUnits.value = parameter.hasUnits
    defaultValueString.value = parameter.defaultString
  }

  fun updateParameter(reset: Boolean = false) {
    parameterValue.value = parameter.displayValue
    // A reset clears the edited flag and skips the edited-list update below.
    parameterEdited.value = !reset
    hasUnits.value = parameter.hasUnits
    defaultValueString.value = parameter.defaultString
    if (!reset) {
      // Update the list of edited parameters
      treeUtil.addParameterEdited(parameter)
    }
  }

  fun resetToDefault() {
    parameter.resetToDefault()
    updateParameter(true)
  }

  fun readParameter() {
    GlobalScope.launch {
      updateReadParameterStatus()
    }
  }

  /**
   * Runs on Main.immediate so the LiveData value setters inside updateParameter execute on the
   * main thread.
   */
  private suspend fun updateReadParameterStatus() = withContext(Dispatchers.Main.immediate) {
    LoadingUtil.show("Reading parameter value...")
    val value = withContext(Dispatchers.Default) {
      // A negative wordAddress selects the read that takes offset and length. Otherwise the whole
      // address is read.
      if (parameter.wordAddress < 0) {
        deviceUtil.getParameter(parameter.address, parameter.valueOffset, parameter.valueLength)
      } else {
        deviceUtil.getParameter(parameter.address)
      }
    }
    // Null means the read failed. The connection state then decides which failure message is
    // shown.
    when (value == null) {
      true -> {
        // Check if it got disconnected
        val isConnected = deviceUtil.isDeviceConnected().value!!
        when (isConnected) {
          true -> LoadingUtil.hide("Reading Parameter Failed!!!")
          false -> LoadingUtil.hide("Device Disconnected")
        }
      }
      false -> {
        // Update parameter values
        parameter.saveValue(value.toShort())
        updateParameter()
        LoadingUtil.hide("Reading Parameter Succeeded")
      }
    }
  }

  fun writeParameter() {
    // Launched on the main thread because updateWriteParameterStatus does not switch context
    // itself before touching LoadingUtil.
    GlobalScope.launch(Dispatchers.Main.immediate) {
      updateWriteParameterStatus()
    }
  }

  private suspend fun updateWriteParameterStatus() {
    LoadingUtil.show("Sending parameter value...")
    val result = withContext(Dispatchers.Default) {
      if (parameter.wordAddress < 0) {
        deviceUtil.setParameter(parameter.address, parameter.numericValue, parameter.valueOffset, parameter.valueLength)
      } else {
        deviceUtil.setParameter(parameter.address, parameter.numericValue, null, null)
      }
    }
    when (result) {
      true -> {
        LoadingUtil.hide("Writing Parameter succeeded")
      }
      false -> {
        // Check if it got disconnected
        val isConnected = deviceUtil.isDeviceConnected().value!!
        when (isConnected) {
          true -> LoadingUtil.hide("Writing Parameter Failed!!!")
          false -> LoadingUtil.hide("Device Disconnected")
        }
      }
    }
  }

  /**
   * Ignores the file argument and simply reloads every bound value from parameter.
   */
  private fun onFileLoaded(file: String?) {
    initBinding()
  }

  fun navigateUp(position: Int) {
    treeUtil.navigateUp(position)
  }
}
