/*
 * Lets the user pick a delivery point by moving a map under a fixed center pin, then ends with a
 * result for the calling activity. The address bar, pin and locate button start hidden; onMapReady
 * asks the MapsLocationPresenter for the current location, and the presenter answers through
 * MapsLocationView callbacks such as showLocation, showAddress, showMap and hideLocatingProgress.
 * Camera movement hides the confirm button, and when the camera stops onCameraIdle asks the
 * presenter for the address at the center. Entry animations chain through onAnimationEnd, and the
 * flags locating, confirmButtonHidden and firstLaunch, shared by these callbacks, decide which UI
 * steps run.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.MapsLocationPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.MapsLocationView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.LocationActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.metrics.AppStartTrace;

import javax.inject.Inject;

public class MapsLocationActivity extends LocationActivity implements Animation.AnimationListener,
    MapsLocationView, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener,
    OnMapReadyCallback {

  private static final String TAG = MapsLocationActivity.class.getSimpleName();

  @Inject
  LocationInteractor locationInteractor;

  @BindView(R.id.confirm_location_btn)
  Button mConfirmLocationButton;

  @BindView(R.id.current_address_tv)
  TextView mTextAddrress;

  @BindView(R.id.address_progress)
  ProgressBar mLoading;

  @BindView(R.id.locate_again_fab)
  FloatingActionButton mLocateAgainFab;

  @BindView(R.id.maps_toolbar)
  Toolbar mToolbar;

  @BindView(R.id.pin_center_img)
  ImageView mPin;

  @BindView(R.id.container_address_txt)
  View mContainerAddress;
  @BindView(R.id.map_container)
  View container;

  private GoogleMap googleMap;

  private Animation slideInAnimation;
  private Animation slideOutAnimation;
  private Animation slideDownAddressAnimation;
  private Animation zoomInFabAnimation;
  private Animation fallPinAnimation;

  /**
   * Start point for the first camera move in onMapReady: either the lat and lon passed in the
   * intent or the presenter's last location, which may be null.
   */
  private DeliveryLocation location;
  /**
   * Map center recorded at the last camera idle; it stays null until the camera has stopped once,
   * and it is the point onConfirmAddressLocation saves.
   */
  private LatLng cameraTarget;

  /**
   * Starts true because the confirm button only becomes visible when slideInAnimation ends;
   * checking it keeps the slide-out from being started again on a button already hidden.
   */
  private boolean confirmButtonHidden = true;
  /**
   * True while a current-location request is pending; showLocation only moves the camera while it
   * is set.
   */
  private boolean locating = false;
  /**
   * Stays true until the first confirm-button slide-in ends; until then camera moves leave the
   * address text alone and showMap does nothing.
   */
  private boolean firstLaunch = true;

  /**
   * createPresenter reads locationInteractor and externalContentService, which this injection
   * fills.
   */
  @Override
  protected void injectComponent(DiComponent component) {
    component.inject(this);
  }

  @Override
  protected String getScreenName() {
    return "Map";
  }

  @Override
  protected String getTrackingEventName() {
    return "location";
  }

  @NonNull
  @Override
  public MapsLocationPresenter createPresenter() {
    return new MapsLocationPresenter(this, locationInteractor, externalContentService);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Records the onCreate time on the Firebase Performance app start trace under this class's
    // full name, before the base onCreate runs.
    AppStartTrace.setLauncherActivityOnCreateTime(
        "com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity");
    super.onCreate(savedInstanceState);
    // The layout must be set before the map fragment lookup and before the bound views are
    // touched; onMapReady is delivered later through getMapAsync.
    setContentView(R.layout.activity_maps_location);
    ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.location_map))
        .getMapAsync(this);

    // Each of these three views becomes visible only in onAnimationEnd, once its entry animation
    // has finished.
    mContainerAddress.setVisibility(View.INVISIBLE);
    mLocateAgainFab.setVisibility(View.INVISIBLE);
    mPin.setVisibility(View.INVISIBLE);

    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setTitle(getText(R.string.choose_your_location));
    }

    setupAnimations();

    mToolbar.setNavigationOnClickListener(view -> cancelLocation());

    initLocation();
    setupToolbar();
    setupAnimations();
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setTitle(getText(R.string.choose_your_location));
    }
    mToolbar.setNavigationOnClickListener(view -> cancelLocation());
  }

  /**
   * Uses the intent's lat and lon extras only when both are nonzero, otherwise falls back to the
   * presenter's last location. For example, lat 4.6 with no lon extra (read as 0) takes the
   * fallback, and so does any point whose latitude or longitude is exactly 0.
   */
  private void initLocation() {
    final double lat = getIntent().getDoubleExtra("lat", 0);
    final double lon = getIntent().getDoubleExtra("lon", 0);
    if (lat == 0 || lon == 0) {
      location = ((MapsLocationPresenter) presenter).getLastLocation();
    } else {
      location = new DeliveryLocation();
      location.setLat(lat);
      location.setLng(lon);
      location.setTimestamp(System.currentTimeMillis());
    }
  }

  /**
   * Loads the five animations and registers this activity as the listener of each, so
   * onAnimationEnd can tell them apart by identity.
   */
  private void setupAnimations() {
    slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom_in);
    slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom_out);

    slideDownAddressAnimation =
        AnimationUtils.loadAnimation(this, R.anim.slide_from_top_adddress_map);
    zoomInFabAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_fab);
    fallPinAnimation = AnimationUtils.loadAnimation(this, R.anim.fall_from_top_in);

    slideInAnimation.setAnimationListener(this);
    slideOutAnimation.setAnimationListener(this);
    slideDownAddressAnimation.setAnimationListener(this);
    zoomInFabAnimation.setAnimationListener(this);
    fallPinAnimation.setAnimationListener(this);
  }

  /**
   * Starts the current-location request as soon as the map exists, registers the camera listeners
   * and slides in the address bar with a progress message; if a start point is known the camera
   * animates to it at zoom 12 while the fix is pending.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;

    ((MapsLocationPresenter) getPresenter()).requestCurrentLocation();
    locating = true;

    this.googleMap.setOnCameraIdleListener(this);
    this.googleMap.setOnCameraMoveListener(this);

    mContainerAddress.startAnimation(slideDownAddressAnimation);
    mLoading.setVisibility(View.VISIBLE);
    mTextAddrress.setText(getString(R.string.accessing_current_location));

    if (location != null) {
      this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), 12));
    }
  }

  /**
   * Bound to the locate-again button: sets locating so the next showLocation moves the camera,
   * slides the confirm button out if it is showing and puts the address bar back into its progress
   * state.
   */
  @OnClick
  public void onClickLocate() {
    locating = true;
    ((MapsLocationPresenter) getPresenter()).requestCurrentLocation();
    if (!confirmButtonHidden) {
      confirmButtonHidden = true;
      mConfirmLocationButton.startAnimation(slideOutAnimation);
    }
    mTextAddrress.setText(getText(R.string.accessing_current_location));
    mLoading.setVisibility(View.VISIBLE);
  }

  /**
   * Toolbar navigation ends the screen with RESULT_CANCELED.
   */
  private void cancelLocation() {
    setResult(RESULT_CANCELED);
    finish();
  }

  @SuppressWarnings("unused")
  @OnClick
  public void onConfirmAddressLocation() {
    confirmLocation();
    ((MapsLocationPresenter) getPresenter()).saveLocation(cameraTarget, mTextAddrress.getText().toString());
  }

  private void confirmLocation() {
    gtmTrackingService.trackLocation(this, TrackingValues.LocationMethod.MAP, true);
    appseeTrackingService.updateLocation();
  }

  /**
   * Each time the camera stops, its center becomes cameraTarget and the presenter is asked for the
   * address at that point, which comes back through showAddress.
   */
  @Override
  public void onCameraIdle() {
    cameraTarget = googleMap.getCameraPosition().target;
    ((MapsLocationPresenter) getPresenter()).updateAddressFor(cameraTarget);
  }

  /**
   * An input with no comma is shown whole, and "A, B, C" becomes "A"; an input starting with a
   * comma leaves an empty text.
   */
  @Override
  public void showAddress(String address) {
    // keep only the part before the first comma
    final String addr = address.split(",")[0];
    // A result equal to the unnamed-road string, ignoring case, is swapped for the message meant
    // for the user.
    final String addressText =
        addr.equalsIgnoreCase(getString(R.string.address_unnamed_road)) ? getString(
            R.string.address_unnamed_road_to_user) : addr;
    mTextAddrress.setText(addressText);
    mLoading.setVisibility(View.INVISIBLE);
    // The confirm button slides in on every call, while the address bar slides down only if it is
    // not on screen yet.
    mConfirmLocationButton.startAnimation(slideInAnimation);
    if (!mContainerAddress.isShown()) {
      mContainerAddress.startAnimation(slideDownAddressAnimation);
    }
  }

  /**
   * After the first launch it replaces the address with the not-precise message and stops the
   * spinner; during the first launch it leaves the screen as it is.
   */
  @Override
  public void showMap() {
    if (!firstLaunch) {
      mTextAddrress.setText(getString(R.string.location_not_precise));
      mLoading.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Runs repeatedly while the camera moves. After the first launch a move clears locating, so a
   * later fix no longer moves the camera, and marks the address as pending; the spinner shows, and
   * confirmButtonHidden lets the slide-out start only once per move.
   */
  @Override
  public void onCameraMove() {
    if (!firstLaunch) {
      locating = false;
      mTextAddrress.setText(getString(R.string.address_locating));
    }
    mLoading.setVisibility(View.VISIBLE);
    if (!confirmButtonHidden) {
      confirmButtonHidden = true;
      mConfirmLocationButton.startAnimation(slideOutAnimation);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // Not needed
  }

  /**
   * Only while a request is pending: the camera jumps to the fix and then zooms to 14 over 1000
   * ms, and the camera idle that follows triggers the address lookup.
   */
  @Override
  public void showLocation(@NonNull DeliveryLocation location) {
    if (locating) {
      Log.debug(TAG, "onCurrentLocation: " + location.toString());
      LatLng latLng = new LatLng(location.getLat(), location.getLng());
      googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
      googleMap.animateCamera(CameraUpdateFactory.zoomTo(14), 1000, null);
    }
  }

  /**
   * Only logs and changes the address text; the spinner is left as the other callbacks set it.
   */
  @Override
  public void hideMap() {
    Log.info(TAG, "cant reach current location");
    mTextAddrress.setText(getString(R.string.try_other_address));
  }

  @Override
  public Activity getHostActivity() {
    return this;
  }

  /**
   * True shows the base class's loading indicator and false hides it.
   */
  @Override
  public void setMapEnabled(boolean enabled) {
    if (enabled) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  /**
   * Finishes with RESULT_OK; unlike onConfirmAddressLocation it hands nothing to the presenter.
   */
  @Override
  public void onThirdItemClick() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * On this screen the base hook re-requests the current location.
   */
  @Override
  protected void showListView() {
    ((MapsLocationPresenter) getPresenter()).requestCurrentLocation();
  }

  @Override
  protected void onLocationDisabled() {
    ((MapsLocationPresenter) getPresenter()).handleLocationDisabled();
  }

  /**
   * Reports the location problem as a short Snackbar anchored to the map container.
   */
  @Override
  public void hideSearch() {
    Snackbar.make(container, getString(R.string.location_problem), Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void hideLocatingProgress() {
    // Locating ended without a fix: the address progress is hidden.
    locating = false;
    mLoading.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showLocationError() {
    // Finishes this activity and those below it with the same affinity, then starts
    // RequestLocationActivity from this context.
    finishAffinity();
    RequestLocationActivity.start(this);
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // Not needed
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Animations are compared by identity. The first slide-in of the confirm button also ends
    // firstLaunch and drops the pin, and the end of the pin's fall zooms in the locate button, so
    // the chain runs slide-in, pin, locate button.
    if (animation == slideInAnimation) {
      mConfirmLocationButton.setVisibility(View.VISIBLE);
      confirmButtonHidden = false;

      if (firstLaunch) {
        firstLaunch = false;
        mPin.startAnimation(fallPinAnimation);
      }
    } else if (animation == slideOutAnimation) {
      mConfirmLocationButton.setVisibility(View.INVISIBLE);
    } else if (animation == slideDownAddressAnimation) {
      mContainerAddress.setVisibility(View.VISIBLE);
    } else if (animation == zoomInFabAnimation) {
      mLocateAgainFab.setVisibility(View.VISIBLE);
    } else if (animation == fallPinAnimation) {
      mPin.setVisibility(View.VISIBLE);
      mLocateAgainFab.startAnimation(zoomInFabAnimation);
    }
  }

  @Override
  protected void onResume() {
    // Start and resume times go to the same app start trace as onCreate, each recorded before the
    // base method runs.
    AppStartTrace.setLauncherActivityOnResumeTime(
        "com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime(
        "com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity");
    super.onStart();
  }

  /**
   * Starts the screen without a start point, so initLocation falls back to the presenter's last
   * location.
   */
  public static void start(DeliveryActivity activity, int requestCode) {
    start(activity, requestCode, null);
  }

  /**
   * Adds the lat and lon extras only when a location is given; the caller gets RESULT_OK or
   * RESULT_CANCELED back under requestCode.
   */
  public static void start(DeliveryActivity activity, int requestCode,
      DeliveryLocation deliveryLocation) {
    Intent intent = new Intent(activity, MapsLocationActivity.class);
    if (deliveryLocation != null) {
      intent.putExtra("lat", deliveryLocation.getLat());
      intent.putExtra("lon", deliveryLocation.getLng());
    }
    activity.startActivityForResult(intent, requestCode);
  }
}
