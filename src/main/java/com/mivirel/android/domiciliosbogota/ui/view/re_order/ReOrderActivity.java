/*
 * Shows the details of one past order and offers to order it again or to rate it. onCreate starts
 * ReOrderPresenter, which fills the screen through the view callbacks and stores the order via
 * showReOrder. The re-order button hands off to the presenter's showOrderAlerts. The dialogs this
 * screen shows take it as their callback, and onReorder opens MenuActivity under request code 5,
 * whose return sends result 12 upward and closes the screen. The feedback card opens
 * FeedBackActivity under request code 1, and a RESULT_OK from it makes finish report RESULT_OK.
 */
package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.re_order.ReOrderPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.re_order.ReOrderView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ProductsReOrderAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.ReOrderDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;

import java.util.List;

public class ReOrderActivity extends DeliveryActivity implements ReOrderView, ReOrderDialog.ReOrderDialogCallback {
    /**
     * Package-private so the dependency injector can set them; createPresenter reads them, so
     * injection has to happen first.
     */
    ReOrderInteractor reOrderInteractor;
    CommonSetUpInteractor commonSetUpInteractor;
    @BindView(R.id.discount_tv)
    TextView discountTv;
    @BindView(R.id.detailsProductsRv)
    RecyclerView detailsProductsRv;
    @BindView(R.id.establishment_category_tv)
    TextView establishmentCategoryTv;
    @BindView(R.id.subtotal_tv)
    TextView subtotalTv;
    @BindView(R.id.order_comment_tv)
    TextView orderCommentTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.delivery_cost_tv)
    TextView deliveryCostTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.delivery_total_tv)
    TextView deliveryTotaltv;
    @BindView(R.id.establishment_name_tv)
    TextView establishmentNameTv;
    @BindView(R.id.payment_method_tv)
    TextView paymentMethodTv;
    @BindView(R.id.restaurant_logo_iv)
    ImageView establishmentImg;
    @BindView(R.id.ly_comments)
    View layoutComment;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.btn_re_order)
    Button reOrderBtn;
    @BindView(R.id.btn_send_feedback)
    CardView sendFeedbackBtn;
    // Set once feedback was sent; reported back as RESULT_OK on finish
    private boolean reOrdered;
    SessionInteractor sessionInteractor;
    /**
     * Null until the presenter calls showReOrder; hideLoading, setSubmitEnabled(false) and
     * getFragmentArguments dereference it, so they must run after that call.
     */
    private ReOrderResponseData reOrderData;
    private final String screenName = "OrdersHistoryDetail";
    private final String analyticsName = "user_account";
    /**
     * Request code for FeedBackActivity; getFragmentArguments passes the literal 1, which is why
     * onActivityResult matches it here.
     */
    private final int requestCode = 1;
    /**
     * Value sent to MenuActivity under the openFrom key.
     */
    public static String OPEN_FROM_RE_ORDER = "reorderEdit";

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ReOrderActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_order);
        ButterKnife.bind(this);

        // The discount line stays hidden; nothing later on this screen shows it again.
        discountTv.setVisibility(View.GONE);
        detailsProductsRv.setLayoutManager(new LinearLayoutManager(this));

        ((ReOrderPresenter) presenter).start();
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
        // Returns a newly built presenter on each call.
        return createPresenter();
    }

    public ReOrderPresenter createPresenter() {
        return new ReOrderPresenter(
                reOrderInteractor,
                commonSetUpInteractor,
                sessionInteractor,
                externalContentService,
                this);
    }

    /**
     * Only configures the toolbar: the title and the up button, which onOptionsItemSelected
     * handles.
     */
    @Override
    public void showLoading() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.permission_my_orders));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void hideLoading() {
        // Records the re-order event, then opens the menu for the stored order's establishment;
        // request code 5 makes onActivityResult close this screen with result 12 when the menu
        // returns.
        getAppboyTrackingService().trackReOrder();
        Bundle bundle = new Bundle();
        // parseInt throws NumberFormatException for a non-numeric establishment id.
        bundle.putInt("establishmentId", Integer.parseInt(reOrderData.getEstablishment().getId()));
        bundle.putString("openFrom", OPEN_FROM_RE_ORDER);
        MenuActivity.startForResult(getHostActivity(), bundle, 5);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void clearForm() {
        // Shows the updated-prices dialog with this activity as its callback, whose onReorder
        // opens the menu; the same tag string is reported to tracking.
        ReOrderDialog.newInstance(
                getString(R.string.updated_prices_title),
                getString(R.string.updated_prices_subtitle),
                R.drawable.ic_money,
                this)
                .show(getSupportFragmentManager(), "products_price_updated");
        getGtmTrackingService().trackDialogShown("products_price_updated", this);
    }

    @Override
    public void showReOrder(ReOrderResponseData order) {
        // Only stores the order; the text fields are filled by the separate show callbacks.
        reOrderData = order;
    }

    @Override
    public void showMessage(String message) {
        // Shows the given text as the establishment name.
        establishmentNameTv.setText(message);
    }

    @Override
    public void showTitle(String title) {
        establishmentCategoryTv.setText(title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        orderNumberTv.setText(getString(R.string.order_number_detail, subtitle));
    }

    @Override
    public void showResult(boolean show, String details) {
        // The comment block is hidden when show is false, but its text is set either way.
        layoutComment.setVisibility(show ? View.VISIBLE : View.GONE);
        orderCommentTv.setText(getString(R.string.your_comment_detail, details));
    }

    @Override
    public void setSubmitEnabled(Boolean isValid) {
        // When the button is disabled, its text is replaced with the order's message, so
        // reOrderData must already be set; enabling it leaves the text as it is.
        reOrderBtn.setEnabled(isValid);
        if (!isValid) {
            reOrderBtn.setText(reOrderData.getMsg());
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Shows or hides the feedback card; the click listener is replaced on every call, and a
        // click starts FeedBackActivity.
        sendFeedbackBtn.setVisibility(loading ? View.VISIBLE : View.GONE);
        sendFeedbackBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFragmentArguments();
                    }
                });
    }

    @Override
    public void showPriceText(String priceText) {
        // The string is used as the image source for the establishment logo, with the restaurant
        // placeholder drawable as the fallback.
        ImageUtils.loadImage(establishmentImg, priceText, R.drawable.restaurant_placeholder, null);
    }

    @Override
    public void showTotalText(String totalText) {
        subtotalTv.setText(getString(R.string.subtotal_checkout, totalText));
    }

    @Override
    public void showDateText(String dateText) {
        // dateText fills the delivery-cost line.
        deliveryCostTv.setText(getString(R.string.delivery_cost_checkout, dateText));
    }

    @Override
    public void showStatusText(String statusText) {
        // statusText fills the order-total line.
        deliveryTotaltv.setText(getString(R.string.total_checkout, statusText));
    }

    @Override
    public void onFilterChanged(List<ProductItems> orders) {
        // The currency is read from the presenter each time a product list arrives.
        ProductsReOrderAdapter adapter = new ProductsReOrderAdapter(orders, ((ReOrderPresenter) presenter).getCurrency());
        detailsProductsRv.setAdapter(adapter);
    }

    @Override
    public void showItemCount(int count) {
        // A count of 0 shows the today text; 1 picks the singular format and any other count the
        // plural, e.g. 3 gives the plural format filled with 3.
        int format = count == 1 ? R.string.days_ago_singular_format : R.string.days_ago_plural_format;
        dateTv.setText(count == 0 ? getString(R.string.today_format) : getString(format, count));
    }

    @Override
    public void showNoteText(String noteText) {
        // noteText is shown as the payment method, and labelText below it as the address.
        paymentMethodTv.setText(noteText);
    }

    @Override
    public void showLabelText(String labelText) {
        addressTv.setText(labelText);
    }

    @Override
    public void showHintText(String products) {
        // products is inserted into the inactive-products subtitle; the dialog name sent to
        // tracking differs from the fragment tag.
        ReOrderDialog.newInstance(
                getString(R.string.products_inactive_title),
                getString(R.string.products_inactive_subtitle, products),
                R.drawable.ic_oops_154_dp,
                this)
                .show(getSupportFragmentManager(), "products_inactive");
        getGtmTrackingService().trackDialogShown("inactive_products", this);
    }

    private void getFragmentArguments() {
        Bundle bundle = new Bundle();
        // Same feedback extras as the order list sends, plus OPENED_FROM_REORDER; parseInt throws
        // NumberFormatException on a non-numeric id.
        bundle.putInt("ESTABLISHMENT_ID", Integer.parseInt(reOrderData.getEstablishment().getId()));
        bundle.putString("ESTABLISHMENT_NAME", reOrderData.getEstablishment().getFranchiseName());
        bundle.putInt("ORDER_ID", Integer.parseInt(reOrderData.getOrderId()));
        bundle.putInt("USER_ID", ((ReOrderPresenter) presenter).getUserId());
        bundle.putBoolean("OPENED_FROM_REORDER", true);
        FeedBackActivity.startForResult(this, bundle, 1);

        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @OnClick(R.id.btn_re_order)
    void reOrderClick() {
        // Tracks the click before the presenter decides which alerts to show.
        getGtmTrackingService().trackReOrderClick(this);
        ((ReOrderPresenter) presenter).showOrderAlerts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            handleActivityResult(resultCode);
        } else if (requestCode == 5) {
            // Any return from the menu, whatever its result code, closes this screen with 12;
            // OrderRecordActivity forwards 12 and reloads its list.
            setResult(12);
            finish();
        }
    }

    private void handleActivityResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Hides the feedback card and marks the order so that finish() reports RESULT_OK.
            setLoading(false);
            reOrdered = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Set before super.finish so the caller receives it; when true it replaces any 12 set
        // earlier by the menu branch, and when false the result set last stays.
        if (reOrdered) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
        // Reverse slide animation for closing.
        overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
    }

    @Override
    public void onReorder() {
        // Dialog callback: opens the menu through hideLoading.
        hideLoading();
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
