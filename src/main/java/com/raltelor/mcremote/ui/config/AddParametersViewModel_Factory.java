/*
 * Dagger factory for AddParametersViewModel: it keeps a provider of ParameterTreeUtil and, on each
 * get, asks that provider for an instance and passes it to a new view model. Whether that instance
 * is shared depends on the provider; newAddParametersViewModel builds one from a tree util given
 * directly.
 */
package com.raltelor.mcremote.ui.config;

import com.raltelor.mcremote.infra.ParameterTreeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddParametersViewModel_Factory implements Factory<AddParametersViewModel> {
  private final Provider<ParameterTreeUtil> treeUtilProvider;

  public AddParametersViewModel_Factory(Provider<ParameterTreeUtil> treeUtilProvider) {
    this.treeUtilProvider = treeUtilProvider;
  }

  @Override
  public AddParametersViewModel get() {
    return provideInstance(treeUtilProvider);
  }

  public static AddParametersViewModel provideInstance(Provider<ParameterTreeUtil> treeUtilProvider) {
    return new AddParametersViewModel(treeUtilProvider.get());
  }

  public static AddParametersViewModel_Factory create(Provider<ParameterTreeUtil> treeUtilProvider) {
    return new AddParametersViewModel_Factory(treeUtilProvider);
  }

  public static AddParametersViewModel newAddParametersViewModel(ParameterTreeUtil treeUtil) {
    return new AddParametersViewModel(treeUtil);
  }
}
