/*
 * Lists the user's past orders and sends each one either to a detail screen or to a feedback form.
 * onCreate reads the currency and starts OrderRecordPresenter, which later hands the orders to
 * onFilterChanged; that method builds the list adapter with this activity as its callback. A
 * tapped row stores its order id, passes the order to the presenter and opens ReOrderActivity. A
 * feedback tap opens FeedBackActivity instead. Both screens are started with request code 1, so
 * both results reach handleActivityResult, which either sends feedback for the stored id or
 * forwards result 12 upward and reloads the list.
 */
package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.re_order.OrderRecordPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.re_order.OrderRecordView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.OrderRecordListAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;

import java.util.List;

/**
 * Get Record Order.
 */
public class OrderRecordActivity extends DeliveryActivity implements OrderRecordView, OrderRecordListAdapter.OnOrderRecordCallback {
    /**
     * Package-private rather than private so OrderRecordActivity_MembersInjector can assign them
     * directly; they must be set before createPresenter passes them on.
     */
    ReOrderInteractor reOrderInteractor;
    CommonSetUpInteractor commonSetUpInteractor;
    SessionInteractor sessionInteractor;

    @BindView(R.id.container)
    View mContainerView;
    @BindView(R.id.progress_bar)
    View mProgressBar;
    @BindView(R.id.recycler_order_record)
    RecyclerView mRecyclerView;

    /**
     * Null until onFilterChanged runs, so showCount may only be called after the orders have
     * arrived.
     */
    private OrderRecordListAdapter adapter;
    /**
     * Id of the order last chosen in either callback; handleActivityResult sends feedback for it,
     * so it must be set before the child screen returns.
     */
    private String orderId;
    private Currency currency;
    private LinearLayoutManager layoutManager;
    private final String screenName = "OrdersHistory";
    private final String analyticsName = "user_account";
    /**
     * Matched in onActivityResult; FeedBackActivity is launched with the literal 1, so its result
     * goes through the same branch as ReOrderActivity's.
     */
    private final int requestCode = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderRecordActivity.class));
    }

    /**
     * Lets the caller receive the result this screen sets, such as the 12 forwarded from
     * handleActivityResult.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, OrderRecordActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        ButterKnife.bind(this);

        // presenter is inherited and cast here, so it must hold an OrderRecordPresenter or the
        // cast throws ClassCastException; start() is what eventually delivers the list to
        // onFilterChanged.
        currency = ((OrderRecordPresenter) presenter).getCurrency();
        ((OrderRecordPresenter) presenter).start();
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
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
        return analyticsName;
    }

    @Override
    public DeliveryPresenter getPresenter() {
        // Builds a new presenter on each call instead of returning the stored one.
        return createPresenter();
    }

    public OrderRecordPresenter createPresenter() {
        return new OrderRecordPresenter(
                reOrderInteractor,
                commonSetUpInteractor,
                sessionInteractor,
                externalContentService,
                this);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the closing animation, with the screen sliding out toward the bottom.
        getHostActivity().overridePendingTransition(
                R.anim.dummy_stay_anim,
                R.anim.slide_from_bottom_out_activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the base class.
        if (requestCode == this.requestCode) {
            handleActivityResult(resultCode);
        }
    }

    private void handleActivityResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            ((OrderRecordPresenter) presenter).sendFeedback(orderId);
        } else if (resultCode == 12) {
            // Passes the same code up to this screen's caller and asks the presenter to load the
            // list again; result codes other than RESULT_OK and 12 are ignored.
            setResult(12);
            ((OrderRecordPresenter) presenter).start();
        }
    }

    @Override
    public void showLoading() {
        // Only prepares the toolbar: the title, plus a close icon as the up button, which
        // onOptionsItemSelected turns into finish().
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.permission_my_orders));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    @Override
    public void onFilterChanged(List<ReOrderResponseData> orders) {
        // Both views slide by the container's height, so the animation relies on the container
        // having been measured.
        AnimationUtils.slideVerticalDistance(mRecyclerView, true, 500, mContainerView.getHeight());
        AnimationUtils.slideVerticalTo(mProgressBar, true, 200, mContainerView.getHeight());
        // A new adapter is built on every list delivery, replacing the previous one and its row
        // state.
        adapter = new OrderRecordListAdapter(
                orders,
                currency,
                this,
                this);
        mRecyclerView.setAdapter(adapter);
        // Counts visible rows only after the list has been laid out; the listener removes itself,
        // so each delivery reports one impression. The visible span is the last visible position
        // minus the first, e.g. positions 2 through 6 give 4.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getGtmTrackingService().trackListImpression(
                        "get_historial_pedidos",
                        mRecyclerView.getAdapter().getItemCount(),
                        layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition(),
                        OrderRecordActivity.this);
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void showCount(int item) {
        // item is an adapter position; only that row is redrawn.
        adapter.notifyItemChanged(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Still falls through to the base handler after finishing.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFeedbackRequested(ReOrderResponseData order) {
        orderId = order.getOrderId();
        ((OrderRecordPresenter) presenter).reOrder(order);
        Bundle bundle = new Bundle();
        // Integer.parseInt throws NumberFormatException if the establishment or order id is not
        // numeric.
        bundle.putInt("ESTABLISHMENT_ID", Integer.parseInt(order.getEstablishment().getId()));
        bundle.putString("ESTABLISHMENT_NAME", order.getEstablishment().getFranchiseName());
        bundle.putInt("ORDER_ID", Integer.parseInt(order.getOrderId()));
        bundle.putInt("USER_ID", ((OrderRecordPresenter) presenter).getUserId());
        // Request code 1 equals the requestCode field, so a RESULT_OK from the form triggers
        // sendFeedback for orderId.
        FeedBackActivity.startForResult(this, bundle, 1);

        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    public void onRecordSelected(ReOrderResponseData order) {
        orderId = order.getOrderId();
        ((OrderRecordPresenter) presenter).reOrder(order);
        // Opens the detail screen after the presenter has been given the order.
        getFragmentArguments();
    }

    public void getFragmentArguments() {
        // Uses the shared request code, so the detail screen's RESULT_OK or 12 reaches
        // handleActivityResult.
        ReOrderActivity.startForResult(this, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
