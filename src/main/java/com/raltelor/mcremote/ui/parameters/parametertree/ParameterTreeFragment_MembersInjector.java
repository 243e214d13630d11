/*
 * Sets the view-model factory field on a parameter tree fragment, using a value from the provider
 * given at construction.
 */
package com.raltelor.mcremote.ui.parameters.parametertree;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParameterTreeFragment_MembersInjector implements MembersInjector<ParameterTreeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParameterTreeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParameterTreeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParameterTreeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParameterTreeFragment instance) {
    // Asks the provider for a value on every call, so whether fragments share one factory depends
    // on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ParameterTreeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so it must be non-private and visible from this package; the
    // value is not checked for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
