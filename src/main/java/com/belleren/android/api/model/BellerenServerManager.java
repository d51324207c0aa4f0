/*
 * Wraps a Retrofit ChangeableServer that starts on DEV_URL. The switch methods call update on that
 * one instance instead of making a new one, so every holder of getChangeableServer keeps the same
 * object, which now points at the chosen URL.
 */
package com.belleren.android.api.model;

import retrofit.ChangeableServer;

public class BellerenServerManager {

    public final String DEV_URL = "https://dev-backend.example";
    public final String QA_URL = "https://dev-backend.example";
    public final String PROD_URL = "https://dev-backend.example";

    ChangeableServer server;

    public BellerenServerManager() {

        server = new ChangeableServer(DEV_URL);

    }

    public void switchToDev(){
        server.update(DEV_URL);
    }

    public void switchToQA(){
        server.update(QA_URL);
    }

    public void switchToProd(){
        server.update(PROD_URL);
    }

    public ChangeableServer getChangeableServer(){
        return server;
    }

}
