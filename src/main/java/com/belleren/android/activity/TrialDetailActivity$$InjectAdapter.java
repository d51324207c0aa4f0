/*
 * Supplies TrialDetailActivity instances to the Dagger object graph and fills their injected
 * fields. attach has to run first, because it asks the Linker for one binding per injected field
 * plus the members binding of BellerenActivity, each looked up by its type-name key.
 * getDependencies then reports all six as members-injection dependencies. get and injectMembers
 * read values from those bindings, so calling either one before attach would dereference null
 * fields.
 */
package com.belleren.android.activity;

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

public final class TrialDetailActivity$$InjectAdapter extends Binding<TrialDetailActivity>
    implements Provider<TrialDetailActivity>, MembersInjector<TrialDetailActivity> {
  /**
   * Each field holds the binding that attach resolves for the activity field of the same name, and
   * each stays null until attach has run.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenActivity> supertype;

  public TrialDetailActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // means the binding is not a singleton, so every get builds a new activity.
    super("com.belleren.android.activity.TrialDetailActivity", "members/com.belleren.android.activity.TrialDetailActivity", false, TrialDetailActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", TrialDetailActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", TrialDetailActivity.class, getClass().getClassLoader());
    // The key spells out the generic type arguments, so it matches only a binding for Map<String,
    // String>, not one for any Map.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", TrialDetailActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", TrialDetailActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", TrialDetailActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for BellerenActivity's field injection, not for a way to
    // construct it.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", TrialDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All six bindings go into the members-injection set and none into getBindings, because get uses
   * the no-argument constructor and needs nothing to construct the object.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public TrialDetailActivity get() {
    TrialDetailActivity result = new TrialDetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * This class's fields are set first, then supertype fills the fields declared in
   * BellerenActivity.
   */
  @Override public void injectMembers(TrialDetailActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    supertype.injectMembers(object);
  }
}
