/*
 * Dagger binding that builds and fills the disconnect activity. attach must run first. It asks the
 * linker for the Datastore, Gson, string map, RequestQueue and ImageLoader bindings, plus a
 * members-only binding for the base activity. getDependencies reports all six as members-injection
 * dependencies. get creates the activity with its no-arg constructor and calls injectMembers. That
 * method assigns each field from its binding, then lets the base binding fill inherited fields
 * such as mDataStore.
 */
package com.belleren.android.dialogactivity;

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
 * A binding representing an object's dependencies.
 */
public final class FacebookDisconnectDialogActivity$$InjectAdapter extends Binding<FacebookDisconnectDialogActivity> implements Provider<FacebookDisconnectDialogActivity>, MembersInjector<FacebookDisconnectDialogActivity> {
  /**
   * Requests the same Datastore key as the base class's mDataStore binding, so both fields come
   * from one key. Whether they hold the same instance depends on how Datastore is provided.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  /**
   * Keyed by the full generic type text, so only a binding for exactly Map<String, String> can
   * satisfy it.
   */
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenDialogActivity> supertype;

  public FacebookDisconnectDialogActivity$$InjectAdapter() {
    super("com.belleren.android.dialogactivity.FacebookDisconnectDialogActivity", "members/com.belleren.android.dialogactivity.FacebookDisconnectDialogActivity", false, FacebookDisconnectDialogActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request passes this adapter's class loader, which the linker uses to load the class
    // behind the key.
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", FacebookDisconnectDialogActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", FacebookDisconnectDialogActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", FacebookDisconnectDialogActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", FacebookDisconnectDialogActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", FacebookDisconnectDialogActivity.class, getClass().getClassLoader());
    // The members-only key for BellerenDialogActivity chains injection into the base class's
    // fields.
    supertype = (Binding<BellerenDialogActivity>) linker.requestBinding("members/com.belleren.android.dialogactivity.BellerenDialogActivity", FacebookDisconnectDialogActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into getBindings, because get uses the
    // no-arg constructor and needs no constructor arguments.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public FacebookDisconnectDialogActivity get() {
    FacebookDisconnectDialogActivity result = new FacebookDisconnectDialogActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override
  public void injectMembers(FacebookDisconnectDialogActivity object) {
    // Reads the bindings set in attach, so calling injectMembers before attach fails with a
    // NullPointerException.
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    supertype.injectMembers(object);
  }
}
