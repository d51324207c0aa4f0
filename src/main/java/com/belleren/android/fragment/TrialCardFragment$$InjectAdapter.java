/*
 * Dagger adapter that creates TrialCardFragment instances and fills their injected fields. attach
 * asks the Linker for one binding per dependency, keyed by type name, plus the members binding of
 * BellerenFragment. getDependencies reports all six as member-injection dependencies. get builds
 * the fragment with its no-arg constructor and hands it to injectMembers, which copies each
 * binding's value into the matching field and then lets the superclass binding fill its own.
 * attach has to run before get or injectMembers, since the binding fields start out null.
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

public final class TrialCardFragment$$InjectAdapter extends Binding<TrialCardFragment> implements Provider<TrialCardFragment>, MembersInjector<TrialCardFragment> {
  private Binding<Datastore> datastore;

  private Binding<Gson> gson;

  private Binding<Map<String, String>> headers;

  private Binding<RequestQueue> volley;

  private Binding<ImageLoader> imageLoader;

  private Binding<BellerenFragment> supertype;

  public TrialCardFragment$$InjectAdapter() {
    // The first key serves requests for a new fragment and the members/ key serves injection into
    // an existing one; false marks the binding as not a singleton, so each get() builds a fresh
    // fragment.
    super("com.belleren.android.fragment.TrialCardFragment", "members/com.belleren.android.fragment.TrialCardFragment", false, TrialCardFragment.class);
  }

  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", TrialCardFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", TrialCardFragment.class, getClass().getClassLoader());
    // The key string includes the generic parameters, so it only matches a binding provided for
    // exactly Map<String, String>.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", TrialCardFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", TrialCardFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", TrialCardFragment.class, getClass().getClassLoader());
    // The members key for BellerenFragment lets the superclass's own injected fields be filled as
    // well.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", TrialCardFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public TrialCardFragment get() {
    TrialCardFragment result = new TrialCardFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TrialCardFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    supertype.injectMembers(object);
  }

}
