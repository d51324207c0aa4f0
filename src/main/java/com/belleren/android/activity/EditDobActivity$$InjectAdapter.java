/*
 * Fills the four @Inject fields of EditDobActivity and then passes the object on to the member
 * binding of BellerenActivity. attach runs first and resolves one binding per field from its
 * string key. getDependencies lists all five bindings as needed for injecting members.
 * injectMembers then sets the fields in declaration order and calls the parent binding last. Both
 * get and injectMembers depend on attach having run, or the Binding fields are still null.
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
 * A binding for {@link com.belleren.android.activity.EditDobActivity}'s&#064;{@link javax.inject
 * .Inject} members.
 */
public final class EditDobActivity$$InjectAdapter extends Binding<com.belleren.android.activity
    .EditDobActivity> implements Provider<com.belleren.android.activity.EditDobActivity>,
    MembersInjector<com.belleren.android.activity.EditDobActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public EditDobActivity$$InjectAdapter() {
    // The provide key and the "members/" key both name EditDobActivity; false means each get call
    // makes a new, unshared instance.
    super("com.belleren.android.activity.EditDobActivity", "members/com.belleren.android.activity" +
        ".EditDobActivity", false, com.belleren.android.activity.EditDobActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore",
        com.belleren.android.activity.EditDobActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android
        .activity.EditDobActivity.class, getClass().getClassLoader());
    // The key string, with its space after the comma, must be the exact key under which the header
    // map is bound.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang" +
        ".String, java.lang.String>", com.belleren.android.activity.EditDobActivity.class,
        getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue",
        com.belleren.android.activity.EditDobActivity.class, getClass().getClassLoader());
    // With the false flag, BellerenActivity may declare no injectable fields and still be linked.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android" +
        ".activity.BellerenActivity", com.belleren.android.activity.EditDobActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // get uses the no-argument constructor, so nothing goes into getBindings and all five bindings
    // serve field injection alone.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.belleren.android.activity.EditDobActivity get() {
    com.belleren.android.activity.EditDobActivity result = new com.belleren.android.activity
        .EditDobActivity();
    // A new instance is injected through the same path as an instance passed in from outside.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.belleren.android.activity.EditDobActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    // The parent's members are injected after this class's own fields, on the same object.
    supertype.injectMembers(object);
  }

}
