/*
 * Builds recent parameters view models by pulling a tree utility and a device utility from two
 * providers. These are passed to the view model's constructor in that order. The static create
 * method is an alternative to calling the constructor.
 */
package com.raltelor.mcremote.ui.recent;

import com.raltelor.mcremote.infra.DeviceUtil;
import com.raltelor.mcremote.infra.ParameterTreeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentParametersViewModel_Factory implements Factory<RecentParametersViewModel> {
  private final Provider<ParameterTreeUtil> treeUtilProvider;

  private final Provider<DeviceUtil> irDeviceProvider;

  public RecentParametersViewModel_Factory(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    this.treeUtilProvider = treeUtilProvider;
    this.irDeviceProvider = irDeviceProvider;
  }

  @Override
  public RecentParametersViewModel get() {
    // Each call constructs a new view model and queries both providers again.
    return provideInstance(treeUtilProvider, irDeviceProvider);
  }

  public static RecentParametersViewModel provideInstance(
      Provider<ParameterTreeUtil> treeUtilProvider, Provider<DeviceUtil> irDeviceProvider) {
    return new RecentParametersViewModel(treeUtilProvider.get(), irDeviceProvider.get());
  }

  public static RecentParametersViewModel_Factory create(
      Provider<ParameterTreeUtil> treeUtilProvider, Provider<DeviceUtil> irDeviceProvider) {
    return new RecentParametersViewModel_Factory(treeUtilProvider, irDeviceProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies; the argument order
   * matches the constructor's.
   */
  public static RecentParametersViewModel newRecentParametersViewModel(ParameterTreeUtil treeUtil,
      DeviceUtil irDevice) {
    return new RecentParametersViewModel(treeUtil, irDevice);
  }
}
