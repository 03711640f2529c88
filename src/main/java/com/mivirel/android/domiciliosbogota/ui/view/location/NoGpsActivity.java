/*
 * Screen where the user picks a saved delivery address or searches for a new one when no GPS
 * position is used. It then either returns RESULT_OK or opens the screen named by the
 * SCREEN_TO_OPEN extra. A two-page LockableViewPager holds the saved-address list on page 0 and
 * the new-address search form on page 1, and swiping is locked, so only code moves between pages.
 * NoGpsPresenter is started from onCreate and reports back through the NoGpsView methods. Moves
 * between the loading view, the pager and the search button run through one pair of slide
 * animations and the shared showingView and hidingView fields, with this activity listening to
 * both animations.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.SwipeDirection;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.NoGpsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.location.NoGpsView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.AddressListAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerAddressBookAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.LocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderRecordActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to its own pager, its buttons and its animations, and takes callbacks from the
 * embedded RequestAddressFragment, so most behaviour arrives through these interface methods
 * rather than through direct calls.
 */
public class NoGpsActivity extends LocationActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, Animation.AnimationListener, NoGpsView, RequestAddressFragment.RequestAddressCallback {

    private static final String TAG = NoGpsActivity.class.getSimpleName();
    /**
     * Both interactors are set by the injector before createPresenter builds the presenter from
     * them. They are package-visible so the injector in this package can assign them directly.
     */
    LocationInteractor locationInteractor;
    AddressInteractor addressInteractor;
    @BindView(R.id.loading_list_address_include)
    View mLoadingViewListAddress;
    @BindView(R.id.address_view_pager)
    LockableViewPager mViewPager;
    private AddressListAdapter addressListAdapter;
    private PagerAddressBookAdapter pagerAdapter;
    /**
     * True while page 1, the new-address form, is selected. goBackOrFinish reads it to decide
     * whether back steps to the list instead of closing.
     */
    private boolean newAddressPageSelected;
    /**
     * Set by showAddressList, which jumps straight to the new-address page, and cleared by
     * onFilterChanged. While it is set, back closes the screen instead of returning to page 0.
     */
    private boolean addressListFailed;
    private View addressListView;
    private View searchView;
    private View newAddressContainer;
    private RequestAddressFragment requestAddressFragment;
    private RecyclerView addressRecyclerView;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    /**
     * Target and source of the current slide transition: hidingView slides out, then showingView
     * slides in. onAnimationEnd reads both fields, so they must be set before the slide-out
     * starts.
     */
    private View showingView;
    private View hidingView;
    private Button searchButton;
    private CardView gpsSearchButton;
    /**
     * Reported as the screen name, while locationScreenName is reported as the tracking event
     * name.
     */
    private final String noAddressScreenName = "NoAddress";
    private final String locationScreenName = "location";
    // Guards the one-time preparation of the request address form
    private boolean requestAddressShown = false;
    private LinearLayoutManager addressLayoutManager;
    /**
     * Set by onClick to MANUAL or AUTOMATIC before a lookup starts, and reported later by
     * trackLocationMethod. It stays null until one of those buttons is tapped.
     */
    private TrackingValues.LocationMethod locationMethod;

    public NoGpsActivity() {
    }

    @Override
    public DeliveryPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Extras are optional and a null bundle is skipped. They should carry SCREEN_TO_OPEN, because
     * several methods parse it with NEED_TO_OPEN.valueOf.
     */
    public static void startForResult(Activity activity, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, NoGpsActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the app-start timing mark before the base class creates the screen. onStart and
        // onResume record their own phases the same way.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_gps);
        // ButterKnife fills mViewPager and mLoadingViewListAddress from the layout set just above,
        // so setContentView must come first.
        ButterKnife.bind(this);
        ((NoGpsPresenter) presenter).start();
    }


    @Override
    public void finish() {
        super.finish();
        // Applied after finish, so the leaving screen slides down while the one beneath stays in
        // place.
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back key, and the call still falls through to the
        // base handler.
        if (item.getItemId() == android.R.id.home) {
            goBackOrFinish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return noAddressScreenName;
    }

    @Override
    protected String getTrackingEventName() {
        return locationScreenName;
    }

    public NoGpsPresenter createPresenter() {
        return new NoGpsPresenter(locationInteractor, addressInteractor, externalContentService,  this);
    }

    @Override
    public void getFragmentArguments() {
        setSupportActionBar(mToolbar);
        // The title comes from the NEED_TO_OPEN constant named in the SCREEN_TO_OPEN extra.
        // Enum.valueOf throws if the extra is absent or names no constant.
        getSupportActionBar().setTitle(NEED_TO_OPEN.valueOf(getIntent().getStringExtra("SCREEN_TO_OPEN")).getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void closeMenu() {
        // Builds the two pager pages from layouts inflated without a parent: page 0 is the address
        // list and page 1 the search form. finishView looks up child views inside these pages, so
        // this method must run before it.
        LayoutInflater inflater = getHostActivity().getLayoutInflater();
        addressListView = inflater.inflate(R.layout.view_list_address, null);
        searchView = inflater.inflate(R.layout.view_search_new_address, null);
        ArrayList<View> items = new ArrayList<>();
        items.add(addressListView);
        items.add(searchView);
        pagerAdapter = new PagerAddressBookAdapter(items);

        mViewPager = (LockableViewPager) findViewById(R.id.address_view_pager);
        mViewPager.setAdapter(pagerAdapter);
        // The pager starts hidden and is revealed by the slide-in that follows the loading view's
        // slide-out.
        mViewPager.setVisibility(View.INVISIBLE);
        // Swiping is locked, so pages change only through the setCurrentItem calls in this class.
        mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void finishView() {
        // Looks up the controls inside the inflated pages, which requires closeMenu to have
        // created addressListView and searchView already.
        requestAddressFragment = (RequestAddressFragment) getSupportFragmentManager()
                .findFragmentById(R.id.request_address_fragment);
        addressRecyclerView = (RecyclerView) addressListView.findViewById(R.id.address_list_recycler);
        searchButton = (Button) searchView.findViewById(R.id.search_restaurants_new_address_btn);
        searchButton.setOnClickListener(this);
        // The label fills find_by with the title of the requested screen, for example the
        // promotions title when SCREEN_TO_OPEN is PROMOTIONS.
        searchButton.setText(getString(R.string.find_by, getString(NEED_TO_OPEN.valueOf(getIntent().getStringExtra("SCREEN_TO_OPEN")).getTitle())));
        gpsSearchButton = (CardView) searchView.findViewById(R.id.search_restaurants_gps_new_address_btn);
        gpsSearchButton.setOnClickListener(this);
        ((TextView) searchView.findViewById(R.id.requested_place_tv)).setText(getString(R.string.add_address));
        newAddressContainer = searchView.findViewById(R.id.new_address_container);
        addressLayoutManager = new LinearLayoutManager(this);
        addressRecyclerView.setLayoutManager(addressLayoutManager);
    }

    @Override
    public void clearMessageInput() {
        // Both animations report to this activity, and onAnimationEnd tells them apart by
        // identity. These instances must therefore stay the same while a transition is running.
        slideInAnimation = AnimationUtils.loadAnimation(NoGpsActivity.this, R.anim.slide_from_bottom_fade_in);
        slideOutAnimation = AnimationUtils.loadAnimation(NoGpsActivity.this, R.anim.slide_out_fade_bottom);
        slideInAnimation.setAnimationListener(this);
        slideOutAnimation.setAnimationListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, and the result feeds the back logic.
        switch (position) {
            case 0:
                newAddressPageSelected = false;
                break;
            case 1:
                newAddressPageSelected = true;
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            // Acts only once a page change has settled, so the form is prepared after the pager
            // stops and not during a drag.
            case ViewPager.SCROLL_STATE_IDLE:
                onNewAddressPageSwiped();
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;

        }
    }

    private void onNewAddressPageSwiped() {
        switch (mViewPager.getCurrentItem()) {
            case 0:
                break;
            case 1:
                showRequestAddressFragment();
                break;
        }
    }
    /**
     * Runs at most once per activity instance, because requestAddressShown stays true afterwards.
     * It hides the form's components, then requests a location or loads the city.
     */
    private void showRequestAddressFragment()
    {
        if(!requestAddressShown) {
            requestAddressFragment.hideComponents();
            requestLocationOrSearch();
            requestAddressShown = true;
        }
    }
    @Override
    public void onFilterChanged(List<UserAddress> addresses) {
        // When the presenter has a user location, the list is reordered in place against it before
        // display. Otherwise the given order is kept.
        if (((NoGpsPresenter) presenter).getUserLocation() != null) {
            LocationComparator.sortAddressLocations(addresses, ((NoGpsPresenter) presenter).getUserLocation());
        }
        addressListFailed = false;
        // Jumps to page 0 without animation, so the list is already showing when the pager slides
        // in.
        mViewPager.setCurrentItem(0, false);
        requestAddressFragment.hideComponents();
        addressListAdapter = new AddressListAdapter(addresses, this);
        addressRecyclerView.setAdapter(addressListAdapter);
        // Waits for the first layout so the visible positions are known, then removes itself so
        // the impression is tracked once per list. The visible count is last minus first: rows 0
        // to 5 on screen give 5.
        addressRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        addressRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        gtmTrackingService.trackListImpression("get_direcciones", addressRecyclerView.getAdapter().getItemCount(), addressLayoutManager.findLastVisibleItemPosition() - addressLayoutManager.findFirstVisibleItemPosition(), NoGpsActivity.this);
                    }
                });

        // The loading view slides out, then onHideAnimationEnd hides it and slides the pager in.
        showingView = mViewPager;
        hidingView = mLoadingViewListAddress;
        hidingView.startAnimation(slideOutAnimation);
    }

    @Override
    public void showAddressList() {
        // Shows the new-address page instead of the list. The flag makes back close the screen
        // rather than return to page 0.
        addressListFailed = true;
        requestAddressFragment.hideComponents();
        mViewPager.setCurrentItem(1, false);
        showingView = mViewPager;
        hidingView = mLoadingViewListAddress;
        hidingView.startAnimation(slideOutAnimation);
        gpsSearchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        Log.d(TAG, "showErrorAddressList: ");
    }

    @Override
    public void updateAddress(int position, UserAddress userAddress) {

    }
    @Override
    public void showAddress(UserAddress userAddress) {
        // The saved address is tracked as a successful SAVED location before it goes to the
        // presenter and the screen closes.
        getGtmTrackingService().trackLocation(this, TrackingValues.LocationMethod.SAVED, true);
        getAppseeTrackingService().updateLocation();
        ((NoGpsPresenter) presenter).selectAddress(userAddress);
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    private void goBackOrFinish() {
        // Back returns to the list only from the new-address page and only after a list has
        // loaded. From the list, or after showAddressList, it closes the screen.
        if (newAddressPageSelected && !addressListFailed) {
            mViewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    private void finishWithResult() {
            // Parses SCREEN_TO_OPEN again. ESTABLISHMENTS only reports RESULT_OK to the caller,
            // while the other three constants open their own screen first, and every case then
            // closes this one.
            switch (NEED_TO_OPEN.valueOf(getIntent().getStringExtra("SCREEN_TO_OPEN"))) {
                case ESTABLISHMENTS:
                    setResult(RESULT_OK);
                    break;
                case PROMOTIONS:
                    PromotionsActivity.start(this);
                    break;
                case MY_FAVORITES:
                    FavoritesActivity.Companion.start(this);
                    break;
                case MY_DELIVERIES:
                    OrderRecordActivity.start(this);
                    break;
            }
            finish();
    }

    /**
     * Called from both location buttons and from showListView. The overlay it shows is hidden
     * again in showRetry and hideLocatingProgress.
     */
    public void requestCurrentLocation() {
        ((DeliveryActivity) getHostActivity()).showLoading();
        ((NoGpsPresenter) presenter).locateUser();
    }

    public void requestLocationOrSearch() {
        // Flags this activity's own intent under the fragment's PARAMETERS_PARENT key before
        // choosing a route.
        getHostActivity().getIntent().putExtra(RequestAddressFragment.INSTANCE_PARAMETERS.PARAMETERS_PARENT.toString(), true);
        // With no selected location, this screen closes and RequestLocationActivity opens.
        // Otherwise the fragment's presenter loads the city for the search section.
        if (((NoGpsPresenter) presenter).getSelectedLocation() == null) {
            finish();
            RequestLocationActivity.start(this);
        } else {
            requestAddressFragment.getAddressPresenter().loadCity(((NoGpsPresenter) presenter).getSelectedLocation(), ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH);
        }
    }

    @Override
    public void onThirdItemClick() {
        // Reports the lookup as successful, using the method chosen in onClick, then routes onward
        // like a picked address.
        trackLocationMethod(true);
        finishWithResult();
    }

    @Override
    public void showLoading() {
        showLoadingScreen();
    }

    @Override
    public void showRetry() {
        // The lookup counts as failed: the overlay is dropped and the map screen opens with
        // request code 0, whose result returns through onActivityResult.
        trackLocationMethod(false);
        Log.d(TAG, "redirectToMap: ");
        ((DeliveryActivity) getHostActivity()).hideLoading();
        MapsLocationActivity.start((DeliveryActivity) getHostActivity(), 0);
    }

    /**
     * Reports locationMethod as it was last set by onClick.
     */
    private void trackLocationMethod(boolean success) {
        gtmTrackingService.trackLocation(this, locationMethod, success);
        getAppseeTrackingService().updateLocation();
    }

    @Override
    public void showAddresses(List<UserAddress> addresses) {
        onFilterChanged(addresses);
    }

    @Override
    public void onAddressSelected(UserAddress address) {
        showAddress(address);
    }

    @Override
    public void showPermissionRequest(Permission permission) {
        requestPermission(permission);
    }

    @Override
    public void hideLocatingProgress() {
        ((DeliveryActivity) getHostActivity()).hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showItemRemoved(int position, String message) {

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void hideList() {
        // Closes this activity and those beneath it in the task before opening
        // RequestLocationActivity, so back from there cannot land here.
        finishAffinity();
        RequestLocationActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the map screen opened by showRetry, is handled here.
        switch (requestCode) {
            case 0:
                showMessageRes(resultCode);
                break;
        }
    }

    @Override
    protected void onLocationDisabled() {
        // Re-enables the GPS button that onClick disabled, so the user can try again.
        findViewById(R.id.search_restaurants_gps_new_address_btn).setEnabled(true);
        ((NoGpsPresenter) getCurrentPresenter()).onLocationDisabled();
    }


    @Override
    protected void showListView() {
        findViewById(R.id.search_restaurants_gps_new_address_btn).setEnabled(true);
        requestCurrentLocation();
    }

    public void showMessageRes(int resultCode) {
        // RESULT_OK routes onward through finishWithResult and RESULT_CANCELED restores the search
        // form. Any other code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                finishWithResult();
                break;
            case RESULT_CANCELED:
                showLocationCancelled();
                break;
        }
    }
    private void showLocationCancelled() {
        // Reverses showLoadingSearch directly, without animation, and tells the user the lookup
        // was cancelled.
        searchView.setVisibility(View.VISIBLE);
        newAddressContainer.setVisibility(View.VISIBLE);
        mLoadingViewListAddress.setVisibility(View.INVISIBLE);
        Snackbar.make(searchView, getString(R.string.process_locate_cancelled), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View view) {
        // Each branch that starts a lookup sets locationMethod first, so later tracking reports
        // how the location was obtained.
        switch (view.getId()) {
            case R.id.current_location_header_address_btn:
                locationMethod = TrackingValues.LocationMethod.AUTOMATIC;
                requestCurrentLocation();
                break;
            case R.id.button_new_address:
                // An animated move to the search page; onPageScrollStateChanged prepares the form
                // once the pager settles.
                mViewPager.setCurrentItem(1);
                break;
            case R.id.search_restaurants_new_address_btn:
                locationMethod = TrackingValues.LocationMethod.MANUAL;
                onSearchClicked();
                break;
            case R.id.search_restaurants_gps_new_address_btn:
                // The button stays disabled until onLocationDisabled or showListView enables it
                // again, which blocks repeated taps while a lookup runs.
                findViewById(R.id.search_restaurants_gps_new_address_btn).setEnabled(false);
                locationMethod = TrackingValues.LocationMethod.AUTOMATIC;
                requestCurrentLocation();
                break;
        }
    }

    /**
     * Fills the loading message from finding_item with the requested screen's title. It then
     * slides the form container out, and onAnimationEnd slides the loading view in.
     */
    private void showLoadingSearch()
    {
        ((TextView) mLoadingViewListAddress.findViewById(R.id.message_loading_tv)).setText(getString(R.string.finding_item
                , getString(NEED_TO_OPEN.valueOf(getIntent().getStringExtra("SCREEN_TO_OPEN")).getTitle())));

        hidingView = newAddressContainer;
        showingView = mLoadingViewListAddress;
        hidingView.startAnimation(slideOutAnimation);
    }

    private void onSearchClicked() {
        // Searches only when the fragment's presenter reports no validation errors. Otherwise its
        // input errors are shown and nothing else changes.
        if(!requestAddressFragment.getAddressPresenter().getValidationErrors().isEmpty())
            InputValidatorUtils.showErrors(requestAddressFragment.getAddressPresenter().getInputErrors());
        else
        {
            showLoadingSearch();
            ((NoGpsPresenter) presenter).searchAddress(requestAddressFragment.getAddressPresenter().getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH));
        }
    }
    @Override
    public void onSearchSubmitted() {

    }

    @Override
    public void onLoadingFinished() {
        animateSearchButton();
    }

    public void animateSearchButton() {
        // Slides the search button in with no hide step; onShowAnimationEnd then makes it visible.
        showingView = searchButton;
        showingView.startAnimation(slideInAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dispatches by identity, because both animations report to this one listener.
        if (animation == slideOutAnimation) {
            onHideAnimationEnd();
        } else if (animation == slideInAnimation) {
            onShowAnimationEnd();
        }
    }

    private void onHideAnimationEnd() {
        // Hides the old view only after its slide-out ends, then chains the slide-in of the next
        // view.
        hidingView.setVisibility(View.INVISIBLE);
        showingView.startAnimation(slideInAnimation);
    }

    private void onShowAnimationEnd() {
        showingView.setVisibility(View.VISIBLE);
        // When the pager appears on page 1, the form is also prepared here, besides on page
        // settle. requestAddressShown keeps this to once.
        if (showingView == mViewPager && mViewPager.getCurrentItem() == 1) {
            showRequestAddressFragment();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Names the screen to open after an address is chosen. SCREEN_TO_OPEN holds one of these
     * names, and each constant carries the string resource used in titles and labels.
     */
    public enum NEED_TO_OPEN
    {
        ESTABLISHMENTS(R.string.permission_restaurants),
        PROMOTIONS(R.string.permission_promos),
        MY_DELIVERIES(R.string.permission_my_orders),
        MY_FAVORITES(R.string.permission_my_favorites);

        private final int title;

        NEED_TO_OPEN(int title){ this.title = title; }

        public int getTitle(){ return this.title; }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity");
        super.onStart();
    }
}
