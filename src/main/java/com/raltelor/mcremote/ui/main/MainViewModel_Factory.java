/*
 * Supplies MainViewModel objects built from a ParameterTreeUtil and a DeviceUtil, in the same
 * shape as the fragment view model factory but for MainViewModel.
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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ParameterTreeUtil> treeUtilProvider;

  private final Provider<DeviceUtil> irDeviceProvider;

  public MainViewModel_Factory(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    this.treeUtilProvider = treeUtilProvider;
    this.irDeviceProvider = irDeviceProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here: each get() builds a fresh MainViewModel.
    return provideInstance(treeUtilProvider, irDeviceProvider);
  }

  public static MainViewModel provideInstance(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    // Both providers are resolved only when a view model is built, not when this factory is
    // created, so their bindings need only be ready by the first get().
    return new MainViewModel(treeUtilProvider.get(), irDeviceProvider.get());
  }

  // Static creator used in place of the constructor; it only stores the two providers and calls
  // neither of them.
  public static MainViewModel_Factory create(Provider<ParameterTreeUtil> treeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    return new MainViewModel_Factory(treeUtilProvider, irDeviceProvider);
  }

  public static MainViewModel newMainViewModel(ParameterTreeUtil treeUtil, DeviceUtil irDevice) {
    return new MainViewModel(treeUtil, irDevice);
  }
}
