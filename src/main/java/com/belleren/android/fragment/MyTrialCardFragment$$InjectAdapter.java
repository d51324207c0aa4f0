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
 * A {@code Binding<MyTrialCardFragment>} implementation which injects the field
 * dependencies of a MyTrialCardFragment.
 * <p/>
 * Additionally, This binding's {@code injectMembers} method can be invoked externally to
 * inject dependencies into arbitrary instances of MyTrialCardFragment.
 */
public final class MyTrialCardFragment$$InjectAdapter extends Binding<MyTrialCardFragment> implements Provider<MyTrialCardFragment>, MembersInjector<MyTrialCardFragment> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public MyTrialCardFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix. false
    // marks the binding as not a singleton.
    super("com.belleren.android.fragment.MyTrialCardFragment", "members/com.belleren.android.fragment.MyTrialCardFragment", false, MyTrialCardFragment.class);
  }

  /**
   * Requests the bindings this fragment and its supertype depend on.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // attach must run before get or injectMembers. Each string key must match a key the object
    // graph provides; the Map key is spelled with its type arguments.
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MyTrialCardFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MyTrialCardFragment.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MyTrialCardFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MyTrialCardFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MyTrialCardFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, not required to have injections, and flagged
    // as a library binding.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MyTrialCardFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the member-injection dependencies of MyTrialCardFragment
   * and its supertype.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All bindings go to injectMembersBindings and none to getBindings, because construction uses
    // the no-arg constructor and needs no dependencies.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of MyTrialCardFragment.
   *
   * @return a fully injected instance of MyTrialCardFragment.
   */
  @Override public MyTrialCardFragment get() {
    // Built with the no-arg constructor, so trial is null and dobPrompt false until set elsewhere.
    MyTrialCardFragment result = new MyTrialCardFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies declared by {@code MyTrialCardFragment} on
   * an existing instance.
   *
   * @param object An existing instance of MyTrialCardFragment. This instance's
   *                dependencies will be injected before the method returns.
   */
  @Override public void injectMembers(MyTrialCardFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // Supertype members are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
