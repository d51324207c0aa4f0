/*
 * Supplies ContactBrandActivity instances to Dagger and fills their injected fields. attach asks
 * the Linker for six bindings by key string: five field types plus the members binding of
 * BellerenActivity. getDependencies then reports all six as members-injection dependencies.
 * injectMembers copies each binding's value into the activity's package-visible fields, then hands
 * the same object to the supertype binding so the parent's fields are filled as well. get builds
 * an activity and runs injectMembers on it; both need attach to have run first.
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
 * A binding for {@link ContactBrandActivity}'s members.
 */
public final class ContactBrandActivity$$InjectAdapter extends Binding<ContactBrandActivity>
    implements Provider<ContactBrandActivity>, MembersInjector<ContactBrandActivity> {
  /**
   * Each handle stays null until attach assigns it, so get or injectMembers before linking would
   * fail on the first get call.
   */
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  /**
   * The key is the fully spelled generic type, so only a binding registered under exactly
   * Map<String, String> satisfies it.
   */
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  /**
   * Injects the members BellerenActivity declares, reached by members key rather than by provide
   * key.
   */
  private Binding<BellerenActivity> supertype;

  public ContactBrandActivity$$InjectAdapter() {
    // The provide key and the "members/" key both name this activity, and false marks the binding
    // as not a singleton, so each get call builds a new object.
    super("com.belleren.android.activity.ContactBrandActivity", "members/com.belleren.android.activity.ContactBrandActivity", false, com.belleren.android.activity.ContactBrandActivity.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked to initialize the fields with annotations
   * and to enqueue retrieval of the supertype's dependencies.
   */
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", com.belleren.android.activity.ContactBrandActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android.activity.ContactBrandActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", com.belleren.android.activity.ContactBrandActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", com.belleren.android.activity.ContactBrandActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", com.belleren.android.activity.ContactBrandActivity.class, getClass().getClassLoader());
    // The trailing false lets a supertype that declares no injectable members still resolve, and
    // true requests it as a library binding.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", com.belleren.android.activity.ContactBrandActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked to gather the bindings needed to inject
   * this type's members.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the activity is built with its no-argument constructor, so
    // only member fields need bindings.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public ContactBrandActivity get() {
    // The new object gets exactly the same injection path an externally created activity would
    // get.
    ContactBrandActivity result = new ContactBrandActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ContactBrandActivity object) {
    // Field values are pulled from the bindings on every call, so each injection reflects what the
    // bindings provide at that moment.
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // The supertype runs after the subclass fields, so both levels of the hierarchy are filled by
    // a single call.
    supertype.injectMembers(object);
  }

}
