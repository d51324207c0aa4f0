/*
 * Supplies the app-wide objects that the listed activities, fragments and the application receive
 * by injection: a Datastore, one Volley RequestQueue, a Gson set up for Date fields, an
 * ImageLoader over that queue, a MobileAppTracker, and a fresh map of HTTP request headers on each
 * injection. Each of these is built from the MainApp passed to the constructor. The headers method
 * takes the Datastore and the ImageLoader method takes the RequestQueue, and Dagger fills those
 * arguments from this module's own providers.
 */
package com.belleren.android.modules;

import android.content.pm.PackageInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belleren.android.Datastore;
import com.belleren.android.LanguageManager;
import com.belleren.android.MainApp;
import com.belleren.android.activity.AboutBellerenActivity;
import com.belleren.android.activity.AboutVeoActivity;
import com.belleren.android.activity.AccountSplashActivity;
import com.belleren.android.activity.AllBrandsActivity;
import com.belleren.android.activity.BrandDetailActivity;
import com.belleren.android.activity.BuildProfileActivity;
import com.belleren.android.activity.ContactBrandActivity;
import com.belleren.android.activity.DealDetailActivity;
import com.belleren.android.activity.DeepLinkRouteActivity;
import com.belleren.android.activity.DisclaimerActivity;
import com.belleren.android.activity.EditAddressActivity;
import com.belleren.android.activity.EditAgeActivity;
import com.belleren.android.activity.EditChildrenActivity;
import com.belleren.android.activity.EditDobActivity;
import com.belleren.android.activity.EditEmailActivity;
import com.belleren.android.activity.EditEthnicityActivity;
import com.belleren.android.activity.EditGenderActivity;
import com.belleren.android.activity.EditProfileActivity;
import com.belleren.android.activity.EditZipActivity;
import com.belleren.android.activity.FacebookLoginActivity;
import com.belleren.android.activity.IndustryFilterActivity;
import com.belleren.android.activity.IntroSplashActivity;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.ManageBrandDetailActivity;
import com.belleren.android.activity.ManageBrandsActivity;
import com.belleren.android.activity.MessageDetailActivity;
import com.belleren.android.activity.MyTrialDetailActivity;
import com.belleren.android.activity.PushPreferencesActivity;
import com.belleren.android.activity.RedeemTrialByCodeActivity;
import com.belleren.android.activity.ReviewWelcomeActivity;
import com.belleren.android.activity.SendFeedbackActivity;
import com.belleren.android.activity.SimpleDialogActivity;
import com.belleren.android.activity.TrialDetailActivity;
import com.belleren.android.api.BitmapCache;
import com.belleren.android.dialogactivity.CheckEmailDialogActivity;
import com.belleren.android.dialogactivity.CodeCopiedDialogActivity;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;
import com.belleren.android.dialogactivity.EnableNotificationsDialogActivity;
import com.belleren.android.dialogactivity.FacebookDisconnectDialogActivity;
import com.belleren.android.dialogactivity.RateAppDialogActivity;
import com.belleren.android.dialogactivity.VoucherSentDialogActivity;
import com.belleren.android.fragment.BrandAboutFragment;
import com.belleren.android.fragment.BrandMessagesFragment;
import com.belleren.android.fragment.BrandTrialsFragment;
import com.belleren.android.fragment.DealFragment;
import com.belleren.android.fragment.MainAboutFragment;
import com.belleren.android.fragment.MainBrandsFragment;
import com.belleren.android.fragment.MainDealsFragment;
import com.belleren.android.fragment.MainHomeFragment;
import com.belleren.android.fragment.MainMessageCenterFragment;
import com.belleren.android.fragment.MainMyTrialsFragment;
import com.belleren.android.fragment.MainSettingsFragment;
import com.belleren.android.fragment.MainTrialsFragment;
import com.belleren.android.fragment.MyTrialCardFragment;
import com.belleren.android.fragment.QuestionsDobFragment;
import com.belleren.android.fragment.TrialCardFragment;
import com.belleren.android.typeadapter.DateTypeJsonAdapter;
import com.mobileapptracker.MobileAppTracker;

import dagger.Provides;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Each class named in injects can have its injected fields filled from this graph; library = true
 * keeps Dagger 1 from flagging provider methods that none of these classes consume.
 */
@dagger.Module(

    injects = {
            MainApp.class,
            BellerenActivity.class,
            FacebookLoginActivity.class,
            IntroSplashActivity.class,
            AccountSplashActivity.class,
            AllBrandsActivity.class,
            BrandDetailActivity.class,
            IndustryFilterActivity.class,
            BuildProfileActivity.class,
            DeepLinkRouteActivity.class,
            DateOfBirthDialogFragment.class,
            EditAddressActivity.class,
            EditAgeActivity.class,
            EditDobActivity.class,
            EditGenderActivity.class,
            EditEthnicityActivity.class,
            EditZipActivity.class,
            EditChildrenActivity.class,
            EditEmailActivity.class,
            EditProfileActivity.class,
            MainActivity.class,
            TrialDetailActivity.class,
            MyTrialDetailActivity.class,
            MessageDetailActivity.class,
            SimpleDialogActivity.class,
            ManageBrandDetailActivity.class,
            ManageBrandsActivity.class,
            RedeemTrialByCodeActivity.class,
            DisclaimerActivity.class,
            CheckEmailDialogActivity.class,
            CodeCopiedDialogActivity.class,
            RateAppDialogActivity.class,
            VoucherSentDialogActivity.class,
            FacebookDisconnectDialogActivity.class,
            EnableNotificationsDialogActivity.class,
            PushPreferencesActivity.class,
            DealDetailActivity.class,
            AboutVeoActivity.class,
            AboutBellerenActivity.class,
            ReviewWelcomeActivity.class,
            ContactBrandActivity.class,
            SendFeedbackActivity.class,
            MainHomeFragment.class,
            MainDealsFragment.class,
            MainBrandsFragment.class,
            MainTrialsFragment.class,
            MainMyTrialsFragment.class,
            MainSettingsFragment.class,
            MainMessageCenterFragment.class,
            MainAboutFragment.class,
            BrandAboutFragment.class,
            BrandTrialsFragment.class,
            BrandMessagesFragment.class,
            DealFragment.class,
            TrialCardFragment.class,
            MyTrialCardFragment.class,
            QuestionsDobFragment.class,
    },

    library = true
)
public class BellerenServiceModule {

    // Context used by the providers for the package lookup, the Datastore, the Volley queue and
    // the tracker.
    private final MainApp application;

    public BellerenServiceModule(MainApp application) {
        this.application = application;
    }

    // Not @Singleton, so each injection point gets its own map holding the language and cookie
    // current at that moment, and changes to one returned map do not reach others.
    @Provides
    Map<String, String> provideRequestHeaders(Datastore datastore) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("client-language", LanguageManager.getLanguage());
        // The header carries whatever cookie string the Datastore holds now; HashMap accepts a
        // null value, so a null from getCookieString is stored as it is.
        headers.put("Cookie", datastore.getCookieString());

        // The version header is best effort: if the package lookup throws or versionName is null,
        // the Throwable is swallowed and the map is returned without it, still holding the
        // language and cookie headers.
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(
                application.getPackageName(),
                0
            );

            // replace strips every occurrence of the suffix, so "2.3.1-SNAPSHOT" becomes "2.3.1",
            // while a name without the suffix is sent unchanged.
            String versionName = packageInfo.versionName.replace("-SNAPSHOT", "");
            headers.put("veo-app-version", versionName);
        }
        catch(Throwable ignored){
        }

        return headers;
    }

    // One Datastore per graph, built from the application rather than an activity, so it can
    // outlive any single screen.
    @Singleton
    @Provides
    Datastore provideDatastore() {
        return new Datastore(this.application);
    }

    @Singleton
    @Provides
    RequestQueue provideVolley() {
        // Volley.newRequestQueue also starts the queue's dispatcher threads, and as a singleton
        // the app runs only one set of them.
        return Volley.newRequestQueue(this.application);
    }

    @Singleton
    @Provides
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Every Date read from or written to JSON by this Gson goes through DateTypeJsonAdapter
        // instead of Gson's default date handling.
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeJsonAdapter());
        return gsonBuilder.create();
    }

    @Singleton
    @Provides
    ImageLoader provideImageLoader(RequestQueue requestQueue){
        // The queue argument is the singleton one Dagger injects, so image loads share it with
        // other requests, and the BitmapCache is created once along with the ImageLoader.
        return new ImageLoader(requestQueue, new BitmapCache(4));
    }

    @Singleton
    @Provides
    MobileAppTracker provideMobileAppTracker() {
        // Built from the application context, so the tracker holds no reference to a short-lived
        // activity.
        return new MobileAppTracker(
            application.getApplicationContext(),
            "YOUR_ADVERTISER_ID",
            "YOUR_CONVERSION_KEY"
        );
    }

}
