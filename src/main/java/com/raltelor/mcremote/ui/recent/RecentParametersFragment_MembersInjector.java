/*
 * Sets the view-model factory field on a recent parameters fragment, using a value from the
 * provider given at construction.
 */
package com.raltelor.mcremote.ui.recent;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentParametersFragment_MembersInjector implements MembersInjector<RecentParametersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecentParametersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecentParametersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecentParametersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentParametersFragment instance) {
    // Asks the provider for a value on every call, so whether fragments share one factory depends
    // on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RecentParametersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so it must be non-private and visible from this package; the
    // value is not checked for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
