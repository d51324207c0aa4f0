/*
 * Dagger binding that creates EditGenderActivity objects and sets their injected fields. attach
 * has to be called first: it fetches bindings for the datastore, Gson, header map and request
 * queue from the linker, plus BellerenActivity's members binding. getDependencies reports these
 * five so the graph can link and validate them. get builds a new activity and passes it to
 * injectMembers, which fills this class's four fields and then hands the object to the parent
 * binding.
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

public final class EditGenderActivity$$InjectAdapter
		extends Binding<EditGenderActivity> implements Provider<EditGenderActivity>, MembersInjector<EditGenderActivity> {
	
	private Binding<Datastore> datastore;
	private Binding<Gson> gson;
	private Binding<Map<String, String>> headers;
	private Binding<RequestQueue> volley;
	private Binding<BellerenActivity> supertype;

	/**
	 * The arguments are the provider key, the members key, false so that every get returns a fresh
	 * instance, and the class requiring the binding.
	 */
	public EditGenderActivity$$InjectAdapter() {
		super("com.belleren.android.activity.EditGenderActivity", "members/com.belleren.android.activity.EditGenderActivity", false, com.belleren.android.activity.EditGenderActivity.class);
	}

	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", com.belleren.android.activity.EditGenderActivity.class, getClass().getClassLoader());
		gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.belleren.android.activity.EditGenderActivity.class, getClass().getClassLoader());
		// The key includes the full generic type, so only a Map<String, String> bound under this
		// exact key satisfies it.
		headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", com.belleren.android.activity.EditGenderActivity.class, getClass().getClassLoader());
		volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", com.belleren.android.activity.EditGenderActivity.class, getClass().getClassLoader());
		// Members-only key for BellerenActivity, so the fields the parent class injects are filled
		// too.
		supertype = (Binding<BellerenActivity>) linker.requestBinding("members/com.belleren.android.activity.BellerenActivity", com.belleren.android.activity.EditGenderActivity.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Nothing goes into getBindings because the activity is built with its no-argument
	 * constructor. The five bindings serve member injection only.
	 */
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(datastore);
		injectMembersBindings.add(gson);
		injectMembersBindings.add(headers);
		injectMembersBindings.add(volley);
		injectMembersBindings.add(supertype);
	}

	@Override
	public com.belleren.android.activity.EditGenderActivity get() {
		com.belleren.android.activity.EditGenderActivity result = new com.belleren.android.activity.EditGenderActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(com.belleren.android.activity.EditGenderActivity object) {
		// These bindings are non-null only after attach has run. Fields declared here are filled
		// before the superclass fields.
		object.datastore = datastore.get();
		object.gson = gson.get();
		object.headers = headers.get();
		object.volley = volley.get();
		supertype.injectMembers(object);
	}

}
