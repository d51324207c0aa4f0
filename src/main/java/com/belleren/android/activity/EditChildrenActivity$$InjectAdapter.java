/*
 * Supplies the four @Inject fields of EditChildrenActivity, then hands the same object to the
 * member binding of its parent class, BellerenActivity. The linker first calls attach, which looks
 * up one binding per field by its string key. getDependencies reports all five bindings as needed
 * for injecting members. injectMembers then copies each binding's value into the matching field.
 * attach must run before get or injectMembers, because until then every Binding field is null.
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
 * A binding for {@link com.belleren.android.activity.EditChildrenActivity}'s&#064;{@link javax.inject.Inject} members.
 */
public final class EditChildrenActivity$$InjectAdapter extends Binding<com.belleren.android.activity
    .EditChildrenActivity>
    implements Provider<com.belleren.android.activity.EditChildrenActivity>, MembersInjector<com
    .belleren.android.activity.EditChildrenActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public EditChildrenActivity$$InjectAdapter() {
    // The first key is used to provide new instances and the "members/" key to inject an existing
    // one; false asks for no shared single instance.
    super("com.belleren.android.activity.EditChildrenActivity", "members/com.belleren.android" +
        ".activity.EditChildrenActivity", false, com.belleren.android.activity
        .EditChildrenActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore",
        com.belleren.android.activity.EditChildrenActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android
        .activity.EditChildrenActivity.class, getClass().getClassLoader());
    // This key has to match, character for character, the key under which the header map is
    // provided, including the space after the comma.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang" +
        ".String, java.lang.String>", com.belleren.android.activity.EditChildrenActivity.class,
        getClass().getClassLoader());
    // The casts are unchecked: the linker returns an untyped binding, and the key string alone
    // decides what it holds.
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue",
        com.belleren.android.activity.EditChildrenActivity.class, getClass().getClassLoader());
    // The parent's fields are resolved under their own "members/" key. The false flag lets
    // BellerenActivity have no injectable members of its own.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android" +
        ".activity.BellerenActivity", com.belleren.android.activity.EditChildrenActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because get uses only the no-argument constructor, so each of the
    // five bindings is needed only for field injection.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.belleren.android.activity.EditChildrenActivity get() {
    com.belleren.android.activity.EditChildrenActivity result = new com.belleren.android.activity
        .EditChildrenActivity();
    // An object built here gets exactly the same fields as one passed in directly.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.belleren.android.activity.EditChildrenActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    // The four fields of this class are set first, and the parent's members are injected last, on
    // the same object.
    supertype.injectMembers(object);
  }

}
