/*
 * Gson deserializer that resolves the concrete class in this package from the JSON "type" field,
 * such as "ListParameter", and lets the context fill it in. On any exception it prints the error
 * and returns an empty NumberParameter.
 */
package com.raltelor.mcremote.ui.parameters.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ParameterDeserializer : JsonDeserializer<IParameterTreeElement> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): IParameterTreeElement {
        val jObject = json!!.asJsonObject
        try {

            val type = Class.forName("com.raltelor.mcremote.ui.parameters.models." + jObject["type"].asString)

            // now you have the class object for the 'type' instance
            return context!!.deserialize(jObject, type)
        } catch (e: Exception) {
            print(e.toString())

        }
        return NumberParameter()
    }

}
