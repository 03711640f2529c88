/*
 * Lists the user's recent deliveries in a pull-to-refresh RecyclerView and opens the post-checkout
 * screen for the one tapped. Dagger fills the two interactor fields, and buildPresenter passes
 * them to a DeliveryStatePresenter. onCreate binds the views, reads the currency from that
 * presenter and asks it for the list with false. Each list arrives through onFilterChanged, which
 * replaces the adapter. A tap goes to the presenter through showDeliveryState, and
 * showSelectedDelivery starts PostCheckoutActivity. A pull, or any push whose status is not CHAT,
 * requests the list again with true.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state.DeliveryStatePresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state.DeliveryStateView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.DeliveryStateAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class DeliveryStateActivity extends DeliveryActivity implements SwipeRefreshLayout.OnRefreshListener,DeliveryStateView {

    private static final String TAG = DeliveryStateActivity.class.getSimpleName();

    @BindView(R.id.recycler_delivery_state) RecyclerView mRecycler;
    @BindView(R.id.container) View mContainerView;
    @BindView(R.id.refresh_ly) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.delivery_state_prg) ProgressBar mProgressBar;
    @BindView(R.id.toolbar_delivery_state) Toolbar mToolbar;

    /**
     * Package-private rather than private so the injector in this package can assign them; they
     * are read only in buildPresenter.
     */
    PostCheckoutInteractor postCheckoutInteractor;
    CommonSetUpInteractor commonSetUpInteractor;

    /**
     * Replaced by a new instance on every onFilterChanged call.
     */
    private DeliveryStateAdapter adapter;
    private Currency currency;

    /**
     * Returned by getScreenName and getTrackingEventName for the base class's tracking.
     */
    private final String screenName = "ActiveOrders";
    private final String trackingEventName = "user_account";

    @Override
    public DeliveryPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Starts this screen with no extras; it needs none, since onCreate fetches the list itself.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, DeliveryStateActivity.class);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this screen's create time for Firebase Performance app-start tracing before the
        // base class runs its own setup; onStart and onResume mark their stages the same way.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_state);

        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout, and before setupToolbar and the refresh wiring, which use those fields.
        ButterKnife.bind(this);

        // Currency is read once, before the first fetch, and every adapter built in onFilterChanged
        // reuses it.
        currency = ((DeliveryStatePresenter) getPresenter()).getCurrency();
        setupToolbar();

        ((DeliveryStatePresenter) getPresenter()).fetchLastDeliveries(false);

        // The refresh layout is null-checked before use; when present, a pull calls onRefresh and
        // the spinner is styled by ViewUtils.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            ViewUtils.configureSwipeRefresh(mSwipeRefreshLayout);
        }
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingEventName;
    }



    /**
     * Installs the bound toolbar as the action bar with a close icon as the Up button, which
     * onOptionsItemSelected maps to finish; getSupportActionBar is non-null here because
     * setSupportActionBar has just been given that toolbar.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.delivery_state_toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon arrives as android.R.id.home; the item still passes to the base class
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The transition override must follow super.finish to apply to this exit, so every path
        // that ends in finish, Up included, gets the same animation pair.
        super.finish();

        overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    /**
     * Reads the injected interactor fields at the moment it runs, so injection must already have
     * filled them; externalContentService comes from the base class, and this activity is passed
     * in as the view.
     */
    public DeliveryStatePresenter buildPresenter() {
        return new DeliveryStatePresenter(
                postCheckoutInteractor,
                commonSetUpInteractor,
                externalContentService, this
        );
    }

    @Override
    public void onFilterChanged(List<LastDeliveries> list) {

        // Stops the pull-to-refresh spinner whether this list came from a pull, a push or the
        // first load.
        mSwipeRefreshLayout.setRefreshing(false);

        // Both animations take the container's measured height as their distance argument; before
        // layout that height is 0.
        AnimationUtils.slideVerticalDistance(mRecycler, true, 500, mContainerView.getHeight());
        AnimationUtils.slideVerticalTo(mProgressBar, true, 200,
                mContainerView.getHeight());
        // Set to GONE at once instead of after the slide animation finishes.
        mProgressBar.setVisibility(View.GONE);




        // A new adapter and a new layout manager on every call restart the list at its top;
        // currency is the value read once in onCreate.
        adapter = new DeliveryStateAdapter(
                list, this, getResources(),
                currency, false
        );

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mRecycler.setAdapter(adapter);
    }

    /**
     * Passes the tapped delivery to the presenter's selectDelivery instead of opening it directly.
     */
    @Override
    public void showDeliveryState(LastDeliveries deliveries, int position) {
        ((DeliveryStatePresenter) getPresenter()).selectDelivery(deliveries);
    }

    @Override
    public void showSelectedDelivery(LastDeliveries delivery){
        // PostCheckoutActivity receives the delivery's status as CHECKOUT_TYPE and
        // IS_FROM_CHECKOUT set to false; a null status would make toString throw.
        Bundle bundle = new Bundle();
        bundle.putString("CHECKOUT_TYPE",delivery.getStatus().toString());
        bundle.putBoolean("IS_FROM_CHECKOUT", false);
        PostCheckoutActivity.start(this, bundle);
    }

    @Override
    public void showPushSnackBar(InternalPushResponseDto internalPush){
        // The base class shows the snackbar first; a push whose status is not CHAT then reloads
        // the list with true, as a pull does, so status changes appear without a manual refresh.
        super.showPushSnackBar(internalPush);
        if (internalPush.getStatus() != PostCheckoutType.CHAT) {
            ((DeliveryStatePresenter) presenter).fetchLastDeliveries(true);
        }

    }


    /**
     * Pull-to-refresh handler; onFilterChanged stops the spinner it starts.
     */
    @Override
    public void onRefresh() {
        ((DeliveryStatePresenter) getPresenter()).fetchLastDeliveries(true);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state.DeliveryStateActivity");
        super.onStart();
    }

}
