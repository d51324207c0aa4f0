/*
 * Dagger adapter that builds EditZipActivity instances and injects their four fields: datastore,
 * request queue, header map and Gson. During attach it asks the Linker for a binding per field key
 * and for BellerenActivity's members binding. getDependencies hands those five bindings back for
 * linking. injectMembers assigns the subclass fields and then delegates to the superclass binding,
 * and get wraps that around a fresh instance. Calling get or injectMembers before attach fails,
 * since the bindings are still null.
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

public final class EditZipActivity$$InjectAdapter extends Binding<EditZipActivity> implements Provider<EditZipActivity>, MembersInjector<EditZipActivity> {
  private Binding<Datastore> datastore;
  private Binding<RequestQueue> volley;
  private Binding<Map<String, String>> headers;
  private Binding<Gson> gson;
  private Binding<BellerenActivity> supertype;

  public EditZipActivity$$InjectAdapter() {
    // The false flag makes this an unscoped binding, so each get call produces a separate activity
    // object.
    super("com.belleren.android.activity.EditZipActivity", "members/com.belleren.android.activity.EditZipActivity", false, EditZipActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", EditZipActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", EditZipActivity.class, getClass().getClassLoader());
    // The key must match, character for character, the key under which the header map is provided.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", EditZipActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", EditZipActivity.class, getClass().getClassLoader());
    // The members key of BellerenActivity brings in the superclass's own injected fields.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", EditZipActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go to the members set and the get set stays empty, since construction needs no
    // injected arguments.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditZipActivity get() {
    EditZipActivity result = new EditZipActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditZipActivity object) {
    object.datastore = datastore.get();
    object.volley = volley.get();
    object.headers = headers.get();
    object.gson = gson.get();
    // Superclass injection runs last, after this class's own fields are set.
    supertype.injectMembers(object);
  }

}
