/*
 * Contract for the device link: connect and disconnect, a live flag for the connection state, and
 * reads and writes of parameters either one byte address at a time or as a whole set keyed by
 * address.
 */
package com.raltelor.mcremote.infra

import androidx.lifecycle.MutableLiveData
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import java.util.SortedMap

interface IDeviceUtil {
    fun isDeviceConnected(): MutableLiveData<Boolean>

    fun disconnect()

    fun connect(): Boolean

    fun getParameter(address: Byte, offset: Byte? = null, length: Byte? = null): Int?

    fun setParameter(address: Byte, value: Short, offset: Byte?, length: Byte?): Boolean

    fun getAllParams(singleAddresses: List<Byte>): SortedMap<Byte, Short>?

    fun setAllParams(
        parametersToSend: SortedMap<Byte, MutableList<BaseParameter<*>>>,
        singleAddresses: List<Byte>,
        editedParameters: List<BaseParameter<*>>
    ): Boolean
}
