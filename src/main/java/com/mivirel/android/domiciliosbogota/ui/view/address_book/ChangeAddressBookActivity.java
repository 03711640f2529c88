/*
 * Screen for switching the delivery address, driven by AddressPresenter through the
 * ChangeAddressListView callbacks. onCreate shows the progress and asks the presenter for the
 * user, the city and the saved addresses. Every list callback ends in showAddresses, which sorts
 * by distance when a current location is known and hides the progress. Picking a saved address, a
 * located current position or a confirmed map point clears the cart and finishes with RESULT_OK.
 * When the presenter calls hideList, the task is cleared and the location request screen opens
 * instead.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ChangeAddressListView;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressPresenter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ChangeAddressListAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user change the delivery address from the establishment list: a header with "current
 * location" and "new address" buttons, then the saved addresses of the current city. Choosing an
 * address saves it, empties the cart and closes the screen with RESULT_OK.
 */
public class ChangeAddressBookActivity extends DeliveryActivity<AddressPresenter>
        implements ChangeAddressListView, View.OnClickListener {

    /**
     * Returned by getScreenName and getTrackingEventName for the tracking done by
     * DeliveryActivity.
     */
    private static final String SCREEN_NAME = "ChangeAddress";
    private static final String TRACKING_CATEGORY = "location";

    /**
     * Package-private so ChangeAddressBookActivity_MembersInjector can assign them.
     * createPresenter hands them to the presenter, so they must be filled before it runs.
     */
    AddressInteractor addressInteractor;
    LocationInteractor locationInteractor;
    SessionInteractor sessionInteractor;
    CampaignInteractor campaignInteractor;
    CartInteractor cartInteractor;

    @BindView(R.id.change_address_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.address_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_progress)
    View mProgressView;

    private ChangeAddressListAdapter addressAdapter;

    /**
     * The caller gets RESULT_OK only from the address or location paths. Closing with back or the
     * up arrow leaves the default RESULT_CANCELED.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeAddressBookActivity.class);
        // HomeActivity reloads the establishments for the chosen address on RESULT_OK under 4.
        activity.startActivityForResult(intent, 4);
    }

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address_book);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.change_address_toolbar_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The progress stays visible until the first showAddresses, which every list callback ends
        // in.
        mProgressView.setVisibility(View.VISIBLE);
        // showMessage and showItemRemoved are the callbacks that put a user name and a city into
        // the toolbar title and subtitle.
        getPresenter().start();
        getPresenter().showUserAndCity();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so this exit animation replaces the default one on every close
        // path, the up arrow included.
        overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes like back, with no result set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0: the map started by "new address" or after a failed lookup.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Only RESULT_OK counts, so backing out of the map leaves this screen open. No address
            // is saved here; the cart is cleared and the screen closes.
            onThirdItemClick();
        }
    }
    //endregion

    //region DeliveryActivity
    @Override
    public AddressPresenter createPresenter() {
        // externalContentService is inherited from DeliveryActivity and is filled by the injector
        // together with the interactors.
        return new AddressPresenter(this, addressInteractor, locationInteractor, sessionInteractor,
                campaignInteractor, cartInteractor, externalContentService);
    }

    @Override
    public AddressPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected String getTrackingEventName() {
        return TRACKING_CATEGORY;
    }
    //endregion

    //region ChangeAddressListView
    @Override
    public void showAddresses(List<UserAddress> addresses) {
        // A null list is shown as empty, so the adapter always gets a list.
        List<UserAddress> list = addresses != null ? addresses : new ArrayList<>();
        if (getPresenter().getCurrentLocation() != null) {
            // Sorting happens only when the presenter has a current location; otherwise the given
            // order is kept.
            LocationComparator.sortAddressLocations(list, getPresenter().getCurrentLocation());
        }
        // A new adapter is set on each call; the previous one is dropped rather than updated.
        addressAdapter = new ChangeAddressListAdapter(list, this);
        mRecyclerView.setAdapter(addressAdapter);
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void onFilterChanged(List<UserAddress> addresses) {
        // Filtered results take the same path, so they are sorted by distance too.
        showAddresses(addresses);
    }

    @Override
    public void showAddressList() {
        // The empty list comes first, so the progress is hidden and stale rows are cleared before
        // the notice appears.
        showAddresses(new ArrayList<>());
        Snackbar.make(mRecyclerView, getString(R.string.no_saved_address_in_city), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String error) {
        // The error text is not shown. After the same empty-list reset, the snackbar uses a fixed
        // message.
        showAddresses(new ArrayList<>());
        Snackbar.make(mRecyclerView, getString(R.string.error_address_list), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAddressSelected(UserAddress address) {
        // Tracked first, as the SAVED location method, before the screen starts closing.
        getGtmTrackingService().trackLocation(this, TrackingValues.LocationMethod.SAVED, true);
        getPresenter().saveAddress(address);
        // The cart is emptied on every path that closes with RESULT_OK, so the caller always
        // starts from an empty cart at the new address.
        getPresenter().clearCart();
        // setResult must come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddress(UserAddress address) {
        // Same effect as a tap on a saved address: it is tracked, saved, the cart is cleared and
        // the screen closes.
        onAddressSelected(address);
    }

    @Override
    public void updateAddress(int index, UserAddress userAddress) {
        // Addresses are not edited from this screen.
    }

    /**
     * The location was found (GPS or map): the screen closes and the list reloads for it.
     */
    @Override
    public void onThirdItemClick() {
        // Hides the loading that the current location button showed. The rest is
        // onAddressSelected's clearCart, setResult and finish, without saving or tracking an
        // address.
        hideLoading();
        getPresenter().clearCart();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideList() {
        // finishAffinity closes this activity and those below it in the task, so the user cannot
        // go back from the location request screen to this list.
        finishAffinity();
        RequestLocationActivity.start(this);
    }

    @Override
    public void showPermissionRequest(Permission permission) {
        // The progress is hidden first, so none is left up while the permission is asked for.
        hideLoading();
        requestPermission(permission);
    }

    @Override
    public void hideLocatingProgress() {
        hideLoading();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showMessage(String userName) {
        if (getSupportActionBar() != null && userName != null) {
            // Only the first space-separated word is shown: a name "first last" gives "first".
            getSupportActionBar().setTitle(getString(R.string.welcome_user_name, userName.split(" ")[0]));
        }
    }

    /**
     * Locating from an address failed: the map lets the user point at it instead.
     */
    @Override
    public void showRetry() {
        hideLoading();
        // Uses the same request code 0 as the new address button, so both come back through
        // onActivityResult in the same way.
        MapsLocationActivity.start(this, 0);
    }

    @Override
    public void showItemRemoved(int flagRes, String city) {
        if (getSupportActionBar() != null) {
            // Only the city is used, as the toolbar subtitle.
            getSupportActionBar().setSubtitle(city);
        }
    }
    //endregion

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The loading shown here is hidden again in onThirdItemClick, showPermissionRequest,
            // hideLocatingProgress or showRetry.
            case R.id.current_location_header_address_btn:
                showLoading();
                getPresenter().requestCurrentLocation();
                break;
            case R.id.button_new_address:
                // No loading is shown here; the outcome comes back through onActivityResult with
                // request code 0.
                MapsLocationActivity.start(this, 0);
                break;
        }
    }
}
