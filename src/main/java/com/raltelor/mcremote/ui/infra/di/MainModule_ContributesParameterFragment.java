/*
 * Registers ParameterFragment for injection. The @Binds method maps ParameterFragment.class to the
 * subcomponent's Builder as an AndroidInjector.Factory. The dispatcher uses that entry to get a
 * builder, seed it with the fragment and build the subcomponent.
 */
package com.raltelor.mcremote.ui.infra.di;

import com.raltelor.mcremote.ui.parameters.parameter.ParameterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent.class)
public abstract class MainModule_ContributesParameterFragment {
  private MainModule_ContributesParameterFragment() {}

  /**
   * The class key must match the fragment type exactly, because the dispatcher looks up entries by
   * the injected instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(ParameterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent.Builder
          builder);

  /**
   * Inherits inject from AndroidInjector; its only effect is setting the fragment's view-model
   * factory.
   */
  @Subcomponent
  public interface ParameterFragmentSubcomponent extends AndroidInjector<ParameterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParameterFragment> {}
  }
}
