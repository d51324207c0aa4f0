/*
 * Supplies MainDealsFragment instances and fills their injected fields for the Dagger object
 * graph. attach looks up one binding for each injected field, plus the members binding of the
 * parent fragment class. getDependencies reports all of these as member-injection needs. get
 * builds a fragment with the no-argument constructor and hands it to injectMembers, which copies
 * each binding's value into the matching field and then lets the parent binding fill the inherited
 * fields. attach has to run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.belleren.android.fragment;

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
 * A binding for {@link com.belleren.android.fragment.MainDealsFragment}'s members.
 */
public final class MainDealsFragment$$InjectAdapter extends Binding<MainDealsFragment>
        implements Provider<MainDealsFragment>,
        MembersInjector<MainDealsFragment> {

    /**
     * Each binding field stays null until attach resolves it by its key string.
     */
    private Binding<Datastore> datastore;
    private Binding<Gson> gson;
    private Binding<Map<String, String>> headers;
    private Binding<RequestQueue> volley;
    private Binding<BellerenFragment> supertype;

    /**
     * Creates a new binding to {@link com.belleren.android.fragment.MainDealsFragment}'s members.
     */
    public MainDealsFragment$$InjectAdapter() {
        // The first key is used when the fragment itself is requested, and the members/ key when
        // only its fields are filled; false marks the binding as not a singleton, so each get call
        // yields a new fragment.
        super("com.belleren.android.fragment.MainDealsFragment",
                "members/com.belleren.android.fragment.MainDealsFragment", false,
                MainDealsFragment.class);
    }

    /**
     * Requests the bindings this binding depends on from the linker.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        datastore = (Binding<Datastore>) linker.requestBinding(
                "com.belleren.android.Datastore", MainDealsFragment.class,
                getClass().getClassLoader());
        gson = (Binding<Gson>) linker.requestBinding(
                "com.google.gson.Gson", MainDealsFragment.class,
                getClass().getClassLoader());
        // The key spells out the type arguments, so it names the Map of String to String binding
        // rather than a raw Map.
        headers = (Binding<Map<String, String>>) linker.requestBinding(
                "java.util.Map<java.lang.String, java.lang.String>",
                MainDealsFragment.class,
                getClass().getClassLoader());
        volley = (Binding<RequestQueue>) linker.requestBinding(
                "com.android.volley.RequestQueue", MainDealsFragment.class,
                getClass().getClassLoader());
        // This request uses the members/ key, so it resolves to the binding that fills the parent
        // class's fields rather than one that constructs it.
        supertype = (Binding<BellerenFragment>) linker.requestBinding(
                "members/com.belleren.android.fragment.BellerenFragment", MainDealsFragment.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed for member injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Everything goes into the member-injection set and nothing into getBindings, because the
        // no-argument constructor takes no injected parameters.
        injectMembersBindings.add(datastore);
        injectMembersBindings.add(gson);
        injectMembersBindings.add(headers);
        injectMembersBindings.add(volley);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MainDealsFragment get() {
        MainDealsFragment result = new MainDealsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MainDealsFragment object) {
        object.datastore = datastore.get();
        object.gson = gson.get();
        object.headers = headers.get();
        object.volley = volley.get();
        // Inherited fields are filled last, after this class's own four fields.
        supertype.injectMembers(object);
    }

}
