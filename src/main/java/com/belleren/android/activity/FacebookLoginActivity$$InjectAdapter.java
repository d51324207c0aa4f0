/*
 * Supplies FacebookLoginActivity instances to Dagger and fills their injected fields. attach
 * resolves one binding per field by its key string, plus a members-only binding for
 * BellerenDialogActivity, and getDependencies reports them all as members dependencies.
 * injectMembers copies each binding's value into the matching package-visible field and then lets
 * the superclass binding fill its own fields. attach must run before get or injectMembers, because
 * until then every binding field is null.
 */
package com.belleren.android.activity;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.dialogactivity.BellerenDialogActivity;
import com.mobileapptracker.MobileAppTracker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.belleren.android.activity.FacebookLoginActivity}.
 */
public final class FacebookLoginActivity$$InjectAdapter extends Binding<FacebookLoginActivity>
        implements Provider<FacebookLoginActivity>, MembersInjector<FacebookLoginActivity> {
    /**
     * Each Binding field holds the source of one injected field of the activity and stays null
     * until attach runs.
     */
    private Binding<Map<java.lang.String, java.lang.String>> headers;
    private Binding<Datastore> dataStore;
    private Binding<Gson> gson;
    private Binding<RequestQueue> volley;
    private Binding<MobileAppTracker> mMobileAppTracker;
    /**
     * Used to inject BellerenDialogActivity's own fields after this class's fields.
     */
    private Binding<BellerenDialogActivity> supertype;

    public FacebookLoginActivity$$InjectAdapter() {
        // Registers both the provision key and the members/ key; the false marks the binding as
        // not a singleton, so each get builds a new activity.
        super("com.belleren.android.activity.FacebookLoginActivity", "members/com.belleren.android.activity.FacebookLoginActivity", false, FacebookLoginActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        headers = (Binding<Map<java.lang.String, java.lang.String>>)linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", FacebookLoginActivity.class, getClass().getClassLoader());
        dataStore = (Binding<Datastore>)linker.requestBinding("com.belleren.android.Datastore", FacebookLoginActivity.class, getClass().getClassLoader());
        gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", FacebookLoginActivity.class, getClass().getClassLoader());
        volley = (Binding<RequestQueue>)linker.requestBinding("com.android.volley.RequestQueue", FacebookLoginActivity.class, getClass().getClassLoader());
        mMobileAppTracker = (Binding<MobileAppTracker>)linker.requestBinding("com.mobileapptracker.MobileAppTracker", FacebookLoginActivity.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of the superclass, not for a way to
        // construct it; the two trailing flags mark it as not required to have injections and as a
        // library binding.
        supertype = (Binding<BellerenDialogActivity>)linker.requestBinding("members/com.belleren.android.dialogactivity.BellerenDialogActivity", FacebookLoginActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Construction needs nothing injected, so every dependency goes into the members set and
        // none into the get set.
        injectMembersBindings.add(headers);
        injectMembersBindings.add(dataStore);
        injectMembersBindings.add(gson);
        injectMembersBindings.add(volley);
        injectMembersBindings.add(mMobileAppTracker);
        injectMembersBindings.add(supertype);
    }

    @Override
    public FacebookLoginActivity get() {
        // The no-argument constructor runs first and injectMembers after it, so the injected
        // fields are still unset while the constructor runs.
        FacebookLoginActivity result = new FacebookLoginActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FacebookLoginActivity object) {
        object.headers = headers.get();
        object.dataStore = dataStore.get();
        object.gson = gson.get();
        object.volley = volley.get();
        object.mMobileAppTracker = mMobileAppTracker.get();
        supertype.injectMembers(object);
    }

}
