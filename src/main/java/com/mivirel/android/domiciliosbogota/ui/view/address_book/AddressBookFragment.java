/*
 * Shows the address book screen. It has a header with the user's first name, country flag and
 * city, and a view pager of child fragments whose swiping is configured with SwipeDirection.NONE.
 * Four injected interactors go into an AddressBookPresenter, which calls back through
 * AddressBookView methods. Those methods set the welcome text, set the flag and city, restart the
 * child pages' presenters, or cross-fade in a branding backdrop. The host must implement
 * ViewLoaderCallback and is cast to DeliveryActivity, and also to HomeActivity for titles and
 * navigation. After the view is created, the code sets up the toolbar and pager, animates the app
 * bar, starts the presenter, shows the user and city, and posts the campaign message 100 ms later.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.ViewExtensionsKt;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.SwipeDirection;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressBookPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressBookView;
import com.mivirel.android.domiciliosbogota.ui.mvp.home.HomeView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerFragmentAddressBookAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.NewAddressHomePresenter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.ViewLoaderCallback;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;

import javax.inject.Inject;

public class AddressBookFragment extends DeliveryFragment implements AddressBookView {

    private static final String TAG = AddressBookFragment.class.getSimpleName();

    /**
     * createPresenter passes these injected fields unchanged, so injection through initComponent
     * has to happen before the presenter is created.
     */
    @Inject
    SessionInteractor sessionInteractor;
    @Inject
    LocationInteractor locationInteractor;
    @Inject
    AddressInteractor addressInteractor;
    @Inject
    CampaignInteractor campaignInteractor;

    @BindView(R.id.welcome_user_tv)
    TextView userNameWelcomeTxt;
    @BindView(R.id.flag_user_logged_img)
    ImageView flagCountry;
    @BindView(R.id.city_user_logged_tv)
    TextView cityUser;
    @BindView(R.id.address_book_view_pager)
    LockableViewPager mAddressBookViewPager;
    @BindView(R.id.address_list_coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.address_list_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.address_book_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.backdrop_img)
    ImageView backgroundImage;
    @BindView(R.id.branding_backdrop_img)
    ImageView brandingBackgroundImage;
    @BindView(R.id.shadow)
    View shadowView;
    @BindView(R.id.container_view)
    View containerView;

    /**
     * The callback is set in onAttach and cleared in onDetach, and setupToolbar dereferences it,
     * so it can only be used between those two calls.
     */
    private ViewLoaderCallback viewLoaderCallback;

    @Override
    public AddressBookPresenter createPresenter() {
        return new AddressBookPresenter(this, addressInteractor, locationInteractor, sessionInteractor, campaignInteractor);
    }

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    @Override
    protected void initComponent(@NonNull DiComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result of super is discarded, and the layout inflated below is the view this
        // fragment returns.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_address_list, container, false);
        // Fills every @BindView field and wires the city text click to onClickChangeLocation.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        // If the pager can't be set up, the whole task is finished and the splash screen is
        // launched instead.
        try {
            setupViewPager(view);
        } catch (Exception e) {
            // restart the app from the splash screen if the pager can't be set up
            getActivity().finishAffinity();
            SplashActivity.launch(getActivity());
            // Returning here skips the app bar animation, the presenter start and all later
            // loading for this view.
            return;
        }
        // The presenter is started before loadAddresses asks it for the user and city.
        animateAppBar();
        ((AddressBookPresenter) getCurrentPresenter()).start();
        loadAddresses();
        // Disabling the home buttons and setting the address-selection titles happen only when the
        // host is a HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setButtonsEnabled(false);
            showAddressSelection();
        }
        // The Handler is created on the calling thread's looper, so showCampaignMessage runs on
        // the UI thread about 100 ms after view setup.
        loadDataDelayed();
    }

    private void setupToolbar() {
        viewLoaderCallback.onToolbarLoaded(mToolbar);
        // This cast throws ClassCastException if the host activity isn't a DeliveryActivity. A
        // null action bar simply skips the title change.
        ActionBar actionBar = ((DeliveryActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void loadDataDelayed() {
        new Handler().postDelayed(() -> ((AddressBookPresenter) getCurrentPresenter()).showCampaignMessage(), 100);
    }

    /**
     * The title and subtitle are passed as literal strings, and the screen is then reported
     * through the activity's sendGtmScreen.
     */
    private void showAddressSelection() {
        ((HomeActivity) getActivity()).setScreenTitle("SelectAddress");
        ((HomeActivity) getActivity()).setScreenSubtitle("location");
        ((DeliveryActivity) getActivity()).sendGtmScreen();
    }

    public void loadAddresses() {
        ((AddressBookPresenter) getCurrentPresenter()).showUserAndCity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the extra keyed by ADDRESS_STRUCTURE from the host activity's intent. An
        // IllegalStateException here is logged at info level and otherwise ignored.
        try {
            getActivity().getIntent().removeExtra(RequestAddressFragment.INSTANCE_PARAMETERS.ADDRESS_STRUCTURE.toString());
        } catch (java.lang.IllegalStateException e) {
            Log.info(TAG, "removing the address fragment at this state, (not necessary at this point.)");
        }
    }

    private void setupViewPager(View view) {
        PagerFragmentAddressBookAdapter adapter = new PagerFragmentAddressBookAdapter(getChildFragmentManager());
        // The pager is looked up again from the given view, and this cast throws if that view
        // isn't a LockableViewPager, which is the case the caller's catch handles.
        mAddressBookViewPager = (LockableViewPager) view.findViewById(R.id.address_book_view_pager);
        mAddressBookViewPager.setAdapter(adapter);
        mAddressBookViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
    }

    private void animateAppBar() {
        // Slides the app bar over 800 ms when the view is created.
        AnimationUtils.slideVertical(appBarLayout, false, 800);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that doesn't implement ViewLoaderCallback makes attaching throw, so this
        // fragment can't live in other activities.
        if (context instanceof ViewLoaderCallback) {
            viewLoaderCallback = (ViewLoaderCallback) context;
        }
        if (viewLoaderCallback == null) {
            throw new IllegalStateException("A ViewLoaderCallback is needed");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        viewLoaderCallback = null;
    }

    @OnClick(R.id.city_user_logged_tv)
    public void onClickChangeLocation() {
        ((HomeView) getActivity()).showMenu();
    }

    /**
     * This assumes the pager adapter holds at least two fragments and that the second one's
     * presenter is a NewAddressHomePresenter. Its loading state is hidden before the cancellation
     * snackbar is shown.
     */
    private void onLocateCancelled() {
        ((NewAddressHomePresenter) ((PagerFragmentAddressBookAdapter) getViewPager().getAdapter()).getFragments()[1].getCurrentPresenter()).hideLoading();
        Snackbar.make(mCoordinatorLayout, getString(R.string.process_locate_cancelled), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String userName) {
        // Splitting on a single space keeps only the first token, so "Ana María Pérez" becomes
        // "Ana". A leading space or an empty name gives an empty first token, so the greeting gets
        // "".
        String firstNameSplit[] = userName.split(" ");
        String firstName = firstNameSplit[0];
        userNameWelcomeTxt.setText(getString(R.string.welcome_user_name, firstName));
    }

    @Override
    public void showAddressDeleted(int flagRes, String city) {
        // flagRes is a drawable resource id, and city is shown as given.
        flagCountry.setImageResource(flagRes);
        cityUser.setText(city);
    }

    /**
     * Restarts the presenters of the first two pager pages, index 0 and then index 1.
     */
    @Override
    public void showEmptyView() {
        ((PagerFragmentAddressBookAdapter) getViewPager().getAdapter()).getFragments()[0].getCurrentPresenter().start();
        ((PagerFragmentAddressBookAdapter) getViewPager().getAdapter()).getFragments()[1].getCurrentPresenter().start();
    }

    @Override
    public void showSuccessMessage(@Nullable String imageUrl) {
        // The shadow fades out over 150 ms. The bitmap is fetched on a new plain thread, and only
        // the result is applied on the UI thread. imageUrl may be null and is passed on as is.
        AnimationUtils.fadeVisibility(shadowView, false, 150);
        new Thread(() -> {
            Bitmap bitmap = ImageUtils.loadBitmap(imageUrl);
            // The activity is checked both before posting and again on the UI thread, because the
            // fragment can detach while the bitmap loads. A null bitmap leaves the backdrop
            // unchanged.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (getActivity() != null && null != getActivity().getWindowManager().getDefaultDisplay() && null != bitmap) {
                        brandingBackgroundImage.setImageBitmap(ViewExtensionsKt.scaleToDisplayWidth(bitmap, 725, 319, getActivity().getWindowManager().getDefaultDisplay()));
                        // Cross-fades the branding image with the plain backdrop over 1000 ms.
                        AnimationUtils.crossFadeWithListener(brandingBackgroundImage, backgroundImage, 1000);
                    }
                });
            }
        }).start();

    }

    /**
     * RESULT_OK records ADDRESS as the shop list load method and then opens login through
     * HomeActivity. RESULT_CANCELED hides the second page's loading state and shows a snackbar.
     * Any other code does nothing.
     */
    public void handleResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                ((DeliveryActivity) getActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
                ((HomeActivity) getActivity()).navigateToLogin();
                break;
            case Activity.RESULT_CANCELED:
                onLocateCancelled();
                break;
        }
    }

    @Override
    public void onResume() {
        ((DeliveryActivity) getActivity()).needsRefresh = true;
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        android.util.Log.d(TAG, "onDestroyView: ");
        // The app bar and the container both slide over 500 ms, using the container's current
        // height as the distance.
        AnimationUtils.slideVerticalTo(appBarLayout, false, 500, containerView.getHeight());
        AnimationUtils.slideVerticalTo(containerView, true, 500, containerView.getHeight());

    }

    /**
     * onLocateCancelled and showEmptyView reach the child pages' presenters through the adapter of
     * this pager.
     */
    public ViewPager getViewPager() {
        return mAddressBookViewPager;
    }
}
