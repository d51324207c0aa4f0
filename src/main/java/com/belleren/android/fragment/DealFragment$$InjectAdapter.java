/*
 * Dagger members binding for DealFragment. attach resolves five field bindings plus the
 * BellerenFragment members binding. injectMembers copies a value from each field binding into its
 * field, then hands the object to the superclass binding, which sets mDataStore and chains further
 * up. get builds a new fragment and injects it at once. attach must run before get or
 * injectMembers.
 */
package com.belleren.android.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for DealFragment. It fills the five injected fields, then delegates to
 * BellerenFragment's members binding for mDataStore.
 */
public final class DealFragment$$InjectAdapter extends Binding<DealFragment>
    implements Provider<DealFragment>, MembersInjector<DealFragment> {
  private Binding<ImageLoader> imageLoader;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<Datastore> datastore;
  private Binding<BellerenFragment> supertype;

  public DealFragment$$InjectAdapter() {
    super("com.belleren.android.fragment.DealFragment",
        "members/com.belleren.android.fragment.DealFragment",
        false,
        DealFragment.class);
  }

  @Override public void attach(Linker linker) {
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", DealFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", DealFragment.class, getClass().getClassLoader());
    // The key spells out the type arguments, so only a binding for exactly Map<String, String>
    // satisfies it.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", DealFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", DealFragment.class, getClass().getClassLoader());
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", DealFragment.class, getClass().getClassLoader());
    // This superclass binding in turn runs SherlockFragment's, so one call covers every level.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", DealFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All six are members dependencies; none are needed to construct the fragment, whose constructor
   * takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(supertype);
  }

  @Override public DealFragment get() {
    // Creating through get() injects at once, whereas the fragment framework relies on
    // BellerenFragment.onCreate to inject.
    DealFragment result = new DealFragment();
    injectMembers(result);
    return result;
  }

  /**
   * datastore and the inherited mDataStore both come from the Datastore binding; whether they hold
   * one object depends on that binding's scope.
   */
  @Override public void injectMembers(DealFragment object) {
    object.imageLoader = imageLoader.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.datastore = datastore.get();
    supertype.injectMembers(object);
  }

}
