/*
 * Contract for the parameter tree: the current tree and device type, the list of edited
 * parameters, where the values came from, and the breadcrumb path of the current navigation.
 * Callers move through the tree by parameter, by index or upward, unlock more parameters with a
 * password, search, load or save a file, apply a map of values by address, and group parameters by
 * word address for sending.
 */
package com.raltelor.mcremote.infra

import com.raltelor.mcremote.ui.main.DeviceType
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import java.lang.reflect.Type
import java.util.SortedMap

interface IParameterTreeUtil {
    val currentParameterTree: List<IParameterTreeElement>

    val editedParameters: MutableList<BaseParameter<*>>

    val currentDeviceType: DeviceType

    var parametersSource: ParametersSource

    val breadcrumbs: List<IParameterTreeElement>

    fun addParameterEdited(parameter: BaseParameter<*>)

    fun resetEditedParameters(resetParametersToDefault: Boolean)

    fun resetListeners()

    fun registerCallbacks(viewModelType: Type, callback: (String?) -> Unit)

    fun navigateTo(parameter: BaseParameter<*>)

    fun navigateTo(index: Int)

    fun setParameterBreadcrumbs(parameter: BaseParameter<*>): List<IParameterTreeElement>

    fun navigateUp(position: Int)

    fun navigateUp()

    fun addParameters(password: String): Boolean

    fun getPasswordsValidation(): Map<String, Boolean>

    fun saveToFile(fileName: String): Boolean

    fun readFromFile(filePath: String): Boolean

    fun setParametersValues(values: Map<Byte, Short>)

    fun searchParameters(searchString: String): List<IParameterTreeElement>

    fun searchParametersBiggerThan(address: Byte): List<BaseParameter<*>>

    fun getParametersByWordAddress(): SortedMap<Byte, MutableList<BaseParameter<*>>>
}
