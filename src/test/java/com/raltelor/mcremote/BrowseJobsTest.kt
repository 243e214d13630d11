/*
 * Drives parameter browsing on a Robolectric activity. It covers switching device tabs, walking
 * the parameter tree down and up, opening single parameters and the address shortcut, and the
 * crash-report setup with its cache clearing. The private helpers read what the current screen is
 * bound to: row names from a tree adapter's items, breadcrumb names and plain texts. That way each
 * assertion checks the list's model rather than laid-out rows. Each test begins with start() and
 * drives the UI through clicks, followed by idle or waitUntil before it asserts.
 */
package com.raltelor.mcremote

import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalrevex.dalrevex4android.DalrevexClient
import com.dalrevex.dalrevex4android.utils.DalrevexFileUtils
import com.google.android.material.tabs.TabLayout
import com.raltelor.mcremote.ui.main.MainFragment
import com.raltelor.mcremote.ui.parameters.parameter.ParameterFragment
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeAdapter
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeBreadcrumbsAdapter
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

class BrowseJobsTest : AppRobolectric() {
    /**
     * Reads names from the adapter's items, not from bound row views, so the list needs no measure
     * or layout pass first.
     */
    private fun names(id: Int) = (screenView<RecyclerView>(id).adapter as ParameterTreeAdapter).items.map { it.name }
    /**
     * Breadcrumb names in path order, root first, as the asserts below show with Root followed by
     * the category.
     */
    private fun crumbs() =
        (screenView<RecyclerView>(R.id.parameter_tree_breadcrumbs_recyclerview).adapter as ParameterTreeBreadcrumbsAdapter).items.map { it.name }
    private fun text(id: Int) = screenView<TextView>(id).text.toString()

    /** A back press as the phone sends it to the tree screen: key down, then key up. */
    private fun pressBack() {
        // The pair goes to the fragment's own root view rather than to the activity's back
        // handler, so the tree screen's key handling decides whether to step up a level or leave.
        // idle then lets the resulting navigation finish.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { screen.requireView().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle()
    }

    @Test
    fun switchingDeviceLoadsItsTreeAndDropsEdits() {
        start()
        // Opens ADDR directly and edits it to 7, so the main screen has an edit to show before the
        // device switch.
        click(R.id.edit_address)
        click(R.id.parameter_value)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<AutoCompleteTextView>(R.id.parameter_value)!!.setText("7")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Back on the main screen with one edit held, the recents block is visible.
        activity.onBackPressed()
        idle()
        assertEquals(View.VISIBLE, view<LinearLayout>(R.id.recent_layout).visibility)

        val tabs = view<TabLayout>(R.id.tab_layout)
        // The tree loads for the newly selected device, and the held edit must not survive the
        // switch.
        tabs.getTabAt(1)!!.select()
        // The tree loads off the main thread; the recents block hides once it is back.
        waitUntil { view<LinearLayout>(R.id.recent_layout).visibility == View.GONE }
        assertEquals(listOf("Interface", "Pump", "Indicators", "Maintenance"), names(R.id.main_categores_recyclerview))
        // Edits live in the view model's tree util, so an empty list here shows the switch cleared
        // them, not only the recents block.
        val util = (screen as MainFragment).viewModel!!.parameterTreeUtil
        assertTrue(util.editedParameters.isEmpty())

        // Waits on the first category name instead of visibility, since the recents block is
        // already gone by now.
        tabs.getTabAt(2)!!.select()
        waitUntil { names(R.id.main_categores_recyclerview).firstOrNull() == "Connection" }
        assertEquals(listOf("Connection", "Valves", "Sensors", "Expert"), names(R.id.main_categores_recyclerview))
    }

    @Test
    fun browsingTheTreeGoesDownAndUpByRowsBreadcrumbsAndBack() {
        start()
        // Taken before navigating away, so its observers can be checked once the main fragment's
        // view has been destroyed.
        val recentCount = (screen as MainFragment).viewModel!!.recentCount
        // Card 1 is Motor. Its tree opens with three rows, two crumbs and a toolbar subtitle that
        // is cleared again on return to the main screen.
        clickRow(R.id.main_categores_recyclerview, 1)
        assertTrue(screen is ParameterTreeFragment)
        assertFalse(recentCount.hasObservers()) // the main screen's binding went with its view
        assertEquals(listOf("Start delay", "Direction", "Speed limits"), names(R.id.parameter_tree_recyclerview))
        assertEquals(listOf("Root", "Motor"), crumbs())
        assertEquals("ED200", view<Toolbar>(R.id.toolbar).subtitle)

        // Row 2, Speed limits, is a folder, so the click descends instead of opening a parameter
        // and adds a third crumb.
        clickRow(R.id.parameter_tree_recyclerview, 2)
        assertEquals(listOf("Low speed", "Stop timer"), names(R.id.parameter_tree_recyclerview))
        assertEquals(listOf("Root", "Motor", "Speed limits"), crumbs())
        // Crumb 1 is Motor; clicking it goes back up one level to the same rows as before.
        clickRow(R.id.parameter_tree_breadcrumbs_recyclerview, 1)
        assertEquals(listOf("Start delay", "Direction", "Speed limits"), names(R.id.parameter_tree_recyclerview))
        assertEquals(listOf("Root", "Motor"), crumbs())

        // Going down again and pressing back steps up inside the same tree fragment rather than
        // leaving it. The second back below then leaves for the main screen.
        clickRow(R.id.parameter_tree_recyclerview, 2)
        pressBack()
        assertTrue(screen is ParameterTreeFragment)
        assertEquals(listOf("Start delay", "Direction", "Speed limits"), names(R.id.parameter_tree_recyclerview))
        assertEquals(listOf("Root", "Motor"), crumbs())
        pressBack()
        assertTrue(screen is MainFragment)
        // The subtitle is reset to null, not only emptied.
        assertNull(view<Toolbar>(R.id.toolbar).subtitle)

        clickRow(R.id.main_categores_recyclerview, 2)
        // Crumb 0, Root, returns straight to the main fragment from any category.
        clickRow(R.id.parameter_tree_breadcrumbs_recyclerview, 0)
        assertTrue(screen is MainFragment)
    }

    @Test
    fun aParameterRowOpensTheParameterWithItsValueAndBreadcrumbs() {
        start()
        // Motor, then Speed limits, then its first row Low speed, a leaf that opens the parameter
        // screen.
        clickRow(R.id.main_categores_recyclerview, 1)
        clickRow(R.id.parameter_tree_recyclerview, 2)
        clickRow(R.id.parameter_tree_recyclerview, 0)
        assertTrue(screen is ParameterFragment)
        assertEquals("Low speed", text(R.id.parameter_name))
        assertTrue(text(R.id.parameter_description).isNotEmpty())
        assertEquals("20", text(R.id.parameter_value))
        assertEquals("rev per min", text(R.id.parameter_units))
        // The reset label carries the default, 20, which equals the shown value since nothing was
        // edited.
        assertEquals("Reset to 20", text(R.id.parameter_reset_to_default))
        // The parameter screen keeps the crumbs of the folder it was opened from.
        assertEquals(listOf("Root", "Motor", "Speed limits"), crumbs())
    }

    @Test
    fun editAddressOpensTheAddrParameterWhoseCategoryCrumbLeadsToTheTree() {
        start()
        // ADDR opens without passing through the tree, yet its crumbs are still built from its
        // category.
        click(R.id.edit_address)
        assertTrue(screen is ParameterFragment)
        assertEquals("ADDR", text(R.id.parameter_name))
        assertEquals("1", text(R.id.parameter_value))
        assertEquals(listOf("Root", "Communication"), crumbs())

        // Crumb 1, Communication, opens the tree at that category, with ADDR as its first row.
        clickRow(R.id.parameter_tree_breadcrumbs_recyclerview, 1)
        assertTrue(screen is ParameterTreeFragment)
        assertEquals(listOf("ADDR", "Baud rate", "Link timeout"), names(R.id.parameter_tree_recyclerview))
        assertEquals(listOf("Root", "Communication"), crumbs())
    }

    @Test
    fun startSetsUpCrashReportingAndClearingTheCacheDeletesOnlyReports() {
        // Cleared first, so the true value asserted below can only come from start().
        DalrevexClient.crashReportingEnabled = false
        start()
        assertSame(activity.application, DalrevexClient.application)
        assertTrue(DalrevexClient.crashReportingEnabled)

        // Covers the suffix in three letter cases, a name that is only the word with no dot, the
        // word followed by .bak, and an unrelated file.
        val names = listOf("a.dalrevex4", "B.DALREVEX4", "c.Dalrevex4", "keep.txt", "dalrevex4", "d.dalrevex4.bak")
        names.forEach { File(activity.cacheDir, it).writeText("x") }
        DalrevexFileUtils.clearCachedReports(activity)
        // Only the three names whose extension matches dalrevex4 regardless of case are removed.
        // Filtering to the test's names ignores other cache files, and sorting makes the check
        // independent of the file system's order.
        assertEquals(listOf("d.dalrevex4.bak", "dalrevex4", "keep.txt"), activity.cacheDir.list()!!.filter { it in names }.sorted())
    }

}
