/*
 * Exposes the module's six provider methods to a Dagger 1 object graph without reflection.
 * getBindings registers one ProvidesBinding per method, keyed by the string form of the type it
 * returns, and each binding's get calls straight back into the module instance it was built with.
 * The two bindings that take arguments, the headers map and the ImageLoader, first resolve their
 * parameter's binding through the Linker in attach and then report it from getDependencies. This
 * lets the graph check and link that dependency before get is ever called. The INJECTS keys mirror
 * the module's injects list so the graph knows which classes this module can fill.
 */
package com.belleren.android.modules;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.mobileapptracker.MobileAppTracker;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter that contributes the {@link BellerenServiceModule} provider methods as bindings.
 */
public final class BellerenServiceModule$$ModuleAdapter extends ModuleAdapter<BellerenServiceModule> {
  /**
   * Members-injection keys, one per class in the module's injects list and in the same order; each
   * is "members/" followed by the fully qualified class name. The list must be kept in step with
   * the annotation whenever a class is added or removed there.
   */
  private static final String[] INJECTS = {
      "members/com.belleren.android.MainApp",
      "members/com.belleren.android.activity.BellerenActivity",
      "members/com.belleren.android.activity.FacebookLoginActivity",
      "members/com.belleren.android.activity.IntroSplashActivity",
      "members/com.belleren.android.activity.AccountSplashActivity",
      "members/com.belleren.android.activity.AllBrandsActivity",
      "members/com.belleren.android.activity.BrandDetailActivity",
      "members/com.belleren.android.activity.IndustryFilterActivity",
      "members/com.belleren.android.activity.BuildProfileActivity",
      "members/com.belleren.android.activity.DeepLinkRouteActivity",
      "members/com.belleren.android.dialogactivity.DateOfBirthDialogFragment",
      "members/com.belleren.android.activity.EditAddressActivity",
      "members/com.belleren.android.activity.EditAgeActivity",
      "members/com.belleren.android.activity.EditDobActivity",
      "members/com.belleren.android.activity.EditGenderActivity",
      "members/com.belleren.android.activity.EditEthnicityActivity",
      "members/com.belleren.android.activity.EditZipActivity",
      "members/com.belleren.android.activity.EditChildrenActivity",
      "members/com.belleren.android.activity.EditEmailActivity",
      "members/com.belleren.android.activity.EditProfileActivity",
      "members/com.belleren.android.activity.MainActivity",
      "members/com.belleren.android.activity.TrialDetailActivity",
      "members/com.belleren.android.activity.MyTrialDetailActivity",
      "members/com.belleren.android.activity.MessageDetailActivity",
      "members/com.belleren.android.activity.SimpleDialogActivity",
      "members/com.belleren.android.activity.ManageBrandDetailActivity",
      "members/com.belleren.android.activity.ManageBrandsActivity",
      "members/com.belleren.android.activity.RedeemTrialByCodeActivity",
      "members/com.belleren.android.activity.DisclaimerActivity",
      "members/com.belleren.android.dialogactivity.CheckEmailDialogActivity",
      "members/com.belleren.android.dialogactivity.CodeCopiedDialogActivity",
      "members/com.belleren.android.dialogactivity.RateAppDialogActivity",
      "members/com.belleren.android.dialogactivity.VoucherSentDialogActivity",
      "members/com.belleren.android.dialogactivity.FacebookDisconnectDialogActivity",
      "members/com.belleren.android.dialogactivity.EnableNotificationsDialogActivity",
      "members/com.belleren.android.activity.PushPreferencesActivity",
      "members/com.belleren.android.activity.DealDetailActivity",
      "members/com.belleren.android.activity.AboutVeoActivity",
      "members/com.belleren.android.activity.AboutBellerenActivity",
      "members/com.belleren.android.activity.ReviewWelcomeActivity",
      "members/com.belleren.android.activity.ContactBrandActivity",
      "members/com.belleren.android.activity.SendFeedbackActivity",
      "members/com.belleren.android.fragment.MainHomeFragment",
      "members/com.belleren.android.fragment.MainDealsFragment",
      "members/com.belleren.android.fragment.MainBrandsFragment",
      "members/com.belleren.android.fragment.MainTrialsFragment",
      "members/com.belleren.android.fragment.MainMyTrialsFragment",
      "members/com.belleren.android.fragment.MainSettingsFragment",
      "members/com.belleren.android.fragment.MainMessageCenterFragment",
      "members/com.belleren.android.fragment.MainAboutFragment",
      "members/com.belleren.android.fragment.BrandAboutFragment",
      "members/com.belleren.android.fragment.BrandTrialsFragment",
      "members/com.belleren.android.fragment.BrandMessagesFragment",
      "members/com.belleren.android.fragment.DealFragment",
      "members/com.belleren.android.fragment.TrialCardFragment",
      "members/com.belleren.android.fragment.MyTrialCardFragment",
      "members/com.belleren.android.fragment.QuestionsDobFragment",
  };
  /**
   * The module neither injects static fields nor includes other modules, so both arrays are empty
   * rather than null.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public BellerenServiceModule$$ModuleAdapter() {
    // overrides false means these bindings may not replace others with the same key; complete true
    // asserts that every dependency of these bindings is met inside the graph; library true lets
    // bindings stand even when no injected class consumes them.
    super(BellerenServiceModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES,
        true /*complete*/, true /*library*/);
  }

  /**
   * Keys must match what the Linker asks for character for character, so the headers map is found
   * only under its full generic spelling Map<String, String>. A new provider method in the module
   * needs its own contributeProvidesBinding line here before the graph can supply its type.
   */
  @Override public void getBindings(BindingsGroup bindings, BellerenServiceModule module) {
    bindings.contributeProvidesBinding("java.util.Map<java.lang.String, java.lang.String>",
        new ProvideRequestHeadersProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.belleren.android.Datastore", new ProvideDatastoreProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.android.volley.RequestQueue", new ProvideVolleyProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.android.volley.toolbox.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.mobileapptracker.MobileAppTracker", new ProvideMobileAppTrackerProvidesAdapter(module));
  }

  /**
   * Binding for the request headers map; it is not a singleton, so headers are rebuilt on each request.
   */
  public static final class ProvideRequestHeadersProvidesAdapter extends ProvidesBinding<Map<String, String>>
      implements Provider<Map<String, String>> {
    /**
     * Module instance whose provider method get delegates to; the same instance is handed to every
     * binding created in one getBindings call.
     */
    private final BellerenServiceModule module;
    /**
     * Set in attach and null until the Linker links this binding, so get must not run before
     * linking.
     */
    private Binding<Datastore> datastore;

    public ProvideRequestHeadersProvidesAdapter(BellerenServiceModule module) {
      // The false second argument makes this binding non-singleton; the last two arguments record
      // which module class and method back it.
      super("java.util.Map<java.lang.String, java.lang.String>", false, "com.belleren.android.modules.BellerenServiceModule", "provideRequestHeaders");
      this.module = module;
      // Marks the binding as library, matching the module, so it is accepted even if nothing asks
      // for it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Looks up the Datastore binding by key with the module class as the requester; the cast is
      // unchecked because the Linker returns a raw Binding.
      datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BellerenServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting datastore lets graph validation see that this binding needs it;
      // injectMembersBindings stays empty because the provider has no injected fields of its own.
      getBindings.add(datastore);
    }

    @Override public Map<String, String> get() {
      // datastore.get() goes through the singleton Datastore binding, so every headers map built
      // here reads from the same Datastore instance.
      return module.provideRequestHeaders(datastore.get());
    }
  }

  /**
   * Singleton binding for {@link com.belleren.android.Datastore}.
   */
  public static final class ProvideDatastoreProvidesAdapter extends ProvidesBinding<Datastore>
      implements Provider<Datastore> {
    private final BellerenServiceModule module;

    public ProvideDatastoreProvidesAdapter(BellerenServiceModule module) {
      // true makes this a singleton binding, so provideDatastore runs once per graph and later
      // lookups reuse that result.
      super("com.belleren.android.Datastore", true, "com.belleren.android.modules.BellerenServiceModule", "provideDatastore");
      this.module = module;
      setLibrary(true);
    }

    @Override public Datastore get() {
      return module.provideDatastore();
    }
  }

  /**
   * Singleton binding for {@link com.android.volley.RequestQueue}.
   */
  public static final class ProvideVolleyProvidesAdapter extends ProvidesBinding<RequestQueue>
      implements Provider<RequestQueue> {
    private final BellerenServiceModule module;

    public ProvideVolleyProvidesAdapter(BellerenServiceModule module) {
      // Singleton, so every class injected with RequestQueue shares one Volley queue.
      super("com.android.volley.RequestQueue", true, "com.belleren.android.modules.BellerenServiceModule", "provideVolley");
      this.module = module;
      setLibrary(true);
    }

    @Override public RequestQueue get() {
      return module.provideVolley();
    }
  }

  /**
   * Singleton binding for {@link com.google.gson.Gson}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final BellerenServiceModule module;

    public ProvideGsonProvidesAdapter(BellerenServiceModule module) {
      // Singleton, so one Gson, with its Date adapter, serves every injection point.
      super("com.google.gson.Gson", true, "com.belleren.android.modules.BellerenServiceModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * Singleton binding for {@link com.android.volley.toolbox.ImageLoader}.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends ProvidesBinding<ImageLoader>
      implements Provider<ImageLoader> {
    private final BellerenServiceModule module;
    /**
     * Resolved in attach, the same way datastore is in the headers binding, and null until then.
     */
    private Binding<RequestQueue> requestQueue;

    public ProvideImageLoaderProvidesAdapter(BellerenServiceModule module) {
      super("com.android.volley.toolbox.ImageLoader", true, "com.belleren.android.modules.BellerenServiceModule", "provideImageLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks the Linker for the RequestQueue binding, which is contributed by this same module
      // adapter.
      requestQueue = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", BellerenServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the queue as a dependency so it is linked and validated before this binding's get
      // runs.
      getBindings.add(requestQueue);
    }

    @Override public ImageLoader get() {
      // Both this binding and the RequestQueue binding are singletons, so the single ImageLoader
      // wraps the same queue that other injected classes use.
      return module.provideImageLoader(requestQueue.get());
    }
  }

  /**
   * Singleton binding for {@link com.mobileapptracker.MobileAppTracker}.
   */
  public static final class ProvideMobileAppTrackerProvidesAdapter extends ProvidesBinding<MobileAppTracker>
      implements Provider<MobileAppTracker> {
    private final BellerenServiceModule module;

    public ProvideMobileAppTrackerProvidesAdapter(BellerenServiceModule module) {
      // Singleton, so the tracker is constructed once no matter how many classes inject it.
      super("com.mobileapptracker.MobileAppTracker", true, "com.belleren.android.modules.BellerenServiceModule", "provideMobileAppTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public MobileAppTracker get() {
      return module.provideMobileAppTracker();
    }
  }
}
