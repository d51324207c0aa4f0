package com.belleren.android;

import android.app.Application;

import com.belleren.android.modules.BellerenServiceModule;

import dagger.ObjectGraph;

/**
 * The application. It builds the object graph once, and activities and fragments inject
 * themselves through it.
 */
public class MainApp extends Application {

    public static final String TAG = "belleren";

    private ObjectGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = ObjectGraph.create(new BellerenServiceModule(this));
    }

    public void inject(Object object) {
        graph.inject(object);
    }
}
