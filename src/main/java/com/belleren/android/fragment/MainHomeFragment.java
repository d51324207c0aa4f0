/*
 * Shows the home screen: the Facebook user's name and picture or a guest placeholder, an
 * unread-message badge, and tiles that switch the main activity to other sections. Dagger fills
 * the service fields, and ButterKnife binds the views in onCreateView. onStart then fetches the
 * user's profile, and onResume redraws the header and fetches the message count. Both requests are
 * tagged with this fragment and cancelled by that tag in onPause and onDestroy, so their callbacks
 * are not delivered to a paused or destroyed fragment. The stored profile response decides whether
 * a tap on the guest tile starts Facebook registration.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.activity.BuildProfileActivity;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.FacebookUrl;
import com.belleren.android.api.model.FacebookUser;
import com.belleren.android.api.model.MyMessageResponse;
import com.belleren.android.api.model.MyProfileResponse;

import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MainHomeFragment extends BellerenFragment {

  @InjectView(R.id.home_message_count)
  TextView messageCount;

  @InjectView(R.id.home_facebook_image)
  ImageView facebookImage;

  @InjectView(R.id.home_guest_image)
  RelativeLayout guestImage;

  @InjectView(R.id.home_name)
  TextView name;

  @Inject
  Gson gson;

  @Inject
  Datastore datastore;

  @Inject
  Map<String, String> headers;

  @Inject
  RequestQueue volley;

  @Inject
  ImageLoader imageLoader;

  MyProfileResponse mMyProfileResponse;

  public MainHomeFragment() {
    // Keeps this object, and with it mMyProfileResponse and the injected fields, across
    // configuration changes such as rotation; the views are still rebuilt each time.
    this.setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view =  inflater.inflate(R.layout.fragment_home, container, false);
    // Must follow inflation, because binding throws if any required id is missing from
    // fragment_home.
    ButterKnife.inject(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // setTag(this) lets onPause and onDestroy cancel this request with cancelAll(this).
    volley.add(
            CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
                    new Response.Listener<String>() {
                      @Override
                      public void onResponse(String responseJson) {
                        MyProfileResponse response = gson.fromJson(responseJson, MyProfileResponse.class);
                        onReceiveProfile(response);
                      }
                    },
                    new Response.ErrorListener() {
                      @Override
                      public void onErrorResponse(VolleyError error) {
                        ((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
                      }
                    }
            )
    ).setTag(this);
  }

  /**
   * Stores the profile for registerWithFacebook and saves the user id. A profile with no
   * demo_question_answers sends the user to build their profile. The header is then redrawn,
   * though onResume has already drawn it once.
   */
  private void onReceiveProfile(MyProfileResponse response) {
    mMyProfileResponse = response;
    datastore.persistUserId(mMyProfileResponse.getData().id);
    if (mMyProfileResponse.getData().demo_question_answers == null) {
      openBuildProfile();
    }
    setupProfileImage();
  }

  public void openBuildProfile() {
    Intent i = new Intent(getActivity(), BuildProfileActivity.class);
    // The Facebook user is kept as a JSON string; null means no Facebook login, and the profile
    // screen then opens with no extras.
    String userString = datastore.getFacebookUser();
    if (userString != null) {
      FacebookUser user = gson.fromJson(userString, FacebookUser.class);

      // The age goes along only with a whole MM/dd/yyyy birthday; Facebook may leave out the
      // year, or the birthday.
      if (user.birthday != null && user.birthday.matches("\\d\\d/\\d\\d/\\d{4}")) {
        DateTimeFormatter format = DateTimeFormat.forPattern("MM/dd/yyyy");
        DateTime birthDate = format.parseDateTime(user.birthday);
        // yearsBetween counts whole years only, so a birthday still to come this year gives one
        // less: 05/20/1990 measured on 03/01/2020 yields 29.
        int years = Years.yearsBetween(birthDate, new DateTime()).getYears();
        i.putExtra("age", years);
      }
      i.putExtra("gender", user.gender);
      i.putExtra("email", user.email);
    }

    startActivity(i);
  }

  private void setupProfileImage() {
    String userString = datastore.getFacebookUser();
    if (userString != null) {
      // The Facebook picture replaces the guest tile, so the tile that starts registration is
      // hidden once a Facebook user is stored.
      facebookImage.setVisibility(View.VISIBLE);
      guestImage.setVisibility(View.GONE);

      FacebookUser user = gson.fromJson(userString, FacebookUser.class);
      name.setText(user.first_name + "!");
      // The URL is PROFILE_IMAGE formatted with the Facebook id; the two zeros mean no default or
      // error image is shown while loading or on failure.
      imageLoader.get(
              String.format(FacebookUrl.PROFILE_IMAGE, user.id),
              ImageLoader.getImageListener(facebookImage, 0, 0));
    } else {
      name.setText(R.string.home_guest);
      facebookImage.setVisibility(View.GONE);
      guestImage.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // onResume runs on every return to this section, so the title, header and unread count are
    // refreshed each time.
    getBellerenActivity().setActionBarTitle(getString(R.string.title_home));
    setupProfileImage();

    volley.add(
            CustomStringRequest.get(BellerenEndPoints.MY_MESSAGES, headers,
                    new Response.Listener<String>() {
                      @Override
                      public void onResponse(String responseJson) {
                        MyMessageResponse response = gson.fromJson(responseJson, MyMessageResponse.class);
                        // A count of zero hides the badge; a positive count shows it with the
                        // number and plays the enter animation, so 3 unread gives a badge reading
                        // 3. The activity is told the count in both cases.
                        if(response.extra.unread_messages > 0){
                          messageCount.setVisibility(View.VISIBLE);
                          Animation slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.message_count_enter);

                          messageCount.setText(String.valueOf(response.extra.unread_messages));
                          messageCount.startAnimation(slideAnimation);
                        } else {
                          messageCount.setVisibility(View.GONE);
                        }
                        ((MainActivity)getActivity()).updateMessages(response.extra.unread_messages);
                      }
                    },
                    new Response.ErrorListener() {
                      @Override
                      public void onErrorResponse(VolleyError error) {
                        ((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
                      }
                    }
            )
    ).setTag(this);

    trackViewFlurryEvent("home", "section_home");
  }

  @Override
  public void onPause() {
    super.onPause();
    volley.cancelAll(BellerenEndPoints.MY_MESSAGES);
    volley.cancelAll(this);
    // Records this section as the previous one each time the user leaves it.
    datastore.persistPreviousSection("section_home");
  }

  private void registerWithFacebook() {
    // Does nothing until the profile request from onStart has succeeded and stored its response.
    if (mMyProfileResponse != null) {
      ((MainActivity)getActivity()).onFacebookLoginClicked();
    }
  }

  @OnClick(R.id.home_message_center)
  public void messageCenterClicked() {
    ((MainActivity) getActivity()).goToFragment(R.id.drawer_message_center);
  }

  @OnClick(R.id.home_brands)
  public void brandsClicked() {
    ((MainActivity) getActivity()).goToFragment(R.id.drawer_brands);
  }

  @OnClick(R.id.home_deals)
  public void dealsClicked() {
    ((MainActivity) getActivity()).goToFragment(R.id.drawer_deals);
  }

  @OnClick(R.id.home_trials)
  public void trialsClicked() {
    ((MainActivity) getActivity()).goToFragment(R.id.drawer_trials);
  }

  @OnClick(R.id.home_guest_image)
  public void guestClicked() {
    // The tap is tracked even when registration is skipped.
    registerWithFacebook();
    trackTapFlurryEvent("home_guest_image");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    volley.cancelAll(this);
  }
}
