/*
 * Fills AddParametersFragment's injected field: the injector holds a provider of the view-model
 * factory, and injectMembers asks it for a factory and writes it straight into the fragment's
 * viewModelFactory field. The static injectViewModelFactory does the same write for a factory
 * already in hand. The fragment must be injected before anything reads that lateinit field.
 */
package com.raltelor.mcremote.ui.config;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddParametersFragment_MembersInjector implements MembersInjector<AddParametersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddParametersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddParametersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddParametersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddParametersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddParametersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
