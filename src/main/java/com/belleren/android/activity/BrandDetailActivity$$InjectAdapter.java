/*
 * Dagger binding that builds a BrandDetailActivity and fills its injected fields. attach asks the
 * linker for one binding per field, keyed by the type's name string, plus the members binding of
 * BellerenActivity. getDependencies reports those six so the graph can link them before use. get
 * and injectMembers then read each binding's value, so attach must have run first.
 */
package com.belleren.android.activity;

import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method.
 */
public final class BrandDetailActivity$$InjectAdapter extends Binding<BrandDetailActivity> implements
		Provider<BrandDetailActivity>, MembersInjector<BrandDetailActivity> {
	/**
	 * Each field stays null until attach fills it from the linker; get and injectMembers use them
	 * without checks.
	 */
	private Binding<Datastore> datastore;
	private Binding<com.google.gson.Gson> gson;
	private Binding<java.util.Map<java.lang.String, java.lang.String>> headers;
	private Binding<com.android.volley.RequestQueue> volley;
	private Binding<com.android.volley.toolbox.ImageLoader> imageLoader;
	private Binding<BellerenActivity> supertype;

	public BrandDetailActivity$$InjectAdapter() {
		super("com.belleren.android.activity.BrandDetailActivity",
				"members/com.belleren.android.activity.BrandDetailActivity", false,
				BrandDetailActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		// Each key string is the full type name, generics included, so it must match the key the
		// providing module registers for that type.
		datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore",
				BrandDetailActivity.class, getClass().getClassLoader());
		gson = (Binding<com.google.gson.Gson>) linker.requestBinding("com.google.gson.Gson",
				BrandDetailActivity.class, getClass().getClassLoader());
		headers = (Binding<java.util.Map<java.lang.String, java.lang.String>>) linker.requestBinding(
				"java.util.Map<java.lang.String, java.lang.String>", BrandDetailActivity.class,
				getClass().getClassLoader());
		volley = (Binding<com.android.volley.RequestQueue>) linker.requestBinding(
				"com.android.volley.RequestQueue", BrandDetailActivity.class, getClass()
						.getClassLoader());
		imageLoader = (Binding<com.android.volley.toolbox.ImageLoader>) linker.requestBinding(
				"com.android.volley.toolbox.ImageLoader", BrandDetailActivity.class, getClass()
						.getClassLoader());
		// Requested by its members key, so BellerenActivity's own injected fields are filled as
		// well.
		supertype = (Binding<BellerenActivity>) linker.requestBinding(
				"members/com.belleren.android.activity.BellerenActivity", BrandDetailActivity.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// All six go into the members set and none into the get set, because the activity is
		// filled field by field rather than through constructor arguments.
		injectMembersBindings.add(datastore);
		injectMembersBindings.add(gson);
		injectMembersBindings.add(headers);
		injectMembersBindings.add(volley);
		injectMembersBindings.add(imageLoader);
		injectMembersBindings.add(supertype);
	}

	@Override
	public BrandDetailActivity get() {
		// A fresh activity is built with the no-argument constructor and fully injected before it
		// is returned.
		BrandDetailActivity result = new BrandDetailActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(BrandDetailActivity object) {
		object.datastore = datastore.get();
		object.gson = gson.get();
		object.headers = headers.get();
		object.volley = volley.get();
		object.imageLoader = imageLoader.get();
		// The superclass binding runs after this class's own five fields are set, so
		// BellerenActivity's injected fields are filled too.
		supertype.injectMembers(object);
	}

}
