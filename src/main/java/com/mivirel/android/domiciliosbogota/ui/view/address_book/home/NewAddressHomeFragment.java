/*
 * Forms page 1 of the address book pager, where the user types an address in a child
 * RequestAddressFragment or asks for the GPS location. A valid search slides the form out, slides
 * a loading view in and asks NewAddressHomePresenter to locate the address. The presenter answers
 * through the view methods here. It can navigate on with manual-location tracking, open the map
 * screen, reset the form, or toggle the GPS button. onAnimationEnd chains the two slide
 * animations, so the loading view only appears after the form has left.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileNewAddressView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.home.HomeView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.ViewLoaderCallback;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;

public class NewAddressHomeFragment extends DeliveryFragment implements Animation.AnimationListener, ProfileNewAddressView {

    /**
     * Package-private so NewAddressHomeFragment_MembersInjector can assign it; buildPresenter
     * passes it to the presenter.
     */
    LocationInteractor locationInteractor;

    @BindView(R.id.new_address_container)
    View mContentNewAddress;
    @BindView(R.id.search_restaurants_gps_new_address_btn)
    CardView gpsButton;
    @BindView(R.id.search_restaurants_new_address_btn)
    Button searchButton;
    @BindView(R.id.loading_address_include)
    View mLoadingViewListAddress;

    /**
     * Null until showSearchLoading sets them. That method is the only place the slide-out starts,
     * and the slide-in starts only after it, so the animation callbacks always find them set.
     */
    private View contentView, loadingView;
    /**
     * May be null when the child fragment is missing from the layout; every use checks for that.
     */
    private RequestAddressFragment requestAddressFragment;
    private Animation slideInAnimation, slideOutAnimation;

    @Override
    public AbstractDeliveryPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public DeliveryPresenter getPresenter() {
        return buildPresenter();
    }

    @Override
    public Activity getActivityHost() {
        return getActivity();
    }

    public static NewAddressHomeFragment newInstance() {
        Bundle args = new Bundle();

        NewAddressHomeFragment fragment = new NewAddressHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.view_search_new_address, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment and animations are set up before the presenter starts, so callbacks
        // such as showMapPicker can reach the child form.
        findRequestAddressFragment();
        initAnimations();
        ((NewAddressHomePresenter) getCurrentPresenter()).start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Use the host as loaderCallback if it implements it
        if (context instanceof ViewLoaderCallback) {
            loaderCallback = (ViewLoaderCallback) context;
        }

        if (loaderCallback == null) {
            throw new IllegalStateException("A ViewLoaderCallback is needed");
        }
    }

    /**
     * Both animations report to this fragment, and onAnimationEnd tells them apart by identity.
     */
    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom_fade_in);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_fade_bottom);
        slideInAnimation.setAnimationListener(this);
        slideOutAnimation.setAnimationListener(this);
    }

    public NewAddressHomePresenter buildPresenter() {
        return new NewAddressHomePresenter(this, locationInteractor);
    }

    @Override
    protected void initComponent(@NonNull DiComponent di) {
        di.inject(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Stub function.
    }

    /**
     * Animations other than the two slides are ignored.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == slideOutAnimation) {
            onSlideOutEnd();
        } else if (animation == slideInAnimation) {
            onSlideInEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Stub function.
    }

    /**
     * INVISIBLE rather than GONE keeps the form's space in the layout while the loading view
     * slides in.
     */
    private void onSlideOutEnd() {
        contentView.setVisibility(View.INVISIBLE);
        loadingView.startAnimation(slideInAnimation);
    }

    /**
     * clearFields later hides the loading view and shows the form again.
     */
    private void onSlideInEnd() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void findRequestAddressFragment() {
        requestAddressFragment = (RequestAddressFragment) getChildFragmentManager().findFragmentById(R.id.request_address_fragment);
    }

    @OnClick(R.id.search_restaurants_new_address_btn)
    void onCLickSearchNewAddressButton() {
        searchAddress();
    }

    /**
     * The activity loading shown here is hidden by showSaveProgress or showNewAddressForm.
     */
    @OnClick(R.id.search_restaurants_gps_new_address_btn)
    void onCLickSearchGPSButton() {
        ((NewAddressHomePresenter) getCurrentPresenter()).requestCurrentLocation();
        ((DeliveryActivity)getActivity()).showLoading();
    }

    /**
     * Does nothing without the child form. When validation errors exist it shows the input errors
     * and does not search; otherwise it starts the loading animation and sends the search
     * section's location to the presenter.
     */
    private void searchAddress() {
        if (requestAddressFragment != null) {
            // Show the validation errors, or search when the input is valid
            if (!requestAddressFragment.getAddressPresenter().getValidationErrors().isEmpty()) {
                InputValidatorUtils.showErrors(requestAddressFragment.getAddressPresenter().getInputErrors());
            } else {
                showSearchLoading();
                ((NewAddressHomePresenter) getCurrentPresenter()).locateAddress(requestAddressFragment.getAddressPresenter().getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH));
            }
        }
    }

    /**
     * Sets the loading message before the views swap, so the loading view never appears with stale
     * text.
     */
    private void showSearchLoading() {
        TextView loadingMessageTextView = (TextView) mLoadingViewListAddress.findViewById(R.id.message_loading_tv);
        loadingMessageTextView.setText(getString(R.string.searching_restaurants));

        contentView = mContentNewAddress;
        loadingView = mLoadingViewListAddress;

        contentView.startAnimation(slideOutAnimation);
    }

    /**
     * Handles a located address: hides the loading, records the address load method, navigates on
     * and tracks a manual location as completed.
     */
    @Override
    public void showSaveProgress() {
        ((DeliveryActivity)getActivity()).hideLoading();
        ((DeliveryActivity)getActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
        ((HomeView) getActivity()).navigateToLogin();
        trackManualLocation(true);
    }

    /**
     * Tracks the manual location as not completed and opens the map screen, passing the search
     * section's map address or null when there is no child form.
     */
    @Override
    public void showNewAddressForm() {
        ((DeliveryActivity)getActivity()).hideLoading();
        trackManualLocation(false);
        MapsLocationActivity.start((DeliveryActivity)getActivity(), 0, requestAddressFragment != null ? requestAddressFragment.getAddressPresenter().getMapAddress(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH) : null);
    }

    /**
     * Undoes the search animation's end state, putting the form back and removing the loading
     * view.
     */
    @Override
    public void clearFields() {
        mLoadingViewListAddress.setVisibility(View.GONE);
        mContentNewAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the presenter's city, which may be null, into the child form's search section.
     */
    @Override
    public void showMapPicker() {
        City city = ((NewAddressHomePresenter) getCurrentPresenter()).getCity();
        if (requestAddressFragment != null) {
            requestAddressFragment.getAddressPresenter().loadCity(city, ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH);
        }
    }

    /**
     * Only the GPS card changes; the search button stays as it is.
     */
    @Override
    public void setSaveEnabled(Boolean enabled) {
        if(enabled){
            gpsButton.setVisibility(View.VISIBLE);
        }else {
            gpsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closes every activity in this task before opening the location request screen.
     */
    @Override
    public void showLocationError() {
        getActivity().finishAffinity();
        RequestLocationActivity.start(getActivity());
    }

    @Override
    public void showPermissionDenied(Permission permission) {
        if(isAdded())((DeliveryActivity) getActivity()).requestPermission(permission);
    }

    @Override
    public void hideLoading() {
        if(isAdded())((DeliveryActivity)getActivity()).hideProgress();
    }

    /**
     * Shared by both manual-entry outcomes; completed tells tracking whether an address was
     * resolved.
     */
    private void trackManualLocation(boolean completed) {
        ((DeliveryActivity)getActivity()).getGtmTrackingService().trackLocation((DeliveryActivity)getActivity(), TrackingValues.LocationMethod.MANUAL, completed);
        ((DeliveryActivity)getActivity()).getAppseeTrackingService().updateLocation();
    }
}
