package com.raltelor.mcremote.ui.infra.di;

import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent builder for {@link ParameterTreeFragment} into the map of {@link AndroidInjector.Factory} instances.
 */
@Module(subcomponents = MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent.class)
public abstract class MainModule_ContributesParameterTreeFragment {
  /**
   * Private constructor: the module only declares bindings and is never instantiated.
   */
  private MainModule_ContributesParameterTreeFragment() {}

  /**
   * Generated subcomponent definition for ParameterTreeFragment.
   */
  @Subcomponent
  public interface ParameterTreeFragmentSubcomponent extends AndroidInjector<ParameterTreeFragment> {

    /**
     * Generated Subcomponent Builder class.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParameterTreeFragment> {

    }
  }

  /**
   * Keys the builder by ParameterTreeFragment.class so dispatching injection finds it; a second
   * binding under the same class key would be a duplicate-key error in the map.
   */
  @Binds
  @ClassKey(ParameterTreeFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParameterTreeFragmentSubcomponent.Builder builder);
}
