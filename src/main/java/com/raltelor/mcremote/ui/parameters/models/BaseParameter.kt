/*
 * Shared state and behaviour of a device parameter whose value type T comes from the subclass.
 * Subclasses store and validate the value and build its display strings. This base derives
 * visibility from the password fields, ranks search hits, and pulls a packed bit field out of a
 * raw word.
 */
package com.raltelor.mcremote.ui.parameters.models

import java.io.Serializable
import kotlin.math.pow

abstract class BaseParameter<T> : IParameterTreeElement, Serializable {

    var isPasswordEntered = false
    override lateinit var name: String
    override lateinit var description: String
    override lateinit var type: String
    lateinit var category: String
    var password: String? = null
    var size = 0
    var valueOffset: Byte? = null
    var valueLength: Byte? = null
    var address: Byte = 0
    /**
     * A negative wordAddress, such as the default -1, lets getValueFromAddress treat the input as
     * a packed bit field.
     */
    var wordAddress: Byte = -1
    abstract var value:T
    lateinit var uniqueName: String
    abstract var default: T
    abstract val hasUnits:Boolean
    abstract val displayValue:String
    abstract val valueWithUnits: String
    abstract val numericValue:Short
    abstract val defaultString:String
    abstract fun saveValue(newValue : T) : Boolean
    abstract fun saveValue(newValue : Short) : Boolean
    var units:String? = null
    var isEdited : Boolean = false

    abstract fun resetToDefault() : Unit
    abstract fun read() : Boolean

    abstract fun write() : Boolean

    /**
     * True when no password is set, or when one is set and isPasswordEntered is true.
     */
    val isVisible: Boolean
        get() {
            if (isPasswordEntered && !password.isNullOrEmpty()) {
                return true
            }
            return password.isNullOrEmpty()
        }

    /**
     * Each matching field is weighted by a power of ten, so a name hit outranks all lower fields
     * combined. For example, a match on name and units gives 10001, and no match gives 0.
     */
    fun getSearchValue(searchString: String): Int {
        val unitsEntry = units != null && units!!.contains(searchString, ignoreCase = true)
        return (name.contains(searchString, ignoreCase = true).toInt() * 10000) +
                (description.contains(searchString, ignoreCase = true).toInt() * 1000) +
                (category.contains(searchString, ignoreCase = true).toInt() * 100) +
                (displayValue.contains(searchString, ignoreCase = true).toInt() * 10) +
                unitsEntry.toInt()
    }

    /**
     * With offset 2 and length 3, raw 180 (0b10110100) shifts to 45 and is masked with 7, giving
     * 5. Without an offset and length, or with a non-negative wordAddress, the input comes back
     * unchanged.
     */
    fun getValueFromAddress(newValue : Int) : Int {
        var returnedValue = newValue
        if (valueOffset != null && valueLength != null && wordAddress < 0) {
            returnedValue = (newValue shr valueOffset!!.toInt()) and (2.0.pow(valueLength!!.toDouble()) - 1).toInt()
        }
        return returnedValue
    }
}

fun Boolean.toInt() = if (this) 1 else 0
