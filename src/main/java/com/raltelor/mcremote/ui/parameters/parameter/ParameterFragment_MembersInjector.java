/*
 * Sets a ParameterFragment's viewModelFactory field from a provider of ViewModelProvider.Factory;
 * this is the fragment's only injected member.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParameterFragment_MembersInjector implements MembersInjector<ParameterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParameterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParameterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParameterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParameterFragment instance) {
    // Calls get() on each injection, so whether fragments share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ParameterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so the field must be accessible from this package. Being static,
    // it lets a caller that already holds a factory inject without a provider.
    instance.viewModelFactory = viewModelFactory;
  }
}
