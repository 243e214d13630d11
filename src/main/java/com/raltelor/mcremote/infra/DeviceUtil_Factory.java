/*
 * Dagger factory for DeviceUtil. create returns one shared factory, and get, provideInstance and
 * newDeviceUtil each construct a new DeviceUtil.
 */
package com.raltelor.mcremote.infra;

import dagger.internal.Factory;

public final class DeviceUtil_Factory implements Factory<DeviceUtil> {
  private static final DeviceUtil_Factory INSTANCE = new DeviceUtil_Factory();

  @Override
  public DeviceUtil get() {
    return provideInstance();
  }

  public static DeviceUtil provideInstance() {
    return new DeviceUtil();
  }

  public static DeviceUtil_Factory create() {
    return INSTANCE;
  }

  public static DeviceUtil newDeviceUtil() {
    return new DeviceUtil();
  }
}
