/*
 * Robolectric start-up check. After start(), MainFragment shows three device tabs, ED200, MC200
 * and P4C, with the first selected. The card list holds the four root categories of the default
 * tree, the same ones ParameterTreeUtilTest navigates, and the recent section is hidden.
 */
package com.raltelor.mcremote

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.raltelor.mcremote.ui.main.MainFragment
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppRobolectric() {
    @Test
    fun startsOnTheMainScreenWithTheEd200Categories() {
        start()
        assertTrue(screen is MainFragment)
        val tabs = view<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("ED200", "MC200", "P4C"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        val cards = view<RecyclerView>(R.id.main_categores_recyclerview).adapter as ParameterTreeAdapter
        assertEquals(listOf("Communication", "Motor", "Panel", "Service"), cards.items.map { (it as ParameterCategory).name })
        assertEquals(View.GONE, view<LinearLayout>(R.id.recent_layout).visibility)
    }
}
