/*
 * Dagger binding that creates BrandMessagesFragment objects and fills their injected fields.
 * attach has to run first: it asks the Linker for one binding per injected field type plus
 * BellerenFragment's members binding, and keeps them in the six fields. getDependencies hands all
 * six back as members-injection dependencies. get builds a fragment with the no-argument
 * constructor and passes it to injectMembers, which copies each binding's value into the matching
 * fragment field and then lets the superclass binding fill in its own fields.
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

public final class BrandMessagesFragment$$InjectAdapter extends Binding<BrandMessagesFragment> implements Provider<BrandMessagesFragment>, MembersInjector<BrandMessagesFragment> {
  /**
   * Each of these stays null until attach runs, and get and injectMembers dereference them
   * directly, so calling either before attach fails.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public BrandMessagesFragment$$InjectAdapter() {
    // The first key serves get and the "members/" key serves injectMembers; false marks the
    // binding as not scoped as a singleton, and get makes a new fragment on every call.
    super("com.belleren.android.fragment.BrandMessagesFragment", "members/com.belleren.android.fragment.BrandMessagesFragment", false, BrandMessagesFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BrandMessagesFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", BrandMessagesFragment.class, getClass().getClassLoader());
    // The headers key spells out the whole generic type, space included, so only a provider
    // registered under exactly that string matches it.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", BrandMessagesFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", BrandMessagesFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", BrandMessagesFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so only BellerenFragment's fields are injected
    // and no second instance is made.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", BrandMessagesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * getBindings stays empty because get uses only the no-argument constructor, which takes nothing
   * from the graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public BrandMessagesFragment get() {
    BrandMessagesFragment result = new BrandMessagesFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BrandMessagesFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    supertype.injectMembers(object);
  }

}
