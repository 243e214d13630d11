package com.raltelor.mcremote.ui.infra.di;

import com.raltelor.mcremote.ui.recent.RecentParametersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent builder for {@link RecentParametersFragment} into the map of {@link AndroidInjector.Factory} instances.
 */
@Module(subcomponents = MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent.class)
public abstract class MainModule_ContributesRecentParametersFragment {
  /**
   * Private constructor: the module only declares bindings and is never instantiated.
   */
  private MainModule_ContributesRecentParametersFragment() {}

  /**
   * Generated subcomponent definition for RecentParametersFragment.
   */
  @Subcomponent
  public interface RecentParametersFragmentSubcomponent extends AndroidInjector<RecentParametersFragment> {

    /**
     * Generated Subcomponent Builder class.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecentParametersFragment> {

    }
  }

  /**
   * Keys the builder by RecentParametersFragment.class so dispatching injection finds it; a second
   * binding under the same class key would be a duplicate-key error in the map.
   */
  @Binds
  @ClassKey(RecentParametersFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentParametersFragmentSubcomponent.Builder builder);
}
