/*
 * Creates AllBrandsActivity instances and fills in their injected fields for the Dagger object
 * graph. attach asks the linker for one binding per injected field, plus the members binding of
 * BellerenActivity. getDependencies reports all of them as members-injection dependencies, so the
 * linker resolves them before use. injectMembers then copies each binding's value into the
 * activity's package-visible fields and passes the same object on to the supertype binding. attach
 * must run before get or injectMembers, because every binding field starts out null.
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
 * A binding representing an object that can have its members injected.
 * This binding delegates to superclass and member bindings that have their
 * own injections.
 *
 */
public final class AllBrandsActivity$$InjectAdapter extends Binding<AllBrandsActivity>
		implements Provider<AllBrandsActivity>, MembersInjector<AllBrandsActivity> {
	private Binding<Datastore> datastore;
	private Binding<Gson> gson;
	private Binding<Map<String, String>> headers;
	private Binding<RequestQueue> volley;
	private Binding<ImageLoader> imageLoader;
	private Binding<BellerenActivity> supertype;

	public AllBrandsActivity$$InjectAdapter() {
		// The first key is the one used to provide the activity and the second to inject its
		// members; false means get builds a new instance on each call instead of caching one.
		super("com.belleren.android.activity.AllBrandsActivity", "members/com.belleren.android.activity.AllBrandsActivity", false, com.belleren.android.activity.AllBrandsActivity.class);
	}
	@Override public void attach(Linker linker) {
		datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", com.belleren.android.activity.AllBrandsActivity.class, getClass().getClassLoader());
		gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android.activity.AllBrandsActivity.class, getClass().getClassLoader());
		// The key spells out both type arguments, so it matches only a binding provided for
		// Map<String, String>.
		headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", com.belleren.android.activity.AllBrandsActivity.class, getClass().getClassLoader());
		volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", com.belleren.android.activity.AllBrandsActivity.class, getClass().getClassLoader());
		imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", com.belleren.android.activity.AllBrandsActivity.class, getClass().getClassLoader());
		// The members/ prefix requests BellerenActivity's field injector rather than a provider of
		// that type; only this request passes the two extra flags.
		supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", com.belleren.android.activity.AllBrandsActivity.class, getClass().getClassLoader(), false, true);
	}
	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(datastore);
		injectMembersBindings.add(gson);
		injectMembersBindings.add(headers);
		injectMembersBindings.add(volley);
		injectMembersBindings.add(imageLoader);
		injectMembersBindings.add(supertype);
	}
	@Override public AllBrandsActivity get() {
		// Built with the no-argument constructor and filled at once, so the caller receives a
		// fully injected object.
		AllBrandsActivity result = new AllBrandsActivity();
		injectMembers(result);
		return result;
	}
	@Override public void injectMembers(AllBrandsActivity object) {
		object.datastore = datastore.get();
		object.gson = gson.get();
		object.headers = headers.get();
		object.volley = volley.get();
		object.imageLoader = imageLoader.get();
		// The subclass fields are set first, and the fields declared in BellerenActivity are set
		// afterwards through the supertype binding.
		supertype.injectMembers(object);
	}
}
