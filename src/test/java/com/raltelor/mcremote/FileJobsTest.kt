/*
 * Covers the file and menu jobs: unlocking hidden parameters with passwords, saving every value to
 * a named file, loading values from a picked document into the recents, and resetting all values.
 * Loading goes through the load-values menu item, which starts an activity for result. The test
 * answers with either a document Uri for a file it wrote to external storage or a download Uri
 * whose stream it registers. Dialogs are found by fragment tag, and lists are read from adapter
 * items.
 */
package com.raltelor.mcremote

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.raltelor.mcremote.ui.main.MainFragment
import com.raltelor.mcremote.ui.main.RecentParametersAdapter
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class FileJobsTest : AppRobolectric() {
    /**
     * The nullable cast yields null once the dialog is gone.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun enterPassword(text: String) {
        val root = dialog("AddParametersFragment")!!.requireView()
        root.findViewById<EditText>(R.id.password_text).setText(text)
        root.findViewById<View>(R.id.button_ok).performClick()
        idle()
    }

    /** The marks of the add-parameters dialog: scr, tech, milkline. */
    private fun marks(): List<Boolean> {
        val root = dialog("AddParametersFragment")!!.requireView()
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        // A radio counts as marked when its tint's default color is the primary color; an unset
        // tint counts as unmarked.
        return listOf(R.id.radio_scr, R.id.radio_tech, R.id.radio_milkline)
            .map { root.findViewById<RadioButton>(it).buttonTintList?.defaultColor == primary }
    }

    /** Names the Service card lists, then goes back to the main screen. */
    private fun serviceNames(): List<String> {
        // Card 3 is Service.
        clickRow(R.id.main_categores_recyclerview, 3)
        val names = (screenView<RecyclerView>(R.id.parameter_tree_recyclerview).adapter as ParameterTreeAdapter).items.map { it.name }
        activity.onBackPressed()
        idle()
        return names
    }

    private fun loadFile(name: String, text: String) {
        // The document id is primary: followed by the file's name relative to external storage,
        // with the colon encoded as %3A.
        File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs() }.writeText(text)
        pick(Uri.parse("content://com.android.externalstorage.documents/document/primary%3A$name"))
    }

    private fun pick(uri: Uri) {
        clickMenu(R.id.action_load_values)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Request code 1 is the load request; receiveResult hands the Uri back as if the picker
        // had returned it.
        assertEquals(1, started.requestCode)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun recents() = (view<RecyclerView>(R.id.recent_small_recyclerview).adapter as RecentParametersAdapter)
        .items.map { "${it.name}=${it.displayValue}" }

    @Test
    fun passwordsUnlockHiddenParametersAndStayUnlocked() {
        start()
        // Before any password the Service card lists two rows; after tech it lists Calibration
        // offset as well.
        assertEquals(listOf("Operating hours", "Power-on count"), serviceNames())
        clickMenu(R.id.action_add_parameters)
        enterPassword("wrong")
        assertEquals("Wrong password", dialog("AddParametersFragment")!!.requireView().findViewById<TextView>(R.id.add_parameter_error).text.toString())
        assertEquals(listOf(false, false, false), marks())
        // tech marks only the middle radio.
        enterPassword("tech")
        assertEquals(listOf(false, true, false), marks())
        dialog("AddParametersFragment")!!.requireView().findViewById<View>(R.id.button_cancel).performClick()
        idle()
        assertEquals(listOf("Operating hours", "Power-on count", "Calibration offset"), serviceNames())

        activity.onBackPressed()
        // The activity is destroyed and started again; the unlocked level is expected to persist.
        controller.pause().stop().destroy()
        start()
        assertEquals(listOf("Operating hours", "Power-on count", "Calibration offset"), serviceNames())
        clickMenu(R.id.action_add_parameters)
        assertEquals(listOf(false, true, false), marks())
        enterPassword("farmpoint")
        assertTrue(activity.mainMenu.findItem(R.id.action_add_parameters).isVisible)
        enterPassword("")
        assertEquals(listOf(true, true, true), marks())
        assertFalse(activity.mainMenu.findItem(R.id.action_add_parameters).isVisible)
    }

    @Test
    fun savesEveryValueToANamedFile() {
        start()
        loadFile("in.mpparams", "ed_addr = 5\r\ned_baud = 2\r\n")
        clickMenu(R.id.action_save_values)
        val alert = dialog("SaveToFileFragment")!!.dialog as AlertDialog
        // Confirming with no file name keeps the dialog open and shows the error.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(alert.isShowing)
        assertEquals(View.VISIBLE, alert.findViewById<View>(R.id.save_parameter_error)!!.visibility)

        alert.findViewById<EditText>(R.id.file_name)!!.setText("mine")
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(alert.isShowing)
        assertEquals("Parameters saved to mine.mpparams", ShadowToast.getTextOfLatestToast())
        // The file lands in the app's external files folder, with .mpparams added to the entered
        // name.
        val lines = File(activity.getExternalFilesDir(null), "mine.mpparams").readLines().filter { it.isNotEmpty() }
        // Every key is written in tree order, the loaded addr 5 and baud 2 included, and every
        // other value at its default. Lines are trimmed before comparing.
        assertEquals(listOf("ed_addr = 5", "ed_baud = 2", "ed_timeout = 10", "ed_start_delay = 5", "ed_direction = 0",
            "ed_low_speed = 20", "ed_stop_timer = 30", "ed_brightness = 5", "ed_alarm_tone = 3", "ed_key_tone = 7",
            "ed_hours = 0", "ed_power_count = 0", "ed_calibration = 0", "ed_factory_mode = 0"), lines.map { it.trim() })

        clickMenu(R.id.action_save_values)
        (dialog("SaveToFileFragment")!!.dialog as AlertDialog).apply {
            // The name points into a folder that does not exist, so saving fails with a Toast.
            findViewById<EditText>(R.id.file_name)!!.setText("no/such")
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals("Saving parameters failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadsValuesFromAFileIntoRecents() {
        start()
        // A file with no known key fails the whole load.
        loadFile("none.mpparams", "foo = 1\r\n")
        assertEquals("Loading parameters failed", ShadowToast.getTextOfLatestToast())

        // The unknown key is skipped. ed_timeout 10 equals the saved default, so it does not
        // become a recent.
        loadFile("values.mpparams", "ed_addr = 5\r\ned_timeout = 10\r\nunknown = 3\r\ned_calibration = 7\r\ned_baud = 2\r\n")
        assertEquals("Parameters loaded from file", ShadowToast.getTextOfLatestToast())
        // Baud index 2 shows as its list title 2400, and the last loaded value comes first.
        assertEquals(listOf("Baud rate=2400", "ADDR=5"), recents())
        val source = view<ImageButton>(R.id.parameters_from_file)
        assertEquals(View.VISIBLE, source.visibility)
        // The source icon's tooltip names the loaded file.
        assertEquals("values.mpparams", source.tooltipText)

        // a download's document id is no storage path: its content comes through the resolver
        val download = Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A25")
        // The registered stream is what the resolver returns for this Uri.
        shadowOf(activity.contentResolver).registerInputStream(download, "ed_addr = 6\r\n".byteInputStream())
        pick(download)
        // The new load replaces the earlier recents, leaving only ADDR=6.
        assertEquals(listOf("ADDR=6"), recents())
    }

    @Test
    fun resetAllPutsEveryValueBackToDefault() {
        start()
        loadFile("values.mpparams", "ed_addr = 5\r\ned_low_speed = 30\r\n")
        // Reset-all also hides the recents, hides the source icon and clears its tooltip.
        click(R.id.reset_all_values)
        assertEquals(View.GONE, view<View>(R.id.recent_layout).visibility)
        assertEquals(View.GONE, view<ImageButton>(R.id.parameters_from_file).visibility)
        assertNull(view<ImageButton>(R.id.parameters_from_file).tooltipText)
        assertEquals(emptyList<String>(), recents())
        // All 12 BaseParameters returned by the search must hold their default and not be marked
        // edited.
        val all = (screen as MainFragment).viewModel!!.parameterTreeUtil.searchParameters("").filterIsInstance<BaseParameter<*>>()
        assertEquals(12, all.size)
        assertTrue(all.all { it.value == it.default && !it.isEdited })
    }
}
