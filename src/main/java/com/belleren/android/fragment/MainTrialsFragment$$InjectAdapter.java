/*
 * Supplies MainTrialsFragment instances to a Dagger object graph and fills their injected fields.
 * attach resolves a binding for each of the five field types and for the BellerenFragment members
 * binding. getDependencies reports all six as members-injection dependencies, and get or
 * injectMembers then read values from them. attach must run before get or injectMembers, since
 * every binding field stays null until then.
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

public final class MainTrialsFragment$$InjectAdapter extends Binding<MainTrialsFragment> implements Provider<MainTrialsFragment>, MembersInjector<MainTrialsFragment> {
  /**
   * Each field holds the binding resolved in attach for the same-named field of
   * MainTrialsFragment, so the key strings there must name exactly these types.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public MainTrialsFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so every get call builds a new
    // fragment; the class argument records what requires this binding.
    super("com.belleren.android.fragment.MainTrialsFragment", "members/com.belleren.android.fragment.MainTrialsFragment", false, MainTrialsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainTrialsFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MainTrialsFragment.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MainTrialsFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MainTrialsFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MainTrialsFragment.class, getClass().getClassLoader());
    // Passes false and true as mustHaveInjections and library, so BellerenFragment may have no
    // injectable members of its own.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainTrialsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather all dependencies of the given binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set and none into getBindings, because the fragment is built
    // with its no-argument constructor and only its fields receive injected values.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an injected instance of field's type.
   */
  @Override
  public MainTrialsFragment get() {
    MainTrialsFragment result = new MainTrialsFragment();
    // A new instance goes through the same field injection as one passed in from outside, so get
    // never returns a fragment with unset fields.
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields in {@code object}.
   */
  @Override
  public void injectMembers(MainTrialsFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // This class's own fields are set first, then the BellerenFragment members binding fills
    // whatever the superclass declares.
    supertype.injectMembers(object);
  }

}
