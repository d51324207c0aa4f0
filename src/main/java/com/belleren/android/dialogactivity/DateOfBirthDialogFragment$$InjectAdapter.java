package com.belleren.android.dialogactivity;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DateOfBirthDialogFragment$$InjectAdapter
    extends Binding<DateOfBirthDialogFragment>
    implements Provider<DateOfBirthDialogFragment>, MembersInjector<DateOfBirthDialogFragment> {
  private Binding<Map<String, String>> headers;
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<RequestQueue> volley;
  private Binding<BellerenDialogFragment> supertype;

  public DateOfBirthDialogFragment$$InjectAdapter() {
    // Provide key, members key, and false for a non-singleton: each get() builds a new fragment.
    super("com.belleren.android.dialogactivity.DateOfBirthDialogFragment", "members/com.belleren.android.dialogactivity.DateOfBirthDialogFragment", false, DateOfBirthDialogFragment.class);
  }

  /**
   * Used internally by the framework to link bindings/providers together.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key must match the field's type written out in full, or linking cannot find the
    // binding.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", DateOfBirthDialogFragment.class, getClass().getClassLoader());
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", DateOfBirthDialogFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", DateOfBirthDialogFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", DateOfBirthDialogFragment.class, getClass().getClassLoader());
    // The members-only key with false allows BellerenDialogFragment to have no @Inject fields of
    // its own.
    supertype = (Binding<BellerenDialogFragment>) linker.requestBinding("members/com.belleren.android.dialogactivity.BellerenDialogFragment", DateOfBirthDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by the framework to collect dependencies for the graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(headers);
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding.
   */
  @Override
  public DateOfBirthDialogFragment get() {
    // Built with the no-arg constructor, so the callback stays null.
    DateOfBirthDialogFragment result = new DateOfBirthDialogFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * including those of the supertype.
   */
  @Override
  public void injectMembers(DateOfBirthDialogFragment object) {
    // Own fields are set first, then the supertype's fields.
    object.headers = headers.get();
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.volley = volley.get();
    supertype.injectMembers(object);
  }

}
