package com.belleren.android.dialogactivity;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 */
public final class BellerenDialogFragment$$InjectAdapter extends Binding<BellerenDialogFragment> implements Provider<BellerenDialogFragment>, MembersInjector<BellerenDialogFragment> {
  private Binding<Datastore> mDataStore;
  private Binding<SherlockDialogFragment> supertype;

  public BellerenDialogFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get() yields a new
    // fragment.
    super("com.belleren.android.dialogactivity.BellerenDialogFragment", "members/com.belleren.android.dialogactivity.BellerenDialogFragment", false, BellerenDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mDataStore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BellerenDialogFragment.class, getClass().getClassLoader());
    // Requests the members binding of SherlockDialogFragment, so injection continues into the
    // library base class after this class's field.
    supertype = (Binding<SherlockDialogFragment>) linker.requestBinding("members/com.actionbarsherlock.app.SherlockDialogFragment", BellerenDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings count as members-injection dependencies, used when checking the graph.
    injectMembersBindings.add(mDataStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public BellerenDialogFragment get() {
    BellerenDialogFragment result = new BellerenDialogFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override
  public void injectMembers(BellerenDialogFragment object) {
    // mDataStore is set before the supertype members, matching the order of the other adapters.
    object.mDataStore = mDataStore.get();
    supertype.injectMembers(object);
  }
}
