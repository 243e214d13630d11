/*
 * Builds the app's object graph and hands it out to screens. builder().application(app).build()
 * runs initialize once, which sets up lazily created shared objects (ParameterTreeUtil,
 * DeviceUtil, DaggerViewModelFactory), a class-keyed map of view-model providers, and six
 * providers of subcomponent builders. inject(DeviceConfigApp) gives the app a dispatching injector
 * backed by a class-keyed map of those builders. When an activity or fragment is injected through
 * it, the dispatcher looks up the instance's class, gets a fresh builder, seeds it with the
 * instance, builds a subcomponent and calls inject. That sets the view-model factory field and,
 * for the activity, also a fragment dispatcher. Every subcomponent reads the same
 * daggerViewModelFactoryProvider, so all screens receive one shared factory instance.
 */
package com.raltelor.mcremote.ui.infra.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.syritix.daggerviewmodel.DaggerViewModelFactory;
import com.syritix.daggerviewmodel.DaggerViewModelFactory_Factory;
import com.raltelor.mcremote.infra.DeviceUtil;
import com.raltelor.mcremote.infra.DeviceUtil_Factory;
import com.raltelor.mcremote.infra.ParameterTreeUtil;
import com.raltelor.mcremote.infra.ParameterTreeUtil_Factory;
import com.raltelor.mcremote.ui.config.AddParametersFragment;
import com.raltelor.mcremote.ui.config.AddParametersFragment_MembersInjector;
import com.raltelor.mcremote.ui.config.AddParametersViewModel;
import com.raltelor.mcremote.ui.config.AddParametersViewModel_Factory;
import com.raltelor.mcremote.ui.main.DeviceConfigApp;
import com.raltelor.mcremote.ui.main.DeviceConfigApp_MembersInjector;
import com.raltelor.mcremote.ui.main.MainActivity;
import com.raltelor.mcremote.ui.main.MainActivity_MembersInjector;
import com.raltelor.mcremote.ui.main.MainFragment;
import com.raltelor.mcremote.ui.main.MainFragmentViewModel;
import com.raltelor.mcremote.ui.main.MainFragmentViewModel_Factory;
import com.raltelor.mcremote.ui.main.MainFragment_MembersInjector;
import com.raltelor.mcremote.ui.main.MainViewModel;
import com.raltelor.mcremote.ui.main.MainViewModel_Factory;
import com.raltelor.mcremote.ui.parameters.parameter.ParameterFragment;
import com.raltelor.mcremote.ui.parameters.parameter.ParameterFragment_MembersInjector;
import com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel;
import com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel_Factory;
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeFragment;
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeFragment_MembersInjector;
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeViewModel;
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeViewModel_Factory;
import com.raltelor.mcremote.ui.recent.RecentParametersFragment;
import com.raltelor.mcremote.ui.recent.RecentParametersFragment_MembersInjector;
import com.raltelor.mcremote.ui.recent.RecentParametersViewModel;
import com.raltelor.mcremote.ui.recent.RecentParametersViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no per-screen state itself; every field is assigned once in initialize and then only read
 * by inject calls and the inner subcomponents.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each of these six providers returns a new, unseeded builder on every get() call, because a
   * builder holds exactly one seed instance and is built once per injected object.
   */
  private Provider<MainModule_ContributesMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<MainModule_ContributesMainFragment.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  private Provider<MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent.Builder>
      parameterTreeFragmentSubcomponentBuilderProvider;

  private Provider<MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent.Builder>
      parameterFragmentSubcomponentBuilderProvider;

  private Provider<MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent.Builder>
      recentParametersFragmentSubcomponentBuilderProvider;

  private Provider<MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent.Builder>
      addParametersFragmentSubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the ParameterTreeUtil and later calls
   * return that same object to every view-model factory that captured this provider.
   */
  private Provider<ParameterTreeUtil> parameterTreeUtilProvider;

  /**
   * Scoped the same way as parameterTreeUtilProvider: one DeviceUtil per component, shared by five
   * of the six view-model factories.
   */
  private Provider<DeviceUtil> deviceUtilProvider;

  /**
   * These view-model factories are not wrapped in DoubleCheck, so each get() builds a new view
   * model; only the utility objects passed into them are shared.
   */
  private MainViewModel_Factory mainViewModelProvider;

  private MainFragmentViewModel_Factory mainFragmentViewModelProvider;

  private ParameterTreeViewModel_Factory parameterTreeViewModelProvider;

  private ParameterViewModel_Factory parameterViewModelProvider;

  private RecentParametersViewModel_Factory recentParametersViewModelProvider;

  private AddParametersViewModel_Factory addParametersViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that builds it; it is the only input given to the
   * view-model factory below.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * DoubleCheck makes this lazy and single: the first screen injected creates the factory, and
   * every later injection receives that same instance.
   */
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Reached only through Builder.build, which has already checked that an application was
   * supplied.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new six-entry map on each call. Activity and fragment keys share one map, so the same
   * map backs both the Activity dispatcher and each activity's Fragment dispatcher. The raw
   * Provider casts are needed because each field is typed by its specific builder, while the map
   * values are Provider<AndroidInjector.Factory<?>>. They are valid because every builder extends
   * AndroidInjector.Builder, which implements AndroidInjector.Factory.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
        .put(ParameterTreeFragment.class, (Provider) parameterTreeFragmentSubcomponentBuilderProvider)
        .put(ParameterFragment.class, (Provider) parameterFragmentSubcomponentBuilderProvider)
        .put(RecentParametersFragment.class, (Provider) recentParametersFragmentSubcomponentBuilderProvider)
        .put(AddParametersFragment.class, (Provider) addParametersFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * The empty String-keyed map means lookups happen by class only; a class missing from the class
   * map has no entry to fall back to.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Order matters: the two utility providers must be assigned before the view-model factories that
   * are created from them, and the view-model map before daggerViewModelFactoryProvider. Each
   * create call captures the field's current value, so reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous providers are used because the builder classes are inner classes that need this
    // component as their enclosing instance.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainModule_ContributesMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public MainModule_ContributesMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.mainFragmentSubcomponentBuilderProvider = new Provider<MainModule_ContributesMainFragment.MainFragmentSubcomponent.Builder>() {
      @Override
      public MainModule_ContributesMainFragment.MainFragmentSubcomponent.Builder get() {
        return new MainFragmentSubcomponentBuilder();
      }
    };
    this.parameterTreeFragmentSubcomponentBuilderProvider = new Provider<MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent.Builder>() {
      @Override
      public MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent.Builder get() {
        return new ParameterTreeFragmentSubcomponentBuilder();
      }
    };
    this.parameterFragmentSubcomponentBuilderProvider = new Provider<MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent.Builder>() {
      @Override
      public MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent.Builder get() {
        return new ParameterFragmentSubcomponentBuilder();
      }
    };
    this.recentParametersFragmentSubcomponentBuilderProvider = new Provider<MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent.Builder>() {
      @Override
      public MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent.Builder get() {
        return new RecentParametersFragmentSubcomponentBuilder();
      }
    };
    this.addParametersFragmentSubcomponentBuilderProvider = new Provider<MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent.Builder>() {
      @Override
      public MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent.Builder get() {
        return new AddParametersFragmentSubcomponentBuilder();
      }
    };
    // Only the factories are created here; neither utility object is built until a view model
    // first asks for it.
    this.parameterTreeUtilProvider = DoubleCheck.provider(ParameterTreeUtil_Factory.create());
    this.deviceUtilProvider = DoubleCheck.provider(DeviceUtil_Factory.create());
    this.mainViewModelProvider =
        MainViewModel_Factory.create(parameterTreeUtilProvider, deviceUtilProvider);
    this.mainFragmentViewModelProvider =
        MainFragmentViewModel_Factory.create(parameterTreeUtilProvider, deviceUtilProvider);
    this.parameterTreeViewModelProvider =
        ParameterTreeViewModel_Factory.create(parameterTreeUtilProvider, deviceUtilProvider);
    this.parameterViewModelProvider =
        ParameterViewModel_Factory.create(parameterTreeUtilProvider, deviceUtilProvider);
    this.recentParametersViewModelProvider =
        RecentParametersViewModel_Factory.create(parameterTreeUtilProvider, deviceUtilProvider);
    // AddParametersViewModel depends only on ParameterTreeUtil, unlike the other five, which also
    // take DeviceUtil.
    this.addParametersViewModelProvider =
        AddParametersViewModel_Factory.create(parameterTreeUtilProvider);
    // The capacity argument 6 matches the six put calls. Each raw cast widens a typed factory to
    // Provider<ViewModel>, which the map's value type requires.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModelProvider)
            .put(ParameterTreeViewModel.class, (Provider) parameterTreeViewModelProvider)
            .put(ParameterViewModel.class, (Provider) parameterViewModelProvider)
            .put(RecentParametersViewModel.class, (Provider) recentParametersViewModelProvider)
            .put(AddParametersViewModel.class, (Provider) addParametersViewModelProvider)
            .build();
    // The map provider is passed in rather than the map itself, so the factory resolves view-model
    // providers through it when it runs.
    this.daggerViewModelFactoryProvider = DoubleCheck.provider(
        DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point the application calls on itself once the component is built.
   */
  @Override
  public void inject(DeviceConfigApp deviceConfigApp) {
    injectDeviceConfigApp(deviceConfigApp);
  }

  /**
   * The only value injected into the application is the Activity dispatcher. That dispatcher is
   * built at this call and holds the shared six-entry map.
   */
  private DeviceConfigApp injectDeviceConfigApp(DeviceConfigApp instance) {
    DeviceConfigApp_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Used in the order seedInstance then build. build throws IllegalStateException naming
   * MainActivity if no instance was seeded, and seedInstance rejects null through checkNotNull.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainModule_ContributesMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainModule_ContributesMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as MainActivitySubcomponentBuilder, for MainFragment: seed a non-null instance
   * first, otherwise build throws IllegalStateException.
   */
  private final class MainFragmentSubcomponentBuilder
      extends MainModule_ContributesMainFragment.MainFragmentSubcomponent.Builder {
    private MainFragment seedInstance;

    @Override
    public MainModule_ContributesMainFragment.MainFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build contract, for ParameterTreeFragment.
   */
  private final class ParameterTreeFragmentSubcomponentBuilder
      extends MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent.Builder {
    private ParameterTreeFragment seedInstance;

    @Override
    public MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ParameterTreeFragment.class.getCanonicalName() + " must be set");
      }
      return new ParameterTreeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParameterTreeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build contract, for ParameterFragment.
   */
  private final class ParameterFragmentSubcomponentBuilder
      extends MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent.Builder {
    private ParameterFragment seedInstance;

    @Override
    public MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ParameterFragment.class.getCanonicalName() + " must be set");
      }
      return new ParameterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParameterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build contract, for RecentParametersFragment.
   */
  private final class RecentParametersFragmentSubcomponentBuilder
      extends MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent.Builder {
    private RecentParametersFragment seedInstance;

    @Override
    public MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RecentParametersFragment.class.getCanonicalName() + " must be set");
      }
      return new RecentParametersFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecentParametersFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build contract, for AddParametersFragment.
   */
  private final class AddParametersFragmentSubcomponentBuilder
      extends MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent.Builder {
    private AddParametersFragment seedInstance;

    @Override
    public MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddParametersFragment.class.getCanonicalName() + " must be set");
      }
      return new AddParametersFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddParametersFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a MainActivity with two values: a fragment dispatcher, so fragments hosted by the
   * activity can find their subcomponents, and the shared view-model factory.
   */
  private final class MainActivitySubcomponentImpl
      implements MainModule_ContributesMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

    }

    /**
     * Returns a new dispatcher on each call, but it reads the same class-keyed map as the
     * application's Activity dispatcher; the five fragment entries are what it resolves here.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The fragment injector is set before the view-model factory. Both are plain field
     * assignments on the activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // A new fragment dispatcher is created for each activity injection, so two activity
      // instances do not share dispatcher objects, though they do share the builder providers
      // behind them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, (DispatchingAndroidInjector) getDispatchingAndroidInjectorOfFragment());
      // Because of DoubleCheck, this returns the same factory instance that every fragment
      // subcomponent below also receives.
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Each fragment subcomponent sets exactly one field, the shared view-model factory.
   */
  private final class MainFragmentSubcomponentImpl
      implements MainModule_ContributesMainFragment.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    /**
     * Gives the fragment the shared factory, not a view model; view models are created later
     * through that factory's map of unscoped providers.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same single-field injection as MainFragmentSubcomponentImpl, for ParameterTreeFragment.
   */
  private final class ParameterTreeFragmentSubcomponentImpl
      implements MainModule_ContributesParameterTreeFragment.ParameterTreeFragmentSubcomponent {
    private ParameterTreeFragmentSubcomponentImpl(ParameterTreeFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ParameterTreeFragment fragment) {
      injectParameterTreeFragment(fragment);
    }

    private ParameterTreeFragment injectParameterTreeFragment(ParameterTreeFragment instance) {
      ParameterTreeFragment_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same single-field injection, for ParameterFragment.
   */
  private final class ParameterFragmentSubcomponentImpl
      implements MainModule_ContributesParameterFragment.ParameterFragmentSubcomponent {
    private ParameterFragmentSubcomponentImpl(ParameterFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ParameterFragment fragment) {
      injectParameterFragment(fragment);
    }

    private ParameterFragment injectParameterFragment(ParameterFragment instance) {
      ParameterFragment_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same single-field injection, for RecentParametersFragment.
   */
  private final class RecentParametersFragmentSubcomponentImpl
      implements MainModule_ContributesRecentParametersFragment.RecentParametersFragmentSubcomponent {
    private RecentParametersFragmentSubcomponentImpl(RecentParametersFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(RecentParametersFragment fragment) {
      injectRecentParametersFragment(fragment);
    }

    private RecentParametersFragment injectRecentParametersFragment(
        RecentParametersFragment instance) {
      RecentParametersFragment_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same single-field injection, for AddParametersFragment. Its view model is the one built with
   * ParameterTreeUtil alone.
   */
  private final class AddParametersFragmentSubcomponentImpl
      implements MainModule_ContributesAddParametersFragment.AddParametersFragmentSubcomponent {
    private AddParametersFragmentSubcomponentImpl(AddParametersFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(AddParametersFragment fragment) {
      injectAddParametersFragment(fragment);
    }

    private AddParametersFragment injectAddParametersFragment(AddParametersFragment instance) {
      AddParametersFragment_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * application(app) must be called with a non-null app before build. Passing null fails in
   * checkNotNull, and skipping the call makes build throw IllegalStateException.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private DeviceConfigApp application;

    @Override
    public Builder application(DeviceConfigApp app) {
      // Returns this so the call can be chained directly into build.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // This check runs before the component is constructed, so initialize never runs for a
      // builder without an application.
      if (application == null) {
        throw new IllegalStateException(DeviceConfigApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
