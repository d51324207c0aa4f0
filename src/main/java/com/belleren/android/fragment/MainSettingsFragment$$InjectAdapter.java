package com.belleren.android.fragment;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A class representing the dependency injection between {@code Activity}s or {@code Fragment}s and
 * their members marked with the {@code @Inject} annotation.
 */
public final class MainSettingsFragment$$InjectAdapter extends Binding<MainSettingsFragment> implements Provider<MainSettingsFragment>, MembersInjector<MainSettingsFragment> {
  /**
   * One binding per injected field of the fragment, plus one for the superclass members.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  /**
   * Injects BellerenFragment's own members. It is requested with mustHaveInjections false, so no
   * error is raised if that class has none.
   */
  private Binding<BellerenFragment> supertype;

  public MainSettingsFragment$$InjectAdapter() {
    // Provide key is the class name and the members key has the "members/" prefix. False means
    // each get() builds a new fragment, not a singleton.
    super("com.belleren.android.fragment.MainSettingsFragment", "members/com.belleren.android.fragment.MainSettingsFragment", false, MainSettingsFragment.class);
  }

  /**
   * Used internally by dagger to request the bindings for the injected members.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainSettingsFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MainSettingsFragment.class, getClass().getClassLoader());
    // The map is looked up by its full generic type string. A binding must be provided under
    // exactly this key.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MainSettingsFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MainSettingsFragment.class, getClass().getClassLoader());
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainSettingsFragment.class, getClass().getClassLoader(), /* mustHaveInjections = */ false, /* library = */ true);
  }

  /**
   * Used internally by dagger to collect the bindings needed for member injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainSettingsFragment get() {
    // Going through the no-arg constructor also turns on retain instance.
    MainSettingsFragment result = new MainSettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainSettingsFragment object) {
    // The fragment's own fields are filled first, then the superclass members.
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    supertype.injectMembers(object);
  }
}
