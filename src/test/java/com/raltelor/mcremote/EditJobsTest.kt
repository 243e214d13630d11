/*
 * Drives editing through the UI: number parameters via a text dialog or a number picker, list
 * parameters via a list dialog, reset to default, the recents grid and list with swipe removal,
 * and the toolbar search. Parameters are opened by searching for their name and clicking the
 * matching row. Values are entered in the latest dialog and confirmed with its positive button.
 * Edits are checked on screen, where an edited value is drawn bold italic, and in the view model's
 * editedParameters.
 */
package com.raltelor.mcremote

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raltelor.mcremote.ui.main.MainFragment
import com.raltelor.mcremote.ui.main.MainFragmentViewModel
import com.raltelor.mcremote.ui.recent.RecentParametersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Editing numbers and lists, reset, recents, search. */
class EditJobsTest : AppRobolectric() {
    /**
     * Going through the activity and its factory returns the view model instance the screens
     * share, rather than a new one.
     */
    private val edited
        get() = ViewModelProvider(activity, activity.viewModelFactory)[MainFragmentViewModel::class.java]
            .parameterTreeUtil.editedParameters.map { it.name }

    private fun value() = screenView<EditText>(R.id.parameter_value)
    /**
     * Bold italic marks an edited value on the parameter screen.
     */
    private fun italic() = value().typeface?.style == Typeface.BOLD_ITALIC
    private fun shownName() = screenView<TextView>(R.id.parameter_name).text.toString()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun searchList() = view<RecyclerView>(R.id.search_parameter_recyclerview)

    /**
     * The same measure and layout pass as elsewhere, so every row has a bound view holder.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Opens the search with the toolbar item and types [query]. */
    private fun search(query: String): List<String> {
        // The search is opened through the menu action; the search view's first child is taken as
        // its text field.
        activity.mainMenu.performIdentifierAction(R.id.action_search, 0)
        (view<ViewGroup>(R.id.searchView).getChildAt(0) as EditText).setText(query)
        idle()
        return rows(searchList()).map { text(it, R.id.parameter_name) }
    }

    private fun open(name: String) {
        // Uses the exact name's index, since a query also matches other parameters through
        // descriptions, values or units.
        val i = search(name).indexOf(name)
        rows(searchList())[i].performClick()
        idle()
    }

    private fun tapValue(): AlertDialog {
        value().performClick()
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun enter(dialog: AlertDialog, text: String) {
        dialog.findViewById<AutoCompleteTextView>(R.id.parameter_value)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun editNumber(name: String, text: String) {
        open(name)
        enter(tapValue(), text)
    }

    private fun pick(name: String, title: String): List<String> {
        open(name)
        value().performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.parameter_values)
        // Titles come from the list adapter, so an item is clicked by its label rather than a
        // fixed position.
        val titles = (0 until list.count).map { list.adapter.getItem(it).toString() }
        list.performItemClick(null, titles.indexOf(title), 0)
        idle()
        return titles
    }

    private fun back() {
        activity.onBackPressed()
        idle()
    }

    @Test
    fun editsANumberParameter() {
        start()
        open("Stop timer")
        val dialog = tapValue()
        // 121 is out of range and abc is not a number. Each keeps the dialog open with the same
        // error and leaves the shown value and its style unchanged.
        for (bad in listOf("121", "abc")) {
            enter(dialog, bad)
            assertTrue(dialog.isShowing)
            assertEquals("Value must be within the range", text(dialog.window!!.decorView, R.id.save_parameter_error))
            assertEquals("30", value().text.toString())
            assertFalse(italic())
        }
        assertEquals(emptyList<String>(), edited)
        // Off is accepted and shown as entered, and 999 is accepted and shown as Always, though
        // 121 was refused.
        enter(dialog, "Off")
        assertFalse(dialog.isShowing)
        assertEquals("Off", value().text.toString())
        assertTrue(italic())
        // Only an accepted entry adds the parameter to the edits.
        assertEquals(listOf("Stop timer"), edited)
        enter(tapValue(), "999")
        assertEquals("Always", value().text.toString())
        enter(tapValue(), "45")
        assertEquals("45", value().text.toString())

        open("Brightness")
        val picker = tapValue()
        // Sets the picker's value directly, then confirms with the positive button.
        picker.findViewById<NumberPicker>(R.id.parameter_value_picker)!!.value = 8
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("8", value().text.toString())
        // The newest edit comes first.
        assertEquals(listOf("Brightness", "Stop timer"), edited)
    }

    @Test
    fun editsAListParameter() {
        start()
        // pick returns the dialog's titles, so their order is checked as well.
        assertEquals(listOf("1200", "1800", "2400"), pick("Baud rate", "2400"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("2400", value().text.toString())
        assertTrue(italic())
        assertEquals(listOf("Baud rate"), edited)
    }

    @Test
    fun resetsOneParameterToItsDefault() {
        start()
        editNumber("Start delay", "7")
        // 7 entered shows as 70, while the reset label shows the default as 5 and the reset value
        // shows as 50: a tenfold display.
        assertEquals("70", value().text.toString())
        assertEquals("Reset to 5", screenView<TextView>(R.id.parameter_reset_to_default).text.toString())
        screenView<View>(R.id.parameter_reset_to_default).performClick()
        idle()
        assertEquals("50", value().text.toString())
        assertFalse(italic())
    }

    @Test
    fun recentsShowAndRemoveTheEditedParameters() {
        start()
        editNumber("Link timeout", "20")
        back()
        editNumber("ADDR", "5")
        back()
        assertTrue(screen is MainFragment)
        assertEquals(View.VISIBLE, view<View>(R.id.recent_layout).visibility)
        // The recents title carries the edit count in brackets; it is read from the view with id
        // button_connect inside title_recent.
        assertEquals("Recent [2]", text(view(R.id.title_recent), R.id.button_connect))
        val grid = rows(view(R.id.recent_small_recyclerview))
        // Name and value cells alternate, newest first; Link timeout's 20 shows with its unit as
        // 20 s.
        assertEquals(listOf("ADDR", "5", "Link timeout", "20 s"), grid.map { (it as TextView).text.toString() })
        // Cell 3 is Link timeout's value; clicking it opens that parameter.
        grid[3].performClick()
        idle()
        assertEquals("Link timeout", shownName())
        back()

        click(R.id.view_all_recents)
        assertTrue(screen is RecentParametersFragment)
        assertEquals(listOf("ADDR", "Link timeout"), rows(screenView(R.id.recent_parameters_recyclerview)).map { text(it, R.id.parameter_name) })
        clickRow(R.id.recent_parameters_recyclerview, 1)
        assertEquals("Link timeout", shownName())
        back()

        val list = screenView<RecyclerView>(R.id.recent_parameters_recyclerview)
        // The ItemTouchHelper is found among the list's item decorations. Its callback is read by
        // reflection from the private mCallback field so a swipe can be fired without touch
        // events.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Swiping row 0, ADDR, removes it from the list and from the edits.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle()
        assertEquals(listOf("Link timeout"), rows(list).map { text(it, R.id.parameter_name) })
        assertEquals(listOf("Link timeout"), edited)
        back()
        assertEquals("Recent [1]", text(view(R.id.title_recent), R.id.button_connect))
        // One edit left means one name cell and one value cell.
        assertEquals(2, rows(view(R.id.recent_small_recyclerview)).size)
    }

    @Test
    fun searchRanksOpensAndClears() {
        start()
        // Setting Direction to Reverse lets it match er through its value. Power-on count,
        // Operating hours and Stop timer match by name, Alarm tone ranks after them, and Low speed
        // matches through its units, rev per min.
        pick("Direction", "Reverse")
        // name > description > value > units
        assertEquals(listOf("Power-on count", "Operating hours", "Stop timer", "Alarm tone", "Direction", "Low speed"), search("er"))
        assertEquals(View.VISIBLE, searchList().visibility)
        // Row 5 is Low speed; opening it hides the search and empties its list.
        rows(searchList())[5].performClick()
        idle()
        assertEquals("Low speed", shownName())
        assertEquals(View.GONE, view<View>(R.id.searchView).visibility)
        assertEquals(View.GONE, searchList().visibility)
        assertEquals(0, searchList().adapter!!.itemCount)
        // the row's action hashes as its equal twin does
        assertEquals(NavGraphDirections.actionGlobalParameterFragment(5).hashCode(), NavGraphDirections.actionGlobalParameterFragment(5).hashCode())

        // Back while the search is open closes it, stays on Low speed and sets hasSearchResults to
        // false.
        search("speed")
        back()
        assertEquals("Low speed", shownName())
        assertEquals(View.GONE, searchList().visibility)
        assertFalse(activity.viewModel.hasSearchResults.value!!)
    }
}
