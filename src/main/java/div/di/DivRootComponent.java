/*
 * Wires a three-level object graph with Dagger's runtime helpers. DivRootComponent is built from a
 * module and a Context and holds providers shared by everything below it. Each view component adds
 * per-configuration binders and services built from its own inputs, and each Div2View component
 * adds per-view handlers. A child level reads its parent's provider fields directly, so an object
 * memoized with DoubleCheck at one level is shared by every child of that level. Two
 * DelegateFactory placeholders break the dependency cycles among the binders; their delegates are
 * filled in at the end of the view component's initialize.
 */
package div.di;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import com.yandex.div.core.a0_2;
import com.yandex.div.core.a1;
import com.yandex.div.core.b0_2;
import com.yandex.div.core.b1_2;
import com.yandex.div.core.c0_2;
import com.yandex.div.core.c1_2;
import com.yandex.div.core.d0_2;
import com.yandex.div.core.d1_2;
import com.yandex.div.core.e0_2;
import com.yandex.div.core.e1_2;
import com.yandex.div.core.expression.variables.GlobalVariableController;
import com.yandex.div.core.f0_2;
import com.yandex.div.core.g0_2;
import com.yandex.div.core.g1_2;
import com.yandex.div.core.h0_2;
import com.yandex.div.core.i0_2;
import com.yandex.div.core.j0_2;
import com.yandex.div.core.k0_2;
import com.yandex.div.core.k1_2;
import com.yandex.div.core.l0_2;
import com.yandex.div.core.n0_2;
import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.q0_2;
import com.yandex.div.core.r1_2;
import com.yandex.div.core.t0_2;
import com.yandex.div.core.tooltip.DivTooltipController;
import com.yandex.div.core.u0_2;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivAccessibilityBinder;
import com.yandex.div.core.view2.DivPlaceholderLoader;
import com.yandex.div.core.view2.DivVisibilityActionDispatcher;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivBackgroundBinder;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivContainerBinder;
import com.yandex.div.core.view2.divs.DivGifImageBinder;
import com.yandex.div.core.view2.divs.DivGridBinder;
import com.yandex.div.core.view2.divs.DivImageBinder;
import com.yandex.div.core.view2.divs.DivIndicatorBinder;
import com.yandex.div.core.view2.divs.DivInputBinder;
import com.yandex.div.core.view2.divs.DivPagerBinder;
import com.yandex.div.core.view2.divs.DivSelectBinder;
import com.yandex.div.core.view2.divs.DivSeparatorBinder;
import com.yandex.div.core.view2.divs.DivSliderBinder;
import com.yandex.div.core.view2.divs.DivStateBinder;
import com.yandex.div.core.view2.divs.DivTextBinder;
import com.yandex.div.core.view2.divs.gallery.DivGalleryBinder;
import com.yandex.div.core.view2.divs.o0_2;
import com.yandex.div.core.view2.divs.p0_2;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.core.view2.errors.ErrorVisualMonitor;
import com.yandex.div.core.view2.m0_2;
import com.yandex.div.core.view2.r_2;
import com.yandex.div.core.view2.s0_2;
import com.yandex.div.core.view2.w0_2;
import com.yandex.div.core.view2.x0_2;
import com.yandex.div.core.x_2;
import com.yandex.div.core.y0_2;
import com.yandex.div.core.y_2;
import com.yandex.div.core.z0_2;
import com.yandex.div.core.z_2;
import com.yandex.div.histogram.DivParsingHistogramReporter;
import com.yandex.div.histogram.HistogramConfiguration;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import extension.ExtensionController;
import extension.ExtensionControllerFactory;
import extension.ExtensionHandler;

import images.ImageLoader;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import metrics.HistogramBridge;
import metrics.HistogramHolder;
import metrics.HistogramHolderFactory;
import metrics.ProfilerSink;
import metrics.RecordSettings;

import patch.PatchManager;
import patch.PatchManagerFactory;
import patch.PatchProvider;
import patch.PatchRegistry;
import patch.PatchRegistryFactory;

import pool.PoolConfig;
import pool.PoolProfiler;
import pool.ViewPool;

import session.SessionState;
import session.SessionStateFactory;

import state.StateCache;
import state.StateManager;
import state.StateManagerFactory;
import state.TemporaryStateCache;
import state.TemporaryStateCacheFactory;

import storage.StateStorage;

import tooltip.TooltipControllerFactory;

import typeface.TypefaceProvider;

import viewstate.DirectStateHandler;
import viewstate.DirectStateHandlerFactory;
import viewstate.MultipleStateHandler;
import viewstate.MultipleStateHandlerFactory;
import viewstate.StateHandler;
import viewstate.StateTransitionHolder;
import viewstate.StateTransitionHolderFactory;

/**
 * Root of the graph, built only through its builder or constructor; its constructor runs
 * initialize, so every provider field below is set before any child builder can read it.
 */
public final class DivRootComponent implements RootComponent {
  /**
   * Kept as a field because createPlaceholderProvider asks this module on each call rather than
   * through a cached provider.
   */
  public final y0_2 appModule;
  /**
   * InstanceFactory serves the same Context object on every get(); InstanceFactory.create rejects
   * a null instance.
   */
  public Provider<Context> provideContextProvider;
  public Provider<com.yandex.android.beacon.b_2>
      provideSharedPreferencesProvider;
  /**
   * Memoized: at most one instance exists per root component, and view components reach it through
   * their beacon sender provider.
   */
  public Provider<com.yandex.android.beacon.d_2> beaconComponentProvider;
  public Provider<HistogramBridge> histogramBridgeProvider;
  public Provider<HistogramConfiguration> histogramConfigurationProvider;
  public Provider<HistogramHolder> provideHistogramHolderProvider;
  public Provider<com.yandex.div.histogram.reporter.b_2> histogramReporterProvider;
  public Provider<ExecutorService> executorServiceProvider;
  public Provider<DivParsingHistogramReporter>
      provideParsingHistogramReporterProvider;
  public Provider<ProfilerSink> profilerSinkProvider;
  public Provider<PoolProfiler> poolProfilerProvider;
  /**
   * Self reference handed to each view component builder, so children read the root's provider
   * fields through it.
   */
  public final DivRootComponent divRootComponent;
  /**
   * Collects the two required inputs; setters may be called in any order and repeated, and the
   * last value wins.
   */
  public static final class DivRootComponentBuilder implements RootComponent.Builder {
    public Context context;
    public y0_2 appModule;
    @Override
    public DivRootComponentBuilder appModule(y0_2 appModule) {
      // Fails fast with a NullPointerException here, rather than later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    @Override
    public DivRootComponentBuilder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
    @Override
    public RootComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was never called; the
      // Context is checked first, so it is the one reported when both are missing.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(appModule, y0_2.class);
      return new DivRootComponent(appModule, context);
    }
  }
  /**
   * Returns a fresh builder on each call, so separate calls never share half-filled state.
   */
  public static RootComponent.Builder builder() {
    return new DivRootComponentBuilder();
  }
  public DivRootComponent(y0_2 appModule, Context contextParam) {
    this.appModule = appModule;
    this.divRootComponent = this;
    // Runs after appModule is stored, but initialize only reads its arguments, so the order of
    // these two lines does not change the result.
    initialize(appModule, contextParam);
  }
  /**
   * Order matters: each factory captures the provider references it is given at the moment it is
   * created, so a field must be assigned before any line that passes it on. Moving a line above
   * its inputs would capture null and fail on the first get().
   */
  public final void initialize(y0_2 appModule, Context contextParam) {
    this.provideContextProvider = InstanceFactory.create(contextParam);
    // Not wrapped in DoubleCheck, so whether each get() reuses an object is decided by the
    // provider the module helper returns.
    this.provideSharedPreferencesProvider = e1_2.a(appModule);
    // Created lazily on first get(), then shared; both inputs are read only at that moment.
    this.beaconComponentProvider = DoubleCheck.provider(
        BeaconComponentFactory.create(this.provideContextProvider, this.provideSharedPreferencesProvider));
    // One bridge per root component, shared by every histogram reporter made below.
    this.histogramBridgeProvider = DoubleCheck.provider(d1_2.a(appModule));
    // Left unmemoized; the same provider is passed to both reporter factories below.
    this.histogramConfigurationProvider =
        b1_2.a(appModule);
    this.provideHistogramHolderProvider = DoubleCheck.provider(HistogramHolderFactory.create());
    // Not memoized here, but the bridge and holder it is given are memoized, so every reporter it
    // yields works over the same bridge and holder.
    this.histogramReporterProvider =
        HistogramReporterFactory.create(this.histogramConfigurationProvider, this.histogramBridgeProvider, this.provideHistogramHolderProvider);
    this.executorServiceProvider = a1.a(appModule);
    // Memoized, so the parsing reporter captures whichever reporter the factory yields on its
    // first get() and keeps it.
    this.provideParsingHistogramReporterProvider = DoubleCheck.provider(
        ParsingHistogramReporterFactory.create(this.histogramConfigurationProvider, this.histogramReporterProvider, this.executorServiceProvider));
    // Memoized; its one instance feeds the pool profiler and, through it, every view pool.
    this.profilerSinkProvider = DoubleCheck.provider(z0_2.b(appModule));
    // The root-level pool profiler that every view component's ViewPool receives, so pool
    // statistics from all views go to one instance.
    this.poolProfilerProvider = DoubleCheck.provider(PoolProfilerFactory.create(this.profilerSinkProvider));
  }
  @Override
  public DivViewComponent.Builder createViewComponentBuilder() {
    return new DivViewComponentBuilder(divRootComponent);
  }
  @Override
  public RecordSettings createPlaceholderProvider() {
    // Not cached: each call asks the module helper again, so repeated calls may or may not return
    // the same object.
    return c1_2.a(appModule);
  }
  /**
   * Gathers the five required inputs for one view component; all must be set before build.
   */
  public static final class DivViewComponentBuilder implements
      DivViewComponent.Builder {
    public final DivRootComponent divRootComponent;
    public ContextThemeWrapper wrapper;
    public com.yandex.div.core.k_2 divKitComponent;
    /**
     * Boxed so that null can mean "never set", which build checks.
     */
    public Integer integer;
    public n0_2 templateContainer;
    public GlobalVariableController globalVariableController;
    public DivViewComponentBuilder(DivRootComponent divRootComponent) {
      this.divRootComponent = divRootComponent;
    }
    @Override
    public DivViewComponentBuilder wrapper(ContextThemeWrapper wrapper) {
      this.wrapper = Preconditions.checkNotNull(wrapper);
      return this;
    }
    @Override
    public DivViewComponentBuilder integer(int integer) {
      // The int argument is autoboxed, so checkNotNull can never fail here; a missing value is
      // only caught by build.
      this.integer = Preconditions.checkNotNull(integer);
      return this;
    }
    @Override
    public DivViewComponentBuilder templateContainer(n0_2 templateContainer) {
      this.templateContainer = Preconditions.checkNotNull(templateContainer);
      return this;
    }
    @Override
    public DivViewComponentBuilder divKitComponent(
        com.yandex.div.core.k_2 divKitComponent) {
      this.divKitComponent = Preconditions.checkNotNull(divKitComponent);
      return this;
    }
    @Override
    public DivViewComponentBuilder controller(
        GlobalVariableController globalVariableController) {
      this.globalVariableController = Preconditions.checkNotNull(globalVariableController);
      return this;
    }
    @Override
    public DivViewComponent build() {
      // Each requirement throws IllegalStateException if its setter was never called; the first
      // unset input in this order is the one reported.
      Preconditions.checkBuilderRequirement(wrapper, ContextThemeWrapper.class);
      Preconditions.checkBuilderRequirement(divKitComponent, com.yandex.div.core.k_2.class);
      Preconditions.checkBuilderRequirement(integer, Integer.class);
      Preconditions.checkBuilderRequirement(templateContainer, n0_2.class);
      Preconditions.checkBuilderRequirement(globalVariableController, GlobalVariableController.class);
      // A new component each time, so two builds with the same inputs still get separate memoized
      // objects.
      return new DivViewComponentImpl(divRootComponent,
          divKitComponent,
          wrapper,
          integer,
          templateContainer,
          globalVariableController);
    }
  }
  /**
   * Holds the binders and services for one configuration; its public provider fields are read
   * directly by Div2ViewComponentImpl, which shares their memoized instances.
   */
  public static final class DivViewComponentImpl implements
      DivViewComponent {
    /**
     * All provider fields are assigned once in initialize and not reassigned afterwards.
     */
    public Provider<ContextThemeWrapper> wrapperProvider;
    public Provider<Integer> integerProvider;
    public Provider<Boolean> contextFlagProvider;
    public Provider<Context> contextProvider;
    public Provider<Boolean> viewPoolFlagProvider;
    public Provider<Boolean> poolConfigFlagProvider;
    public Provider<PoolConfig.Source> poolConfigSourceProvider;
    public Provider<PoolConfig> poolConfigProvider;
    public Provider<ViewPool> viewPoolProvider;
    public Provider<com.yandex.div.core.view2.t_2> viewPrototypeProvider;
    public Provider<m0_2> divViewFactoryProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<DivBackgroundBinder> backgroundBinderProvider;
    public Provider<com.yandex.div.core.view2.e_2> divViewBuilderProvider;
    public Provider<k1_2> tooltipDependencyProvider;
    public Provider<com.yandex.div.core.i_2> loggerProvider;
    public Provider<r1_2> visibilityListenerProvider;
    public Provider<com.yandex.div.core.j_2> actionHandlerProvider;
    public Provider<Boolean> beaconFlagProvider;
    public Provider<Boolean> extraBeaconFlagProvider;
    public Provider<com.yandex.div.core.view2.divs.b_2> beaconSenderProvider;
    public Provider<DivVisibilityActionDispatcher> visibilityActionDispatcherProvider;
    public Provider<DivVisibilityActionTracker> visibilityActionTrackerProvider;
    public Provider<com.yandex.div.core.view2.m_2> imagePreloaderProvider;
    public Provider<q0_2> customAdapterProvider;
    public Provider<List<? extends ExtensionHandler>> extensionHandlersProvider;
    public Provider<ExtensionController> extensionControllerProvider;
    public Provider<g1_2> preloaderProvider;
    public Provider<DivTooltipController> tooltipControllerProvider;
    public Provider<Boolean> actionBinderFlagProvider;
    public Provider<Boolean> actionBinderOptionProvider;
    public Provider<Boolean> accessibilityFlagProvider;
    public Provider<DivActionBinder> actionBinderProvider;
    public Provider<com.yandex.div.core.view2.divs.u_2> actionSupportProvider;
    public Provider<DivAccessibilityBinder> accessibilityBinderProvider;
    public Provider<DivBaseBinder> baseBinderProvider;
    public Provider<TypefaceProvider> typefaceProvider;
    public Provider<TypefaceProvider> displayTypefaceProvider;
    public Provider<r_2> typefaceResolverProvider;
    public Provider<Boolean> textFlagProvider;
    public Provider<DivTextBinder> textBinderProvider;
    public Provider<PatchRegistry> patchRegistryProvider;
    public Provider<PatchManager> patchManagerProvider;
    public Provider<com.yandex.div.core.view2.j_2> divBinderProvider;
    public Provider<com.yandex.div.core.view2.errors.f_2> errorProviderHolderProvider;
    public Provider<DivContainerBinder> containerBinderProvider;
    public Provider<DivSeparatorBinder> separatorBinderProvider;
    public Provider<com.yandex.div.core.g_2> placeholderLoaderSourceProvider;
    public Provider<DivPlaceholderLoader> divPlaceholderLoaderProvider;
    public Provider<DivImageBinder> imageBinderProvider;
    public Provider<DivGifImageBinder> gifImageBinderProvider;
    public Provider<DivGridBinder> gridBinderProvider;
    public Provider<DivGalleryBinder> galleryBinderProvider;
    public Provider<p0_2> pagerIndicatorLinkProvider;
    public Provider<DivPagerBinder> pagerBinderProvider;
    public Provider<com.yandex.div.internal.widget.tabs.p_2> tabTextStyleProvider;
    public Provider<DivTabsBinder> tabsBinderProvider;
    public Provider<StateStorage> stateStorageProvider;
    public Provider<TemporaryStateCache> temporaryStateCacheProvider;
    public Provider<DivStateBinder> stateBinderProvider;
    public Provider<t0_2> customViewFactoryProvider;
    public Provider<com.yandex.div.core.view2.divs.s_2> customBinderProvider;
    public Provider<DivIndicatorBinder> indicatorBinderProvider;
    public Provider<GlobalVariableController> globalVariableControllerProvider;
    public Provider<com.yandex.div.core.expression.h_2> expressionRuntimeProvider;
    public Provider<com.yandex.div.core.expression.variables.b_2> variableBinderProvider;
    public Provider<Boolean> visualErrorsFlagProvider;
    public Provider<DivSliderBinder> sliderBinderProvider;
    public Provider<com.yandex.div.core.expression.variables.d_2> inputVariableBinderProvider;
    public Provider<DivInputBinder> inputBinderProvider;
    public Provider<DivSelectBinder> selectBinderProvider;
    public Provider<com.yandex.div.core.view2.divs.m0_2> variableViewBinderProvider;
    public Provider<com.yandex.div.core.timer.b_2> timerControllerProvider;
    public Provider<SessionState> sessionStateProvider;
    public Provider<StateManager> stateManagerProvider;
    public Provider<com.yandex.div.histogram.reporter.a_2> histogramReporterDelegateProvider;
    public Provider<RenderScript> renderScriptProvider;
    public Provider<Boolean> stateHandlerFlagProvider;
    /**
     * Self reference passed to Div2ViewComponentBuilder so per-view components can reach this
     * component's providers.
     */
    public final DivViewComponentImpl divViewComponent = this;
    public final DivRootComponent divRootComponent;
    public final com.yandex.div.core.k_2 divKitComponent;
    public final GlobalVariableController globalVariableController;
    public final n0_2 templateContainer;

    public DivViewComponentImpl(DivRootComponent divRootComponent, com.yandex.div.core.k_2 divKitComponent,
        ContextThemeWrapper wrapper, Integer integer, n0_2 templateContainer,
        GlobalVariableController globalVariableController) {
      this.divRootComponent = divRootComponent;
      this.divKitComponent = divKitComponent;
      this.globalVariableController = globalVariableController;
      this.templateContainer = templateContainer;
      // The four constructor fields are assigned before initialize, and every provider field is
      // set before the constructor returns.
      initialize(divKitComponent, wrapper, integer, templateContainer, globalVariableController);
    }

    public final void initialize(com.yandex.div.core.k_2 divKitComponent, ContextThemeWrapper wrapper,
        Integer integer, n0_2 templateContainer, GlobalVariableController globalVariableController) {
      // Wraps the caller's instances; InstanceFactory rejects null, though the builder has already
      // ensured neither is null.
      this.wrapperProvider = InstanceFactory.create(wrapper);
      this.integerProvider = InstanceFactory.create(integer);
      this.contextFlagProvider = i0_2.a(divKitComponent);
      // The themed Context is computed once on first get() from the wrapper, the integer and a
      // flag from divKitComponent, and reused by the view factory, the tabs binder and anything
      // else given this provider.
      this.contextProvider = DoubleCheck.provider(
          ThemedContextFactory.create(wrapperProvider, integerProvider, contextFlagProvider));
      this.viewPoolFlagProvider = k0_2.a(divKitComponent);
      this.poolConfigFlagProvider = l0_2.a(divKitComponent);
      this.poolConfigSourceProvider = c0_2.a(divKitComponent);
      // Memoized pool configuration built from a flag and a source, both supplied by
      // divKitComponent.
      this.poolConfigProvider = DoubleCheck.provider(
          PoolConfigFactory.create(poolConfigFlagProvider, poolConfigSourceProvider));
      // One pool per view component, but it takes the root's pool profiler, so all pools report to
      // the same profiler.
      this.viewPoolProvider = DoubleCheck.provider(
          ViewPoolFactory.create(viewPoolFlagProvider, poolConfigProvider, divRootComponent.poolProfilerProvider));
      this.viewPrototypeProvider = DoubleCheck.provider(com.yandex.div.core.view2.u_2.a());
      // The view factory combines the themed context, the pool and a memoized prototype object;
      // all three are shared with later consumers.
      this.divViewFactoryProvider = DoubleCheck.provider(
          com.yandex.div.core.view2.n0_2.a(contextProvider, viewPoolProvider, viewPrototypeProvider));
      this.imageLoaderProvider = z_2.a(divKitComponent);
      // Memoized background binder; the image loader it takes is not memoized here.
      this.backgroundBinderProvider = DoubleCheck.provider(
          com.yandex.div.core.view2.divs.n_2.a(imageLoaderProvider));
      // Its delegate is set once the binders below are created.
      this.divViewBuilderProvider = new DelegateFactory<>();
      // These five providers come straight from divKitComponent and are not wrapped, so reuse
      // depends on the helper that makes them.
      this.tooltipDependencyProvider = a0_2.a(divKitComponent);
      this.loggerProvider = com.yandex.div.core.p_2.a(divKitComponent);
      this.visibilityListenerProvider = x_2.a(divKitComponent);
      this.actionHandlerProvider = com.yandex.div.core.l_2.a(divKitComponent);
      this.beaconFlagProvider = j0_2.a(divKitComponent);
      this.extraBeaconFlagProvider = com.yandex.div.core.m0_2.a(divKitComponent);
      // Combines the root-level beacon component with two flags; memoized so every binder that
      // sends beacons uses one sender.
      this.beaconSenderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.c_2.a(
          divRootComponent.beaconComponentProvider, beaconFlagProvider, extraBeaconFlagProvider));
      // Memoized dispatcher combining the logger, visibility listener, action handler and beacon
      // sender.
      this.visibilityActionDispatcherProvider = DoubleCheck.provider(com.yandex.div.core.view2.q0_2.a(
          loggerProvider, visibilityListenerProvider, actionHandlerProvider, beaconSenderProvider));
      // The tracker receives a fresh object from the z0_2 helper only once, because the
      // surrounding DoubleCheck builds the tracker a single time.
      this.visibilityActionTrackerProvider = DoubleCheck.provider(
          s0_2.a(com.yandex.div.core.view2.z0_2.a(), visibilityActionDispatcherProvider));
      this.imagePreloaderProvider = DoubleCheck.provider(com.yandex.div.core.view2.n_2.a(imageLoaderProvider));
      this.customAdapterProvider = com.yandex.div.core.q_2.a(divKitComponent);
      this.extensionHandlersProvider = y_2.a(divKitComponent);
      // Memoized, so the preloader, base binder, custom binder and per-view widget helper share
      // one controller.
      this.extensionControllerProvider = DoubleCheck.provider(
          ExtensionControllerFactory.create(extensionHandlersProvider));
      this.preloaderProvider = DoubleCheck.provider(
          PreloaderFactory.create(imagePreloaderProvider, customAdapterProvider, extensionControllerProvider));
      // Receives divViewBuilderProvider while its delegate is still unset; this works because
      // DoubleCheck defers creation to the first get(), which must not happen before the delegate
      // is set near the end of initialize.
      this.tooltipControllerProvider = DoubleCheck.provider(TooltipControllerFactory.create(
          divViewBuilderProvider, tooltipDependencyProvider, visibilityActionTrackerProvider, preloaderProvider));
      this.actionBinderFlagProvider = g0_2.a(divKitComponent);
      this.actionBinderOptionProvider = e0_2.a(divKitComponent);
      this.accessibilityFlagProvider = d0_2.a(divKitComponent);
      // Memoized action binder shared by the action support, pager, tabs and state binders and
      // returned by getActionBinder.
      this.actionBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.l_2.a(actionHandlerProvider,
          loggerProvider, beaconSenderProvider, actionBinderFlagProvider, actionBinderOptionProvider,
          accessibilityFlagProvider));
      this.actionSupportProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.v_2.a(actionBinderProvider));
      // The same accessibility flag provider also feeds the action binder above.
      this.accessibilityBinderProvider = DoubleCheck.provider(
          com.yandex.div.core.view2.h_2.a(accessibilityFlagProvider));
      // The shared base binder that every per-type binder below receives as its first argument;
      // created once on first get().
      this.baseBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.p_2.a(backgroundBinderProvider,
          tooltipControllerProvider, extensionControllerProvider, actionSupportProvider,
          accessibilityBinderProvider));
      this.typefaceProvider = b0_2.a(divKitComponent);
      this.displayTypefaceProvider = com.yandex.div.core.n_2.a(divKitComponent);
      // Memoized; the same resolver serves the text, input and select binders.
      this.typefaceResolverProvider = DoubleCheck.provider(
          com.yandex.div.core.view2.s_2.a(typefaceProvider, displayTypefaceProvider));
      this.textFlagProvider = f0_2.a(divKitComponent);
      this.textBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.l0_2.a(baseBinderProvider,
          typefaceResolverProvider, imageLoaderProvider, textFlagProvider));
      this.patchRegistryProvider = DoubleCheck.provider(PatchRegistryFactory.create());
      // Also takes the unset divViewBuilderProvider; like the tooltip controller it is safe only
      // if it is not resolved before the delegate is assigned.
      this.patchManagerProvider = DoubleCheck.provider(
          PatchManagerFactory.create(patchRegistryProvider, divViewBuilderProvider));
      // Its delegate is set once all binders it combines are created.
      this.divBinderProvider = new DelegateFactory<>();
      // One error holder per view component, shared by the binders, the expression runtime, the
      // timer controller and every Div2View component built from here.
      this.errorProviderHolderProvider = DoubleCheck.provider(com.yandex.div.core.view2.errors.g_2.a());
      // Takes divBinderProvider before its delegate exists, which closes a cycle: the combined
      // binder needs this container binder, and this binder needs the combined one for children.
      // The DelegateFactory makes this legal; resolving either before the delegate is set throws
      // IllegalStateException.
      this.containerBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.q_2.a(baseBinderProvider,
          divViewFactoryProvider, patchManagerProvider, patchRegistryProvider, divBinderProvider,
          errorProviderHolderProvider));
      this.separatorBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.g0_2.a(baseBinderProvider));
      this.placeholderLoaderSourceProvider = com.yandex.div.core.o_2.a(divKitComponent);
      // Placeholder loading runs on the root's executor provider, so every view component uses the
      // same executor source.
      this.divPlaceholderLoaderProvider = DoubleCheck.provider(com.yandex.div.core.view2.o_2.a(
          placeholderLoaderSourceProvider, divRootComponent.executorServiceProvider));
      // The image and gif binders take identical inputs, including the same memoized placeholder
      // loader and error holder.
      this.imageBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.a0_2.a(baseBinderProvider,
          imageLoaderProvider, divPlaceholderLoaderProvider, errorProviderHolderProvider));
      this.gifImageBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.y_2.a(baseBinderProvider,
          imageLoaderProvider, divPlaceholderLoaderProvider, errorProviderHolderProvider));
      // Grid, gallery, pager, tabs and state binders all receive the unset divBinderProvider and
      // depend on the cycle break described at the container binder.
      this.gridBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.z_2.a(baseBinderProvider,
          patchManagerProvider, patchRegistryProvider, divBinderProvider));
      this.galleryBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.gallery.a_2.a(
          baseBinderProvider, divViewFactoryProvider, divBinderProvider, patchRegistryProvider));
      // Memoized link object shared by the pager binder, the indicator binder and the combined
      // binder.
      this.pagerIndicatorLinkProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.q0_2.a());
      this.pagerBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.e0_2.a(baseBinderProvider,
          divViewFactoryProvider, divBinderProvider, patchRegistryProvider, actionBinderProvider,
          pagerIndicatorLinkProvider));
      this.tabTextStyleProvider = DoubleCheck.provider(TabTextStyleProviderFactory.create(typefaceProvider));
      // The tabs binder also takes the view pool and themed context directly, besides the shared
      // base binder.
      this.tabsBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.tabs.j_2.a(baseBinderProvider,
          divViewFactoryProvider, viewPoolProvider, tabTextStyleProvider, actionBinderProvider, loggerProvider,
          visibilityActionTrackerProvider, patchRegistryProvider, contextProvider));
      // The state storage comes from divKitComponent unmemoized; the temporary cache below is
      // memoized, so the state binder and the state manager share one cache.
      this.stateStorageProvider = com.yandex.div.core.v_2.a(divKitComponent);
      this.temporaryStateCacheProvider = DoubleCheck.provider(TemporaryStateCacheFactory.create());
      this.stateBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.k0_2.a(baseBinderProvider,
          divViewFactoryProvider, divBinderProvider, stateStorageProvider, temporaryStateCacheProvider,
          actionBinderProvider, patchManagerProvider, patchRegistryProvider, loggerProvider,
          visibilityActionTrackerProvider, errorProviderHolderProvider));
      this.customViewFactoryProvider = com.yandex.div.core.r_2.a(divKitComponent);
      // Not wrapped in DoubleCheck, so the combined binder gets whatever the factory yields on its
      // own get().
      this.customBinderProvider = com.yandex.div.core.view2.divs.t_2.a(baseBinderProvider,
          customViewFactoryProvider, customAdapterProvider, extensionControllerProvider);
      // Also unmemoized; it shares the pager indicator link with the pager binder.
      this.indicatorBinderProvider = com.yandex.div.core.view2.divs.b0_2.a(baseBinderProvider,
          pagerIndicatorLinkProvider);
      // Exposes the caller's controller as a provider without copying it.
      this.globalVariableControllerProvider = InstanceFactory.create(globalVariableController);
      // Memoized expression runtime built over the caller's global variables; returned by
      // getExpressionRuntime and used by both variable binders.
      this.expressionRuntimeProvider = DoubleCheck.provider(com.yandex.div.core.expression.j_2.a(
          globalVariableControllerProvider, actionHandlerProvider, errorProviderHolderProvider, loggerProvider));
      // Variable binder and input variable binder take the same two inputs but are separate
      // memoized objects.
      this.variableBinderProvider = DoubleCheck.provider(com.yandex.div.core.expression.variables.c_2.a(
          errorProviderHolderProvider, expressionRuntimeProvider));
      this.visualErrorsFlagProvider = com.yandex.div.core.m_2.a(divKitComponent);
      // The slider binder is not memoized; it also uses the visual-errors flag that the per-view
      // error monitor reads.
      this.sliderBinderProvider = com.yandex.div.core.view2.divs.i0_2.a(baseBinderProvider, loggerProvider,
          typefaceProvider, variableBinderProvider, errorProviderHolderProvider, visualErrorsFlagProvider);
      this.inputVariableBinderProvider = DoubleCheck.provider(com.yandex.div.core.expression.variables.e_2.a(
          errorProviderHolderProvider, expressionRuntimeProvider));
      this.inputBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.c0_2.a(baseBinderProvider,
          typefaceResolverProvider, inputVariableBinderProvider, errorProviderHolderProvider));
      this.selectBinderProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.f0_2.a(baseBinderProvider,
          typefaceResolverProvider, inputVariableBinderProvider, errorProviderHolderProvider));
      this.variableViewBinderProvider = DoubleCheck.provider(
          o0_2.a(baseBinderProvider, variableBinderProvider, actionHandlerProvider));
      // Fills the first placeholder once all binders exist. setDelegate throws
      // IllegalStateException if called twice, and any get() on divBinderProvider before this line
      // throws as well, so no code above may resolve it.
      DelegateFactory.setDelegate(divBinderProvider,
          DoubleCheck.provider(com.yandex.div.core.view2.k_2.a(viewPrototypeProvider, textBinderProvider,
          containerBinderProvider, separatorBinderProvider, imageBinderProvider, gifImageBinderProvider,
          gridBinderProvider, galleryBinderProvider, pagerBinderProvider, tabsBinderProvider,
          stateBinderProvider, customBinderProvider, indicatorBinderProvider, sliderBinderProvider,
          inputBinderProvider, selectBinderProvider, variableViewBinderProvider, extensionControllerProvider,
          pagerIndicatorLinkProvider)));
      // Fills the second placeholder; it wraps divBinderProvider as an object, so it does not
      // resolve the combined binder now. Both delegates are set before initialize returns.
      DelegateFactory.setDelegate(divViewBuilderProvider,
          DoubleCheck.provider(com.yandex.div.core.view2.f_2.a(divViewFactoryProvider, divBinderProvider)));
      // Memoized timer controller, returned by getTimerController.
      this.timerControllerProvider = DoubleCheck.provider(
          com.yandex.div.core.timer.c_2.a(actionHandlerProvider, errorProviderHolderProvider));
      this.sessionStateProvider = DoubleCheck.provider(SessionStateFactory.create());
      // The state manager shares the memoized temporary cache with the state binder, so state
      // cached by one is visible to the other.
      this.stateManagerProvider = DoubleCheck.provider(
          StateManagerFactory.create(stateStorageProvider, temporaryStateCacheProvider));
      // Wraps the root's histogram reporter provider, so each view component gets its own delegate
      // over the shared reporter source.
      this.histogramReporterDelegateProvider = DoubleCheck.provider(
          HistogramReporterDelegateFactory.create(divRootComponent.histogramReporterProvider));
      // The raw cast drops the type argument so the ContextThemeWrapper provider can be passed as
      // is; the same wrapper instance is supplied.
      this.renderScriptProvider = DoubleCheck.provider(RenderScriptFactory.create((Provider) wrapperProvider));
      // Read later by the per-view StateHandlerFactory, not by this component.
      this.stateHandlerFlagProvider = h0_2.a(divKitComponent);
    }

    @Override
    public boolean isOptionEnabled() {
      // Asks divKitComponent on every call; nothing is cached.
      return divKitComponent.u();
    }

    @Override
    public SessionState getSessionState() {
      // Memoized, so every call within this component returns the same session object.
      return sessionStateProvider.get();
    }

    @Override
    public n0_2 getTemplateContainer() {
      // The container passed to the builder, returned unchanged.
      return templateContainer;
    }

    @Override
    public com.yandex.div.core.view2.e_2 getDivViewBuilder() {
      // Resolves the delegate set during initialize; always the same memoized builder.
      return divViewBuilderProvider.get();
    }

    @Override
    public com.yandex.div.core.timer.b_2 getTimerController() {
      return timerControllerProvider.get();
    }

    @Override
    public StateCache getStateCache() {
      // Not cached: each call asks divKitComponent through the helper again.
      return com.yandex.div.core.w_2.a(divKitComponent);
    }

    @Override
    public com.yandex.div.core.i_2 getLogger() {
      // Fetches the logger through a different helper method than loggerProvider uses, and without
      // memoization.
      return com.yandex.div.core.p_2.c(divKitComponent);
    }

    @Override
    public PatchProvider getPatchProvider() {
      // Like the other divKitComponent-backed getters, reads through the helper on each call.
      return com.yandex.div.core.t_2.a(divKitComponent);
    }

    @Override
    public com.yandex.div.core.o0_2 createDefaultHandler() {
      // A new object on every call.
      return new com.yandex.div.core.o0_2();
    }

    @Override
    public RenderScript getRenderScript() {
      return renderScriptProvider.get();
    }

    @Override
    public StateManager getStateManager() {
      return stateManagerProvider.get();
    }

    @Override
    public u0_2 getConfigurationHandler() {
      // Not memoized; each call goes through the helper.
      return com.yandex.div.core.s_2.a(divKitComponent);
    }

    @Override
    public DivPlayerFactory getDivPlayerFactory() {
      return com.yandex.div.core.u_2.a(divKitComponent);
    }

    @Override
    public g1_2 getPreloader() {
      // Memoized preloader built from the image preloader, custom adapter and extension
      // controller.
      return preloaderProvider.get();
    }

    @Override
    public com.yandex.div.histogram.reporter.a_2 getHistogramReporterDelegate() {
      return histogramReporterDelegateProvider.get();
    }

    @Override
    public DivActionBinder getActionBinder() {
      return actionBinderProvider.get();
    }

    @Override
    public com.yandex.div.core.expression.h_2 getExpressionRuntime() {
      return expressionRuntimeProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.j_2 getDivBinder() {
      // Returns the combined binder; valid only after initialize has set the delegate, which the
      // constructor guarantees.
      return divBinderProvider.get();
    }

    @Override
    public Div2ViewComponent.Builder createDiv2ViewComponentBuilder() {
      // New builder per call; every per-view component built from it shares this component's
      // memoized binders and error holder.
      return new Div2ViewComponentBuilder(divRootComponent, divViewComponent);
    }

    @Override
    public DivVisibilityActionTracker getVisibilityActionTracker() {
      return visibilityActionTrackerProvider.get();
    }

    @Override
    public DivTooltipController getTooltipController() {
      return tooltipControllerProvider.get();
    }
  }
  /**
   * Per-view component: each Div2View gets its own handlers and monitor, while binders and error
   * collectors come from the parent view component.
   */
  public static final class Div2ViewComponentImpl implements
      Div2ViewComponent {
    public Provider<com.yandex.div.core.view2.o0_2>
        divViewProvider;
    public Provider<com.yandex.div.core.view2.p_2> divViewBinderProvider;
    public Provider<Div2View> div2View;
    public Provider<com.yandex.div.core.view2.divs.widgets.i_2> widgetProvider;
    public Provider<DirectStateHandler> directStateHandlerProvider;
    public Provider<MultipleStateHandler> multipleStateHandlerProvider;
    public Provider<StateHandler> stateHandlerProvider;
    public Provider<StateTransitionHolder> stateTransitionHolderProvider;
    public Provider<w0_2> divViewCreatorProvider;
    public Provider<ErrorVisualMonitor> errorVisualMonitorProvider;
    /**
     * Self reference, mirroring the other components.
     */
    public final Div2ViewComponentImpl div2ViewComponent = this;
    public final DivRootComponent divRootComponent;
    public final DivViewComponentImpl businessViewComponent;

    public Div2ViewComponentImpl(DivRootComponent divRootComponentParam,
        DivViewComponentImpl businessViewComponentParam, Div2View div2View) {
      this.divRootComponent = divRootComponentParam;
      this.businessViewComponent = businessViewComponentParam;

      // All provider fields are set before the constructor returns, so the getters below are
      // usable right away.
      initialize(div2View);

    }

    @Override
    public ErrorVisualMonitor getErrorVisualMonitor() {
      return errorVisualMonitorProvider.get();
    }

    @Override
    public StateHandler getStateHandler() {
      return stateHandlerProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.errors.f_2 getErrorCollectors() {
      // Returns the parent's shared error holder, so all views from one view component report into
      // the same holder.
      return businessViewComponent.errorProviderHolderProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.p_2 getDivViewBinder() {
      return divViewBinderProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.o0_2 getDivViewProvider() {
      return divViewProvider.get();
    }

    @Override
    public com.yandex.div.core.view2.divs.widgets.i_2 getWidgetHelper() {
      return widgetProvider.get();
    }

    @Override
    public w0_2 getDivViewCreator() {
      return divViewCreatorProvider.get();
    }

    @Override
    public StateTransitionHolder getStateTransitionHolder() {
      return stateTransitionHolderProvider.get();
    }

    /**
     * Order matters as in the other initialize methods: divViewProvider and div2View must be
     * assigned before the factories that capture them.
     */
    public final void initialize(Div2View div2ViewParam) {
      this.divViewProvider = DoubleCheck.provider(com.yandex.div.core.view2.p0_2.a());
      // Combines the parent's ContextThemeWrapper provider with this view's memoized provider
      // object.
      this.divViewBinderProvider = DoubleCheck.provider(
          com.yandex.div.core.view2.q_2.a(businessViewComponent.wrapperProvider, divViewProvider));
      // The view passed to the builder becomes an InstanceFactory; every handler below receives
      // this same view.
      this.div2View = InstanceFactory.create(div2ViewParam);
      this.widgetProvider = DoubleCheck.provider(com.yandex.div.core.view2.divs.widgets.j_2.a(div2View,
          businessViewComponent.customAdapterProvider, businessViewComponent.extensionControllerProvider));
      // The direct and multiple handlers both use the parent's combined binder; DoubleCheck
      // creates neither until something calls get on its provider.
      this.directStateHandlerProvider = DoubleCheck.provider(
          DirectStateHandlerFactory.create(div2View, businessViewComponent.divBinderProvider));
      this.multipleStateHandlerProvider = DoubleCheck.provider(
          MultipleStateHandlerFactory.create(div2View, businessViewComponent.divBinderProvider));
      // Chooses between the two handler providers using the parent's flag provider; only the
      // handler that is actually resolved gets created.
      this.stateHandlerProvider = DoubleCheck.provider(StateHandlerFactory.create(
          businessViewComponent.stateHandlerFlagProvider, directStateHandlerProvider, multipleStateHandlerProvider));
      this.stateTransitionHolderProvider = DoubleCheck.provider(StateTransitionHolderFactory.create(div2View));
      this.divViewCreatorProvider = DoubleCheck.provider(x0_2.a());
      // Combines the parent's error holder and visual-errors flag with this view's memoized
      // creator.
      this.errorVisualMonitorProvider = DoubleCheck.provider(com.yandex.div.core.view2.errors.l_2.a(
          businessViewComponent.errorProviderHolderProvider, businessViewComponent.visualErrorsFlagProvider,
          divViewCreatorProvider));
    }
  }
  /**
   * Requires only the Div2View; the root and parent view component are fixed when the builder is
   * made.
   */
  public static final class Div2ViewComponentBuilder implements
      Div2ViewComponent.Builder {
    public Div2View div2View;
    public final DivRootComponent divRootComponent;
    public final DivViewComponentImpl businessViewComponent;
    public Div2ViewComponentBuilder(DivRootComponent divRootComponent,
        DivViewComponentImpl businessViewComponent) {
      this.divRootComponent = divRootComponent;
      this.businessViewComponent = businessViewComponent;
    }
    @Override
    public Div2ViewComponentBuilder view(Div2View div2View) {
      // A null view throws NullPointerException here; an unset view is caught in build.
      this.div2View = Preconditions.checkNotNull(div2View);
      return this;
    }
    @Override
    public Div2ViewComponent build() {
      // Throws IllegalStateException if view was never called; each build makes a new per-view
      // component over the same parent.
      Preconditions.checkBuilderRequirement(div2View, Div2View.class);
      return new Div2ViewComponentImpl(divRootComponent, businessViewComponent, div2View);
    }
  }
}
