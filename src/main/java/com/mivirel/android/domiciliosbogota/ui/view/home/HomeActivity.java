/*
 * Runs the home screen: a sidebar fragment sits in the drawer container, and one main fragment,
 * either super categories or the address book, fills fragment_main_container, with currentFragment
 * recording which one is shown. HomePresenter is created from the injected interactors and started
 * in onCreate, then calls back through the HomeView methods to show the establishments, the cart
 * bar, the loading state, the message badge and version prompts. A sidebar pick is stored in
 * pendingAction and runs only after the drawer has closed. Other screens are opened with request
 * codes, and onActivityResult routes each code back to a handler that refreshes whichever main
 * fragment is current. Back presses close the drawer first and then step back according to
 * currentFragment.
 */
package com.mivirel.android.domiciliosbogota.ui.view.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.common.VERSION_RESPONSE_TYPE;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressBookPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.SuperCategoriesPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.home.HomePresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.home.HomeView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerFragmentAddressBookAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.AddressBookFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.ListAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.ListAddressHomePresenter;
import com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity;
import com.mivirel.android.domiciliosbogota.ui.view.change_location_logged.ChangeLocationLoggedActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.BadgedDrawerDrawable;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.LocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.ViewLoaderCallback;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuFragmentCallback;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;
import com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity;
import com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.login.LoginActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.OrderRecordActivity;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarFragment;
import com.mivirel.android.domiciliosbogota.ui.view.sidebar.SidebarInterface;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the view for HomePresenter and as the callback target for the sidebar, filter, menu
 * and request-address fragments it hosts, so each of those interfaces is answered here.
 */
public class HomeActivity extends LocationActivity implements HomeView, ViewLoaderCallback,
        FilterFragment.OnFilterChange, MenuFragmentCallback,
        RequestAddressFragment.RequestAddressCallback, SidebarInterface {

    /**
     * Log tag, built from the simple class name and used by the loading log in setButtonsEnabled.
     */
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Created in onCreate and placed in layout_fragment_container. hideLoader asks it to refresh
     * its presenter.
     */
    private SidebarFragment sidebarFragment;


    @BindView(R.id.layout_fragment_container) View fragmentContainer;

    /**
     * Loading visuals: setButtonsEnabled(true) restarts the Lottie animation from the start and
     * shows mLoadingProgress, and setButtonsEnabled(false) hides mLoadingProgress.
     */
    @BindView(R.id.text_searching) TextView mTextViewSearchingEstablishments;
    @BindView(R.id.animation_view) LottieAnimationView mLottieAnimationView;
    @BindView(R.id.loading_progress) View mLoadingProgress;
    /**
     * Cart bar texts filled by showCartStatus with the product count and the formatted total.
     */
    @BindView(R.id.cart_number_of_items_tv) TextView mCartNumberOfItems;
    @BindView(R.id.cart_total_tv) TextView mCartTotal;
    /**
     * Slid in or out by updateGoToCartButton, and only when the product count crosses between zero
     * and non-zero.
     */
    @BindView(R.id.go_to_cart_btn) View mGoToCartBtn;

    /**
     * Stays null until a main fragment is placed. navigateToLogin, replaceWithSuperCategories and
     * onThirdItemClick set it, and the back handlers, result handlers and tracking read it to
     * decide what to do.
     */
    public TAG_FRAGMENTS currentFragment;
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    /**
     * Set by launchAction and run by handleSidebarAction once the drawer closes, which resets it
     * to NONE.
     */
    public HomeActivity.ACTION_SIDEBAR pendingAction = HomeActivity.ACTION_SIDEBAR.NONE;

    /**
     * The toolbar child at index 2, captured in setUpDrawer and shaken when the badge count
     * changes. getChildAt returns null when the toolbar has fewer than three children, hence the
     * null check before shaking.
     */
    private View navigationButton;
    /**
     * Returned as the screen name and the tracking event name. Both stay empty strings until their
     * setters run.
     */
    private String screenTitle = "";
    private String screenSubtitle = "";
    /**
     * Filled by injectComponent, and most of them are handed to the presenter in createPresenter.
     */
    @Inject SessionInteractor sessionInteractor;
    @Inject PostCheckoutInteractor postCheckoutInteractor;
    @Inject LocationInteractor locationInteractor;
    @Inject ConfigInteractor configInteractor;
    @Inject EstablishmentsInteractor establishmentsInteractor;
    @Inject CartInteractor cartInteractor;
    @Inject CommonSetUpInteractor commonSetUpInteractor;
    @Inject AddressInteractor addressInteractor;
    /**
     * Points at the latest SuperCategoriesFragment instance. It is reassigned each time that
     * fragment is rebuilt, so it may refer to a fragment that has since been replaced by the
     * address book.
     */
    private SuperCategoriesFragment superCategoriesFragment;
    /**
     * Becomes true as soon as any result arrives for request code 1. After that,
     * backFromSuperCategories lets a logged-in user leave instead of being sent to the address
     * book.
     */
    private boolean addressSelected = false;
    /**
     * Null until setUpDrawer runs from onToolbarLoaded. showMessageRes and setHomeUpEnabled
     * dereference it.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * True only between onDrawerOpened and onDrawerClosed. A close event that has no matching open
     * therefore does not run or track a sidebar action.
     */
    private boolean drawerOpened;
    /**
     * The count currently drawn on the drawer badge. Because it starts at 0, a first
     * showMessageRes(0) draws nothing and does not shake.
     */
    private int badgeCount = 0;
    /**
     * This single instance is removed and then added again on each loading start in
     * setButtonsEnabled, so repeated starts never leave duplicate listeners on the animation view.
     */
    private final ValueAnimator.AnimatorUpdateListener loadingUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation.getAnimatedFraction() == 1f) {
            }
        }
    };

    /**
     * Starts home as the root of a fresh task. CLEAR_TASK together with NEW_TASK finishes every
     * activity already in that task, so back from home leaves the app.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same launch as start, with CLEAR_TOP added, issued through startActivityForResult with the
     * caller's request code.
     */
    public static void startForResult(final Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK
        );
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's onCreate time for Firebase Performance's app start trace, before
        // the base class does its own setup.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        sidebarFragment = SidebarFragment.newInstance();
        // The sidebar is committed with state loss allowed, so the commit does not throw if the
        // state has already been saved. The presenter is started only after this line.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_container, sidebarFragment).commitAllowingStateLoss();

        ((HomePresenter) getPresenter()).start();
    }

    /**
     * Attaches a drawer toggle to the toolbar. Its overridden open and close callbacks keep
     * drawerOpened up to date and trigger the pending sidebar action. Call it only once a toolbar
     * exists, which onToolbarLoaded ensures.
     */
    public void  setUpDrawer(Toolbar toolbar) {
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                // Runs the stored action before drawerOpened is cleared, so an action chosen while
                // the drawer was open runs once, after the closing animation.
                if (drawerOpened) handleSidebarAction();
                drawerOpened = false;
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpened = true;
                super.onDrawerOpened(drawerView);
            }
        };

        mDrawerLayout.addDrawerListener(drawerToggle);
        // Replaces the default arrow with a badged drawable that shows badgeCount as it stands
        // now. Later counts are redrawn by showMessageRes.
        drawerToggle.setDrawerArrowDrawable(new BadgedDrawerDrawable(this, badgeCount));
        drawerToggle.syncState();
        // Index 2 is taken as the navigation button for the shake animation. If the toolbar has
        // fewer children, this is null.
        navigationButton = toolbar.getChildAt(2);

    }

    /**
     * Sends the sidebar event along with the selected tab title when super categories is the
     * current fragment, and an empty string otherwise.
     */
    private void trackSideBarInteraction(TrackingValues.SideBarInteraction sideBarInteraction) {
        getGtmTrackingService().trackSideBarInteraction(sideBarInteraction, currentFragment == HomeActivity.TAG_FRAGMENTS.SUPER_CATEGORIES ? superCategoriesFragment.getSelectedTabTitle() : "", this);
    }

    // Runs the action chosen in the sidebar once the drawer has closed
    private void handleSidebarAction() {
        // Stays null for LAUNCH_CREDITS and LAUNCH_APP_FEEDBACK, so those two send no sidebar
        // event. NONE maps to STORE_LIST, so opening and closing the drawer without picking
        // anything is tracked as STORE_LIST.
        TrackingValues.SideBarInteraction sideBarInteraction = null;
        switch (pendingAction) {
            case LAUNCH_LOGIN:
                sideBarInteraction = TrackingValues.SideBarInteraction.LOGIN;
                openLogin();
                break;
            case LAUNCH_CHANGE_ADDRESS:
                sideBarInteraction = TrackingValues.SideBarInteraction.CHANGE_LOCATION;
                // Shows the address book in place of the main fragment, then asks the presenter to
                // reload the cart status.
                openAddressBook();
                ((HomePresenter) getPresenter()).reloadCartStatus();
                break;
            case LAUNCH_LOGOUT:
                sideBarInteraction = TrackingValues.SideBarInteraction.LOGOUT;
                // Logout goes through showNoConnection, which clears the badge, refreshes the
                // sidebar and reloads the establishments.
                showNoConnection();
                break;
            case LAUNCH_PROFILE:
                sideBarInteraction = TrackingValues.SideBarInteraction.PROFILE;
                openProfile();
                break;
            case LAUNCH_DELIVERY_STATE:
                sideBarInteraction = TrackingValues.SideBarInteraction.RECENT_ORDERS;
                openDeliveryState();
                break;
            case LAUNCH_ORDERS:
                sideBarInteraction = TrackingValues.SideBarInteraction.ORDER_HISTORY;
                openOrders();
                break;
            case LAUNCH_ESTABLISHMENTS:
                sideBarInteraction = TrackingValues.SideBarInteraction.STORE_LIST_LABEL;
                ((DeliveryActivity) getHostActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
                reloadEstablishments();
                break;
            case LAUNCH_FAVORITES:
                sideBarInteraction = TrackingValues.SideBarInteraction.FAVORITES;
                openFavorites();
                break;
            case LAUNCH_HELP:
                sideBarInteraction = TrackingValues.SideBarInteraction.HELP;
                openHelp();
                break;
            case LAUNCH_PROMOTIONS:
                sideBarInteraction = TrackingValues.SideBarInteraction.OFFER_LIST;
                openPromotions();
                break;
            case LAUNCH_NOTIFICATIONS:
                sideBarInteraction = TrackingValues.SideBarInteraction.NOTIFICATIONS;
                break;
            case LAUNCH_CREDITS:
                openCredits();
                break;
            case LAUNCH_APP_FEEDBACK:
                openAppFeedback();
                break;
            case NONE:
                sideBarInteraction = TrackingValues.SideBarInteraction.STORE_LIST;
                break;
        }
        if (sideBarInteraction != null) {
            trackSideBarInteraction(sideBarInteraction);
        }
        // Applied after every action, NONE included, so a screen opened above also gets the
        // slide-from-bottom entry animation.
        getHostActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
        // Reset here as well, so a later close that has no new selection is handled as NONE.
        pendingAction = ACTION_SIDEBAR.NONE;
    }

    private void openCredits() {
        CreditsActivity.start(this, null);
    }

    /**
     * Request code 12 returns through handleSuperCategoriesResult. Without location, the no-GPS
     * screen opens instead with code 10, and its RESULT_OK retries openEstablishments.
     */
    private void openFavorites() {
        if (((HomePresenter) presenter).isLocationEnabled()) {
            FavoritesActivity.Companion.startForResult(this, 12);
        } else
            showNoGpsScreen(NoGpsActivity.NEED_TO_OPEN.MY_FAVORITES);

    }

    /**
     * Code 13 also returns through handleSuperCategoriesResult. The no-GPS fallback works the same
     * as for favorites.
     */
    private void openOrders() {
        if (((HomePresenter) presenter).isLocationEnabled()) {
            OrderRecordActivity.startForResult(this, 13);
        } else
            showNoGpsScreen(NoGpsActivity.NEED_TO_OPEN.MY_DELIVERIES);

    }

    private void openHelp() {
        HelpActivity.start(this);
    }

    /**
     * Starts the web view with an empty Bundle.
     */
    private void openAppFeedback() {
        ExternalWebViewActivity.start(this, new Bundle());
    }

    @Override
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Only stores the action and closes the drawer. The action runs later, from onDrawerClosed
     * through handleSidebarAction.
     */
    @Override
    public void launchAction(ACTION_SIDEBAR action) {
        pendingAction = action;
        closeDrawer();
    }

    @Override
    public HomePresenter createPresenter() {
        // externalContentService and abTestProvider come from the base activity, and the rest are
        // the injected interactors.
        return new HomePresenter(this, sessionInteractor, postCheckoutInteractor, locationInteractor, configInteractor, cartInteractor, commonSetUpInteractor, externalContentService, establishmentsInteractor, abTestProvider);
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    public void showHome() {
        openEstablishments();
    }

    /**
     * Skipped when super categories is already shown. Otherwise, for example, location on with a
     * known location shows super categories, location on with no location finishes this screen and
     * asks for one, and location off opens the no-GPS screen with code 10.
     */
    private void openEstablishments() {
        if (currentFragment != TAG_FRAGMENTS.SUPER_CATEGORIES) {
            if (((HomePresenter) presenter).isLocationEnabled()) {
                if (((HomePresenter) presenter).hasLocation())
                    navigateToLogin();
                else
                    openLocationRequest();
            } else
                showNoGpsScreen(NoGpsActivity.NEED_TO_OPEN.ESTABLISHMENTS);

        }
    }

    private void openLocationRequest() {
        // finish only schedules this activity to close, so the start call on the next line still
        // launches the request screen from here.
        finish();
        RequestLocationActivity.start(this);
    }

    /**
     * Hides the loading view and builds a new SuperCategoriesFragment every time, even when one is
     * already shown. reloadSuperCategories relies on that rebuild to refresh the list.
     */
    @Override
    public void navigateToLogin() {
        hideLoadingView();
        superCategoriesFragment = SuperCategoriesFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.dummy_stay_anim)
                .replace(R.id.fragment_main_container, superCategoriesFragment, TAG_FRAGMENTS.SUPER_CATEGORIES.toString())
                .commitAllowingStateLoss();
        currentFragment = TAG_FRAGMENTS.SUPER_CATEGORIES;
    }

    @Override
    public void onThirdItemClick() {
        // The address book fragment is created only if it is not already current, while
        // currentFragment is set to ADDRESS_BOOK in every case.
        if (currentFragment != TAG_FRAGMENTS.ADDRESS_BOOK)
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.dummy_stay_anim)
                    .replace(R.id.fragment_main_container, AddressBookFragment.newInstance(), TAG_FRAGMENTS.ADDRESS_BOOK.toString())
                    .commitAllowingStateLoss();
        currentFragment = TAG_FRAGMENTS.ADDRESS_BOOK;
    }

    @Override
    public void showMenu() {
        // The slide-from-bottom transition is applied to the activity just started.
        ChangeLocationLoggedActivity.start(this);
        getHostActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    public void hideLoader() {
        // Null check, because this can run before or without the sidebar fragment being created.
        if (sidebarFragment != null) {
            sidebarFragment.refreshPresenter();
        }
    }

    @Override
    public void hideLocatingProgress() {
        // Location was left disabled: the loading view shown while locating is removed.
        hideLoadingView();
    }

    @Override
    public void showMessageRes(int messageCount) {
        // Rebuilds the badge and shakes only when the count actually changes. drawerToggle must
        // already exist, which requires setUpDrawer via onToolbarLoaded.
        if (badgeCount != messageCount) {
            badgeCount = messageCount;
            drawerToggle.setDrawerArrowDrawable(new BadgedDrawerDrawable(this, badgeCount));
            // navigationButton is null when the toolbar had fewer than three children when the
            // drawer was set up, and then the badge changes without a shake.
            if (navigationButton != null) {
                AnimationUtils.shake(navigationButton);
            }
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
    }

    @Override
    public void showCategory(Category category) {
    }

    @Override
    public void showProduct(Product product) {
    }


    /**
     * The update payload is not read. The presenter reloads the whole cart status, which ends in
     * showCartStatus.
     */
    @Override
    public void updateCart(CartUpdate update) {
        ((HomePresenter) getPresenter()).loadCartStatus();
    }

    @Override
    public void setCartCount(Integer cartCount) {

    }

    @Override
    public Bundle getFragmentArguments() {
        // Returns a new empty Bundle on each call.
        return new Bundle();
    }

    @Override
    public void setElevation(float elevation) {
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press for itself. Only when it is closed does the back go
        // to handleBack, which depends on the current fragment.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else
            handleBack();
    }

    @Override
    public void setEstablishment(Establishment establishment) {
    }

    @Override
    public void closeMenu() {
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setScreenSubtitle(String screenSubtitle) {
        this.screenSubtitle = screenSubtitle;
    }

    @Override
    protected String getScreenName() {
        // Reports whatever setScreenTitle last stored, an empty string until then.
        return screenTitle;
    }

    @Override
    protected String getTrackingEventName() {
        return screenSubtitle;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity");
        // Set before super.onResume, so any shouldInitOnResume call made during the base class's
        // resume already returns true.
        resumed = true;
        super.onResume();
        ((HomePresenter) presenter).loadLastDeliveries();
        ((HomePresenter) presenter).checkVersion(getDeliveryApplication().getAppVersion());
        // A deep link is handled on every resume for as long as the deep link service still
        // returns data.
        if (getDeepLinkService().getDeepLinkData() != null) {
            handleDeepLink(getDeepLinkService().getDeepLinkData());
        }
        // The super categories page is marked as not visible before the cart status is reloaded.
        resetSuperCategories();
        ((HomePresenter) presenter).loadCartStatus();
    }

    private void resetSuperCategories() {
        if (superCategoriesFragment != null) {
            superCategoriesFragment.setCurrentPageVisible(false);
        }
    }

    private void handleDeepLink(DeepLinkData deepLinkData) {
        // Only FILTER and TAB types are acted on. Any other type leaves the screen as it is.
        switch (deepLinkData.getDeepLinkType()) {
            case FILTER:
                openFilterDeepLink(deepLinkData);
                break;
            case TAB:
                openTabDeepLink(deepLinkData);
                break;
        }
    }

    private void openFilterDeepLink(DeepLinkData deepLinkData) {
        // A filter link only ensures that the super categories fragment is the main one.
        if (currentFragment != TAG_FRAGMENTS.SUPER_CATEGORIES)
            replaceWithSuperCategories();
    }

    private void openTabDeepLink(DeepLinkData deepLinkData) {
        // A tab link, like a filter link, only switches the main area to super categories when
        // something else, or nothing, is shown.
        if (currentFragment != TAG_FRAGMENTS.SUPER_CATEGORIES)
            replaceWithSuperCategories();
    }

    /**
     * Does the same as navigateToLogin but leaves the loading view as it is.
     */
    private void replaceWithSuperCategories() {
        superCategoriesFragment = SuperCategoriesFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.dummy_stay_anim)
                .replace(R.id.fragment_main_container, superCategoriesFragment, TAG_FRAGMENTS.SUPER_CATEGORIES.toString())
                .commitAllowingStateLoss();
        currentFragment = TAG_FRAGMENTS.SUPER_CATEGORIES;
    }

    /**
     * False until the first onResume and never set back to false in this class. shouldInitOnResume
     * returns it.
     */
    private boolean resumed = false;

    private void handleBack() {
        // No main fragment has been shown yet
        if (currentFragment == null) {
            super.onBackPressed();
            return;
        }
        switch (currentFragment) {
            case ADDRESS_BOOK:
                // Puts the drawer indicator back in place of the back arrow before leaving the
                // address book.
                setHomeUpEnabled(false);
                backFromAddressBook();
                break;
            case SUPER_CATEGORIES:
                backFromSuperCategories();
                break;
            case CHANGE_LOCATION:
                backFromChangeLocation();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    private void backFromChangeLocation() {
        // Going back from change location returns to the address book.
        onThirdItemClick();
    }

    private void backFromSuperCategories() {
        // Acts only when the fragment reports true. Then a logged-in user with no address selected
        // yet, for example, goes to the address book, and anyone else leaves through the default
        // back.
        if (superCategoriesFragment.handleBackPressed()) {
            if (((HomePresenter) getPresenter()).isLoggedIn() && !addressSelected)
                onThirdItemClick();
            else
                super.onBackPressed();
        }
    }


    private void backFromAddressBook() {
        final AddressBookFragment addressBookFragment = (AddressBookFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENTS.ADDRESS_BOOK.toString());
        // The adapter's fragment at index 0 is cast to ListAddressHomeFragment to read its address
        // list. This requires the address book fragment to be attached under its tag.
        ListAddressHomeFragment listAddressHomeFragment = (ListAddressHomeFragment) ((PagerFragmentAddressBookAdapter) addressBookFragment.getViewPager().getAdapter()).getFragments()[0];
        // Page 0 leaves the screen. Page 1 goes back to page 0 when the saved address list is not
        // empty, and otherwise leaves.
        if (addressBookFragment.getViewPager().getCurrentItem() == 0)
            super.onBackPressed();
        else if (addressBookFragment.getViewPager().getCurrentItem() == 1) {
            if (!((ListAddressHomePresenter) listAddressHomeFragment.getCurrentPresenter()).getAddresses().isEmpty())
                addressBookFragment.getViewPager().setCurrentItem(0);
            else
                super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code. 9 is the profile, 10 the no-GPS screen, 12 favorites and
        // 13 the order history, all opened from this class.
        switch (requestCode) {
            case 9:
                ((HomePresenter) presenter).requestCurrentLocation();
                refreshAddressBook();
                break;
            case 4:
                handleLocationResult(resultCode);
                break;
            case 2:
                handleAddressBookResult(resultCode);
                break;
            case 1:
                handleRequestAddressResult(resultCode);
                break;
            case 0:
                // Code 0 is handed to the address book fragment itself, which must be attached
                // under its tag.
                handleAddressBookTabResult(resultCode);
                break;
            case 12:
                handleSuperCategoriesResult(resultCode);
                break;
            case 5:
                handleSuperCategoriesResult(resultCode);
                break;
            case 13:
                handleSuperCategoriesResult(resultCode);
                break;
            case 10:
                handleAddressResult(resultCode);
                break;
            case 11:
                ((HomePresenter) getPresenter()).loadCartStatus();
                break;
        }
    }

    @Override
    public void finishView() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, and then the location request screen is opened.
        finishAffinity();
        RequestLocationActivity.start(this);
    }

    @Override
    protected void onLocationDisabled() {
        ((HomePresenter) getPresenter()).stopLocationUpdates();
    }

    @Override
    protected void showListView() {
        // The loading view is shown first, so it covers the wait while the presenter refreshes the
        // location.
        showLoadingView();
        ((HomePresenter) getPresenter()).refreshLocation();
    }

    private void handleAddressResult(int resultCode) {
        // Only RESULT_OK from the no-GPS screen retries opening the establishments. Any other
        // result leaves the screen unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                ((DeliveryActivity) getHostActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
                openEstablishments();
                break;
        }
    }

    private void refreshAddressBook() {
        // Runs only when the address book is current, since it looks that fragment up by its tag.
        if (currentFragment == TAG_FRAGMENTS.ADDRESS_BOOK) {
            final AddressBookFragment addressBookFragment = (AddressBookFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENTS.ADDRESS_BOOK.toString());
            ((AddressBookPresenter) addressBookFragment.getCurrentPresenter()).showUserAndCity();
        }
    }

    private void handleSuperCategoriesResult(int resultCode) {
        // RESULT_OK only hides the super categories loading. A result code of 12 rebuilds the
        // fragment, for example when favorites returns 12 while super categories is shown.
        switch (resultCode) {
            case Activity.RESULT_OK:
                refreshSuperCategoriesList();
                break;
            case 12:
                reloadSuperCategories();
                break;
        }
    }

    private void reloadSuperCategories() {
        if (currentFragment == TAG_FRAGMENTS.SUPER_CATEGORIES) {
            ((DeliveryActivity) getHostActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
            navigateToLogin();
        }
    }

    private void refreshSuperCategoriesList() {
        if (currentFragment == TAG_FRAGMENTS.SUPER_CATEGORIES) {
            // Looks the fragment up by its tag rather than using the field of the same name, which
            // it shadows here.
            final SuperCategoriesFragment superCategoriesFragment = (SuperCategoriesFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENTS.SUPER_CATEGORIES.toString());
            SuperCategoriesPresenter presenter = (SuperCategoriesPresenter) superCategoriesFragment.getCurrentPresenter();
            presenter.hideLoading();
        }
    }

    private void handleLocationResult(int resultCode) {
        switch (resultCode) {
            // A location granted with RESULT_OK sets the ADDRESS load method and then shows super
            // categories.
            case Activity.RESULT_OK:
                ((DeliveryActivity) getHostActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
                navigateToLogin();
                break;
        }
    }

    private void handleAddressBookResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Refreshes the saved addresses. This requires the address book fragment to be
                // attached.
                refreshAddressBookList();
        }
    }

    private void handleRequestAddressResult(int resultCode) {
        // Set before the result code is checked, so a cancelled result also marks an address as
        // selected.
        addressSelected = true;
        switch (resultCode) {
            case Activity.RESULT_OK:
                onRequestAddressDone();
        }
    }

    private void onRequestAddressDone() {
    }

    private void refreshAddressBookList() {
        // Assumes the address book is attached under its tag, and asks its presenter to reload the
        // addresses.
        final AddressBookFragment addressBookFragment = (AddressBookFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENTS.ADDRESS_BOOK.toString());
        AddressBookPresenter addressBookPresenter = (AddressBookPresenter) addressBookFragment.getCurrentPresenter();
        addressBookPresenter.refreshAddresses();
    }

    private void handleAddressBookTabResult(int resultCode) {
        AddressBookFragment addressBookFragment = ((AddressBookFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENTS.ADDRESS_BOOK.toString()));
        addressBookFragment.handleResult(resultCode);

    }

    @Override
    public void onToolbarLoaded(@NonNull Toolbar toolbar) {
        // The toolbar becomes the action bar before setUpDrawer, which is where drawerToggle and
        // navigationButton are assigned.
        setSupportActionBar(toolbar);
        setUpDrawer(toolbar);
    }

    @Override
    public void onSearchSubmitted() {
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void showSplash() {
        // The request screen is started first, and then this activity is finished.
        RequestLocationActivity.start(this);
        finish();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showVersionUpdate(VersionResponse versionResponse) {
        // Levels are compared without regard to case. A critical update keeps the stored version,
        // normal and trivial updates clear it after the prompt, and any other level shows nothing.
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
    public void showCartStatus(CartStatus cartStatus) {
        // The button animation runs before the texts are set. The total is formatted with the
        // presenter's currency.
        updateGoToCartButton(cartStatus);
        mCartNumberOfItems.setText(getString(R.string.cart_text, cartStatus.getNumberOfProducts()));
        mCartTotal.setText(StringUtils.formatCurrency(cartStatus.getTotal(), ((HomePresenter) getPresenter()).getCurrency()));
    }

    @OnClick(R.id.go_to_cart_btn)
    void goToCart() {
        Bundle bundle = new Bundle();
        // Passes the presenter's establishment id under "establishmentId" and starts the cart with
        // request code 7.
        bundle.putInt("establishmentId", ((HomePresenter) getPresenter()).getEstablishmentId());
        CartActivity.startForResult(this, bundle, 7);
        getHostActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void updateGoToCartButton(CartStatus cartStatus) {

        // Animates only on a change of state. For example, GONE with 3 products slides in, VISIBLE
        // with 0 products slides out, and VISIBLE with 2 products does nothing.
        if (mGoToCartBtn.getVisibility() == View.GONE && cartStatus.getNumberOfProducts() > 0)
            showGoToCartButton();
        else if (mGoToCartBtn.getVisibility() == View.VISIBLE && cartStatus.getNumberOfProducts() == 0)
            hideGoToCartButton();
    }

    private void showGoToCartButton() {
        final AnimatorSet animatorSet = AnimationUtils.slideUpIn(mGoToCartBtn);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible when the animation starts, so the slide-in itself can be seen.
                mGoToCartBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void hideGoToCartButton() {
        // Slides the button out, passing -100 to slideUpOut.
        final AnimatorSet animatorSet = AnimationUtils.slideUpOut(mGoToCartBtn, -100);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE only after the slide-out ends, so the animation plays out before the
                // button is removed.
                mGoToCartBtn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    protected boolean shouldInitOnResume() {
        // False until the first onResume, and true from then on.
        return resumed;
    }

    private void openLogin() {
        LoginActivity.start(getHostActivity());
        // Reset here as well as at the end of handleSidebarAction, so both paths leave
        // pendingAction at NONE.
        pendingAction = ACTION_SIDEBAR.NONE;
    }

    @Override
    public void showNoConnection() {
        // Tags the coming establishment load as LOGOUT, then clears the badge, refreshes the
        // sidebar, reloads the establishments and hides the super categories tabs when they exist.
        getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.LOGOUT);
        showMessageRes(0);
        hideLoader();
        reloadEstablishments();
        if (superCategoriesFragment != null && superCategoriesFragment.getTabLayout() != null)
            superCategoriesFragment.getTabLayout().setVisibility(View.GONE);
    }

    @Override
    public void onEstablishmentListRequested() {
        // After the base class has handled the request, the presenter refreshes the location.
        super.onEstablishmentListRequested();
        ((HomePresenter) getPresenter()).refreshLocation();
    }

    private void openPromotions() {
        if (((HomePresenter) presenter).isLocationEnabled()) {
            PromotionsActivity.start(this);
        } else {
            showNoGpsScreen(NoGpsActivity.NEED_TO_OPEN.PROMOTIONS);
        }
    }

    /**
     * The enum constant's name goes under "SCREEN_TO_OPEN", and code 10 returns through
     * handleAddressResult.
     */
    private void showNoGpsScreen(NoGpsActivity.NEED_TO_OPEN screen) {
        Bundle screenBundle = new Bundle();
        screenBundle.putString("SCREEN_TO_OPEN", screen.name());
        NoGpsActivity.startForResult(this, screenBundle, 10);
    }

    private void reloadEstablishments() {
        // Delegates to openEstablishments, so it does nothing while super categories is current.
        openEstablishments();
    }

    private void openAddressBook() {
        onThirdItemClick();
    }

    private void openProfile() {
        // Request code 9 brings the result back to the location refresh and address book refresh
        // in onActivityResult.
        ProfileDashBoardActivity.startForResult(this, 9);
    }

    private void openDeliveryState() {
        DeliveryStateActivity.start(this);
    }

    public void setHomeUpEnabled(final boolean enabled) {
        // Passing true swaps the drawer indicator for a back arrow whose click goes through
        // onBackPressed. Passing false only turns the drawer indicator back on. Both need
        // drawerToggle to be set up.
        drawerToggle.setDrawerIndicatorEnabled(!enabled);
        if (enabled) {
            drawerToggle.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onFilterChanged(List<? extends FilterItem> filterItems) {

    }

    @Override
    public void setButtonsEnabled(final boolean enabled) {
        // Here enabled means the loading state is showing.
        Log.d(TAG, "showLoading: " + String.valueOf(enabled));
        if (currentFragment == TAG_FRAGMENTS.SUPER_CATEGORIES) {
            // The pager is hidden while loading and shown again when loading ends, but only when
            // super categories is current.
            superCategoriesFragment.setPagerVisible(!enabled);
        }
        if (enabled) {
            if (currentFragment == TAG_FRAGMENTS.SUPER_CATEGORIES) {
                // Selects the tab whose title matches the looking-for-your-address string.
                superCategoriesFragment.selectTab(getString(R.string.looking_for_your_address));
            }
            // Rewinds the animation to the start and re-registers the listener before playing, so
            // each loading run starts from the beginning.
            mLottieAnimationView.setProgress(0f);
            mLottieAnimationView.removeUpdateListener(loadingUpdateListener);
            mLottieAnimationView.addAnimatorUpdateListener(loadingUpdateListener);
            mLottieAnimationView.playAnimation();
            mLottieAnimationView.setVisibility(View.VISIBLE);
        }
        mLoadingProgress.setVisibility(enabled ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onStart() {
        // Records this activity's onStart time for Firebase Performance's app start trace.
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity");
        super.onStart();
    }

    /**
     * Each constant's toString is used as the fragment tag, so findFragmentByTag looks fragments
     * up by names such as "ADDRESS_BOOK".
     */
    public enum TAG_FRAGMENTS {
        ADDRESS_BOOK, SUPER_CATEGORIES, CHANGE_LOCATION
    }
}
