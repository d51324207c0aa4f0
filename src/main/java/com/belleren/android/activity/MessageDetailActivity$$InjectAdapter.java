/*
 * Supplies MessageDetailActivity instances to Dagger's object graph and fills their injected
 * fields. The linker first calls attach, which looks up one binding per injected field plus the
 * members binding of BellerenActivity. getDependencies then reports all of them as
 * members-injection dependencies. get builds an activity with its no-argument constructor and
 * passes it to injectMembers, which copies each binding's value into the matching field before the
 * parent's injector fills the inherited fields. attach must run before get or injectMembers, since
 * until then every binding field is null.
 */
package com.belleren.android.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation which injects the
 * dependencies of and provides instances of {@link MessageDetailActivity}.
 */
public final class MessageDetailActivity$$InjectAdapter extends Binding<MessageDetailActivity>
                                    implements Provider<MessageDetailActivity>, MembersInjector<MessageDetailActivity> {
    /**
     * Each field holds the binding for one injected member of the activity and stays null until
     * attach runs.
     */
    private Binding<com.belleren.android.Datastore> datastore;
    private Binding<com.google.gson.Gson> gson;
    private Binding<java.util.Map<java.lang.String, java.lang.String>> headers;
    private Binding<com.android.volley.RequestQueue> volley;
    private Binding<com.android.volley.toolbox.ImageLoader> imageLoader;
    private Binding<com.belleren.android.activity.BellerenActivity> supertype;

    public MessageDetailActivity$$InjectAdapter() {
        // Registers the provision key and the members key under which the activity is found; false
        // marks the binding as not a singleton, so every get call builds a new instance.
        super("com.belleren.android.activity.MessageDetailActivity", "members/com.belleren.android.activity.MessageDetailActivity", false, com.belleren.android.activity.MessageDetailActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked") // Explicit generics information not captured in the binary.
    public void attach(Linker linker) {
        datastore = (Binding<com.belleren.android.Datastore>) linker.requestBinding("com.belleren.android.Datastore", com.belleren.android.activity.MessageDetailActivity.class, getClass().getClassLoader());
        gson = (Binding<com.google.gson.Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android.activity.MessageDetailActivity.class, getClass().getClassLoader());
        headers = (Binding<java.util.Map<java.lang.String, java.lang.String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", com.belleren.android.activity.MessageDetailActivity.class, getClass().getClassLoader());
        volley = (Binding<com.android.volley.RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", com.belleren.android.activity.MessageDetailActivity.class, getClass().getClassLoader());
        imageLoader = (Binding<com.android.volley.toolbox.ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", com.belleren.android.activity.MessageDetailActivity.class, getClass().getClassLoader());
        // The parent is requested by its members key because only the field injection of
        // BellerenActivity is needed here, never a new instance of it.
        supertype = (Binding<com.belleren.android.activity.BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", com.belleren.android.activity.MessageDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six go into the members-injection set and none into getBindings, since the
        // constructor takes no injected arguments.
        injectMembersBindings.add(datastore);
        injectMembersBindings.add(gson);
        injectMembersBindings.add(headers);
        injectMembersBindings.add(volley);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MessageDetailActivity get() {
        MessageDetailActivity result = new MessageDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MessageDetailActivity object) {
        object.datastore = datastore.get();
        object.gson = gson.get();
        object.headers = headers.get();
        object.volley = volley.get();
        object.imageLoader = imageLoader.get();
        // Runs last, so the fields declared in BellerenActivity are filled after this class's own
        // five.
        supertype.injectMembers(object);
    }

}
