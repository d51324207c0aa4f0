/*
 * Supplies MainAboutFragment instances to the dependency graph and fills their injected fields.
 * attach must run first so both bindings are resolved. get then builds a fragment with its
 * no-argument constructor and hands it to injectMembers, which sets datastore and then lets the
 * BellerenFragment members binding fill the inherited fields.
 */
package com.belleren.android.fragment;

import com.belleren.android.Datastore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.belleren.android.fragment.MainAboutFragment MainAboutFragment}.
 */
public final class MainAboutFragment$$InjectAdapter extends Binding<MainAboutFragment> implements Provider<MainAboutFragment>, MembersInjector<MainAboutFragment> {
  private Binding<Datastore> datastore;
  private Binding<BellerenFragment> supertype;

  public MainAboutFragment$$InjectAdapter() {
    // The first key provides the fragment itself, while the members/ key serves field injection
    // into an existing instance; false means not a singleton, so each get() returns a new
    // fragment.
    super("com.belleren.android.fragment.MainAboutFragment", "members/com.belleren.android.fragment.MainAboutFragment", false, MainAboutFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainAboutFragment.class, getClass().getClassLoader());
    // The members binding for BellerenFragment lets the superclass's own injected fields be filled
    // through this adapter too.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainAboutFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are reported, because the no-argument constructor needs nothing from
    // getBindings.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainAboutFragment get() {
    MainAboutFragment result = new MainAboutFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainAboutFragment object) {
    object.datastore = datastore.get();
    supertype.injectMembers(object);
  }

}
