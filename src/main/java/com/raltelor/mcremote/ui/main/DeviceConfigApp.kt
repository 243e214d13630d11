/*
 * Application class that builds the Dagger graph at startup and keeps track of the most recently
 * active activity, for code that has no activity reference, such as LoadingUtil. onCreate stores
 * the app in the static context, registers the lifecycle tracker and then injects the dispatching
 * injector, which activities reach through activityInjector.
 */
package com.raltelor.mcremote.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.raltelor.mcremote.ui.infra.di.DaggerApplicationComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class DeviceConfigApp : Application(), HasActivityInjector {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context

        /**
         * appContext is lateinit, so a call before onCreate throws instead of reaching the null
         * branch. After onCreate, the result is whichever activity was last created, started,
         * resumed or paused.
         */
        fun currentActivity(): Activity? {
            // Hacky: ideally this should be accessed with dependency injection
            return if (appContext != null)
                (appContext as DeviceConfigApp).activityLifecycleCallbacks.currentActivity
            else
                null
        }
    }

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    inner class DCActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
        var currentActivity: Activity? = null
        // A paused activity is still recorded, and stop and destroy never clear the field, so it
        // can keep pointing at an activity that is in the background or finished.
        override fun onActivityPaused(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity        }

        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
    /**
     * One tracker instance per application, registered in onCreate and read through
     * currentActivity.
     */
    var activityLifecycleCallbacks = DCActivityLifecycleCallbacks()

    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingActivityInjector
    }

    override fun onCreate() {
        super.onCreate()
        // Set before registration and injection, so currentActivity works as soon as the first
        // activity is created.
        appContext = this
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        DaggerApplicationComponent.builder().
        application(this)
            .build().inject(this)
    }
}
