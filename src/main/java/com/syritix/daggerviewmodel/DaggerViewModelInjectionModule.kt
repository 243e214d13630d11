/*
 * Binds DaggerViewModelFactory as ViewModelProvider.Factory, so injected factory fields receive
 * it.
 */
package com.syritix.daggerviewmodel

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class DaggerViewModelInjectionModule {

    @Binds
    abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory
}
