/*
 * Creates and fills in MainHomeFragment instances for the Dagger object graph. attach asks the
 * Linker for one binding per injected field, plus the members binding of BellerenFragment, and
 * getDependencies reports all six as members-injection dependencies. injectMembers copies each
 * binding's value into the matching field, then passes the same object to the supertype binding.
 * get builds a fragment with the no-argument constructor and runs injectMembers on it, so attach
 * must run before get or injectMembers, or the binding fields are still null.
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
 * A binding that injects the fragment's dependencies and its supertype's dependencies.
 */
public final class MainHomeFragment$$InjectAdapter extends Binding<MainHomeFragment>
    implements Provider<MainHomeFragment>, MembersInjector<MainHomeFragment> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public MainHomeFragment$$InjectAdapter() {
    // The first key is the provider key and the second the members key; false marks the binding as
    // not a singleton, so each get call returns a new fragment.
    super("com.belleren.android.fragment.MainHomeFragment", "members/com.belleren.android.fragment.MainHomeFragment", false, MainHomeFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainHomeFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MainHomeFragment.class, getClass().getClassLoader());
    // The key spells out the full generic type, so the map must be provided under exactly this
    // Map<String, String> key.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MainHomeFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MainHomeFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MainHomeFragment.class, getClass().getClassLoader());
    // Asks only for the parent class's members binding; the false flag lets it link even if
    // BellerenFragment has no injected fields of its own.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainHomeFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override public MainHomeFragment get() {
    MainHomeFragment result = new MainHomeFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MainHomeFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // Runs after this class's five fields are set, so the parent class's injected fields are
    // filled last.
    supertype.injectMembers(object);
  }
}
