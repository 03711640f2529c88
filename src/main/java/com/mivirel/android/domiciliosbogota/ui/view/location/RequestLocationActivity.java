/*
 * Runs a three-step location picker (country, then city, then address) laid out as three pages in
 * a lockable view pager. A parallax background image and a header of step indicators follow the
 * pager as it moves. The presenter drives the screen by calling the view methods here, for example
 * showCountryList, onFilterChanged, confirmCity and selectCity. Spinner choices go back to the
 * presenter through onItemSelected. A one-time entry animation chain is sequenced in
 * onAnimationEnd. The manualPageChange flag is shared by the indicator click handlers,
 * onPageScrolled and the spinner handlers, and is cleared each time the pager goes idle.
 * setUpPager must run before any page view, spinner or loading view is used.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.Country;
import com.mivirel.android.domiciliosbogota.model.location.address.AddressStructure;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.custom.hztal_scroll.LockableHztalScroll;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.SwipeDirection;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.RequestLocationPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.RequestLocationView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CitySpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CountrySpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerRequestLocationAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance serves as the pager's page listener, the search button's click listener, the shared
 * listener of all eight animations, and the listener of both spinners.
 */
public class RequestLocationActivity extends DeliveryActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, Animation.AnimationListener,
        AdapterView.OnItemSelectedListener, RequestLocationView, RequestAddressFragment.RequestAddressCallback {

    @Inject
    LocationInteractor locationInteractor;
    @Inject
    SessionInteractor sessionInteractor;
    @Inject
    ConfigInteractor configInteractor;

    @BindView(R.id.location_view_pager)
    LockableViewPager mViewPager;

    @BindView(R.id.parallax_scroll)
    LockableHztalScroll scrollParallax;

    @BindView(R.id.title_request_location_txt)
    TextView mTitleLocation;

    @BindView(R.id.header_include_container)
    LinearLayout mHeaderProgress;

    @BindView(R.id.country_progress_container)
    LinearLayout mCountryProgressView;

    @BindView(R.id.city_progress_container)
    LinearLayout mCityProgressView;

    @BindView(R.id.address_progress_container)
    LinearLayout mAddressProgressView;

    @BindView(R.id.background_parallax_img)
    ImageView imageParallax;

    @BindView(R.id.progress_line_view_1)
    View line1;

    @BindView(R.id.progress_line_view_2)
    View line2;

    /**
     * These spinners stay null until the presenter calls showCountryList or onFilterChanged, which
     * look them up inside the inflated pages.
     */
    Spinner citySpinner;
    Spinner countrySpinner;
    Button searchRestaurantsButton;
    private PagerRequestLocationAdapter pagerAdapter;
    /**
     * Found by fragment id in bindPagerViews; every method that uses it without a null check needs
     * setUpPager to have run first.
     */
    private RequestAddressFragment addressFragment;

    // animations
    Animation headerSlideAnimation;
    /**
     * Each animation is loaded once in initAnimations, and onAnimationEnd tells them apart by
     * reference, so each field must keep its own instance.
     */
    Animation bottomFadeInAnimation;
    Animation titleSlideAnimation;
    Animation pagerSlideAnimation;
    Animation buttonFadeInAnimation;
    Animation titleSlideOutAnimation;
    Animation contentSlideOutAnimation;
    Animation fallFromTopAnimation;

    View addressContentView;
    View searchLoadingView;
    View cityLoadingView;

    private static final String TAG = RequestLocationActivity.class.getSimpleName();

    private final String screenName = "SelectLocation";

    private final String trackingCategory = "location";

    /**
     * Full widths of the two progress line backgrounds, measured once in showHeaderProgress. The
     * drawn lines are scaled against these as the pager moves.
     */
    private int line1Width;

    private int line2Width;

    /**
     * Index 0 is the country page, 1 the city page and 2 the address page. Code across this class
     * reads pages by these indices.
     */
    List<View> pages = new ArrayList<>();

    /**
     * True while an indicator tap moves the pager. It stops onPageScrolled from resizing the lines
     * and handleCountrySelected from reacting, and updateStepIndicators resets it once the pager
     * is idle.
     */
    boolean manualPageChange = false;

    @Override
    public RequestLocationPresenter createPresenter() {
        // externalContentService and the three injected interactors must already be set, so this
        // needs injectComponent to have run first.
        return new RequestLocationPresenter(getDeliveryApplication(), this, locationInteractor, sessionInteractor, configInteractor, externalContentService);
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, RequestLocationActivity.class);
        // NEW_TASK is added because the activity may be started from outside an existing task
        // stack.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_location);

        // Must come after setContentView, because initAnimations changes the visibility of the
        // header, pager, title and parallax views and starts the header animation.
        initAnimations();

        ((RequestLocationPresenter) getPresenter()).start();
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    /**
     * Initializes all the animations and sets the animation listeners.
     */
    private void initAnimations() {
        // The title and pager load the same resource into separate objects, so onAnimationEnd can
        // tell their ends apart.
        headerSlideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_top_location_header);
        bottomFadeInAnimation = AnimationUtils.loadAnimation(
                this, R.anim.slide_from_bottom_fade_in);
        titleSlideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_top_fade_in);
        pagerSlideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_top_fade_in);
        buttonFadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        titleSlideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        contentSlideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        fallFromTopAnimation = AnimationUtils.loadAnimation(this, R.anim.fall_from_top_in);

        // The content slide-out starts 100 ms after the title slide-out, which starts at the same
        // moment in setCitiesEnabled.
        contentSlideOutAnimation.setStartOffset(100);
        headerSlideAnimation.setAnimationListener(this);
        bottomFadeInAnimation.setAnimationListener(this);
        titleSlideAnimation.setAnimationListener(this);
        pagerSlideAnimation.setAnimationListener(this);
        buttonFadeInAnimation.setAnimationListener(this);
        titleSlideOutAnimation.setAnimationListener(this);
        contentSlideOutAnimation.setAnimationListener(this);
        fallFromTopAnimation.setAnimationListener(this);

        // The pager, header, title and parallax start hidden; onAnimationEnd reveals them one
        // after another as each entry animation finishes.
        mViewPager.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.INVISIBLE);
        mTitleLocation.setVisibility(View.INVISIBLE);
        scrollParallax.setVisibility(View.INVISIBLE);
        mHeaderProgress.startAnimation(headerSlideAnimation);
    }

    /**
     * Inflates the three pages with no parent and builds the pager adapter from them. Each call
     * appends three more views to pages, while later lookups only read indices 0 to 2.
     */
    private void setUpPager() {
        pages.add(getLayoutInflater().inflate(R.layout.view_request_country, null));
        pages.add(getLayoutInflater().inflate(R.layout.view_request_city, null));
        pages.add(getLayoutInflater().inflate(R.layout.view_request_address, null));

        pagerAdapter = new PagerRequestLocationAdapter(pages);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        bindPagerViews();

        // Both loaders start hidden; setCitiesEnabled and setCountriesEnabled show them later.
        searchLoadingView.setVisibility(View.INVISIBLE);
        cityLoadingView.setVisibility(View.INVISIBLE);
    }

    private void bindPagerViews() {
        addressFragment = (RequestAddressFragment) getSupportFragmentManager().findFragmentById(R.id.request_address_fragment);

        // The search button and address content are on page 2, and the city loader is on page 1.
        searchRestaurantsButton = (Button) pages.get(2).findViewById(R.id.search_restaurants_btn);
        searchRestaurantsButton.setOnClickListener(this);

        addressContentView = pages.get(2).findViewById(R.id.layout_content_request_address);
        searchLoadingView = pages.get(2).findViewById(R.id.loading_search_restaurants);
        cityLoadingView = pages.get(1).findViewById(R.id.loading_search_cities);

        // The city loader's shared message view is given the city-loading text once here, whereas
        // the search loader's message is set each time a search starts in setCitiesEnabled.
        TextView message_loading_tv = (TextView) cityLoadingView
                .findViewById(R.id.message_loading_tv);
        message_loading_tv.setText(getString(R.string.loading_city_data));
    }

    private void measureLines() {
        // Called from showHeaderProgress before the header becomes visible. An INVISIBLE view is
        // still laid out, so these widths are already real.
        line1Width = findViewById(R.id.bkg_progress_line_view_1).getWidth();
        line2Width = findViewById(R.id.bkg_progress_line_view_2).getWidth();
    }

    private void setHeaderText(int textViewId, String text) {
        TextView countrySelectedTv = (TextView) mHeaderProgress.findViewById(textViewId);
        countrySelectedTv.setText(text);
    }

    @Override
    public void showCities() {
        setUpPager();
        // An empty country name blocks OnClickCityIndicator, so the user starts at the country
        // step.
        setHeaderText(R.id.country_name_tv, "");
        line1.getLayoutParams().width = 0; // country
        line2.getLayoutParams().width = 0; // city
    }

    @Override
    public void selectCity(City city) {
        // The address extras go on the intent before the pager and fragment are set up, and the
        // pager then jumps straight to the address page.
        putAddressExtras(city);
        setUpPager();
        mViewPager.setCurrentItem(2);
        setHeaderText(R.id.country_name_tv, city.getCountry().getName());
        setHeaderText(R.id.city_name_tv, city.getName());
    }

    @Override
    public void onFilterChanged(List<City> items) {
        citySpinner = (Spinner) pages.get(1).findViewById(R.id.cities_sp);
        // Re-fetches the city spinner on each filter change, so citySpinner always points at page
        // 1's spinner.
        ViewUtils.bindCitySpinner(this, citySpinner, items);
    }

    @Override
    public void showCountryList(List<Country> items) {
        countrySpinner = (Spinner) pages.get(0).findViewById(R.id.countries_sp);
        ViewUtils.bindCountrySpinner(this, countrySpinner, items);

    }

    /**
     * Stores the city's address extras, then tells the address fragment's presenter to load the
     * city for the search section.
     */
    @Override
    public void markCity(City city) {
        putAddressExtras(city);
        addressFragment.getAddressPresenter().loadCity(city, ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH);
    }

    @Override
    public void removeCity(City city) {
        // Sets the spinner to the adapter's index for the given city. removeCity and selectCountry
        // both use this pattern to move a spinner.
        CitySpinnerAdapter adapter = (CitySpinnerAdapter) citySpinner.getAdapter();
        int position = adapter.indexOfCity(city);
        citySpinner.setSelection(position);
    }

    @Override
    public void selectCountry(Country country) {
        CountrySpinnerAdapter adapter = (CountrySpinnerAdapter) countrySpinner.getAdapter();
        int position = adapter.indexOfCountry(country);
        countrySpinner.setSelection(position);
    }

    @Override
    public void showCountryLoader() {
        // The spinner has no selection listener until the presenter calls this, so selections made
        // before it do not reach handleCountrySelected.
        countrySpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void clearSelection() {
        citySpinner.setOnItemSelectedListener(this);
    }

    @OnClick(R.id.country_progress_container)
    public void OnClickCountryIndicator() {
        // The flag is set only when the page will change. Setting the current item to the current
        // page causes no scroll, so no idle state would come to clear it.
        if (mViewPager.getCurrentItem() != 0) {
            manualPageChange = true;
        }
        mViewPager.setCurrentItem(0);
        // Jumping back to the country step empties both progress lines; setLayoutParams is called
        // again so the new width is laid out.
        line1.getLayoutParams().width = 0;
        line1.setLayoutParams(line1.getLayoutParams());
        line2.getLayoutParams().width = 0;
        line2.setLayoutParams(line2.getLayoutParams());

    }

    @OnClick(R.id.city_progress_container)
    public void OnClickCityIndicator() {
        // The city step can be reached only after a country name is in the header, which
        // handleCountrySelected or selectCity writes. The first line is then filled to full width
        // and the second emptied.
        if(!((TextView) mHeaderProgress.findViewById(R.id.country_name_tv)).getText().toString().isEmpty()){
            if (mViewPager.getCurrentItem() != 1) {
                manualPageChange = true;
            }
            mViewPager.setCurrentItem(1);
            line1.getLayoutParams().width = line1Width;
            line1.setLayoutParams(line1.getLayoutParams());
            line2.getLayoutParams().width = 0;
            line2.setLayoutParams(line2.getLayoutParams());
        }
    }

    @OnClick(R.id.address_progress_container)
    public void OnClickAddressIndicator() {
        // The address step needs a city name in the header, so both lines fill to their measured
        // widths.
        if(!((TextView) mHeaderProgress.findViewById(R.id.city_name_tv)).getText().toString().isEmpty()){
            if (mViewPager.getCurrentItem() != 2) {
                manualPageChange = true;
            }
            mViewPager.setCurrentItem(2);
            line1.getLayoutParams().width = line1Width;
            line1.setLayoutParams(line1.getLayoutParams());
            line2.getLayoutParams().width = line2Width;
            line2.setLayoutParams(line2.getLayoutParams());
        }
    }

    private void putAddressExtras(City city) {
        // Writes the parent flag, the search section and the city's address structure into this
        // activity's own intent, under keys named by RequestAddressFragment's parameter enum.
        getIntent().putExtra(RequestAddressFragment.INSTANCE_PARAMETERS.PARAMETERS_PARENT.toString(), true);
        getIntent().putExtra(RequestAddressFragment.INSTANCE_PARAMETERS.ATTACH_SECTION.toString(), ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH);
        getIntent().putExtra(RequestAddressFragment.INSTANCE_PARAMETERS.ADDRESS_STRUCTURE.toString(), city.getAddressStructure());
    }

    @Override
    public void onSearchSubmitted() {
        submitAddress();
    }

    @Override
    public void onLoadingFinished() {
        searchRestaurantsButton.startAnimation(buttonFadeInAnimation);
    }

    public void submitAddress() {
        // Does nothing when the fragment was never found. When validation errors exist, the input
        // errors are shown and nothing is sent; otherwise the search-section location response
        // goes to the presenter.
        if (addressFragment != null) {
            if (!addressFragment.getAddressPresenter().getValidationErrors().isEmpty()) {
                InputValidatorUtils.showErrors(addressFragment.getAddressPresenter().getInputErrors());
            } else {
                ((RequestLocationPresenter) getPresenter()).locateFromAddress(addressFragment.getAddressPresenter()
                        .getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH));
            }
        }
    }

    @Override
    public void setCitiesEnabled(boolean enabled) {
        // true hides the title and address content with slide-outs and locks swiping. The title
        // slide-out ending triggers showLoadingIndicator, which drops in the search loader. false
        // reverses this directly with no animation and allows every swipe direction again.
        if (enabled) {
            mTitleLocation.startAnimation(titleSlideOutAnimation);
            TextView messageLoadingTv = (TextView) searchLoadingView
                    .findViewById(R.id.message_loading_tv);
            messageLoadingTv.setText(getString(R.string.searching_restaurants));
            addressContentView.startAnimation(contentSlideOutAnimation);
            mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
        } else {
            mViewPager.setAllowedSwipeDirection(SwipeDirection.ALL);
            mTitleLocation.setVisibility(View.VISIBLE);
            searchLoadingView.setVisibility(View.INVISIBLE);
            addressContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCountryLoader() {
        // Goes back to the city page, resets the city spinner to index 0 and clears the city
        // header, then shows the city-loading failure message.
        mViewPager.setCurrentItem(1, true);
        citySpinner.setSelection(0);
        setHeaderText(R.id.city_name_tv, "");

        Snackbar.make(mHeaderProgress, getString(R.string.loading_city_failure),
                Snackbar.LENGTH_LONG)
                .show();
    }


    @Override
    public void continueWithSession() {
        Log.debug(TAG, "Redirecting to addressBook (home of logged user)");
        // A pending deep link is opened instead of the home screen; only the home branch finishes
        // this activity.
        if (getDeepLinkService().getDeepLinkData() != null) {
            getDeepLinkService().openDeepLink(this);
        } else {
            HomeActivity.start(this);
            finish();
        }

    }

    @Override
    public void showEmptyState() {
        trackLocationChoice(true);
        // Same routing as continueWithSession, after tracking a found location.
        if (getDeepLinkService().getDeepLinkData() != null) {
            getDeepLinkService().openDeepLink(this);
        } else {
            HomeActivity.start(this);
            finish();
        }

    }

    private void trackLocationChoice(boolean isLocationFound) {
        // Records the manual location choice and whether a location was found, then refreshes the
        // location in the session-tracking service.
        gtmTrackingService.trackLocation(this, TrackingValues.LocationMethod.MANUAL, isLocationFound);
        getAppseeTrackingService().updateLocation();
    }



    @Override
    public void onThirdItemClick() {
        Log.debug(TAG, "showOnBoarding");
        // Counts as a found location, then leaves for onboarding (with false passed to its start)
        // and closes this screen.
        trackLocationChoice(true);
        OnBoardingActivity.start(this, false);
        finish();
    }

    @Override
    public void hideSearchDialog() {
        // Counts as no location found, then opens the map screen with request code 0, which
        // onActivityResult sends to handleLocateResult. The map address is null when there is no
        // address fragment.
        trackLocationChoice(false);
        MapsLocationActivity
                .start(this, 0, addressFragment != null ? addressFragment.getAddressPresenter()
                        .getMapAddress(
                                ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH) : null);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Both spinners share this listener, so the spinner's view id chooses the handler.
        switch (adapterView.getId()) {
            case R.id.countries_sp:
                handleCountrySelected();
                break;
            case R.id.cities_sp:
                handleCitySelected();
                break;
        }
    }

    private void handleCountrySelected(){
        // Reacts only on the country page and only when the page was not changed by an indicator
        // tap. An id of -1 counts as no country: swiping is locked and both header names are
        // cleared, which also blocks the city and address indicators.
        if (mViewPager.getCurrentItem() == 0 && !manualPageChange) {
            Country selectedCountry = (Country) countrySpinner.getSelectedItem();
            if (selectedCountry.getId() != -1) {
                ((RequestLocationPresenter) getPresenter()).onCountrySelected(selectedCountry);
                mViewPager.setCurrentItem(1, true);
                // Picking a real country clears the fragment's address structure and hides its
                // components. updateCitySwipe then allows only a left swipe until a new structure
                // arrives.
                addressFragment.setAddressStructure((AddressStructure) null);
                addressFragment.hideComponents();

                setHeaderText(R.id.country_name_tv, selectedCountry.getName());
            } else {
                mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
                setHeaderText(R.id.country_name_tv, "");
                setHeaderText(R.id.city_name_tv, "");
            }
        }
    }

    private void handleCitySelected(){
        // Acts only while the city page is showing. A real city goes to the presenter; an id of -1
        // restricts swiping to SwipeDirection.LEFT and clears the city header.
        if (mViewPager.getCurrentItem() == 1) {
            City selectedCity = (City) citySpinner.getSelectedItem();
            if (selectedCity.getId() != -1) {
                ((RequestLocationPresenter) getPresenter()).onCitySelected(selectedCity);

            } else {
                mViewPager.setAllowedSwipeDirection(SwipeDirection.LEFT);
                setHeaderText(R.id.city_name_tv, "");
            }
        }
    }

    @Override
    public void confirmCity(City city) {

        setHeaderText(R.id.city_name_tv, city.getName());
        // The button stays hidden while the address fragment loads; onLoadingFinished fades it in,
        // and the end of that fade makes it visible.
        mViewPager.setCurrentItem(2, true);
        addressFragment.setLoading(true);

        searchRestaurantsButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCountriesEnabled(boolean enabled) {
        // true disables the city spinner and shows the city loader; false enables the spinner and
        // hides the loader.
        if (enabled) {
            citySpinner.setEnabled(false);
            cityLoadingView.setVisibility(View.VISIBLE);
        } else {
            citySpinner.setEnabled(true);
            cityLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void closeMenu() {
        // Restarts the splash screen and closes this one.
        SplashActivity.start(this);
        finish();
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        // Maps the presenter's flag onto the base activity's showLoading and hideLoading.
        if (enabled) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 0 is the request code passed to MapsLocationActivity in hideSearchDialog.
            case 0:
                handleLocateResult(resultCode);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The keyboard is hidden before validation, so any error display is not covered by it.
            case R.id.search_restaurants_btn:
                hideKeyboard();
                submitAddress();
                break;
        }
    }

    private void handleLocateResult(int resultCode) {
        // The address page is restored before either result is handled. On RESULT_OK the presenter
        // decides about onboarding, and on RESULT_CANCELED a message is shown. Any other result
        // code only restores the page.
        setCitiesEnabled(false);
        switch (resultCode) {
            case RESULT_OK:
                ((RequestLocationPresenter) getPresenter()).checkOnBoarding();
                break;
            case RESULT_CANCELED:
                showLocateCancelled();
                break;
        }
    }

    private void showLocateCancelled() {
        setCitiesEnabled(false);
        Snackbar
                .make(mHeaderProgress, getString(R.string.process_locate_cancelled),
                        Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

    /**
     * Since the scrollable elements are the parallax's image and the
     * {@link LockableViewPager}, we must calculate the number of scrolled pixels for both.
     * <p>
     * The pager scrolls its own width once for every page after the first one.
     * The parallax's scroll space is its width minus the pager's width.
     * <p>
     * We divide the imageScrollableSpace by the totalScrolledSpace, resulting in the value that should be multiplied by each pager scroll
     * pixel amount to get the equivalent parallax scroll pixel.
     *
     * @return the multiplier for the onPageScroll
     */
    private float getParallaxRatio() {
        // Example: image 1800 px and pager 600 px give 1200 px of image space; three pages give 3
        // × 600 − 600 = 1200 px of pager travel, so the ratio is 1.0.
        float imageScrollableSpace = imageParallax.getWidth() - mViewPager.getWidth();
        float totalScrolledSpace = mViewPager.getAdapter().getCount() * (mViewPager.getWidth()) - mViewPager.getWidth();
        return imageScrollableSpace / totalScrolledSpace;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager's absolute offset is page × width plus the partial pixels. For example, with a
        // 600 px page, position 1 and 300 px give 900 px, which is scaled by the parallax ratio.
        int scrolledPixels = (int) ((mViewPager.getWidth() * position + positionOffsetPixels) * getParallaxRatio());
        scrollParallax.scrollTo(scrolledPixels, 0);
        // During a user swipe the line leaving the current step grows with the swipe fraction. For
        // example, a 200 px line at offset 0.5 becomes 100 px wide. Indicator jumps skip this
        // because their handlers already set fixed widths.
        if (position == 0 && !manualPageChange) {
            line1.getLayoutParams().width = (int) ((float) line1Width * positionOffset);
            line1.setLayoutParams(line1.getLayoutParams());
        } else if (position == 1 && !manualPageChange) {
            line2.getLayoutParams().width = (int) ((float) line2Width * positionOffset);
            line2.setLayoutParams(line2.getLayoutParams());
        }
    }

    @Override
    public void onPageSelected(int position) {
        // no-op
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Indicators are updated and manualPageChange is cleared once the pager stops. Swipe
            // limits are recomputed when a fling starts settling, so they match the page the pager
            // now reports as current.
            case ViewPager.SCROLL_STATE_IDLE:
                updateStepIndicators();
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                updateSwipeDirection();
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps the pager back one page; only the country page passes back to the normal
        // behaviour.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                super.onBackPressed();
                break;
            case 1:
                mViewPager.setCurrentItem(0, true);
                break;
            case 2:
                mViewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingCategory;
    }

    /**
     * Update the step indicators to the proper state of alpha. Steps up to the current one will be 1,
     * the following ones 0.5
     */
    private void updateStepIndicators() {
        // Only the city and address indicators change alpha; the country indicator always stays as
        // it is. Clearing the flag here ends an indicator jump, so later swipes resize the lines
        // again.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                showCountryStep();
                break;
            case 1:
                showCityStep();
                break;
            case 2:
                showAddressStep();
                break;
        }
        manualPageChange = false;
    }

    private void showCountryStep() {
        mCityProgressView.findViewById(R.id.pencil_city_img).setAlpha(0.5f);
        mAddressProgressView.findViewById(R.id.pencil_address_img).setAlpha(0.5f);
        mCityProgressView.findViewById(R.id.city_title_tv).setAlpha(0.5f);
        mAddressProgressView.findViewById(R.id.address_title_tv).setAlpha(0.5f);
    }

    private void showCityStep() {
        mCityProgressView.findViewById(R.id.pencil_city_img).setAlpha(1f);
        mAddressProgressView.findViewById(R.id.pencil_address_img).setAlpha(0.5f);
        mCityProgressView.findViewById(R.id.city_title_tv).setAlpha(1f);
        mAddressProgressView.findViewById(R.id.address_title_tv).setAlpha(0.5f);
    }

    private void showAddressStep() {
        mCityProgressView.findViewById(R.id.pencil_city_img).setAlpha(1f);
        mAddressProgressView.findViewById(R.id.pencil_address_img).setAlpha(1f);
        mCityProgressView.findViewById(R.id.city_title_tv).setAlpha(1f);
        mAddressProgressView.findViewById(R.id.address_title_tv).setAlpha(1f);
    }

    /**
     * Handle swipe lock logic.
     */
    private void updateSwipeDirection() {
        // Swipe locks depend on the current page: the country page may be fully locked, the city
        // page may allow only SwipeDirection.LEFT, and the address page is always unlocked.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                updateCountrySwipe();
                break;
            case 1:
                updateCitySwipe();
                break;
            case 2:
                unlockAllSwipes();
                break;
        }
    }

    /**
     * If is not locked, enable all swipe movements, otherwise, lock all swipe
     * directions.
     */
    private void updateCountrySwipe() {
        // Every direction is allowed only when the city spinner has been bound and the chosen
        // country has a real id (not -1). Otherwise swiping is fully locked, so the user must pick
        // a country.
        if (citySpinner != null
                && ((Country) countrySpinner.getSelectedItem()).getId() != -1) {
            mViewPager.setAllowedSwipeDirection(SwipeDirection.ALL);
        } else {
            mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
        }
    }

    /**
     * If is not locked, enable all swipe movements, otherwise, lock the swipe to the left
     * direction.
     */
    private void updateCitySwipe() {
        // Full swiping needs both an address structure in the fragment and a real city; otherwise
        // only SwipeDirection.LEFT is allowed.
        if (addressFragment.getAddressStructure() != null
                && ((City) citySpinner.getSelectedItem()).getId() != -1) {
            mViewPager.setAllowedSwipeDirection(SwipeDirection.ALL);
        } else {
            mViewPager.setAllowedSwipeDirection(SwipeDirection.LEFT);
        }
    }

    private void unlockAllSwipes() {
        mViewPager.setAllowedSwipeDirection(SwipeDirection.ALL);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Entry chain: the header slide ends, then the pager and title slide in. The pager slide
        // ending shows the pager and fades in the parallax, which becomes visible when that fade
        // ends. The remaining branches handle the search button fade and the search slide-out
        // chain.
        if (animation == headerSlideAnimation) {
            showHeaderProgress();
        } else if (animation == titleSlideAnimation) {
            mTitleLocation.setVisibility(View.VISIBLE);
        } else if (animation == pagerSlideAnimation) {
            showParallax();
        } else if (animation == bottomFadeInAnimation) {
            scrollParallax.setVisibility(View.VISIBLE);
        } else if (animation == buttonFadeInAnimation) {
            searchRestaurantsButton.setVisibility(View.VISIBLE);
        } else if (animation == contentSlideOutAnimation) { // when layout_content_request_address finish
            addressContentView.setVisibility(View.INVISIBLE);
        } else if (animation == fallFromTopAnimation) { // when loading_search_restaurants finish
            searchLoadingView.setVisibility(View.VISIBLE);
        } else if (animation == titleSlideOutAnimation) {
            showLoadingIndicator();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Set the header progress visible and begin pager slide animation.
     */
    private void showHeaderProgress() {
        // The lines are measured here because the header is laid out by now, so the widths are set
        // before any page scroll reads them.
        measureLines();
        mHeaderProgress.setVisibility(View.VISIBLE);
        mViewPager.startAnimation(pagerSlideAnimation);
        mTitleLocation.startAnimation(titleSlideAnimation);
    }

    /**
     * Show pager and parallax.
     */
    private void showParallax() {
        // The pager becomes visible before the parallax fade starts, so the background shows up
        // after the page content.
        mViewPager.setVisibility(View.VISIBLE);
        scrollParallax.startAnimation(bottomFadeInAnimation);
    }

    /**
     * Hide location title tv and start loading animation.
     */
    private void showLoadingIndicator() {
        mTitleLocation.setVisibility(View.INVISIBLE);
        // The search loader is made visible only when this fall-in ends, in onAnimationEnd.
        searchLoadingView.startAnimation(fallFromTopAnimation);

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity");
        super.onStart();
    }
}
