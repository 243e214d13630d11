/*
 * Builds parameter tree view models by pulling a tree utility and a device utility from two
 * providers. These are passed to the view model's constructor in that order. The static create
 * method is an alternative to calling the constructor.
 */
package com.raltelor.mcremote.ui.parameters.parametertree;

import com.raltelor.mcremote.infra.DeviceUtil;
import com.raltelor.mcremote.infra.ParameterTreeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParameterTreeViewModel_Factory implements Factory<ParameterTreeViewModel> {
  private final Provider<ParameterTreeUtil> treeUtilProvider;

  private final Provider<DeviceUtil> irDeviceProvider;

  public ParameterTreeViewModel_Factory(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    this.treeUtilProvider = treeUtilProvider;
    this.irDeviceProvider = irDeviceProvider;
  }

  @Override
  public ParameterTreeViewModel get() {
    // Each call constructs a new view model and queries both providers again.
    return provideInstance(treeUtilProvider, irDeviceProvider);
  }

  public static ParameterTreeViewModel provideInstance(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    return new ParameterTreeViewModel(treeUtilProvider.get(), irDeviceProvider.get());
  }

  public static ParameterTreeViewModel_Factory create(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    return new ParameterTreeViewModel_Factory(treeUtilProvider, irDeviceProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies; the argument order
   * matches the constructor's.
   */
  public static ParameterTreeViewModel newParameterTreeViewModel(ParameterTreeUtil treeUtil,
      DeviceUtil irDevice) {
    return new ParameterTreeViewModel(treeUtil, irDevice);
  }
}
