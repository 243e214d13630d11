/*
 * Tests DeviceUtil's word protocol directly against the simulated controller. It covers single
 * reads and writes of whole words or bit fields, the block read returning words 0 through 77 plus
 * extra addresses, and the batch write fed from a ParameterTreeUtil. Each test connects a fresh
 * DeviceUtil. dropReplyBytes and lockedWord then shorten a reply or refuse a write, and the test
 * checks that the call reports failure instead of a value.
 */
package com.raltelor.mcremote

import com.ftdi.j2xx.SimulatedController
import com.raltelor.mcremote.infra.DeviceUtil
import com.raltelor.mcremote.infra.ParameterTreeUtil
import com.raltelor.mcremote.ui.parameters.models.NumberParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceUtilTest : AppRobolectric() {
    private val words = SimulatedController.words

    /**
     * Fails the test at once if the connection is not made.
     */
    private fun device() = DeviceUtil().also { assertTrue(it.connect()) }

    @Test
    fun singleReadCutsOutABitFieldAndRefusesABadReply() {
        words[60] = 0xC7A5
        val device = device()
        // Compared as shorts, so only the word's 16 bits count.
        assertEquals(0xC7A5.toShort(), device.getParameter(60)!!.toShort())
        // Arguments are address, bit offset and width. 0xC7A5 gives 5 at bits 0-3, A at bits 4-7
        // and C at bits 12-15.
        assertEquals(0x5, device.getParameter(60, 0, 4))
        assertEquals(0xA, device.getParameter(60, 4, 4))
        assertEquals(0xC, device.getParameter(60, 12, 4))
        SimulatedController.dropReplyBytes = 1
        assertNull(device.getParameter(60))
        // An unconnected DeviceUtil also returns null.
        assertNull(DeviceUtil().getParameter(60))
    }

    @Test
    fun singleWriteMergesABitFieldIntoItsWordAndChecksTheReadBack() {
        words[60] = 0x8A53
        val device = device()
        // 9 into bits 4-7 of 0x8A53 gives 0x8A93; writing 0 there next gives 0x8A90.
        assertTrue(device.setParameter(60, 9, 4, 4))
        assertEquals(0x8A93, words[60])
        assertTrue(device.setParameter(60, 0, 0, 4))
        assertEquals(0x8A90, words[60])
        // A null offset and width write the whole word.
        assertTrue(device.setParameter(10, 42, null, null))
        assertEquals(42, words[10])
        SimulatedController.dropReplyBytes = 1
        assertFalse(device.setParameter(10, 43, null, null))
        // The locked word refuses the write, and the call reports false.
        SimulatedController.lockedWord = 60
        assertFalse(device.setParameter(60, 5, 4, 4))
    }

    @Test
    fun blockReadKeepsWordsUpTo77AndChecksTheFrame() {
        // Multiples of 811 give each word a distinct value; 70 * 811 is 56770, compared below as a
        // short.
        for (i in 0 until 80) words[i] = i * 811
        words[80] = 33
        words[90] = 1234
        val device = device()
        val values = device.getAllParams(listOf(80, 90))!!
        // Keys arrive in order: words 0 through 77 from the block, then the extra addresses 80 and
        // 90. Words 78 and 79 are absent.
        assertEquals((0..77).map { it.toByte() } + listOf<Byte>(80, 90), values.keys.toList())
        assertEquals((70 * 811).toShort(), values[70])
        assertEquals(33.toShort(), values[80])
        assertEquals(1234.toShort(), values[90])
        SimulatedController.dropReplyBytes = 1
        // An empty extra list still reads the block, and a frame one byte short yields null.
        assertNull(device.getAllParams(listOf()))
        // Two bytes short, the frame still ends AA AA (the XOR of the words), so only the XOR check refuses it.
        words.fill(0)
        words[5] = 0xAAAA
        SimulatedController.dropReplyBytes = 2
        assertNull(device.getAllParams(listOf()))
    }

    @Test
    fun batchWriteLandsTheEditedValuesAtTheirAddresses() {
        val tree = ParameterTreeUtil().apply { init() }
        words[1] = 5; words[10] = 7; words[12] = 17; words[14] = 30; words[58] = 77
        words[60] = 0x8A53; words[80] = 20; words[90] = 1000
        // Stores the value and registers the parameter as edited, so it reaches editedParameters
        // passed to setAllParams.
        fun edit(name: String, value: Int) {
            val p = tree.searchParameters(name).first { it.name == name } as NumberParameter
            assertTrue(p.saveValue(value.toShort()))
            tree.addParameterEdited(p)
        }
        edit("Start delay", 42)
        edit("Key tone", 9)
        edit("Link timeout", 33)
        edit("Stop timer", 999)
        // Addresses above 77 are written one by one rather than in the block.
        val single = tree.searchParametersBiggerThan(77).map { it.address }
        // a refused edit fails the write though its value stands at another address
        words[20] = 33
        // Word 80, Link timeout, is locked, so its write is refused and the whole call must return
        // false.
        SimulatedController.lockedWord = 80
        val device = device()
        assertFalse(device.setAllParams(tree.getParametersByWordAddress(), single, tree.editedParameters))
        SimulatedController.lockedWord = -1
        assertTrue(device.setAllParams(tree.getParametersByWordAddress(), single, tree.editedParameters))
        // Start delay 42 at word 10, Key tone 9 merged into 0x8A53 as 0x8A93, Link timeout 33 at
        // word 80, Stop timer 999 at word 14.
        assertEquals(listOf(42, 0x8A93, 33, 999), listOf(words[10], words[60], words[80], words[14]))
        // Unedited words inside and above the block keep the controller's values.
        assertEquals(listOf(5, 17, 77, 1000), listOf(words[1], words[12], words[58], words[90]))
    }
}
