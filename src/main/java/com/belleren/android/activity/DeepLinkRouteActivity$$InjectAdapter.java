/*
 * Supplies DeepLinkRouteActivity instances to a Dagger object graph and fills their injected
 * fields. The Linker first calls attach, which resolves a binding for each of the four fields and
 * one for the superclass's members. getDependencies then reports all five bindings so the graph
 * can link them. get builds a fresh activity and runs injectMembers, which copies each binding's
 * current value into the matching field and then hands the object to the superclass binding for
 * the inherited fields. attach must run before get or injectMembers, because the binding fields
 * start out null.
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

public final class DeepLinkRouteActivity$$InjectAdapter extends Binding<DeepLinkRouteActivity>
    implements Provider<DeepLinkRouteActivity>, MembersInjector<DeepLinkRouteActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public DeepLinkRouteActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each call to get yields a new
    // instance.
    super("com.belleren.android.activity.DeepLinkRouteActivity",
        "members/com.belleren.android.activity.DeepLinkRouteActivity", false,
        DeepLinkRouteActivity.class);
  }

  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>)
        linker.requestBinding("com.belleren.android.Datastore", DeepLinkRouteActivity.class,
            getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", DeepLinkRouteActivity.class,
        getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding(
        "java.util.Map<java.lang.String, java.lang.String>",
        DeepLinkRouteActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue",
        DeepLinkRouteActivity.class, getClass().getClassLoader());
    // The members key asks only for BellerenActivity's field injection, not for a way to construct
    // one.
    supertype = (Binding<BellerenActivity>)
        linker.requestBinding("members/com.belleren.android.activity.BellerenActivity",
            DeepLinkRouteActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override public DeepLinkRouteActivity get() {
    DeepLinkRouteActivity result = new DeepLinkRouteActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DeepLinkRouteActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    supertype.injectMembers(object);
  }
}
