/*
 * Registers MainActivity for injection. The @Binds method binds the subcomponent's Builder as the
 * AndroidInjector.Factory stored under MainActivity.class, the key the Activity dispatcher uses
 * when the activity is injected.
 */
package com.raltelor.mcremote.ui.infra.di;

import com.raltelor.mcremote.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributesMainActivity.MainActivitySubcomponent.class)
public abstract class MainModule_ContributesMainActivity {
  private MainModule_ContributesMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainModule_ContributesMainActivity.MainActivitySubcomponent.Builder
          builder);

  /**
   * The inject method inherited from AndroidInjector is where the activity's fragment dispatcher
   * and view-model factory get set.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
