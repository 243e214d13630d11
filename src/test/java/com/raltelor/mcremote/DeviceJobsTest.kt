/*
 * Runs the device jobs against the simulated controller: read all, read one, write one, write all,
 * and reading after a detach. The tests fill the controller's word array before start() and check
 * it after a write. Failures are forced with dropReplyBytes. Each job is awaited through the Toast
 * it ends with or the loading dialog going away. Parameters are reached through category cards and
 * tree rows and edited through the number dialog. Row texts are read after a manual measure and
 * layout.
 */
package com.raltelor.mcremote

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ftdi.j2xx.SimulatedController
import com.ftdi.j2xx.SimulatedController.words
import com.raltelor.mcremote.ui.main.LoadingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The device jobs against the simulated controller. */
class DeviceJobsTest : AppRobolectric() {
    /**
     * Null once the loading dialog is gone, which is how the read-all waits below know the job has
     * ended.
     */
    private val loading get() = activity.supportFragmentManager.findFragmentByTag("Loading") as LoadingFragment?

    /** Runs a device job by clicking [id] and waits for the Toast it ends with. */
    private fun runJob(id: Int, result: String) {
        view<View>(id).performClick()
        waitForToast(result)
    }

    /** Opens the parameter at [row] of the category card at [card], through the tree rows. */
    private fun openParameter(card: Int, row: Int) {
        clickRow(R.id.main_categores_recyclerview, card)
        clickRow(R.id.parameter_tree_recyclerview, row)
    }

    /** Types [text] into the number dialog of the open parameter and presses OK. */
    private fun edit(text: String) {
        screenView<View>(R.id.parameter_value).performClick()
        idle()
        // Looked up in the parameter screen's fragment manager by tag, since the number dialog is
        // a DialogFragment shown from that screen.
        val dialog = (screen.parentFragmentManager.findFragmentByTag("EditNumberParameterFragment") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<TextView>(R.id.parameter_value)!!.text = text
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The texts of the rows of list [id], laid out as on a phone. */
    private fun texts(id: Int, textId: Int): List<String> {
        val list = screenView<RecyclerView>(id)
        // RecyclerView binds no rows without a layout pass. The 1000 by 4000 bounds leave room for
        // every row, or findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map {
            // A textId of 0 means the row view itself is the TextView, as in the recents grid.
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            (if (textId == 0) row else row.findViewById<View>(textId)).let { v -> (v as TextView).text.toString() }
        }
    }

    private val shownValue get() = screenView<TextView>(R.id.parameter_value).text.toString()

    @Test
    fun readAllShowsTheControllersValuesAndRefusesABadReply() {
        // the defaults, but Start delay 7, Alarm tone 5 and Key tone 9 in word 60, Link timeout 25, Operating hours 1234
        words[1] = 1; words[2] = 1; words[12] = 20; words[14] = 30; words[20] = 5
        // 0x95 holds Alarm tone 5 in bits 0-3 and Key tone 9 in bits 4-7.
        words[10] = 7; words[60] = 0x95; words[80] = 25; words[90] = 1234
        start()
        // A reply two bytes short makes this first read-all fail. The later run in this test is
        // expected to succeed without the setting being reset.
        SimulatedController.dropReplyBytes = 2
        runJob(R.id.fab_read_all, "Reading Parameters Failed")
        // After the failure the source icon stays hidden.
        assertEquals(View.GONE, view<View>(R.id.parameters_from_file).visibility)

        click(R.id.fab_read_all)
        // Checked right after the click, while the job is still running.
        assertEquals("Reading Parameters...", loading!!.dialog!!.findViewById<TextView>(R.id.loading_label).text)
        waitUntil { loading == null }
        val source = view<ImageButton>(R.id.parameters_from_file)
        assertEquals(View.VISIBLE, source.visibility)
        assertEquals(R.drawable.ic_device, shadowOf(source.drawable).createdFromResId)
        // The recents grid alternates name and value cells, so chunked(2) pairs them. Only the
        // five words set away from their defaults appear, and word 10's 7 shows as 70 ms.
        assertEquals(
            mapOf("Start delay" to "70 ms", "Alarm tone" to "5", "Key tone" to "9", "Link timeout" to "25 s", "Operating hours" to "1234 h"),
            texts(R.id.recent_small_recyclerview, 0).chunked(2).associate { it[0] to it[1] })
        clickRow(R.id.main_categores_recyclerview, 2)
        // The Panel rows show 5 from word 20, then the two fields of word 60: 5 and 9.
        assertEquals(listOf("5", "5", "9"), texts(R.id.parameter_tree_recyclerview, R.id.parameter_value))
    }

    @Test
    fun readOneCutsTheBitFieldOutOfTheControllersWord() {
        // 0x1295 holds 9 in bits 4-7; the screen shows the default 7 until a read succeeds.
        words[60] = 0x1295
        start()
        openParameter(2, 2) // Panel › Key tone, bits 4-7 of word 60
        SimulatedController.dropReplyBytes = 1
        // The failed read leaves the shown value at the default.
        runJob(R.id.parameter_read, "Reading Parameter Failed!!!")
        assertEquals("7", shownValue)

        runJob(R.id.parameter_read, "Reading Parameter Succeeded")
        assertEquals("9", shownValue)
    }

    @Test
    fun writeOneMergesTheBitFieldIntoTheControllersWord() {
        // 0x1203 has 0 in bits 4-7, so writing 9 should give 0x1293 and leave the other bits
        // alone.
        words[60] = 0x1203
        start()
        openParameter(2, 2) // Panel › Key tone
        edit("9")
        SimulatedController.dropReplyBytes = 2
        runJob(R.id.parameter_send, "Writing Parameter Failed!!!")
        // The failed write leaves the word unchanged.
        assertEquals(0x1203, words[60])

        runJob(R.id.parameter_send, "Writing Parameter succeeded")
        assertEquals(0x1293, words[60])
    }

    @Test
    fun writeAllSendsTheEditedParametersInBatches() {
        words[12] = 33; words[60] = 0x1203
        start()
        // With no edits held, write-all ends in the no-parameters Toast.
        nav.navigate(R.id.recentParametersFragment)
        idle()
        runJob(R.id.fab_write, "There are no parameters to write")

        activity.onBackPressed()
        idle()
        openParameter(2, 2) // Panel › Key tone
        edit("9")
        // Two backs: parameter screen to tree, then tree to main screen.
        activity.onBackPressed()
        activity.onBackPressed()
        idle()
        // Word 80 lies above words 0-77, so it takes the single-write path rather than the block.
        openParameter(0, 2) // Communication › Link timeout, above the block read
        edit("25")
        click(R.id.view_recent)
        runJob(R.id.fab_write, "Writing Parameters Succeeded")
        // Word 12 keeps 33, so the write did not replace unedited words with the app's values.
        assertEquals(listOf(0x1293, 25, 33), listOf(words[60], words[80], words[12]))
    }

    @Test
    fun aDetachedDeviceAnswersDisconnectedUntilTheAppResumes() {
        words[20] = 8
        start()
        clickRow(R.id.main_categores_recyclerview, 2)
        // After the detach broadcast, jobs end in Device Disconnected until the activity resumes.
        activity.sendBroadcast(Intent("android.hardware.usb.action.USB_DEVICE_DETACHED"))
        idle()
        runJob(R.id.fab_read, "Device Disconnected")

        // Pausing and resuming lets the next read succeed; the first Panel row then shows word
        // 20's 8.
        controller.pause().resume()
        idle()
        click(R.id.fab_read)
        waitUntil { loading == null }
        assertEquals("8", texts(R.id.parameter_tree_recyclerview, R.id.parameter_value)[0])
    }
}
