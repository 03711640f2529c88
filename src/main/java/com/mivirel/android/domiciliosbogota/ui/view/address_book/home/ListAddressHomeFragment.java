/*
 * Shows the user's saved addresses as the first page of a pager owned by the parent
 * AddressBookFragment. The second page holds the new-address screen. After the view is created,
 * the fragment starts a ListAddressHomePresenter and shows a progress bar. The presenter then
 * calls back into this view. onFilterChanged sorts the addresses and displays them on page 0.
 * showAddressList and showError empty the list, switch to page 1 and show a snackbar. Choosing an
 * address records tracking, passes the address to the presenter and navigates through the host
 * HomeActivity. onResume reloads the adapter when its item count no longer matches the presenter's
 * list.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileAddressListView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.home.HomeView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.AddressListAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerFragmentAddressBookAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.AddressBookFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.ViewLoaderCallback;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;

import java.util.ArrayList;
import java.util.List;

public class ListAddressHomeFragment extends DeliveryFragment implements View.OnClickListener, ProfileAddressListView {

    /**
     * Package-private so ListAddressHomeFragment_MembersInjector can assign them from
     * initComponent; buildPresenter reads them when it runs, so they must be filled before a
     * presenter is built.
     */
    AddressInteractor addressInteractor;
    LocationInteractor locationInteractor;
    SessionInteractor sessionInteractor;

    @BindView(R.id.address_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress)
    View mProgressBar;

    /**
     * Created in onViewCreated, attached in onFilterChanged, and read by the layout listener there
     * to work out which rows are visible.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until onFilterChanged or showAddressList runs; onResume does nothing while it is still
     * null.
     */
    private AddressListAdapter addressAdapter;

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public ListAddressHomeFragment(){
        super();
    }

    @Override
    public AbstractDeliveryPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Each call builds a new presenter rather than returning a stored one; the rest of this class
     * reaches its presenter through getCurrentPresenter or the presenter field.
     */
    @Override
    public DeliveryPresenter getPresenter() {
        return buildPresenter();
    }

    /**
     * Arguments are set to an empty Bundle; no values are passed in.
     */
    public static ListAddressHomeFragment newInstance() {
        Bundle args = new Bundle();

        ListAddressHomeFragment fragment = new ListAddressHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.view_list_address, container, false);
        // Binding here fills mRecyclerView and mProgressBar, which later calls such as
        // onFilterChanged use directly.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the presenter starts, so it is ready when a presenter callback attaches
        // it to the RecyclerView.
        layoutManager = new LinearLayoutManager(getContext());
        ((ListAddressHomePresenter) getCurrentPresenter()).start();
        // Stays visible until showContentView fades it out from one of the result callbacks.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Use the host as loaderCallback if it implements it
        if (context instanceof ViewLoaderCallback) {
            loaderCallback = (ViewLoaderCallback) context;
        }

        // Fails at attach time when neither the host nor an earlier assignment supplied a loader
        // callback, rather than failing later when the callback is first used.
        if (loaderCallback == null) {
            throw new IllegalStateException("A ViewLoaderCallback is needed");
        }
    }

    public ListAddressHomePresenter buildPresenter() {
        return new ListAddressHomePresenter(this, addressInteractor, locationInteractor, sessionInteractor);
    }

    @Override
    protected void initComponent(@NonNull DiComponent di) {
        // Fills addressInteractor, locationInteractor and sessionInteractor through the dependency
        // graph.
        di.inject(this);
    }

    /**
     * Shows the filtered addresses and moves the pager to page 0. It then clears the loading flag
     * on page 1's presenter when that presenter exists.
     */
    @Override
    public void onFilterChanged(List<UserAddress> filteredAddresses) {
        // Sorting happens only when the presenter knows a current location; otherwise the
        // addresses keep the order they arrived in, and any reordering must be done in place
        // because no result is kept.
        if(((ListAddressHomePresenter) presenter).getCurrentLocation() != null){
            LocationComparator.sortAddressLocations(filteredAddresses, ((ListAddressHomePresenter) presenter).getCurrentLocation());
        }
        // Each call replaces the adapter, so a previous list is dropped instead of merged.
        addressAdapter = new AddressListAdapter(filteredAddresses, this);
        mRecyclerView.setAdapter(addressAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener runs after the next layout pass, so the visible rows can be counted. It
        // reports the span as last minus first visible position: rows 0 through 3 on screen report
        // 3. It removes itself so each call tracks only once.
        if (isAdded()) {
            // Track the list once it has been laid out, then stop listening
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ((DeliveryActivity) getActivity()).getGtmTrackingService().trackListImpression("get_direcciones",
                            mRecyclerView.getAdapter().getItemCount(),
                            layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition(),
                            (DeliveryActivity) getActivity());
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        ((AddressBookFragment)getParentFragment()).getViewPager().setCurrentItem(0);
        // Page 1's fragment may not have a presenter yet, so its loading flag is cleared only when
        // one exists.
        if(((PagerFragmentAddressBookAdapter)((AddressBookFragment)getParentFragment()).getViewPager().getAdapter()).getFragments()[1].getCurrentPresenter() != null){
            ((NewAddressHomePresenter)((PagerFragmentAddressBookAdapter)((AddressBookFragment)getParentFragment()).getViewPager().getAdapter()).getFragments()[1].getCurrentPresenter()).setLoading(false);
        }
        showContentView();
    }

    /**
     * Leaves the list empty, whether by clearing the current adapter or creating an empty one. It
     * then sends the user to page 1, marks page 1's presenter as loading and explains why with a
     * snackbar.
     */
    @Override
    public void showAddressList() {
        if (addressAdapter != null) {
            addressAdapter.setAddresses(new ArrayList<>());
            addressAdapter.notifyDataSetChanged();
        }else{
            addressAdapter = new AddressListAdapter(new ArrayList<>(), this);
            mRecyclerView.setAdapter(addressAdapter);
        }

        addressAdapter.notifyDataSetChanged();

        ((AddressBookFragment)getParentFragment()).getViewPager().setCurrentItem(1);
        if(((PagerFragmentAddressBookAdapter)((AddressBookFragment)getParentFragment()).getViewPager().getAdapter()).getFragments()[1].getCurrentPresenter() != null){
            ((NewAddressHomePresenter)((PagerFragmentAddressBookAdapter)((AddressBookFragment)getParentFragment()).getViewPager().getAdapter()).getFragments()[1].getCurrentPresenter()).setLoading(true);
        }
        showNoAddressSnackbar();
        showContentView();
    }

    /**
     * Names the presenter's city in the message when a city is known, joined with a space, and
     * falls back to a generic message when the city is null.
     */
    private void showNoAddressSnackbar(){
        if(((ListAddressHomePresenter) getCurrentPresenter()).getCity() != null){
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), getString(R.string.no_saved_address_in_city)+" "+((ListAddressHomePresenter) getCurrentPresenter()).getCity().getName(), Snackbar.LENGTH_LONG).show();
        }else{
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), getString(R.string.no_address_no_city), Snackbar.LENGTH_LONG).show();
        }
    }

    private void showContentView() {
        AnimationUtils.animateVisibility(mProgressBar, false);
        // Passes the recycler's current height as the slide distance.
        AnimationUtils.slideVerticalDistance(mRecyclerView, true, 200, mRecyclerView.getHeight());
    }

    /**
     * The error text itself is not displayed; the user lands on page 1 with the same no-address
     * snackbar.
     */
    @Override
    public void showError(String error) {
        ((AddressBookFragment)getParentFragment()).getViewPager().setCurrentItem(1);
        showNoAddressSnackbar();
        showContentView();
    }

    @Override
    public void updateAddress(int position, UserAddress userAddress) {
        // Stub method
    }

    /**
     * Records the saved-address load method and location tracking before the presenter selects the
     * address. It casts the host to HomeActivity, so it only works inside that activity.
     */
    @Override
    public void showAddress(UserAddress address) {
        ((DeliveryActivity)getActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
        ((HomeActivity)getActivity()).getGtmTrackingService().trackLocation((HomeActivity)getActivity(), TrackingValues.LocationMethod.SAVED, true);
        ((DeliveryActivity)getActivity()).getAppseeTrackingService().updateLocation();
        ((ListAddressHomePresenter) getCurrentPresenter()).selectAddress(address);
        ((HomeActivity) getActivity()).navigateToLogin();
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id are ignored; this fragment is the click listener handed to
        // AddressListAdapter.
        switch (v.getId()) {
            case R.id.current_location_header_address_btn:
                requestCurrentLocation();
                break;
            case R.id.button_new_address:
                ((AddressBookFragment)getParentFragment()).getViewPager().setCurrentItem(1);
                ((HomeActivity)getActivity()).setHomeUpEnabled(true);
                break;
        }
    }

    /**
     * The activity's loading view shown here is hidden again by onThirdItemClick.
     */
    public void requestCurrentLocation() {
        ((ListAddressHomePresenter) getCurrentPresenter()).requestCurrentLocation();
        ((DeliveryActivity)getActivity()).showLoading();
    }

    @Override
    public void hideList() {
        // Closes every activity in this task before opening the location request screen, so back
        // navigation cannot return to the list.
        getActivity().finishAffinity();
        RequestLocationActivity.start(getActivity());
    }

    @Override
    public void showPermissionRequest(Permission permission) {
        // isAdded guards against the callback arriving after detach, when getActivity would be
        // null; the same check appears in hideLocatingProgress.
        if(isAdded())((DeliveryActivity) getActivity()).requestPermission(permission);
    }

    @Override
    public void hideLocatingProgress() {
        if(isAdded())((DeliveryActivity)getActivity()).hideProgress();
    }

    /**
     * Handles the end of a current-location request: hides the loading started in
     * requestCurrentLocation, tracks an automatic location as completed and navigates on.
     */
    @Override
    public void onThirdItemClick() {
        ((DeliveryActivity)getActivity()).hideLoading();
        ((DeliveryActivity) getActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.ADDRESS);
        ((HomeView) getActivity()).navigateToLogin();
        trackLocationMethod(true);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    /**
     * Shared by the automatic-location paths; completed tells tracking whether the location was
     * resolved.
     */
    private void trackLocationMethod(boolean completed) {
        ((DeliveryActivity)getActivity()).getGtmTrackingService().trackLocation((DeliveryActivity)getActivity(), TrackingValues.LocationMethod.AUTOMATIC, completed);
        ((DeliveryActivity)getActivity()).getAppseeTrackingService().updateLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the counts differ. If the adapter shows 3 rows and the presenter holds
        // 4, the list is re-sorted and swapped in. A list of the same size with different contents
        // is not refreshed, and an empty presenter list leaves the adapter as it is.
        if(addressAdapter != null && ((ListAddressHomePresenter) presenter).getAddressList() != null && ((ListAddressHomePresenter) presenter).getAddressList().size()!= addressAdapter.getItemCount()){
            List<UserAddress> list = ((ListAddressHomePresenter) presenter).getAddressList();
            if(!list.isEmpty()){
                if(((ListAddressHomePresenter) presenter).getCurrentLocation() != null){
                    LocationComparator.sortAddressLocations(list, ((ListAddressHomePresenter) presenter).getCurrentLocation());
                }
                addressAdapter.setAddresses(list);
                addressAdapter.notifyDataSetChanged();
            }
        }
    }
}
