/*
 * Dagger binding that supplies ManageBrandsActivity's five injected fields, including the image
 * loader used for brand logos, plus its BellerenActivity superclass fields. The linker first calls
 * attach, which looks up each dependency's binding by key. It then collects those bindings through
 * getDependencies. After that, injectMembers copies a value from each binding into the activity's
 * fields and then injects the superclass.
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

public final class ManageBrandsActivity$$InjectAdapter extends Binding<ManageBrandsActivity> implements Provider<ManageBrandsActivity>, MembersInjector<ManageBrandsActivity> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenActivity> supertype;

  public ManageBrandsActivity$$InjectAdapter() {
    // The first key serves get and the members/ key serves injectMembers. The false is the
    // singleton flag.
    super("com.belleren.android.activity.ManageBrandsActivity", "members/com.belleren.android.activity.ManageBrandsActivity", false, ManageBrandsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", ManageBrandsActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ManageBrandsActivity.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", ManageBrandsActivity.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", ManageBrandsActivity.class, getClass().getClassLoader());
    // The ImageLoader is the one dependency this screen has beyond those of the detail screen; the
    // list rows use it to fetch logos.
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", ManageBrandsActivity.class, getClass().getClassLoader());
    // The members/ key requests only BellerenActivity's field injection, not construction.
    supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", ManageBrandsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set and getBindings stays empty, since construction takes no
    // arguments.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ManageBrandsActivity get() {
    // Builds through the no-arg constructor, then fills the fields exactly as injectMembers does
    // for an existing instance.
    ManageBrandsActivity result = new ManageBrandsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManageBrandsActivity object) {
    // Assumes attach has run; the assignments rely on the fields being package-private in the same
    // package.
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // Superclass fields are injected after the five declared here.
    supertype.injectMembers(object);
  }

}
