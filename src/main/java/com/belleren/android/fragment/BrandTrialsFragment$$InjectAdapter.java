/*
 * Builds BrandTrialsFragment objects for Dagger and fills their injected fields. attach has to run
 * before anything else, since it stores the Linker's bindings in the six fields. getDependencies
 * then reports all of them as needed for members injection, and get creates the fragment with its
 * no-argument constructor before handing it to injectMembers.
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
 * Binding for BrandTrialsFragment. It sets datastore, gson, headers, volley and imageLoader, then
 * BellerenFragment's members. Keys in attach must match the declared field types exactly.
 */
public final class BrandTrialsFragment$$InjectAdapter extends Binding<BrandTrialsFragment> implements Provider<BrandTrialsFragment>, MembersInjector<BrandTrialsFragment> {
  /**
   * Null until attach runs; get and injectMembers dereference these fields directly.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public BrandTrialsFragment$$InjectAdapter() {
    // Keyed both for provision and for members injection; false means the binding is not scoped as
    // a singleton, and get creates a new fragment on every call.
    super("com.belleren.android.fragment.BrandTrialsFragment", "members/com.belleren.android.fragment.BrandTrialsFragment", false, BrandTrialsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BrandTrialsFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", BrandTrialsFragment.class, getClass().getClassLoader());
    // The headers key spells out the generic type, Map<String, String> with its space, so only a
    // provider registered under that exact string matches.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", BrandTrialsFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", BrandTrialsFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", BrandTrialsFragment.class, getClass().getClassLoader());
    // The members key injects BellerenFragment's fields into this same object.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", BrandTrialsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Nothing goes into getBindings, since the fragment takes no constructor arguments from the
   * graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public BrandTrialsFragment get() {
    // The no-argument constructor turns on instance retention and leaves trialsResponse null.
    BrandTrialsFragment result = new BrandTrialsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Fields are assigned from each binding's get before the superclass fields are filled in.
   */
  @Override public void injectMembers(BrandTrialsFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    supertype.injectMembers(object);
  }

}
