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
 * Binding for {@code com.belleren.android.fragment.MainBrandsFragment}, providing
 * new instances and member injection.
 */
public final class MainBrandsFragment$$InjectAdapter extends Binding<MainBrandsFragment> implements Provider<MainBrandsFragment>, MembersInjector<MainBrandsFragment> {
  private Binding<Datastore> datastore;
  private Binding<Gson> gson;
  private Binding<Map<String, String>> headers;
  private Binding<RequestQueue> volley;
  private Binding<ImageLoader> imageLoader;
  private Binding<BellerenFragment> supertype;

  public MainBrandsFragment$$InjectAdapter() {
    // Passes the provide key, the members key, and false for the singleton flag, so every get()
    // builds a new fragment.
    super("com.belleren.android.fragment.MainBrandsFragment", "members/com.belleren.android.fragment.MainBrandsFragment", false, MainBrandsFragment.class);
  }

  /**
   * Requests a {@link dagger.internal.Binding} for each injected field and
   * for the members of the supertype.
   */
  @Override public void attach(Linker linker) {
    datastore = (Binding<Datastore>) linker.requestBinding("com.belleren.android.Datastore", MainBrandsFragment.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MainBrandsFragment.class, getClass().getClassLoader());
    headers = (Binding<Map<String, String>>) linker.requestBinding("java.util.Map<java.lang.String, java.lang.String>", MainBrandsFragment.class, getClass().getClassLoader());
    volley = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", MainBrandsFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MainBrandsFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so fields declared on BellerenFragment are
    // injected as well.
    supertype = (Binding<BellerenFragment>) linker.requestBinding("members/com.belleren.android.fragment.BellerenFragment", MainBrandsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Add each dependency of this binding to the {@code dependencies} set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set because the fragment receives them only through
    // fields, never through its constructor.
    injectMembersBindings.add(datastore);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(headers);
    injectMembersBindings.add(volley);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override public MainBrandsFragment get() {
    MainBrandsFragment result = new MainBrandsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies using the previously attached
   * {@link dagger.internal.Binding}s.
   */
  @Override public void injectMembers(MainBrandsFragment object) {
    object.datastore = datastore.get();
    object.gson = gson.get();
    object.headers = headers.get();
    object.volley = volley.get();
    object.imageLoader = imageLoader.get();
    // The fields of this class are set first, and the BellerenFragment members after them.
    supertype.injectMembers(object);
  }

}
