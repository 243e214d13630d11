/*
 * Builds ParameterViewModel instances from providers of ParameterTreeUtil and DeviceUtil, passing
 * both to its constructor. get() goes through provideInstance. newParameterViewModel serves
 * callers that already hold both dependencies.
 */
package com.raltelor.mcremote.ui.parameters.parameter;

import com.raltelor.mcremote.infra.DeviceUtil;
import com.raltelor.mcremote.infra.ParameterTreeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParameterViewModel_Factory implements Factory<ParameterViewModel> {
  private final Provider<ParameterTreeUtil> parameterTreeUtilProvider;

  private final Provider<DeviceUtil> irDeviceProvider;

  public ParameterViewModel_Factory(Provider<ParameterTreeUtil> parameterTreeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    this.parameterTreeUtilProvider = parameterTreeUtilProvider;
    this.irDeviceProvider = irDeviceProvider;
  }

  @Override
  public ParameterViewModel get() {
    // Each call builds a new ParameterViewModel; this factory caches none.
    return provideInstance(parameterTreeUtilProvider, irDeviceProvider);
  }

  public static ParameterViewModel provideInstance(
      Provider<ParameterTreeUtil> parameterTreeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    // Calls get() on both providers for every instance, in tree-util then device order, matching
    // the constructor's parameter order.
    return new ParameterViewModel(parameterTreeUtilProvider.get(), irDeviceProvider.get());
  }

  public static ParameterViewModel_Factory create(
      Provider<ParameterTreeUtil> parameterTreeUtilProvider,
      Provider<DeviceUtil> irDeviceProvider) {
    return new ParameterViewModel_Factory(parameterTreeUtilProvider, irDeviceProvider);
  }

  public static ParameterViewModel newParameterViewModel(ParameterTreeUtil parameterTreeUtil,
      DeviceUtil irDevice) {
    // Skips the providers entirely, for callers that already have both dependencies in hand.
    return new ParameterViewModel(parameterTreeUtil, irDevice);
  }
}
