/*
 * Dagger members binding that sets BellerenFragment's injected datastore field and then runs the
 * SherlockFragment members binding on the same object. attach must run first, because it resolves
 * both bindings from the linker. get and injectMembers then read from them, and getDependencies
 * reports them as members dependencies.
 */
package com.belleren.android.fragment;

import com.actionbarsherlock.app.SherlockFragment;
import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for BellerenFragment. It sets mDataStore, then hands off to SherlockFragment's
 * members binding.
 */
public final class BellerenFragment$$InjectAdapter extends Binding<BellerenFragment>
    implements Provider<BellerenFragment>, MembersInjector<BellerenFragment> {
  private Binding<Datastore> mDataStore;
  private Binding<SherlockFragment> supertype;

  public BellerenFragment$$InjectAdapter() {
    // The first key is used when the fragment is requested as a value and the second when only its
    // fields are injected; false means each get builds a new fragment.
    super("com.belleren.android.fragment.BellerenFragment",
        "members/com.belleren.android.fragment.BellerenFragment",
        false,
        BellerenFragment.class);
  }

  @Override public void attach(Linker linker) {
    mDataStore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", BellerenFragment.class, getClass().getClassLoader());
    // The last two arguments relax the linker's checks so that this members binding can resolve
    // even when SherlockFragment declares no injected fields of its own.
    supertype = (Binding<SherlockFragment>) linker.requestBinding("members/com.actionbarsherlock.app.SherlockFragment", BellerenFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDataStore);
    injectMembersBindings.add(supertype);
  }

  @Override public BellerenFragment get() {
    BellerenFragment result = new BellerenFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BellerenFragment object) {
    object.mDataStore = mDataStore.get();
    // The subclass field is set before the superclass members binding runs on the same object.
    supertype.injectMembers(object);
  }

}
