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
public final class BellerenDialogActivity$$InjectAdapter extends Binding<BellerenDialogActivity> implements Provider<BellerenDialogActivity>, MembersInjector<BellerenDialogActivity> {
  private Binding<Datastore> mDataStore;

  /**
   * The false argument means not a singleton, so get() builds a new instance each time.
   */
  public BellerenDialogActivity$$InjectAdapter() {
    super("com.belleren.android.dialogactivity.BellerenDialogActivity", "members/com.belleren.android.dialogactivity.BellerenDialogActivity", false, BellerenDialogActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // No supertype binding is requested, so injection stops at this class's own field.
    mDataStore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BellerenDialogActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDataStore);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public BellerenDialogActivity get() {
    BellerenDialogActivity result = new BellerenDialogActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override
  public void injectMembers(BellerenDialogActivity object) {
    // Subclass adapters reach this method through their supertype binding to fill mDataStore.
    object.mDataStore = mDataStore.get();
  }
}
