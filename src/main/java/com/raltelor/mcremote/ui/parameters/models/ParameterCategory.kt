/*
 * Tree node grouping child elements, which may be parameters or further categories.
 */
package com.raltelor.mcremote.ui.parameters.models

open class ParameterCategory : IParameterTreeElement {
    override lateinit var name: String
    override lateinit var description: String
    override lateinit var type: String
    lateinit var parameters: List<IParameterTreeElement>
    var isLast = false
}
