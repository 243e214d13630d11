/*
 * Unit tests for the parameter models. NumberParameter accepts a number within min..max or in its
 * listed extra values, accepts text as a number or a listed title, and formats its value and
 * default. ListParameter accepts only the item objects it holds. getValueFromAddress cuts a bit
 * field out of a word. Each test builds fresh models through the item, number and stopTimer
 * helpers, so no state carries from one test to the next.
 */
package com.raltelor.mcremote

import com.raltelor.mcremote.ui.parameters.models.ListParameter
import com.raltelor.mcremote.ui.parameters.models.NumberParameter
import com.raltelor.mcremote.ui.parameters.models.ParameterListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ParameterModelsTest {
    private fun item(value: Int, title: String) = ParameterListItem().apply { this.value = value.toShort(); this.title = title }

    /**
     * Value starts at the default, so a fresh parameter is unedited. The listed items are allowed
     * even outside min..max, as 0 and 999 show below.
     */
    private fun number(min: Int, max: Int, default: Int, units: String? = null, vararg listed: ParameterListItem) = NumberParameter().apply {
        this.min = min.toShort(); this.max = max.toShort(); this.default = default.toShort(); value = this.default
        this.units = units; additionalValidValues = listed.toList()
    }

    /**
     * Range 1..120 plus two listed values outside it: 0 titled Off and 999 titled Always.
     */
    private fun stopTimer() = number(1, 120, 30, "min", item(0, "Off"), item(999, "Always"))

    @Test
    fun numberParameterTakesItsRangeAndListedValuesByNumberOrTitle() {
        val p = stopTimer()
        assertTrue(p.saveValue(30.toShort()))
        // Saving the value it already holds, 30, leaves isEdited false.
        assertFalse(p.isEdited)
        assertTrue(p.saveValue(1.toShort()) && p.saveValue(120.toShort()) && p.saveValue(0.toShort()))
        assertTrue(p.isEdited)
        // 121 is past max and not listed, so the save fails and value keeps 0 from the last good
        // save.
        assertFalse(p.saveValue(121.toShort()))
        assertEquals(0.toShort(), p.value)
        assertTrue(p.saveValue("45"))
        assertEquals(45.toShort(), p.value)
        // A listed title stores its number, so Always becomes 999. An unknown title fails and
        // changes nothing.
        assertTrue(p.saveValue("Always"))
        assertEquals(999.toShort(), p.value)
        assertFalse(p.saveValue("Never"))
        assertEquals(999.toShort(), p.value)
    }

    @Test
    fun numberParameterShowsMultipliedValueUnitsAndListedTitles() {
        // multiplier scales only the shown value: 5 times 10 shows as 50 ms, while defaultString
        // shows the raw default 5.
        val delay = number(0, 100, 5, "ms").apply { multiplier = 10 }
        assertEquals("50 ms", delay.valueWithUnits)
        assertEquals("Reset to 5", delay.defaultString)
        assertEquals("20 [rev per min]", number(0, 50, 20, "rev per min").valueWithUnits)
        // With no units, the bare number is shown.
        assertEquals("5", number(0, 9, 5).valueWithUnits)
        // A value or default that matches a listed item shows that item's title instead of its
        // number.
        val timer = stopTimer().apply { saveValue(999.toShort()); default = 0 }
        assertEquals("Always", timer.valueWithUnits)
        assertEquals("Reset to Off", timer.defaultString)
    }

    @Test
    fun listParameterTakesOnlyItsOwnItems() {
        val p = ListParameter().apply {
            values = listOf(item(0, "1200"), item(1, "1800"), item(2, "2400"))
            default = values[1]; value = values[1]
        }
        assertEquals("Reset to 1800", p.defaultString)
        assertTrue(p.saveValue(2.toShort()))
        assertEquals("2400", p.valueWithUnits)
        assertEquals(2.toShort(), p.numericValue)
        // 5 is not an item value, and a new item equal in value and title to values[0] is refused
        // too. Only the objects held in values are accepted.
        assertFalse(p.saveValue(5.toShort()))
        assertFalse(p.saveValue(item(0, "1200")))
        assertTrue(p.saveValue(p.values[0]))
        assertEquals(0.toShort(), p.numericValue)
        // Edited because item 0 differs from the default item, 1800.
        assertTrue(p.isEdited)
    }

    @Test
    fun valueFromAddressCutsABitFieldOnlyWithoutAWordAddress() {
        // valueOffset 4 and valueLength 4 select bits 4..7: 0x8A93 shifted right by 4 is 0x8A9,
        // and its low 4 bits give 9.
        val keyTone = number(0, 15, 7).apply { valueOffset = 4; valueLength = 4 }
        assertEquals(9, keyTone.getValueFromAddress(0x8A93))
        // Once wordAddress is set, the whole word comes back unmasked, as it does for a parameter
        // with no offset or length.
        keyTone.wordAddress = 60
        assertEquals(0x8A93, keyTone.getValueFromAddress(0x8A93))
        assertEquals(0x8A93, number(0, 30000, 0).getValueFromAddress(0x8A93))
    }
}
