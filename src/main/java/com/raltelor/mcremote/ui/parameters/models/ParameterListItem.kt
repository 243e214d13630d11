/*
 * List entry pairing a numeric code with its display title. toString gives the code.
 */
package com.raltelor.mcremote.ui.parameters.models

import java.io.Serializable

class ParameterListItem : Serializable {
    var value: Short? = null
    lateinit var title: String

    override fun toString(): String {
        return value.toString()
    }
}
