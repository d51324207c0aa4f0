/*
 * Supplies IndustryFilterActivity instances to Dagger and fills their five injected fields. attach
 * looks up a binding for each field by key string and a members-only binding for BellerenActivity,
 * and getDependencies lists them all as members dependencies. injectMembers assigns each field
 * from its binding before handing the object to the superclass binding. get builds the activity
 * with its no-argument constructor and then injects it; both need attach to have run first, or the
 * binding fields are null.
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
 * A binding for {@link com.belleren.android.activity.IndustryFilterActivity}.
 */
public final class IndustryFilterActivity$$InjectAdapter extends Binding<IndustryFilterActivity>
        implements Provider<IndustryFilterActivity>, MembersInjector<IndustryFilterActivity> {
    /**
     * Holds the source of the activity's datastore field; like the other Binding fields, it stays
     * null until attach runs.
     */
    private Binding<Datastore> datastore;
    private Binding<Gson> gson;
    private Binding<Map<java.lang.String, java.lang.String>> headers;
    private Binding<RequestQueue> volley;
    private Binding<ImageLoader> imageLoader;
    /**
     * Used to inject BellerenActivity's own fields after this class's fields.
     */
    private Binding<BellerenActivity> supertype;

    public IndustryFilterActivity$$InjectAdapter() {
        // The false marks the binding as not a singleton, so every call to get returns a new
        // activity.
        super("com.belleren.android.activity.IndustryFilterActivity", "members/com.belleren.android.activity.IndustryFilterActivity", false, IndustryFilterActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        datastore = (Binding<Datastore>)linker.requestBinding("com.belleren.android.Datastore", IndustryFilterActivity.class, getClass().getClassLoader());
        gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", IndustryFilterActivity.class, getClass().getClassLoader());
        headers = (Binding<Map<java.lang.String, java.lang.String>>)linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", IndustryFilterActivity.class, getClass().getClassLoader());
        volley = (Binding<RequestQueue>)linker.requestBinding("com.android.volley.RequestQueue", IndustryFilterActivity.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>)linker.requestBinding("com.android.volley.toolbox.ImageLoader", IndustryFilterActivity.class, getClass().getClassLoader());
        // Requested under the members/ key with the flags for no required injections and a library
        // binding, so the superclass is only field-injected, never constructed through this
        // binding.
        supertype = (Binding<BellerenActivity>)linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", IndustryFilterActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing is needed to construct the activity, so the get set stays empty and all six
        // bindings are members dependencies.
        injectMembersBindings.add(datastore);
        injectMembersBindings.add(gson);
        injectMembersBindings.add(headers);
        injectMembersBindings.add(volley);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(supertype);
    }

    @Override
    public IndustryFilterActivity get() {
        IndustryFilterActivity result = new IndustryFilterActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(IndustryFilterActivity object) {
        object.datastore = datastore.get();
        object.gson = gson.get();
        object.headers = headers.get();
        object.volley = volley.get();
        object.imageLoader = imageLoader.get();
        supertype.injectMembers(object);
    }

}
