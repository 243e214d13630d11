/*
 * Root singleton Dagger component that joins the support-injection, view-model-injection and
 * MainModule bindings into one graph. Its builder has to receive the DeviceConfigApp instance
 * before build(), and inject then fills that app's @Inject fields.
 */
package com.raltelor.mcremote.ui.infra.di

import com.syritix.daggerviewmodel.DaggerViewModelInjectionModule
import com.raltelor.mcremote.ui.main.DeviceConfigApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Component(modules = [AndroidSupportInjectionModule::class, DaggerViewModelInjectionModule::class, MainModule::class])
@Singleton
interface ApplicationComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: DeviceConfigApp): Builder

        fun build(): ApplicationComponent
    }

    fun inject(app: DeviceConfigApp)
}
