/*
 * Dagger binding that builds a BuildProfileActivity, injects its Gson, request headers map and
 * Volley queue, then hands the same object to BellerenActivity's members binding. attach must run
 * before get or injectMembers, since it fills the binding fields they read. getDependencies lists
 * those four bindings so they are linked together.
 */
package com.belleren.android.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method.
 */
public final class BuildProfileActivity$$InjectAdapter extends Binding<BuildProfileActivity>
		implements Provider<BuildProfileActivity>, MembersInjector<BuildProfileActivity> {
	/**
	 * Null until attach resolves them through the linker.
	 */
	private Binding<com.google.gson.Gson> gson;
	private Binding<java.util.Map<java.lang.String, java.lang.String>> headers;
	private Binding<com.android.volley.RequestQueue> volley;
	private Binding<BellerenActivity> supertype;

	public BuildProfileActivity$$InjectAdapter() {
		super("com.belleren.android.activity.BuildProfileActivity",
				"members/com.belleren.android.activity.BuildProfileActivity", false,
				BuildProfileActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		gson = (Binding<com.google.gson.Gson>) linker.requestBinding("com.google.gson.Gson",
				BuildProfileActivity.class, getClass().getClassLoader());
		headers = (Binding<java.util.Map<java.lang.String, java.lang.String>>) linker
				.requestBinding("java.util.Map<java.lang.String, java.lang.String>",
						BuildProfileActivity.class, getClass().getClassLoader());
		volley = (Binding<com.android.volley.RequestQueue>) linker.requestBinding(
				"com.android.volley.RequestQueue", BuildProfileActivity.class, getClass()
						.getClassLoader());
		// Requested by its members key, so BellerenActivity's own injected fields are filled as
		// well.
		supertype = (Binding<BellerenActivity>) linker.requestBinding(
				"members/com.belleren.android.activity.BellerenActivity", BuildProfileActivity.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// Everything is reported as a members dependency because the activity is built with its
		// no-argument constructor and filled afterwards.
		injectMembersBindings.add(gson);
		injectMembersBindings.add(headers);
		injectMembersBindings.add(volley);
		injectMembersBindings.add(supertype);
	}

	@Override
	public BuildProfileActivity get() {
		// A fresh activity is created and fully injected before it is returned.
		BuildProfileActivity result = new BuildProfileActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(BuildProfileActivity object) {
		object.gson = gson.get();
		object.headers = headers.get();
		object.volley = volley.get();
		// Superclass fields are injected last, after this class's own three.
		supertype.injectMembers(object);
	}

}
