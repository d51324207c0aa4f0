/*
 * Builds and fills a PushPreferencesActivity for Dagger's object graph. attach asks the linker for
 * bindings of the four injected field types and for the members binding of BellerenActivity.
 * getDependencies reports all five as members-injection dependencies. injectMembers copies each
 * binding's value into the activity and then lets the superclass binding fill inherited fields,
 * and get constructs a fresh activity and runs that same injection. attach has to run before get
 * or injectMembers, because every binding field is null until it does.
 */
package com.belleren.android.activity;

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
 * A <code>{@link dagger.internal.Binding}</code> implementation which injects the necessary fields of
 * a {@link com.belleren.android.activity.PushPreferencesActivity}.
 */
public final class PushPreferencesActivity$$InjectAdapter extends Binding<PushPreferencesActivity> implements Provider<PushPreferencesActivity>, MembersInjector<PushPreferencesActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public PushPreferencesActivity$$InjectAdapter() {
    // The first key provides the type and the second injects its members; false marks the binding
    // as not a singleton.
    super("com.belleren.android.activity.PushPreferencesActivity", "members/com.belleren.android.activity.PushPreferencesActivity", false, PushPreferencesActivity.class);
  }
  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>)linker.requestBinding("com.belleren.android.Datastore", PushPreferencesActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", PushPreferencesActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>)linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", PushPreferencesActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>)linker.requestBinding("com.android.volley.RequestQueue", PushPreferencesActivity.class, getClass().getClassLoader());
    // Requested by members key, so only BellerenActivity's injectable fields are linked; the
    // trailing flags relax the requirement that it declare injections and mark it as a library
    // binding.
    supertype = (Binding<BellerenActivity>)linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", PushPreferencesActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field, so all go into the members set and getBindings stays empty.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PushPreferencesActivity get() {
    PushPreferencesActivity result = new PushPreferencesActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PushPreferencesActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    // Superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
