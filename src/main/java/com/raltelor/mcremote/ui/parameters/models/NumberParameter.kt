/*
 * Numeric parameter that accepts a value within min..max or one of additionalValidValues. Those
 * are special codes shown by their title instead of a number. Text input is parsed as a number or
 * matched against those titles, then goes through the same range check as numeric input. Display
 * scales the stored value by multiplier and adds units only for non-special values.
 */
package com.raltelor.mcremote.ui.parameters.models

class NumberParameter : BaseParameter<Short>() {
    override var value: Short = 0
    override var default: Short = 0
    var min: Short = 0
    /**
     * Used only for display, so a stored 25 with multiplier 10 shows as 250.
     */
    var multiplier = 1
    var max: Short = 0
    var hasPicker = false
    var additionalValidValues: List<ParameterListItem> = emptyList()

    override fun read(): Boolean {
        TODO("not implemented")
    }

    override fun write(): Boolean {
        TODO("not implemented")
    }

    override var defaultString: String = ""
        get() {
            val match = additionalValidValues.firstOrNull { i -> i.value == default }
            if(match?.title != null)
            {
                return "Reset to ${match.title}"
            }
            return "Reset to ${default}"

        }

    override val numericValue: Short
        get() {
            return value
        }

    /**
     * Numeric text wins over titles, so "5" parses as 5. A non-numeric string equal to a listed
     * title resolves to that item's code, and anything else fails.
     */
    fun saveValue(value: String): Boolean {
        val shortValue = value.toShortOrNull() ?: additionalValidValues.firstOrNull { i -> i.title == value }?.value ?: return false
        return saveValue(shortValue)
    }

    override fun saveValue(newValue: Short): Boolean {
        if (!isValid(newValue)) {
            return false
        }
        if ((newValue < min || newValue > max) && additionalValidValues.firstOrNull { i -> i.value == newValue } == null) {
            return false
        }

        if (value != newValue)
        {
            this.isEdited = true
        }

        value = newValue
        return true
    }

    /**
     * False while the current value is a special code, since those show only their title.
     */
    override val hasUnits: Boolean
        get() {
            return additionalValidValues.firstOrNull { i -> i.value == value } == null
        }

    override val displayValue: String
        get() {
            val match = additionalValidValues.firstOrNull { i -> i.value == value }
            if(match?.title != null)
            {
                return match.title
            }
            return (value * multiplier).toString()
        }

    val range: String
        get() {
            return "[Range: $min - $max]"
        }

    val availableValuesString: String
        get() {
            return additionalValidValues.map { i -> i.title }.joinToString(", ", "", ".")
        }

    override val valueWithUnits: String
        get() {
            val match = additionalValidValues.firstOrNull { i -> i.value == value }
            // Units containing a space are bracketed, as in "250 [per min]". Other units follow
            // after a space, as in "250 km/h".
            if(match?.title == null && units != null) {
                if (units!!.contains(' ')) {
                    return "$displayValue [$units]"
                }

                return "$displayValue $units"
            }

            return displayValue
        }

    override fun resetToDefault() {
        value = default
    }

    /**
     * The range is inclusive, so with min 0 and max 100 both ends pass. Listed special codes pass
     * even outside it.
     */
    fun isValid(newValue: Short): Boolean {
        if (newValue in min..max ||
            additionalValidValues.firstOrNull { i -> i.value == newValue } != null
        ) {
            return true
        }
        return false
    }
}
