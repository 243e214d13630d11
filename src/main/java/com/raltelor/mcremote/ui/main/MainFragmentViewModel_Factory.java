/*
 * Creates MainFragmentViewModel instances from a ParameterTreeUtil and a DeviceUtil, either by
 * pulling both from stored Providers or by taking them as direct arguments.
 */
package com.raltelor.mcremote.ui.main;

import com.raltelor.mcremote.infra.DeviceUtil;
import com.raltelor.mcremote.infra.ParameterTreeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragmentViewModel_Factory implements Factory<MainFragmentViewModel> {
  private final Provider<ParameterTreeUtil> treeUtilProvider;

  private final Provider<DeviceUtil> irDeviceProvider;

  public MainFragmentViewModel_Factory(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    this.treeUtilProvider = treeUtilProvider;
    this.irDeviceProvider = irDeviceProvider;
  }

  @Override
  public MainFragmentViewModel get() {
    // Delegates to provideInstance, so each call asks both providers again and returns a new view
    // model rather than a cached one.
    return provideInstance(treeUtilProvider, irDeviceProvider);
  }

  public static MainFragmentViewModel provideInstance(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    // Argument order matches the view model constructor: the tree utility first, then the
    // DeviceUtil from irDeviceProvider.
    return new MainFragmentViewModel(treeUtilProvider.get(), irDeviceProvider.get());
  }

  public static MainFragmentViewModel_Factory create(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    return new MainFragmentViewModel_Factory(treeUtilProvider, irDeviceProvider);
  }

  // Skips the providers entirely, for callers that already hold both dependencies.
  public static MainFragmentViewModel newMainFragmentViewModel(ParameterTreeUtil treeUtil,
      DeviceUtil irDevice) {
    return new MainFragmentViewModel(treeUtil, irDevice);
  }
}
