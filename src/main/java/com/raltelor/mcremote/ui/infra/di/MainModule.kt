/*
 * Dagger module that registers an injector for the main activity and for each screen fragment, and
 * adds each screen's view model to a map multibinding. For each @ContributesAndroidInjector
 * method, Dagger generates a subcomponent and a factory, which the dispatching injector in
 * DeviceConfigApp looks up by class when an activity or fragment asks to be injected. The @Binds
 * @IntoMap methods contribute Provider<ViewModel> entries keyed by the class named in
 * @ViewModelKey.
 */
package com.raltelor.mcremote.ui.infra.di

import androidx.lifecycle.ViewModel
import com.syritix.daggerviewmodel.ViewModelKey
import com.raltelor.mcremote.ui.config.AddParametersFragment
import com.raltelor.mcremote.ui.config.AddParametersViewModel
import com.raltelor.mcremote.ui.main.MainActivity
import com.raltelor.mcremote.ui.main.MainFragment
import com.raltelor.mcremote.ui.main.MainFragmentViewModel
import com.raltelor.mcremote.ui.main.MainViewModel
import com.raltelor.mcremote.ui.parameters.parameter.ParameterFragment
import com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeFragment
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeViewModel
import com.raltelor.mcremote.ui.recent.RecentParametersFragment
import com.raltelor.mcremote.ui.recent.RecentParametersViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MainModule {

    /**
     * A screen type that has no contributor method here has no factory in the dispatching
     * injector, so injecting it fails at runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributesMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributesMainFragment(): MainFragment

    @ContributesAndroidInjector
    abstract fun contributesParameterTreeFragment(): ParameterTreeFragment

    @ContributesAndroidInjector
    abstract fun contributesParameterFragment(): ParameterFragment

    @ContributesAndroidInjector
    abstract fun contributesRecentParametersFragment():
            RecentParametersFragment

    @ContributesAndroidInjector
    abstract fun contributesAddParametersFragment(): AddParametersFragment

    @Binds
    @IntoMap
    @ViewModelKey(AddParametersViewModel::class)
    abstract fun bindsAddParametersViewModel(addParametersViewModel: AddParametersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainFragmentViewModel::class)
    abstract fun bindsMainFragmentViewModel(mainFragmentViewModel: MainFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindsMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParameterTreeViewModel::class)
    abstract fun bindsParameterTreeViewModel(parameterTreeViewModel: ParameterTreeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParameterViewModel::class)
    abstract fun bindsParameterViewModel(parameterViewModel: ParameterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecentParametersViewModel::class)
    abstract fun bindsRecentParametersViewModel(recentParametersViewModel: RecentParametersViewModel): ViewModel
}
