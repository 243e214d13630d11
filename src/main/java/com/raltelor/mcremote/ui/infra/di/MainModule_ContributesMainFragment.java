/*
 * Registers MainFragment for injection. The @Binds method binds the subcomponent's Builder as the
 * AndroidInjector.Factory for MainFragment.class, which the hosting activity's fragment dispatcher
 * looks up.
 */
package com.raltelor.mcremote.ui.infra.di;

import com.raltelor.mcremote.ui.main.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributesMainFragment.MainFragmentSubcomponent.class)
public abstract class MainModule_ContributesMainFragment {
  private MainModule_ContributesMainFragment() {}

  /**
   * The builder parameter is the only source of this binding; no instance is created here.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainModule_ContributesMainFragment.MainFragmentSubcomponent.Builder
          builder);

  /**
   * Inherits inject from AndroidInjector; the subcomponent uses it to give the fragment the shared
   * view-model factory.
   */
  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
  }
}
