/*
 * Tests ParameterTreeUtil on the tree that init() builds with no device type, and on a P4C tree
 * for navigation. The tests cover search ranking, parameters revealed by a password, navigation
 * with breadcrumbs, applying device values by address, and saving and loading .mpparams files.
 * Parameters are looked up by name through find, which descends into every ParameterCategory. An
 * unlock outlives its object: a second ParameterTreeUtil built after addParameters("tech") already
 * holds the protected parameter.
 */
package com.raltelor.mcremote

import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory
import com.raltelor.mcremote.ui.main.DeviceConfigApp
import com.raltelor.mcremote.ui.main.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class ParameterTreeUtilTest : AppRobolectric() {
    /**
     * JUnit builds a new test object for each test, so every test starts from its own freshly
     * initialised tree.
     */
    private val tree = ParameterTreeUtil().apply { init() }

    private fun names(items: List<IParameterTreeElement>) = items.map { it.name }

    /**
     * Depth-first search: a category is searched by recursion, and any other element matches by
     * name. The first hit wins, or null if there is none.
     */
    private fun find(name: String, items: List<IParameterTreeElement> = tree.currentParameterTree): BaseParameter<*>? =
        items.firstNotNullOfOrNull { if (it is ParameterCategory) find(name, it.parameters) else it.takeIf { it.name == name } as BaseParameter<*>? }

    private fun param(name: String) = find(name)!!

    @Test
    fun searchRanksNameOverDescriptionCategoryValueAndUnits() {
        // Low speed matches by name and comes first. The other two match only through other
        // fields.
        assertEquals(listOf("Low speed", "Baud rate", "Stop timer"), names(tree.searchParameters("speed")))
        // Setting Direction to 1 makes it match REV, so search reads current values.
        assertTrue(param("Direction").saveValue(1.toShort()))
        assertEquals(listOf("Direction", "Low speed"), names(tree.searchParameters("REV")))
    }

    @Test
    fun passwordShowsItsParametersAndIsKept() {
        // Before the unlock, the protected parameter is missing from search. A wrong password
        // returns false.
        assertEquals(listOf<Any>(), tree.searchParameters("Calibration"))
        assertFalse(tree.addParameters("wrong"))
        assertTrue(tree.addParameters("tech"))
        assertEquals(listOf("Calibration offset"), names(tree.searchParameters("Calibration")))
        // farmpoint maps to false, and tech to true once it has been entered.
        assertEquals(listOf(true, false), listOf("tech", "farmpoint").map { tree.getPasswordsValidation()[it] })
        val second = ParameterTreeUtil().apply { init() }
        val service = second.currentParameterTree.first { it.name == "Service" } as ParameterCategory
        assertEquals(listOf("Operating hours", "Power-on count", "Calibration offset"), names(service.parameters))
    }

    @Test
    fun navigatesDownAndUpWithBreadcrumbs() {
        val stopTimer = param("Stop timer")
        // navigateTo takes an index into the current level: 1 is Motor at the root, and then 2 is
        // Speed limits inside Motor.
        tree.navigateTo(1)
        tree.navigateTo(2)
        assertEquals(listOf("Low speed", "Stop timer"), names(tree.currentParameterTree))
        assertEquals(listOf("Root", "Motor", "Speed limits"), names(tree.breadcrumbs))
        tree.navigateUp()
        assertEquals(listOf("Start delay", "Direction", "Speed limits"), names(tree.currentParameterTree))
        // navigateUp() goes up one level, while navigateUp(0) jumps to breadcrumb 0, the root.
        tree.navigateUp(0)
        assertEquals(listOf("Communication", "Motor", "Panel", "Service"), names(tree.currentParameterTree))
        assertEquals(listOf("Root"), names(tree.breadcrumbs))
        tree.navigateTo(2)
        // Given a parameter, navigateTo opens the category that holds it. From Panel, root index
        // 2, Stop timer leads back to Motor, Speed limits.
        tree.navigateTo(stopTimer)
        assertEquals(listOf("Root", "Motor", "Speed limits"), names(tree.breadcrumbs))
        assertEquals(listOf("Low speed", "Stop timer"), names(tree.currentParameterTree))

        val p4c = ParameterTreeUtil().apply { init(DeviceType.P4C) }
        listOf(1, 2, 1).forEach { p4c.navigateTo(it) }
        assertEquals(listOf("Close timer"), names(p4c.currentParameterTree))
        p4c.navigateUp()
        assertEquals(listOf("Pulse rate", "Closing"), names(p4c.currentParameterTree))
        p4c.navigateTo(1)
        // After one step down into Closing, navigateUp(2) returns to breadcrumb 2, Timing.
        p4c.navigateUp(2)
        assertEquals(listOf("Root", "Valves", "Timing"), names(p4c.breadcrumbs))
        assertEquals(listOf("Pulse rate", "Closing"), names(p4c.currentParameterTree))
    }

    @Test
    fun deviceValuesApplyButAddress58IsNeverEdited() {
        val powerOn = param("Power-on count")
        // Power-on count cannot be marked edited by hand, so the list stays empty.
        tree.addParameterEdited(powerOn)
        assertEquals(listOf<Any>(), tree.editedParameters)
        // Keys are addresses and values are 16-bit words. Address 60 holds 0x93 for two fields:
        // Alarm tone reads the low nibble 3, and Key tone the next nibble 9.
        tree.setParametersValues(mapOf<Byte, Short>(58.toByte() to 12, 10.toByte() to 42, 60.toByte() to 0x93, 30.toByte() to 55))
        assertEquals(listOf<Short>(12, 42, 3, 9), listOf("Power-on count", "Start delay", "Alarm tone", "Key tone").map { param(it).numericValue })
        // Device values mark Start delay and Key tone edited, but not Power-on count at address
        // 58.
        assertFalse(powerOn in tree.editedParameters)
        assertTrue(param("Start delay") in tree.editedParameters && param("Key tone") in tree.editedParameters)
        tree.addParameters("tech")
        assertEquals(0.toShort(), param("Calibration offset").numericValue)
        // Adding an edited parameter again keeps a single entry, and Start delay stays first.
        tree.addParameterEdited(param("Start delay"))
        assertEquals(1, tree.editedParameters.count { it.name == "Start delay" })
        assertEquals("Start delay", tree.editedParameters[0].name)
    }

    @Test
    fun readFromFileLoadsASavedFileAndRefusesOneWithoutMatches() {
        param("Start delay").saveValue(42.toShort())
        param("Baud rate").saveValue(2.toShort())
        // saveToFile writes name.mpparams into the external files directory, with lines of key =
        // raw value ending in CRLF.
        assertTrue(tree.saveToFile("backup"))
        val file = File(DeviceConfigApp.appContext.getExternalFilesDir(null), "backup.mpparams")
        assertTrue(file.readText().contains("ed_start_delay = 42\r\n"))
        tree.init()
        val loaded = mutableListOf<String?>()
        // The callback gets the file name for each load that succeeds and null for one that fails,
        // giving the three entries checked at the end.
        tree.registerCallbacks(javaClass) { loaded.add(it) }
        assertTrue(tree.readFromFile(file.path))
        // The raw 42 shows as 420, and Baud rate item 2 shows as 2400. Both become edited, in file
        // order.
        assertEquals(listOf("420", "2400"), listOf(param("Start delay").displayValue, param("Baud rate").displayValue))
        assertEquals(listOf("Start delay", "Baud rate"), names(tree.editedParameters))
        val other = File(file.parent, "other.mpparams").apply { writeText("unknown = 3\r\nno separator\r\n") }
        // Refused because no line names a known key, and one line has no = at all.
        assertFalse(tree.readFromFile(other.path))
        // a last line out of range does not undo the load of the lines before it
        val mixed = File(file.parent, "mixed.mpparams").apply { writeText("ed_addr = 5\r\ned_low_speed = 99\r\n") }
        assertTrue(tree.readFromFile(mixed.path))
        // Only ADDR is edited now, so this load replaced the edits left by the previous one.
        assertEquals(listOf("ADDR"), names(tree.editedParameters))
        assertEquals(listOf("backup.mpparams", null, "mixed.mpparams"), loaded)
    }
}
