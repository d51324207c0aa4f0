/*
 * Lets Dagger create and fill a MainMyTrialsFragment. attach looks up a binding for each injected
 * dependency through the Linker, and getDependencies reports them so the graph can be checked and
 * linked. injectMembers copies each binding's value into the fragment's package-private fields,
 * then hands the object to the BellerenFragment members binding. get builds a new fragment with
 * the no-argument constructor and injects it, so attach must run before get or injectMembers or
 * every binding field is still null.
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
 * Binding for {@link MainMyTrialsFragment}.
 */
public final class MainMyTrialsFragment$$InjectAdapter extends Binding<MainMyTrialsFragment> implements Provider<MainMyTrialsFragment>, MembersInjector<MainMyTrialsFragment> {
  /**
   * Dagger binding that fills the injected fields of MainMyTrialsFragment; supertype covers the
   * fields BellerenFragment declares.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  /**
   * Members-only binding for the superclass, used to inject the fields BellerenFragment declares;
   * it never provides a BellerenFragment itself.
   */
  private Binding<BellerenFragment> supertype;

  public MainMyTrialsFragment$$InjectAdapter() {
    // The first key lets the fragment be requested as a provided type and the second as a
    // members-injection target; false means it is not a singleton, so each get call builds a new
    // fragment.
    super("com.belleren.android.fragment.MainMyTrialsFragment", "members/com.belleren.android.fragment.MainMyTrialsFragment", false, MainMyTrialsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainMyTrialsFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MainMyTrialsFragment.class, getClass().getClassLoader());
    // The key spells out the type arguments, so the headers dependency must be bound under exactly
    // Map<String, String>.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MainMyTrialsFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MainMyTrialsFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MainMyTrialsFragment.class, getClass().getClassLoader());
    // Requests the members/ key, so only field injection for the superclass is asked for, not a
    // provider of it.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainMyTrialsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into injectMembersBindings rather than getBindings, because each is only used
    // when filling fields.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainMyTrialsFragment get() {
    MainMyTrialsFragment result = new MainMyTrialsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainMyTrialsFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // Runs last, so the superclass binding sets BellerenFragment's own fields after the five
    // above.
    supertype.injectMembers(object);
  }

}
