/*
 * Lets Dagger build a BrandAboutFragment and fill its datastore, gson, headers, volley and
 * imageLoader fields, then hand the same object to BellerenFragment's members binding for the
 * inherited fields. attach must run first to look up each dependency by its key string;
 * getDependencies reports them all as members dependencies, and get or injectMembers then copies
 * each binding's value into the fragment.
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
 * A binding for {@link com.belleren.android.fragment.BrandAboutFragment}'s members.
 */
public final class BrandAboutFragment$$InjectAdapter extends Binding<BrandAboutFragment> implements Provider<BrandAboutFragment>, MembersInjector<BrandAboutFragment> {
  /**
   * Each field stays null until attach stores the binding the linker returns for its key.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public BrandAboutFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // fragment.
    super("com.belleren.android.fragment.BrandAboutFragment", "members/com.belleren.android.fragment.BrandAboutFragment", false, BrandAboutFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BrandAboutFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", BrandAboutFragment.class, getClass().getClassLoader());
    // The key string spells out the generic type, so the Map<String, String> must be provided
    // under exactly this key.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", BrandAboutFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", BrandAboutFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", BrandAboutFragment.class, getClass().getClassLoader());
    // This requests BellerenFragment's members binding, so the superclass's injected fields get
    // filled as well.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", BrandAboutFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings gets nothing because the fragment is built with its no-argument constructor;
    // every dependency is needed only for member injection.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BrandAboutFragment get() {
    // The no-argument constructor leaves brand null.
    BrandAboutFragment result = new BrandAboutFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BrandAboutFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // The subclass fields are set first, then the inherited ones.
    supertype.injectMembers(object);
  }

}
