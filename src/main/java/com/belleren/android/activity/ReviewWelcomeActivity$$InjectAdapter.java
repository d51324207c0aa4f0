/*
 * Creates and injects ReviewWelcomeActivity for Dagger. attach resolves bindings for Datastore,
 * Gson, the String-to-String header map and the Volley RequestQueue, plus the members binding of
 * BellerenActivity. getDependencies exposes these five as members-injection dependencies, and
 * injectMembers assigns the four values to the activity's fields before handing the object to the
 * superclass binding. get builds a new activity and passes it through injectMembers, so both paths
 * leave it in the same state; attach must be called first, or the binding fields are still null.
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
 * A <code>{@link dagger.internal.Binding}</code> implementation which injects the necessary fields of
 * a {@link com.belleren.android.activity.ReviewWelcomeActivity}.
 */
public final class ReviewWelcomeActivity$$InjectAdapter extends Binding<ReviewWelcomeActivity> implements Provider<ReviewWelcomeActivity>, MembersInjector<ReviewWelcomeActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<BellerenActivity> supertype;

  public ReviewWelcomeActivity$$InjectAdapter() {
    // These are the provider key and the members key, with false marking the binding as not a
    // singleton.
    super("com.belleren.android.activity.ReviewWelcomeActivity", "members/com.belleren.android.activity.ReviewWelcomeActivity", false, ReviewWelcomeActivity.class);
  }
  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>)linker.requestBinding("com.belleren.android.Datastore", ReviewWelcomeActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", ReviewWelcomeActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>)linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", ReviewWelcomeActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>)linker.requestBinding("com.android.volley.RequestQueue", ReviewWelcomeActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members key, with flags that allow it to declare no
    // injections and mark it as a library binding.
    supertype = (Binding<BellerenActivity>)linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", ReviewWelcomeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only, so nothing is added to getBindings.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReviewWelcomeActivity get() {
    ReviewWelcomeActivity result = new ReviewWelcomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReviewWelcomeActivity object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    // Inherited fields are filled last, after this class's own four.
    supertype.injectMembers(object);
  }

}
