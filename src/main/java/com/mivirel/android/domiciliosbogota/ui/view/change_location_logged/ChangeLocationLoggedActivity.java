/*
 * Lets a signed-in user change country and city from two spinners. The ChangeLocationPresenter is
 * started in onCreate, and it supplies the country and city lists and the current choices through
 * the show methods. A country pick is forwarded to the presenter straight away. A city pick first
 * runs a loading animation on mLoadingChangeCity, and only then does the presenter receive it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.change_location_logged;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.Country;
import com.mivirel.android.domiciliosbogota.ui.mvp.change_location_logged.ChangeLocationPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.change_location_logged.ChangeLocationView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CitySpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CountrySpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import javax.inject.Inject;

public class ChangeLocationLoggedActivity extends DeliveryActivity implements
  Animation.AnimationListener, AdapterView.OnItemSelectedListener,
        ChangeLocationView{

  @BindView(R.id.change_location_toolbar) Toolbar mToolbar;
  @BindView(R.id.change_country_sp) Spinner mChangeCountrySpinner;
  @BindView(R.id.loading_change_city) View mLoadingChangeCity;
  @BindView(R.id.change_city_sp) Spinner mChangeCitySpinner;
  @Inject LocationInteractor locationInteractor;
  private Animation slideInAnimation;

  private final String screenName = "SelectCity";
  private final String screenCategory = "location";

  @Override protected String getScreenName() {

    return "SelectCity";
  }

  @Override protected String getTrackingEventName() {

    return "location";
  }

  @Override
  public DeliveryPresenter createPresenter() {

    // The casts of getPresenter() in onCreate, selectCountry and onAnimationEnd depend on this
    // returning a ChangeLocationPresenter.
    return createChangeLocationPresenter();
  }

  public ChangeLocationPresenter createChangeLocationPresenter() {

    // locationInteractor and the inherited externalContentService must be injected before this
    // runs, or their null field values reach the presenter.
    return new ChangeLocationPresenter(getDeliveryApplication(), this, locationInteractor, externalContentService);
  }

  /**
   * Started for a result with request code 2. clearSelection answers that request with
   * RESULT_OK.
   */
  public static void start(Activity activity) {

    Intent intent = new Intent(activity, ChangeLocationLoggedActivity.class);

    activity.startActivityForResult(intent, 2);
  }

  @Override protected void injectComponent(@NonNull DiComponent diComponent) {

    diComponent.inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    // Records this activity's create time for the Firebase Performance app start trace before any
    // other setup. onStart and onResume record their own stages the same way.
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_location_logged);
    setSupportActionBar(this.mToolbar);
    getSupportActionBar().setTitle(getString(R.string.your_location));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // INVISIBLE hides the loading view but keeps its layout space. It becomes visible only in
    // onAnimationEnd.
    this.mLoadingChangeCity.setVisibility(View.INVISIBLE);
    // This uses mLoadingChangeCity, so it follows setContentView. It also comes before the
    // presenter starts, so slideInAnimation exists before any spinner listener can fire.
    initLoadingView();
    ((ChangeLocationPresenter) getPresenter()).start();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    // Only the up arrow is handled, closing the screen like the back key. Every item, handled or
    // not, is reported as consumed by returning true.
    switch (item.getItemId()) {
      case android.R.id.home:
        super.onOptionsItemSelected(item);
        onBackPressed();
        break;
    }
    return true;
  }

  private void initLoadingView() {

    // Loaded once and compared by identity in onAnimationEnd, so the same instance is reused for
    // every city pick.
    slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom_fade_in);
    slideInAnimation.setAnimationListener(this);

    // The loading layout must contain message_loading_tv, or findViewById returns null and setText
    // throws.
    TextView loadingText = (TextView) this.mLoadingChangeCity.findViewById(R.id.message_loading_tv);
    loadingText.setText(getString(R.string.accessing_city_data));
  }

  @Override public void showCountries(List<Country> countryCollection) {

    // The spinner is filled here, but its listener is attached only in showCountry.
    ViewUtils.bindCountrySpinner(this, this.mChangeCountrySpinner, countryCollection);
  }

  @Override public void showCities(List<City> cityCollection) {

    ViewUtils.bindCitySpinner(this, mChangeCitySpinner, cityCollection);
  }

  @Override public void showCity(City city) {

    // The position comes from the adapter set by showCities, so showCities must run first. The
    // listener is attached only after this initial selection is set.
    int defaultPosition = ((CitySpinnerAdapter) mChangeCitySpinner.getAdapter()).indexOfCity(city);
    mChangeCitySpinner.setSelection(defaultPosition);
    mChangeCitySpinner.setOnItemSelectedListener(this);
  }

  @Override public void showCountry(Country country) {

    // Same order as showCity: find the country's position in the adapter bound by showCountries,
    // select it, then start listening.
    int position = ((CountrySpinnerAdapter) mChangeCountrySpinner.getAdapter()).indexOfCountry(country);
    mChangeCountrySpinner.setSelection(position);
    mChangeCountrySpinner.setOnItemSelectedListener(this);
  }

  public void selectCountry(Country selectedCountry) {

    // Entries whose id is -1 are skipped and never reach the presenter.
    if (selectedCountry.getId().intValue() != -1) {
      ((ChangeLocationPresenter) getPresenter()).changeCountry(selectedCountry);
    }
  }

  public void startCityLoading(City selectedCity) {

    // Only the animation starts here; an entry with id -1 starts nothing.
    if (selectedCity.getId().intValue() != -1) {
      mLoadingChangeCity.startAnimation(slideInAnimation);
    }
  }

  @Override public void onBackPressed() {

    super.onBackPressed();
    // Applies the same slide-out transition that clearSelection uses.
    getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim,
            R.anim.slide_from_bottom_out_activity);
  }

  @Override
  public void clearSelection() {

    // The result is set before finish() so the caller receives it.
    setResult(Activity.RESULT_OK);
    finish();
    // Called right after finish() so the closing uses the slide-out animation instead of the
    // default.
    overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    // Both spinners share this listener, so the spinner's id picks the handler. The position is
    // ignored, and each handler re-reads the spinner's selected item.
    int viewId = parent.getId();
    switch (viewId) {
      case R.id.change_country_sp:
        onCountrySelected();
        break;
      case R.id.change_city_sp:
        onCitySelected();
        break;
    }
  }

  private void onCountrySelected() {

    selectCountry((Country) mChangeCountrySpinner.getSelectedItem());
  }

  private void onCitySelected() {

    startCityLoading((City) mChangeCitySpinner.getSelectedItem());
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override public void onAnimationStart(Animation animation) {

  }

  @Override public void onAnimationEnd(Animation animation) {

    // the city change is requested once the loading view has slid in
    if (animation == slideInAnimation) {
      mLoadingChangeCity.setVisibility(View.VISIBLE);
      ((ChangeLocationPresenter) getPresenter()).changeCity((City) mChangeCitySpinner.getSelectedItem());
    }
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }

  @Override
  protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity");
    super.onStart();
  }
}
