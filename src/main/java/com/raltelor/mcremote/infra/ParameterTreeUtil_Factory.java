/*
 * Dagger factory for ParameterTreeUtil: one shared factory object whose every get call, like both
 * static helpers, builds a new ParameterTreeUtil with its no-argument constructor.
 */
package com.raltelor.mcremote.infra;

import dagger.internal.Factory;

public final class ParameterTreeUtil_Factory implements Factory<ParameterTreeUtil> {
  private static final ParameterTreeUtil_Factory INSTANCE = new ParameterTreeUtil_Factory();

  @Override
  public ParameterTreeUtil get() {
    return provideInstance();
  }

  public static ParameterTreeUtil provideInstance() {
    return new ParameterTreeUtil();
  }

  public static ParameterTreeUtil_Factory create() {
    return INSTANCE;
  }

  public static ParameterTreeUtil newParameterTreeUtil() {
    return new ParameterTreeUtil();
  }
}
