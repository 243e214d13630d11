/*
 * Registers AddParametersFragment for per-instance injection. The @Binds method puts the
 * subcomponent's Builder into the class-keyed AndroidInjector.Factory map under
 * AddParametersFragment.class. The dispatcher looks up that key to get a builder, seeds it with
 * the fragment and builds the subcomponent.
 */
package com.raltelor.mcremote.ui.infra.di;

import com.raltelor.mcremote.ui.config.AddParametersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent.class)
public abstract class MainModule_ContributesAddParametersFragment {
  /**
   * Private, so the module is never instantiated; it is used only through its annotations.
   */
  private MainModule_ContributesAddParametersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddParametersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent.Builder
          builder);

  /**
   * Exposes only the inject method inherited from AndroidInjector; its Builder inherits
   * seedInstance and build from AndroidInjector.Builder.
   */
  @Subcomponent
  public interface AddParametersFragmentSubcomponent extends AndroidInjector<AddParametersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddParametersFragment> {}
  }
}
