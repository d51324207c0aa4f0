/*
 * Supplies MyTrialDetailActivity instances to Dagger and fills their injected fields. The linker
 * calls attach first, which resolves one binding per injected field plus a members-only binding
 * for BellerenActivity. getDependencies then reports those bindings so the graph can link and
 * check them before use. get builds an activity with its no-argument constructor and hands it to
 * injectMembers, which reads each binding and assigns the matching field. Both get and
 * injectMembers therefore need attach to have run first.
 */
package com.belleren.android.activity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.mobileapptracker.MobileAppTracker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.belleren.android.activity.MyTrialDetailActivity}.
 */
public final class MyTrialDetailActivity$$InjectAdapter extends Binding<MyTrialDetailActivity> implements Provider<MyTrialDetailActivity>, MembersInjector<MyTrialDetailActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<MobileAppTracker> mMobileAppTracker;
  private Binding<BellerenActivity> supertype;

  public MyTrialDetailActivity$$InjectAdapter() {
    // The first key lets the graph provide new instances and the second lets it inject fields into
    // an existing one; NOT_SINGLETON makes every get call build a fresh activity.
    super("com.belleren.android.activity.MyTrialDetailActivity", "members/com.belleren.android.activity.MyTrialDetailActivity", NOT_SINGLETON, MyTrialDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key string must match the key under which that type is bound; the headers key spells
    // out the generic type, so only a binding for Map<String, String> satisfies it.
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MyTrialDetailActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MyTrialDetailActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MyTrialDetailActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MyTrialDetailActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MyTrialDetailActivity.class, getClass().getClassLoader());
    mMobileAppTracker = (Binding<MobileAppTracker>) linker.requestBinding("com.mobileapptracker.MobileAppTracker", MyTrialDetailActivity.class, getClass().getClassLoader());
    // Requested by its members key, so it injects the parent class's fields into this object
    // instead of constructing a BellerenActivity.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", MyTrialDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes in the members set and none in the get set, because the constructor used
    // by get takes no arguments and all dependencies are consumed by injectMembers.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(mMobileAppTracker);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyTrialDetailActivity get() {
    MyTrialDetailActivity result = new MyTrialDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyTrialDetailActivity object) {
    // Each value comes from the bound provider's get, so whether a field receives a shared or a
    // new object depends on how that type is bound.
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    object.mMobileAppTracker = mMobileAppTracker.get();
    // This class's own fields are set first, then BellerenActivity's fields.
    supertype.injectMembers(object);
  }

}
