/*
 * Supplies DealDetailActivity instances to Dagger and fills their injected fields. attach resolves
 * bindings for the Datastore, Gson, header map, RequestQueue and ImageLoader fields, plus the
 * BellerenActivity members binding. getDependencies reports all six so the graph can check them.
 * injectMembers assigns the five fields from their bindings and then delegates to the supertype
 * binding. get creates an activity with the no-argument constructor and injects it the same way.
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

/**
 * A binding for {@link DealDetailActivity}'s members.
 */
public final class DealDetailActivity$$InjectAdapter extends Binding<DealDetailActivity>
    implements Provider<DealDetailActivity>, MembersInjector<DealDetailActivity> {
  /**
   * All six handles are assigned only in attach and read in injectMembers, so linking must come
   * before any injection.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  /**
   * Resolved under the full generic key Map<String, String>, which must match the key used where
   * the map is provided.
   */
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  /**
   * Carries the injections declared on BellerenActivity, which this class inherits.
   */
  private Binding<BellerenActivity> supertype;

  public DealDetailActivity$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get call yields a separate activity.
    super("com.belleren.android.activity.DealDetailActivity", "members/com.belleren.android.activity.DealDetailActivity", false, com.belleren.android.activity.DealDetailActivity.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked to initialize the fields with annotations
   * and to enqueue retrieval of the supertype's dependencies.
   */
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", com.belleren.android.activity.DealDetailActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android.activity.DealDetailActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", com.belleren.android.activity.DealDetailActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", com.belleren.android.activity.DealDetailActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", com.belleren.android.activity.DealDetailActivity.class, getClass().getClassLoader());
    // false accepts a supertype without injectable members, and true requests the binding as a
    // library binding.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", com.belleren.android.activity.DealDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked to gather the bindings needed to inject
   * this type's members.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are reported; the no-argument constructor needs no
    // getBindings.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public DealDetailActivity get() {
    // Built directly and then injected, so a provided activity ends up in the same state as one
    // injected after the fact.
    DealDetailActivity result = new DealDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DealDetailActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // Supertype injection runs last, after the five fields declared on DealDetailActivity.
    supertype.injectMembers(object);
  }

}
