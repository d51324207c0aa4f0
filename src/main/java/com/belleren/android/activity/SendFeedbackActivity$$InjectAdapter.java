/*
 * Wires SendFeedbackActivity into a Dagger object graph. attach looks up one binding per injected
 * field by its key string, and getDependencies reports those bindings as members-injection
 * dependencies. injectMembers then copies each binding's value into the activity's package-visible
 * fields and hands the object on to the BellerenActivity members binding. get builds a new
 * activity and injects it, so attach must have run first; until then every binding field is null.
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
 * Serves as both provider and members injector for one type, so it can create an activity or fill
 * in one the Android framework already created.
 */
public final class SendFeedbackActivity$$InjectAdapter extends Binding<SendFeedbackActivity>
    implements Provider<SendFeedbackActivity>, MembersInjector<SendFeedbackActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenActivity> supertype;

  public SendFeedbackActivity$$InjectAdapter() {
    // The first key serves get() and the second serves injectMembers(); false marks the binding as
    // not singleton, so each get() returns a new instance.
    super("com.belleren.android.activity.SendFeedbackActivity", "members/com.belleren.android.activity.SendFeedbackActivity", false, SendFeedbackActivity.class);
  }

  @Override 
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are matched as strings, so the map is found only under the exact generic type text used
    // below.
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", SendFeedbackActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SendFeedbackActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", SendFeedbackActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", SendFeedbackActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", SendFeedbackActivity.class, getClass().getClassLoader());
    // The "members/" key injects only BellerenActivity's own fields, so the superclass's
    // dependencies are resolved through its own binding.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", SendFeedbackActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and none into the get set, because the activity's
    // constructor takes no arguments.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override 
  public SendFeedbackActivity get() {
    SendFeedbackActivity result = new SendFeedbackActivity();
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(SendFeedbackActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // The subclass fields are filled before the superclass's.
    supertype.injectMembers(object);
  }

}
