/*
 * Shows one shared, non-cancelable loading dialog over the current MainActivity and hides it,
 * optionally with a short toast giving a result message. Init must run before show or hide,
 * because both use the lateinit fragment.
 */
package com.raltelor.mcremote.ui.infra

import android.widget.Toast
import com.raltelor.mcremote.ui.main.DeviceConfigApp
import com.raltelor.mcremote.ui.main.LoadingFragment
import com.raltelor.mcremote.ui.main.MainActivity

private const val LOADING_FRAGMENT_TAG = "Loading"

object LoadingUtil {
    private lateinit var loadingFragment: LoadingFragment

    fun Init() {
        loadingFragment = LoadingFragment()
    }

    fun show(loadingLabel: String) {
        // Skipped while the dialog is already attached, so a second call neither changes the label
        // nor shows a second dialog.
        if (!loadingFragment.isAdded) {
            loadingFragment.setLoadingLabel(loadingLabel)
            // The current activity must be a MainActivity; if it is null or another type, the cast
            // throws.
            val activity = DeviceConfigApp.currentActivity() as MainActivity
            loadingFragment.show(activity.supportFragmentManager, LOADING_FRAGMENT_TAG)
            loadingFragment.isCancelable = false
        }
    }

    fun hide() {
        loadingFragment.dismiss()
    }

    fun hide(resultMessage : String) {
        hide()
        val activity = DeviceConfigApp.currentActivity() as MainActivity
        Toast.makeText(activity, resultMessage, Toast.LENGTH_SHORT).show()
    }
}
