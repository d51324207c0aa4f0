/*
 * Shows the About screen: it inflates a layout, displays the app version, and turns taps on its
 * entries into other screens, web pages or a support email. View binding and click wiring come
 * from ButterKnife.inject in onCreateView, and datastore is filled by the injection adapter's
 * members binding. The version string is built from package info on first use and cached in
 * versionNum, then reused for both the label and the support email body. onResume and onPause
 * report this section for the action bar title, tracking and the stored previous section.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.activity.AboutBellerenActivity;
import com.belleren.android.activity.AboutVeoActivity;

import javax.inject.Inject;

public class MainAboutFragment extends BellerenFragment
{
    @InjectView(R.id.version_number)
    TextView versionNumber;

    @Inject
    Datastore datastore;

    private String versionNum = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Must come before the setText below, since versionNumber stays null until inject assigns
        // it.
        ButterKnife.inject(this, view);
        versionNumber.setText(getVersionNum());
        return view;
    }

    private String getVersionNum()
    {
        // Lazy cache, so the package lookup runs only on the first call; for example versionName
        // 2.1 with versionCode 34 gives "2.1.b34".
        if(versionNum == null)
        {
            try
            {
                // Flag 0 asks for no extra package details; versionName and versionCode are part
                // of the basic info anyway.
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                versionNum = packageInfo.versionName + ".b" + packageInfo.versionCode;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                versionNumber.setText(R.string.version_number);
            }
        }

        return versionNum;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getBellerenActivity().setActionBarTitle(getString(R.string.title_about));
        trackViewFlurryEvent("about", "section_about");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Records this section through the injected datastore each time the fragment pauses.
        datastore.persistPreviousSection("section_about");
    }

    @OnClick(R.id.about_app_button)
    public void onAboutClicked()
    {
        trackTapFlurryEvent("about_veo");
        Intent i = new Intent(getActivity(), AboutVeoActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.about_customer_service)
    public void onCustomerServiceClicked()
    {
        trackTapFlurryEvent("about_customer_service");

        //Opens the user's preferred email client so they can send an email with the app
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity());
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        builder.setType("message/rfc822");
        builder.addEmailTo("support@mail.example");
        builder.setSubject(getString(R.string.app_name));
        builder.setChooserTitle(R.string.feedback_chooser);

        // The support text template receives the cached version string and the device API level,
        // in that order.
        String content = String.format(getString(R.string.app_support_text), getVersionNum(), Build.VERSION.SDK_INT);
        builder.setText(content);

        // startChooser shows a picker titled with feedback_chooser instead of sending the intent
        // straight to one default app.
        builder.startChooser();
    }

    @OnClick(R.id.about_network)
    public void onNetworkClicked()
    {
        trackTapFlurryEvent("about_belleren");
        Intent i = new Intent(getActivity(), AboutBellerenActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.about_terms)
    public void onTermsClicked()
    {
        trackTapFlurryEvent("about_terms_of_service");
        // ACTION_VIEW with a web URL lets the system choose a browser to open it; the address
        // comes from a string resource.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(getString(R.string.about_terms_url)));
        startActivity(browserIntent);
    }

    @OnClick(R.id.about_privacy)
    public void onPrivacyClicked()
    {
        trackTapFlurryEvent("about_privacy_policy");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(getString(R.string.about_privacy_url)));
        startActivity(browserIntent);
    }

    @OnClick(R.id.about_attribution)
    public void onAttributionClicked()
    {
        // Same browser intent as the terms and privacy handlers, but with a fixed URL and no tap
        // tracking call.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("http://www.devstudio.example/?utm_source=com.belleren.android&utm_medium=android&utm_campaign=attribution"));
        startActivity(browserIntent);
    }
}
