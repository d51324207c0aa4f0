package com.belleren.android.fragment;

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
 * Injects the members of {@link com.belleren.android.fragment.MainMessageCenterFragment com.belleren.android.fragment.MainMessageCenterFragment} using Dagger.
 */
public final class MainMessageCenterFragment$$InjectAdapter extends Binding<MainMessageCenterFragment> 
    implements Provider<MainMessageCenterFragment>, MembersInjector<MainMessageCenterFragment> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public MainMessageCenterFragment$$InjectAdapter() {
    // Provide key, then members key; false marks the binding as not a singleton.
    super("com.belleren.android.fragment.MainMessageCenterFragment", "members/com.belleren.android.fragment.MainMessageCenterFragment", false, MainMessageCenterFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainMessageCenterFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MainMessageCenterFragment.class, getClass().getClassLoader());
    // The key must match the Map<String, String> binding's key exactly, including the space after
    // the comma.
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MainMessageCenterFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MainMessageCenterFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MainMessageCenterFragment.class, getClass().getClassLoader());
    // The last two arguments let BellerenFragment have no injected fields of its own and mark this
    // as a library binding.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainMessageCenterFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for members injection.  Such dependencies are not required for
   * instantiation via use of @Inject Constructor, but are necessary to inject into fields.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public MainMessageCenterFragment get() {
    // Built with the no-arg constructor, so setRetainInstance(true) runs before the fields are
    // filled.
    MainMessageCenterFragment result = new MainMessageCenterFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MainMessageCenterFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // Superclass fields are injected after this class's own.
    supertype.injectMembers(object);
  }

}
