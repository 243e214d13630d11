/*
 * Declares the same six view-model map bindings as MainModule, with the same @ViewModelKey keys
 * and parameter types. Because the keys match, a component that installed both modules would fail
 * with duplicate map keys; the component shown installs only MainModule.
 */
package com.raltelor.mcremote.ui.infra.di

import androidx.lifecycle.ViewModel
import com.syritix.daggerviewmodel.ViewModelKey
import com.raltelor.mcremote.ui.config.AddParametersViewModel
import com.raltelor.mcremote.ui.main.MainFragmentViewModel
import com.raltelor.mcremote.ui.main.MainViewModel
import com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeViewModel
import com.raltelor.mcremote.ui.recent.RecentParametersViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Binding the concrete class to ViewModel adds only a map entry and does not create an
     * instance until a Provider is asked for one.
     */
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
