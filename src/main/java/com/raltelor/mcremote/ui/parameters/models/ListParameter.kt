/*
 * Parameter whose value is one item chosen from a fixed list. It can be set by the item's numeric
 * code or by the item itself, and it is shown by the item's title.
 */
package com.raltelor.mcremote.ui.parameters.models

class ListParameter : BaseParameter<ParameterListItem>() {
    lateinit var values: List<ParameterListItem>

    override var default: ParameterListItem =  ParameterListItem()

    override var value: ParameterListItem =  ParameterListItem()

    override fun read(): Boolean {
        TODO("not implemented")
    }

    override fun write(): Boolean {
        TODO("not implemented")
    }

    override var defaultString: String = ""
        get() {
            return "Reset to ${default.title}"
        }

    override val numericValue: Short
        get() {
            return value.value!!
        }

    /**
     * Picks the first item in values with this code. isEdited is set only when the code differs,
     * and it is not cleared here.
     */
    override fun saveValue(newValue: Short): Boolean {
        val selectedItem = values.firstOrNull { i -> i.value == newValue }
        if (selectedItem == null) {
            return false
        }
        if (this.value.value != selectedItem.value)
        {
            this.isEdited = true
        }

        value = selectedItem
        return true
    }

    override fun saveValue(newValue: ParameterListItem): Boolean {
        // ParameterListItem does not override equals, so contains and the comparison below match
        // only the same instances held in values.
        if (!values.contains(newValue)) {
            return false
        }
        if (newValue != value)
        {
            this.isEdited = true
        }
        value = newValue
        return true
    }

    override val hasUnits: Boolean
        get() {
            return false
        }

    override val displayValue: String
        get() {
            return value.title
        }

    override val valueWithUnits: String
        get() {
            return value.title
        }

    override fun resetToDefault() {
        value = default

    }
}
