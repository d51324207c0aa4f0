package com.belleren.android.dialogactivity;

import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 */
public final class EnableNotificationsDialogActivity$$InjectAdapter extends Binding<EnableNotificationsDialogActivity> implements Provider<EnableNotificationsDialogActivity>, MembersInjector<EnableNotificationsDialogActivity> {
  private Binding<Datastore> datastore;
  private Binding<BellerenDialogActivity> supertype;

  public EnableNotificationsDialogActivity$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, so each get() builds a new
    // activity.
    super("com.belleren.android.dialogactivity.EnableNotificationsDialogActivity", "members/com.belleren.android.dialogactivity.EnableNotificationsDialogActivity", false, EnableNotificationsDialogActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", EnableNotificationsDialogActivity.class, getClass().getClassLoader());
    // The members-only key for the base class lets its own @Inject fields, such as mDataStore, be
    // filled by the same pass.
    supertype = (Binding<BellerenDialogActivity>) linker.requestBinding("members/com.belleren.android.dialogactivity.BellerenDialogActivity", EnableNotificationsDialogActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are members-injection dependencies; none are constructor dependencies, because
    // the activity is built with its no-argument constructor.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public EnableNotificationsDialogActivity get() {
    EnableNotificationsDialogActivity result = new EnableNotificationsDialogActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override
  public void injectMembers(EnableNotificationsDialogActivity object) {
    object.datastore = datastore.get();
    // Fills inherited fields after this class's field; without it mDataStore in the base class
    // would stay null.
    supertype.injectMembers(object);
  }
}
