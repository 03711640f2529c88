package com.mivirel.android.domiciliosbogota.ui.view.deeplink;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.common.VERSION_RESPONSE_TYPE;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.SwipeDirection;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.DeepLinkLandingView;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.DeepLinkLandingPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.AddressListAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerAddressBookAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing screen for deep links.
 * It asks the user for a location and shows a header depending on the type of deep link received.
 */
public class LandingDeepLinkActivity extends DeliveryActivity implements DialogInterface.OnClickListener,
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        Animation.AnimationListener,
        DeepLinkLandingView,
        RequestAddressFragment.RequestAddressCallback {

    private static final String TAG = LandingDeepLinkActivity.class.getSimpleName();

    @BindView(R.id.layout_message)
    View headerLayoutMessage;
    @BindView(R.id.layout_restaurant)
    View headerLayoutRestaurant;
    @BindView(R.id.text_message)
    TextView messageText;
    @BindView(R.id.text_restaurant)
    TextView messageRestaurant;
    @BindView(R.id.restaurant_logo_iv)
    RoundedImageView imageRestaurant;
    @BindView(R.id.loading_list_address_include)
    View mLoadingViewListAddress;
    @BindView(R.id.toolbar_deep_link_landing)
    Toolbar mToolbarAddress;
    @BindView(R.id.address_view_pager)
    LockableViewPager mViewPager;
    AddressInteractor addressInteractor;
    LocationInteractor locationInteractor;
    SessionInteractor sessionInteractor;
    EstablishmentsInteractor establishmentsInteractor;
    PromosInteractor promosInteractor;
    CheckoutInteractor checkoutInteractor;
    GtmTrackingService gtmTrackingService;
    ConfigInteractor configInteractor;
    private Button searchButton;
    private CardView gpsButton;
    private RecyclerView addressListRecycler;
    private View listAddressView;
    private View searchNewAddressView;
    private View newAddressContainer;
    private RequestAddressFragment requestAddressFragment;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private PagerAddressBookAdapter pagerAdapter;
    private AddressListAdapter addressListAdapter;
    private View loadingView;
    /**
     * The view the slide-in animation reveals: either mViewPager or searchButton.
     */
    private View currentPageView;
    private boolean isNewAddressPage;
    private boolean noAddresses;
    /**
     * Returned by getScreenName.
     */
    private final String screenName = "Deeplinks";
    /**
     * Returned by getTrackingEventName.
     */
    private final String trackingLabel = "location";
    /**
     * Guards loadNewAddressIfNeeded so the form is filled only once.
     */
    private boolean addressRequestStarted = false;

    public LandingDeepLinkActivity() {

    }

    @Override
    public DeliveryPresenter getPresenter() {
        return clearMessageInput();
    }

    public static void startForResult(Activity activity, Bundle extras, int requestCode) {
        //Initialize
        Intent intent = new Intent(activity, LandingDeepLinkActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task that would hold this screen before it starts.
        // CLEAR_TASK has no effect without NEW_TASK.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both branches start the same intent; extras are attached only when a bundle is given.
        if(extras == null){
            activity.startActivityForResult(intent,requestCode);
        } else {
            //We add the extras
            intent.putExtras(extras);
            activity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Initialize all objects
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch trace is recorded before super.onCreate under this class name, as it also is
        // in onStart and onResume.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity");
        super.onCreate(savedInstanceState);

        //Create the view
        setContentView(R.layout.activity_landing_deeplink);

        // Order matters. The pager pages must be inflated before bindViews looks up their
        // children. The action bar must exist before showListView sets its title. The animations
        // must exist before the loaded addresses trigger slideOutAnimation.
        setupToolbar();
        setupViewPager();
        bindViews();
        setupAnimations();
        ((DeepLinkLandingPresenter) getCurrentPresenter()).start();
        showListView();
        ((DeepLinkLandingPresenter) presenter).checkAppVersion(getDeliveryApplication().getAppVersion());

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((DeepLinkLandingPresenter) getCurrentPresenter()).onViewReady();
    }

    private void showListView() {

        // Without deep link data there is nothing to land on, so the user goes to home and this
        // screen finishes.
        DeepLinkData data = getDeepLinkService().getDeepLinkData();

        if (data != null && data.getDeepLinkType() != null) {
            switch (data.getDeepLinkType()) {
                // RESTAURANT and PROMO share the restaurant header. Any other type keeps the
                // default toolbar title and header.
                case RESTAURANT:
                    closeDrawer();
                    break;
                case PROMO:
                    closeDrawer();
                    break;
                case PROMO_LIST:
                    showPromoListHeader();
                    break;
                case FILTER:
                    showFilterHeader();
                    break;
                case TAB:
                    showTabHeader();
                    break;
            }
            // This runs after the header is chosen, because showDeepLink writes into whichever
            // header message is currently shown.
            showDeepLink(getIntent().getExtras());
        } else {
            HomeActivity.start(this);
            finish();
        }
    }

    private void closeDrawer() {
        headerLayoutMessage.setVisibility(View.GONE);
        headerLayoutRestaurant.setVisibility(View.VISIBLE);
        messageRestaurant.setText(getString(R.string.we_need_location_deeplink_for) + " " + getDeepLinkService().getDeepLinkData().getRestaurantName());
        ImageUtils.loadImage(imageRestaurant, getDeepLinkService().getDeepLinkData().getRestaurantImageURL(), null);
        getSupportActionBar().setTitle(getDeepLinkService().getDeepLinkData().getRestaurantName());
    }

    private void showPromoListHeader() {
        headerLayoutMessage.setVisibility(View.VISIBLE);
        headerLayoutRestaurant.setVisibility(View.GONE);
        messageText.setText(getString(R.string.we_need_location_deeplink_for_list_promo));
        getSupportActionBar().setTitle(getString(R.string.deep_link_promotions));
    }

    private void showFilterHeader() {
        headerLayoutMessage.setVisibility(View.VISIBLE);
        headerLayoutRestaurant.setVisibility(View.GONE);
        messageText.setText(getString(R.string.we_need_location_deeplink_for_list_of) + " " + getDeepLinkService().getDeepLinkData().getCategory());
        // Capitalizes only the first letter, e.g. "pizza" becomes "Pizza". The category must be
        // non-empty or substring(0, 1) throws.
        String title = getDeepLinkService().getDeepLinkData().getCategory().substring(0, 1).toUpperCase() + getDeepLinkService().getDeepLinkData().getCategory().substring(1);
        getSupportActionBar().setTitle(title);
    }

    private void showTabHeader() {
        headerLayoutMessage.setVisibility(View.VISIBLE);
        headerLayoutRestaurant.setVisibility(View.GONE);
        messageText.setText(getString(R.string.we_need_location_deeplink_for_list_of) + " " + getDeepLinkService().getDeepLinkData().getTab());
        // Same capitalization as the filter header. The tab must be non-empty.
        String title = getDeepLinkService().getDeepLinkData().getTab().substring(0, 1).toUpperCase() + getDeepLinkService().getDeepLinkData().getTab().substring(1);
        getSupportActionBar().setTitle(title);
    }

    private void setupToolbar() {
        //We use the toolbar as the support action bar.
        setSupportActionBar(mToolbarAddress);
        //Set the title
        getSupportActionBar().setTitle(getString(R.string.change_address_toolbar_title));
        //Show the up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Show the home icon
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //Set icon to close
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    /**
     * This method will update the HomeAsUp indicator depending on which options are available
     */
    private void updateHomeIndicator(boolean showBack) {
        // With no addresses the new-address page is the only page, so the indicator stays as the
        // close icon.
        if (!noAddresses) {
            getSupportActionBar().setHomeAsUpIndicator(showBack ? R.drawable.ic_arrow_back : R.drawable.ic_close);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup after super.onDestroy. An IllegalStateException while removing the fragment is
        // only logged.
        try {
            getHostActivity().getIntent().removeExtra(RequestAddressFragment.INSTANCE_PARAMETERS.ADDRESS_STRUCTURE.toString());
            requestAddressFragment.hideComponents();
            getSupportFragmentManager().beginTransaction().remove(requestAddressFragment).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.info(TAG, "removing the address fragment at this state, (not necessary at this point.)");
        }
    }


    /**
     * Page 0 is the address list and page 1 is the new-address form. onPageSelected, onPageSettled
     * and handleBack rely on this order.
     */
    private void setupViewPager() {
        //We get the layout inflater.
        LayoutInflater inflater = getHostActivity().getLayoutInflater();
        //Load view for 1º ViewPage
        listAddressView = inflater.inflate(R.layout.view_list_address, null);
        //Load view for 2º ViewPage
        searchNewAddressView = inflater.inflate(R.layout.view_search_new_address_deep_link, null);

        //We add each viewer to the list
        ArrayList<View> views = new ArrayList<>();
        // The insertion order here sets the page indices.
        views.add(listAddressView);
        views.add(searchNewAddressView);

        //We assign an adapter
        pagerAdapter = new PagerAddressBookAdapter(views);

        //We are loading the ViewPager.
        mViewPager = (LockableViewPager) findViewById(R.id.address_view_pager);
        //We attach your adapter.
        mViewPager.setAdapter(pagerAdapter);
        //We indicate that there is no view in this state, not visible.
        mViewPager.setVisibility(View.INVISIBLE);
        //Disable slide direction
        mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
        //Add listener
        mViewPager.addOnPageChangeListener(this);

    }

    private void bindViews() {
        //Link to get the instance of the RequestAddressFragment.
        requestAddressFragment = (RequestAddressFragment) getSupportFragmentManager().findFragmentById(R.id.request_address_fragment);
        //Bind views of view_list_address
        addressListRecycler = (RecyclerView) listAddressView.findViewById(R.id.address_list_recycler);
        //Bind views of search_new_address
        searchButton = (Button) searchNewAddressView.findViewById(R.id.search_restaurants_new_address_btn);
        //Search
        searchButton.setOnClickListener(this);
        // These buttons live inside the inflated pager page, not the activity layout.
        gpsButton = (CardView) searchNewAddressView.findViewById(R.id.search_restaurants_gps_new_address_btn);
        gpsButton.setOnClickListener(this);
        newAddressContainer = searchNewAddressView.findViewById(R.id.new_address_container);

        //Set layout manager
        addressListRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Animation load views
     */
    private void setupAnimations() {
        //Loading the animations
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom_fade_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_fade_bottom);
        //Add listeners to know when an animation ends.
        slideInAnimation.setAnimationListener(this);
        // Both animations share this listener, and onAnimationEnd tells them apart by identity.
        slideOutAnimation.setAnimationListener(this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Called when the ViewPage scroll is executed.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called when the ViewPage moves to its position.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // handleBack reads this flag to decide between going back to the list and
                // finishing.
                isNewAddressPage = false;
                updateHomeIndicator(false);
                break;
            case 1:
                isNewAddressPage = true;
                updateHomeIndicator(true);
                break;
        }
    }

    /**
     * Called each time the scroll in ViewPager changes status.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Only the idle state is handled, so the form on page 1 loads after a scroll has fully
            // finished.
            case ViewPager.SCROLL_STATE_IDLE:
                onPageSettled();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_restaurants_new_address_btn:
                onSearchClicked();
                break;
            case R.id.search_restaurants_gps_new_address_btn:
                // Both location buttons ask the presenter for the current GPS position.
                closeMenu();
                break;
            case R.id.current_location_header_address_btn:
                closeMenu();
                break;
            case R.id.button_new_address:
                // This is a smooth scroll, so the form loads later in onPageSettled.
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Detect the end of the animations
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The chain runs in two steps. The loading view slides out, then the current page slides
        // in, then onListAddressShown makes it visible.
        if (animation == slideOutAnimation) {
            showListAddressView();
        } else if (animation == slideInAnimation) {
            onListAddressShown();
        }
    }

    /**
     * The list of addresses appears.
     */
    private void showListAddressView() {
        // loadingView and currentPageView must be set before the slide-out animation is started.
        loadingView.setVisibility(View.INVISIBLE);
        currentPageView.startAnimation(slideInAnimation);
    }

    /**
     * Shows the animated view and loads the new address form if that page is selected.
     */
    private void onListAddressShown() {
        currentPageView.setVisibility(View.VISIBLE);
        // Only the pager triggers the form load. When the search button is animated by
        // getFragmentArguments, it is only made visible.
        if (currentPageView == mViewPager) {
            // A jump without smooth scroll, as in showAddressList, gives no idle scroll state, so
            // page 1 is also handled here.
            if (mViewPager.getCurrentItem() == 1) {
                loadNewAddressIfNeeded();
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void onSearchClicked() {
        // Nothing happens until the address fragment has been found.
        if (requestAddressFragment != null) {
            //Show the errors if the address fields are not valid.
            if (!requestAddressFragment.getAddressPresenter().getValidationErrors().isEmpty()) {
                InputValidatorUtils.showErrors(requestAddressFragment.getAddressPresenter().getInputErrors());
            } else {
                //Otherwise send the entered address to the presenter.
                ((DeliveryActivity) getHostActivity()).showLoading();
                ((DeepLinkLandingPresenter) getCurrentPresenter()).selectAddress(requestAddressFragment.getAddressPresenter().getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH));
            }
        }

    }

    /**
     * Animates the search button in.
     */
    public void getFragmentArguments() {
        // The button is animated alone, so the list behind it stays blank.
        currentPageView = searchButton;
        //We simply start the animation on the button without having the list (it will be blank)
        currentPageView.startAnimation(slideInAnimation);
    }

    /**
     * Perform the method when the view scroll terminates.
     */
    private void onPageSettled() {
        switch (mViewPager.getCurrentItem()) {
            case 0:
                onNoAddressPage();
                break;
            case 1:
                loadNewAddressIfNeeded();
                break;
        }
    }

    /**
     * Detect the Back button is pressed
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Called when the address list page is settled.
     */
    private void onNoAddressPage() {

    }

    /**
     * Loads the new address form only the first time.
     */
    private void loadNewAddressIfNeeded() {
        // The form is filled once per activity instance even though both onPageSettled and
        // onListAddressShown may call this.
        if (!addressRequestStarted) {
            //Clean data fragment, in order to show complete form.
            requestAddressFragment.hideComponents();
            finishView();
            addressRequestStarted = true;
        }
    }

    /**
     * Requests the current GPS location.
     */
    public void closeMenu() {
        android.util.Log.d(TAG, "getCurrentGpsLocation: ");
        ((DeepLinkLandingPresenter) getCurrentPresenter()).requestCurrentLocation();
        ((DeliveryActivity) getHostActivity()).showLoading();
    }

    /**
     * Loads the new address view.
     */
    public void finishView() {
        android.util.Log.d(TAG, "loadNewAddressView: ");
        //Add parameters when performing encapsulated action
        getHostActivity().getIntent().putExtra(RequestAddressFragment.INSTANCE_PARAMETERS.PARAMETERS_PARENT.toString(), true);
        //We pass the address to the fragment to fill the form.
        requestAddressFragment.getAddressPresenter().loadCity(((DeepLinkLandingPresenter) getCurrentPresenter()).getCurrentAddress(), ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH);
    }

    @Override
    public void showLocationUpdated() {
        // An automatic location is tracked as true before the deep link is opened.
        trackLocationMethod(true);

        getDeepLinkService().openDeepLink(this);
    }

    public void onLocationFailed() {
        showGpsError();
    }

    public void showMapLocation() {
        // A map-confirmed location is tracked as false.
        trackLocationMethod(false);
        //Let the user confirm the address on the map
        MapsLocationActivity.start((DeliveryActivity) getHostActivity(),0);
    }

    private void trackLocationMethod(boolean autoLocation) {
        // The method is always sent as MANUAL; only the autoLocation flag differs between callers.
        gtmTrackingService.trackLocation(this, TrackingValues.LocationMethod.MANUAL, autoLocation);
        appseeTrackingService.updateLocation();
    }

    /**
     * Only logs, this view has no user name to show.
     */
    @Override
    public void showUserName(String s) {
        android.util.Log.d(TAG, "setUserName: ");
    }

    /**
     * Only logs, this view has no flag or city to show.
     */
    @Override
    public void showCountry(int flagCountryUrlIcon, String userCountry) {
        android.util.Log.d(TAG, "setFlagIconAndCity: ");
    }

    /**
     * You get the host activity.
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Restarts the flow on the location request screen.
     */
    @Override
    public void hideList() {
        // The affinity's activities are finished before the location flow restarts.
        finishAffinity();
        RequestLocationActivity.start(this);
    }

    /**
     * When you return from activities intent, return a flag that permits validation the process was
     * successfully or else, such as error or cancellation.
     * @param requestCode Code that requested this action.
     * @param resultCode Code the reason that put an end to the action.
     * @param intent data structure sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Result for the map started by showMapLocation.
            case 0:
                onLocationResult(resultCode);
                break;
            // Only RESULT_OK finishes this screen; any other result keeps it open.
            case 15:
                finishIfOk(resultCode);
                break;
        }
    }

    private void finishIfOk(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                finish();
                break;
        }
    }

    public void onLocationResult(int resultCode) {
        // Result codes other than OK and CANCELED are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                getDeepLinkService().openDeepLink(this);
                break;
            case Activity.RESULT_CANCELED:
                // if the operation is cancelled, go back to the default view
                // and display a snackbar with the cancellation message.
                showLocationCancelled();
                hideLoading();
                break;
        }
    }

    /**
     * Shows the user's addresses.
     * @param address List of the user's addresses.
     */
    @Override
    public void showAddresses(List<UserAddress> address) {
        // Clearing the flag lets handleBack and the indicator return from page 1 to the list.
        noAddresses = false;
        // A jump without animation; the slide-out and slide-in below reveal the pager.
        mViewPager.setCurrentItem(0,false);
        requestAddressFragment.hideComponents();
        addressListAdapter = new AddressListAdapter(address, this);
        addressListAdapter.hideSelection();
        // set the adapter for the recycler view
        addressListRecycler.setAdapter(addressListAdapter);
        // animate from the current view to the list view
        currentPageView = mViewPager;
        loadingView = mLoadingViewListAddress;
        loadingView.startAnimation(slideOutAnimation);
    }

    private void showLocationCancelled() {
        searchNewAddressView.setVisibility(View.VISIBLE);
        newAddressContainer.setVisibility(View.VISIBLE);
        mLoadingViewListAddress.setVisibility(View.INVISIBLE);
        Snackbar.make(searchNewAddressView, getString(R.string.process_locate_cancelled), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Called when the user has no addresses: sets the no address flag
     * and shows the new address page.
     */
    @Override
    public void showAddressList() {
        // With this flag set, back always finishes and the indicator stays as close.
        noAddresses = true;
        requestAddressFragment.hideComponents();
        // A jump without smooth scroll, so the form loads at the end of the slide-in.
        mViewPager.setCurrentItem(1,false);
        currentPageView = mViewPager;
        loadingView = mLoadingViewListAddress;
        loadingView.startAnimation(slideOutAnimation);

        gpsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only logs the error of the address list.
     */
    @Override
    public void showError(String s) {
        android.util.Log.d(TAG, "showErrorAddressList: ");
    }


    /**
     * Not used in this view.
     */
    @Override
    public void updateAddress(int id, UserAddress address) {

    }

    /**
     * Called when an address is selected.
     */
    @Override
    public void onAddressSelected(UserAddress userAddress) {
        ((DeliveryActivity) getHostActivity()).showLoading();
        ((DeepLinkLandingPresenter) getCurrentPresenter()).selectAddress(userAddress);
        // The deep link is opened right after selectAddress, without waiting for a presenter
        // callback.
        getDeepLinkService().openDeepLink(this);
    }

    /**
     * A tapped row selects its address.
     */
    @Override
    public void showAddress(UserAddress address) {
        onAddressSelected(address);
    }

    @Override
    public void onFilterChanged(List<UserAddress> addresses) {
        showAddresses(addresses);
    }

    /**
     * Not used in this view.
     */
    @Override
    public void onThirdItemClick() {

    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }

    /**
     * Not used in this view, its list has no remove action.
     */
    @Override
    public void showItemRemoved(int changedPosition, String message) {

    }

    @Override
    public void showPermissionRequest(Permission permission) {
        requestPermission(permission);
    }

    /**
     * Location is disabled: the loading shown while locating is removed.
     */
    @Override
    public void hideLocatingProgress() {
        hideLoading();
    }

    public DeepLinkLandingPresenter clearMessageInput() {
        // Each call builds a new presenter from the injected interactors and
        // externalContentService.
        return new DeepLinkLandingPresenter(this, addressInteractor, locationInteractor, sessionInteractor,configInteractor, externalContentService);
    }

    /**
     * Inject all the references this view needs.
     */
    @Override
    protected void injectComponent(@NonNull DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingLabel;
    }

    /**
     * On options item selected event
     *
     * @param item the item selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                break;
        }
        // Home is also passed to super after handleBack has run.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method handles
     * the back button click
     * on the toolbar. If the current
     * view is the address book,
     * return to the requester activity.
     * If it's the add/edit address page, then
     * return to address book page.
     */
    private void handleBack() {
        // Back from the form returns to the list only when there is a list to return to.
        if (isNewAddressPage && !noAddresses) {
            mViewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    /**
     * Finishes this activity (usually goes back to the requester)
     */
    @Override
    public void finish() {
        super.finish();
        // The exit transition is set right after finishing so that it replaces the default
        // animation.
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    /**
     * Only logs when the address is confirmed.
     */
    @Override
    public void onSearchSubmitted() {
        android.util.Log.d(TAG, "onAddressConfirmed: ");

    }


    @Override
    public void onLoadingFinished() {
        android.util.Log.d(TAG, "onAddressAnimFinished: ");
        getFragmentArguments();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity");
        super.onResume();
        // Deep link data is reloaded on every resume, and the screen closes when none is left.
        getDeepLinkService().loadDeepLinkData();
        if (getDeepLinkService().getDeepLinkData() == null) finish();
    }

    /**
     * Shows the message for the landing type received in the extras and hides the loading.
     *
     * @param bundle Extras with the landing type.
     */
    @Override
    public void showDeepLink(Bundle bundle) {

        // A null bundle or a missing key gives no message, but the loading is still hidden.
        ExternalContentActivity.TYPE_LANDING typeLanding = bundle != null
                ? (ExternalContentActivity.TYPE_LANDING) bundle.getSerializable(ExternalContentActivity.typeLandingDeeplink)
                : null;

        if (typeLanding != null) {
            switch ((ExternalContentActivity.TYPE_LANDING) typeLanding) {
                case NO_COVERAGE:
                    showNoCoverage(bundle.getString(ExternalContentActivity.messageDeeplinkLanding));
                    break;
                case CLOSED:
                    showClosed(bundle.getString(ExternalContentActivity.messageDeeplinkLanding));
                    break;
                case DEFAULT:
                    showRetry();
                    break;
            }
        }

        ((DeliveryActivity) getHostActivity()).hideLoading();

    }

    private void showNoCoverage(String coverageMessage) {

        // The text goes to the header that showListView made visible (isShown would be false
        // while the screen is created, before it is attached).
        TextView message = headerLayoutRestaurant.getVisibility() == View.VISIBLE ? messageRestaurant : messageText;
        String text = getString(R.string.deep_link_no_coverage) + " " + ((DeepLinkLandingPresenter) getCurrentPresenter()).getUserPlainAddress() + " " + getString(R.string.deep_link_want_to_search);
        message.setText(text);

        showSnackbar(coverageMessage);

    }

    private void showClosed(String coverageMessage) {

        TextView message = headerLayoutRestaurant.getVisibility() == View.VISIBLE ? messageRestaurant : messageText;
        String text = getString(R.string.deep_link_closed) + " " +((DeepLinkLandingPresenter) getCurrentPresenter()).getUserPlainAddress() + getString(R.string.deep_link_want_to_search);
        message.setText(text);

        showSnackbar(coverageMessage);

    }

    public void showRetry() {

        TextView message = headerLayoutRestaurant.getVisibility() == View.VISIBLE ? messageRestaurant : messageText;
        String text = getString(R.string.deep_link_retry);
        message.setText(text);

        showSnackbar(text);

    }

    private void showSnackbar(String text) {

        // The snackbar is anchored to the window's root view.
        View coordinatorLayoutView = getWindow().getDecorView().getRootView();
        Snackbar.make(coordinatorLayoutView, text, Snackbar.LENGTH_LONG).show();

    }

    /**
     * Main method for check version updates
     *
     * @param versionResponse version response object
     */
    @Override
    public void showVersion(VersionResponse versionResponse) {
        // Levels are compared ignoring case. Only NORMAL and TRIVIAL mark the update as notified,
        // and an unknown level does nothing.
        if (versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.CRITIC.getValue())) {
            showCriticalUpdate(versionResponse);
        } else if (versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.NORMAL.getValue())) {
            showOptionalUpdate(versionResponse);
            configInteractor.clearVersion();
        } else if (versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.TRIVIAL.getValue())) {
            showTrivialUpdate(versionResponse);
            configInteractor.clearVersion();
        }
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity");
        super.onStart();
    }
}
