/*
 * Name, description and type shared by every node of the parameter tree.
 */
package com.raltelor.mcremote.ui.parameters.models

interface IParameterTreeElement{
    var name:String

    var description:String

    var type:String
}
