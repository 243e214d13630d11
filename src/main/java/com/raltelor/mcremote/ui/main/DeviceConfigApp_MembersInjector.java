/*
 * Assigns DeviceConfigApp's dispatchingActivityInjector field from a Provider, so the application
 * gets its DispatchingAndroidInjector for Activity instances after construction instead of through
 * its constructor.
 */
package com.raltelor.mcremote.ui.main;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceConfigApp_MembersInjector implements MembersInjector<DeviceConfigApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  public DeviceConfigApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
  }

  public static MembersInjector<DeviceConfigApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider) {
    return new DeviceConfigApp_MembersInjector(dispatchingActivityInjectorProvider);
  }

  @Override
  public void injectMembers(DeviceConfigApp instance) {
    // Calls get() on the provider on every injection, so the provider's own scoping decides
    // whether repeated injections share one injector.
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
  }

  public static void injectDispatchingActivityInjector(DeviceConfigApp instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    // Writes the field directly, so it must stay visible to this package and must not be private.
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }
}
