/*
 * Sets the four @Inject fields of EditEmailActivity and then injects the members of
 * BellerenActivity on the same object. attach must come first, since it fills each Binding field
 * by requesting the matching key from the linker. getDependencies lists all five bindings for
 * members injection. injectMembers reads the current value of each binding into its field. get is
 * the only path that builds a new instance, using the no-argument constructor and then
 * injectMembers.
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
 * A binding for {@link com.belleren.android.activity.EditEmailActivity}'s&#064;{@link javax.inject
 * .Inject} members.
 */
public final class EditEmailActivity$$InjectAdapter extends Binding<com.belleren.android.activity
    .EditEmailActivity> implements Provider<com.belleren.android.activity.EditEmailActivity>,
    MembersInjector<com.belleren.android.activity.EditEmailActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public EditEmailActivity$$InjectAdapter() {
    // Separate keys serve providing new instances and injecting existing ones; false means no
    // single shared instance.
    super("com.belleren.android.activity.EditEmailActivity", "members/com.belleren.android.activity" +
        ".EditEmailActivity", false, com.belleren.android.activity.EditEmailActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore",
        com.belleren.android.activity.EditEmailActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android
        .activity.EditEmailActivity.class, getClass().getClassLoader());
    // Must equal the key of the provided header map exactly, spacing included, or this lookup will
    // not find that binding.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang" +
        ".String, java.lang.String>", com.belleren.android.activity.EditEmailActivity.class,
        getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue",
        com.belleren.android.activity.EditEmailActivity.class, getClass().getClassLoader());
    // These last two flags differ from the calls above: false lets BellerenActivity have no
    // injectable members of its own.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android" +
        ".activity.BellerenActivity", com.belleren.android.activity.EditEmailActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Since get needs no constructor arguments, getBindings is left empty and every binding is
    // listed for field injection.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.belleren.android.activity.EditEmailActivity get() {
    com.belleren.android.activity.EditEmailActivity result = new com.belleren.android.activity
        .EditEmailActivity();
    // New instances are injected exactly as instances handed in from outside are.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.belleren.android.activity.EditEmailActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    // The parent's injection comes after this class's own fields.
    supertype.injectMembers(object);
  }

}
