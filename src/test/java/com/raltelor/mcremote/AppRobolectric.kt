/*
 * Base class for app tests: each test resets the simulated controller, starts MainActivity through
 * Robolectric and then finds views, clicks buttons, menu items and list rows, and waits, draining
 * the main looper after each action so posted work runs. Helpers reach the current screen through
 * the navigation host fragment.
 */
package com.raltelor.mcremote

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ftdi.j2xx.SimulatedController
import com.raltelor.mcremote.ui.main.MainActivity
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Starts the app as a phone does and drives it as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppRobolectric {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /**
     * Runs before each test, ahead of any start call.
     */
    @Before
    fun resetController() = SimulatedController.reset()

    fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; device work runs on other threads and sleeps. */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        // Wall-clock deadline: with the default 20000 ms, a condition still false after 20 s fails
        // the test; each pass idles the looper, checks, then sleeps 20 ms so other threads can
        // make progress.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(20)
        }
    }

    /**
     * Compares against the latest toast only, so an earlier match that has since been replaced
     * does not count.
     */
    fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    val navHost: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
    val nav: NavController get() = navHost.findNavController()
    /**
     * The nav host's primary navigation fragment is the screen currently shown.
     */
    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun clickMenu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    /** Clicks the row at [position] of the list [id] on the current screen. */
    fun clickRow(id: Int, position: Int) {
        val list = screenView<RecyclerView>(id)
        // The list is laid out by hand at 1000 by 4000 so rows exist as view holders; a position
        // with no bound holder makes the lookup null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun <T : View> screenView(id: Int): T = screen.requireView().findViewById<T>(id)!!
}
