/*
 * Dagger binding that supplies ManageBrandDetailActivity's four injected fields, plus the fields
 * its BellerenActivity superclass declares. The linker first calls attach, which looks up each
 * dependency's binding by its key. It then collects those bindings through getDependencies. After
 * that, injectMembers copies one value from each binding into the activity and finishes by
 * injecting the superclass fields.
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

public final class ManageBrandDetailActivity$$InjectAdapter extends Binding<ManageBrandDetailActivity> implements Provider<ManageBrandDetailActivity>, MembersInjector<ManageBrandDetailActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public ManageBrandDetailActivity$$InjectAdapter() {
    // The first key serves get and the members/ key serves injectMembers. The false is the
    // singleton flag; get builds a new activity on every call in any case.
    super("com.belleren.android.activity.ManageBrandDetailActivity", "members/com.belleren.android.activity.ManageBrandDetailActivity", false, ManageBrandDetailActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", ManageBrandDetailActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ManageBrandDetailActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", ManageBrandDetailActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", ManageBrandDetailActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BellerenActivity's field injection, not for a way to
    // construct it.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", ManageBrandDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into getBindings, because the activity
    // is built with its no-arg constructor.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ManageBrandDetailActivity get() {
    ManageBrandDetailActivity result = new ManageBrandDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManageBrandDetailActivity object) {
    // attach must have run first, or each binding field is still null. Values are assigned
    // straight into the package-private fields, so this class has to stay in the activity's
    // package.
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    // The superclass fields are filled last, after this class's own four.
    supertype.injectMembers(object);
  }

}
