/*
 * Shows the shopping cart for one establishment and passes the user's edits to a CartPresenter.
 * The presenter answers through the CartView callbacks here, which fill in the products, upselling
 * suggestions, totals, the branding banner and the state of the checkout button. Android lifecycle
 * callbacks drive the flow: onCreate prepares the lists and toolbar and asks for the upselling and
 * promo messages, onResume reloads the selected establishment, and onDestroy stops the presenter.
 * The establishmentId from the launching intent is kept so it can be handed on to checkout. Some
 * checkout results that come back under request code 7 are passed on to this screen's caller, and
 * the cart then closes.
 */
package com.mivirel.android.domiciliosbogota.ui.view.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.ViewExtensionsKt;
import com.mivirel.android.domiciliosbogota.ui.mvp.cart.CartPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.cart.CartView;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CartProductAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.UpsellingAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryTarget;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity;
import com.mivirel.android.domiciliosbogota.ui.view.timer.TimerActivity;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class CartActivity extends TimerActivity implements CartView, CartProductAdapter.OnProductChangedFromCart, UpsellingAdapter.OnProductClickedFromUpselling {

    @BindView(R.id.coordinator_shopping_cart)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.banner_branding)
    ImageView mBrandingBanner;
    @BindView(R.id.cart_establishment_name_tv)
    TextView mEstablishmentName;
    @BindView(R.id.subtotal_cart_tv)
    TextView mSubtotal;
    @BindView(R.id.cart_products_rv)
    RecyclerView mProductsRv;
    @BindView(R.id.add_upselling_tv)
    TextView mAddUpsellingTv;
    @BindView(R.id.cart_upselling_rv)
    RecyclerView mUpsellingRv;
    @BindView(R.id.delivery_cost_cart_tv)
    TextView mDeliveryCost;
    @BindView(R.id.cart_total_tv)
    TextView mTotal;
    @BindView(R.id.establishment_disclaimer_tv)
    TextView mDisclaimerView;
    @BindView(R.id.minimum_cost_tv)
    TextView mMinimumCost;
    @BindView(R.id.minimum_cost_not_reached_tv)
    TextView mMinimumCostNotReached;
    @BindView(R.id.go_to_checkout_btn)
    View mGoToCheckout;
    @BindView(R.id.go_to_checkout_text)
    TextView mGoToCheckoutText;
    @BindView(R.id.add_more_products)
    View mAddMoreProducts;
    @BindView(R.id.toolbar_cart)
    Toolbar mToolbar;
    @BindView(R.id.scroll_container)
    NestedScrollView mScrollContainer;

    @Inject
    protected CartInteractor cartInteractor;
    @Inject
    protected EstablishmentsInteractor establishmentsInteractor;
    @Inject
    protected CommonSetUpInteractor commonSetUpInteractor;
    @Inject
    protected CampaignInteractor campaignInteractor;
    @Inject
    protected TimerInteractor timerInteractor;


    /**
     * Created in showCart. showCartUpdate reuses it to refresh a single product row without
     * rebuilding the list.
     */
    private CartProductAdapter productAdapter;

    /**
     * Read from the launching intent's "establishmentId" extra, and 0 when that extra is absent.
     * hideCart forwards it to checkout, and timerDuration returns it.
     */
    private int establishmentId;

    /**
     * Stays false until the first showCart finishes. registerListeners checks it before it is set,
     * so cart-viewed tracking fires only on the first showCart of this activity instance.
     */
    private boolean productsLoaded;

    /**
     * Scratch rectangle shared by two methods. showProducts seeds it with the scroll container's
     * hit rect, and getPaymentIndicator overwrites it with the upselling list's locally visible
     * area on every check.
     */
    private final Rect visibleRect = new Rect();
    /**
     * Taken from the presenter in onCreate. Every amount formatted on this screen uses it,
     * including those formatted by both adapters.
     */
    private Currency currency;

    /**
     * Set in showEstablishment. Whether it is empty decides if the disclaimer keeps its drawable
     * and if tapping the disclaimer opens the legal notice dialog.
     */
    private String legalNotice;



    /**
     * Starts the cart for a result so the caller can learn how checkout ended. When extras are
     * given they are copied onto the intent, and onCreate reads establishmentId from there.
     */
    public static void startForResult(Activity context, Bundle extras, int requestCode) {

        Intent intent = new Intent(context, CartActivity.class);

        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart);

        mProductsRv.setLayoutManager(new LinearLayoutManager(this));
        mUpsellingRv.setLayoutManager(new LinearLayoutManager(this));

        // Read before any show callback can run, because every currency string on this screen is
        // formatted with this value.
        currency = ((CartPresenter) getPresenter()).getCurrency();
        establishmentId = getIntent().getIntExtra("establishmentId", 0);
        ButterKnife.bind(this);
        // Changes the status bar colour for this screen. The method name has nothing to do with
        // users.
        showNewUser();
        setSupportActionBar(mToolbar);

        // The title is hidden so the toolbar shows only the back arrow. Pressing the arrow arrives
        // as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        }

        ((CartPresenter)presenter).showUpsellingMessage();
        ((CartPresenter) presenter).showPromoMessage();


    }

    // Notifies the presenter once the upselling list is visible on screen
    private void getPaymentIndicator() {
        // getLocalVisibleRect returns true while any part of the list is on screen. Because of
        // that, toggleCampaign(true, false) can be sent again on every scroll event for as long as
        // the list stays visible.
        if (mUpsellingRv != null && mUpsellingRv.getLocalVisibleRect(visibleRect)) {
            ((CartPresenter) getPresenter()).toggleCampaign(true, false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button. The item is still passed to the base class
        // afterwards, and other items go there directly.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void showNewUser(){
        // setStatusBarColor needs API 21 (Lollipop), so older devices keep the default bar.
        // Clearing the translucent flag and setting the system-bar-backgrounds flag is what lets
        // the new colour show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getHostActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_cart_toolbar_dark));
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity");
        super.onResume();
        // The presenter is asked to reload the establishment on every resume, so the screen is
        // filled again after returning from another activity.
        getAppseeTrackingService().trackCartLoaded();
        ((CartPresenter) getPresenter()).loadSelectedEstablishment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ((CartPresenter) getPresenter()).stop();
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        // Fills the @Inject fields. newPresenter hands these interactors to CartPresenter, so they
        // must be set before the presenter is built.
        getDiComponent().inject(this);
    }

    @Override
    public DeliveryPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getScreenName() {
        return "Cart";
    }

    @Override
    protected String getTrackingEventName() {
        return "cart";
    }

    /**
     * The click is tracked first, then the presenter decides whether checkout may open. The
     * tracking is sent even when the minimum order has not been reached.
     */
    @OnClick(R.id.go_to_checkout_btn)
    void onGoToCheckoutClicked() {
        proceedToCheckout();
        ((CartPresenter) getPresenter()).checkCanGoToCheckout();
    }

    @OnClick(R.id.add_more_products)
    void onAddMoreProductsClicked() {
        onBackPressed();
    }

    @OnClick(R.id.establishment_disclaimer_tv)
    void onDisclaimerClicked() {
        // Only a non-empty legal notice opens the dialog. The tag "legal_notice" names the dialog
        // fragment in the fragment manager.
        if (legalNotice.length() > 0) {
            DeliveryInfoDialog.newInstance(getString(R.string.title_legal_notice), legalNotice)
                    .show(getSupportFragmentManager(), "legal_notice");
        }

    }

    public CartPresenter newPresenter() {
        return new CartPresenter(this, cartInteractor, establishmentsInteractor, commonSetUpInteractor, campaignInteractor, timerInteractor, externalContentService);
    }

    @Override
    public void showCart(Cart cart) {

        // Each time the full cart arrives, a new adapter replaces the old one. Later changes to a
        // single product go through showCartUpdate instead.
        productAdapter = new CartProductAdapter(cart.getProducts(), this, currency);
        mProductsRv.setAdapter(productAdapter);

        // This subtotal counts the products only. The delivery cost and grand total arrive
        // separately through showTotals, showCartStatus or showStatusChange.
        mSubtotal.setText(getString(R.string.string_format_subtotal, StringUtils.formatCurrency(cart.getTotalFromProducts(), currency)));

        // Tracking has to run while productsLoaded is still false; if the flag were set first, the
        // first view would never be tracked.
        registerListeners();

        productsLoaded = true;

    }

    @Override
    public void showProducts(List<Product> products, String messageUpselling) {
        // The upselling heading is shown together with its list, using the text supplied by the
        // presenter.
        mAddUpsellingTv.setVisibility(View.VISIBLE);
        mAddUpsellingTv.setText(messageUpselling);
        UpsellingAdapter upsellingAdapter = new UpsellingAdapter(products, currency, this);
        mUpsellingRv.setAdapter(upsellingAdapter);
        // Seeds visibleRect with the scroll container's bounds. getPaymentIndicator overwrites it
        // the next time it checks visibility.
        mScrollContainer.getHitRect(visibleRect);

        // A one-shot pre-draw listener. It removes itself on the first frame after the list is
        // laid out and runs the visibility check once, which covers a list that is already on
        // screen before any scrolling. Returning true lets that frame draw.
        mUpsellingRv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mUpsellingRv.getViewTreeObserver().removeOnPreDrawListener(this);
                getPaymentIndicator();
                return true;
            }
        });

        // After that first check, each scroll change of the container runs the visibility check
        // again.
        mScrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)(v, scrollX, scrollY, oldScrollX, oldScrollY) -> getPaymentIndicator());
    }

    @Override
    public void showMessage(String urlBrandingHeader) {
        // The banner only becomes visible once a bitmap arrives. A null bitmap leaves the banner
        // as it was.
        ImageUtils.loadImage(mBrandingBanner, urlBrandingHeader, new DeliveryTarget() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                super.onBitmapLoaded(bitmap, from);
                if (bitmap != null){
                    mBrandingBanner.setVisibility(View.VISIBLE);
                    mBrandingBanner.setImageBitmap(ViewExtensionsKt.scaleToDisplayWidth(bitmap, 1080, 241, getWindowManager().getDefaultDisplay()));
                }
            }
        });
    }

    @Override
    public void showEmptyCart() {
        // An empty cart only sends the empty-cart tracking event. No view is changed here.
        unregisterListeners();
    }

    // Tracked only the first time the cart is shown
    private void registerListeners() {
        if (!productsLoaded) {
            getGtmTrackingService().trackCartViewed(this);
            getAppboyTrackingService().trackCartViewed();
        }
    }

    @Override
    public void showQuantity(Integer productCount) {
        Snackbar.make(mCoordinator, getString(productCount.intValue()), Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showError(int messageResId) {
        Snackbar.make(mCoordinator, getString(messageResId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEstablishment(Establishment establishment) {
        mEstablishmentName.setText(establishment.getName());
        legalNotice = establishment.getLegalNotice();
        // With no legal notice, the disclaimer's compound drawable is removed, because tapping it
        // would open nothing. The disclaimer can still be shown when messageForUser has text.
        if (legalNotice .length() < 1) {
            mDisclaimerView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        mMinimumCost.setText(StringUtils.formatCurrency(establishment.getMinimumOrderCost(), currency));

        // Visible when either the user message or the legal notice has text. Only the user message
        // is shown as the disclaimer's text.
        mDisclaimerView.setVisibility(hasDisclaimer(establishment) ? View.VISIBLE : View.GONE);
        mDisclaimerView.setText(establishment.getMessageForUser());

    }

    private boolean hasDisclaimer(Establishment establishment) {
        // isEmpty is called on both getters' results, so both must return a non-null string.
        return !establishment.getMessageForUser().isEmpty() || !establishment.getLegalNotice().isEmpty();
    }

    @Override
    public void showCartUpdate(CartUpdate cartUpdate) {
        // Only the changed row and the subtotal are updated here. The delivery cost and total stay
        // as they were until a totals or status callback arrives.
        productAdapter.updateProduct(cartUpdate.getProduct());
        mSubtotal.setText(getString(R.string.string_format_subtotal, StringUtils.formatCurrency(cartUpdate.getTotal(), currency)));
    }

    @Override
    public void showTotals(double deliveryCost, double totalCost) {
        mTotal.setText(StringUtils.formatCurrency(totalCost, currency));
        mDeliveryCost.setText(getString(R.string.string_format_delivery_cost, StringUtils.formatCurrency(deliveryCost, currency)));
    }

    @Override
    public void refreshCart() {
        // Refreshing the cart here means closing it, through the finish override below.
        finish();
    }

    @Override
    public void finish() {
        // Every way out of this screen runs through here, including refreshCart and the checkout
        // results. finishActivity(11) also closes any activity this one started for a result with
        // request code 11, and the slide-back animation replaces the default exit.
        super.finish();
        finishActivity(11);
        overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
    }

    @Override
    public void showCartStatus(final CartStatus cartStatus) {
        // Used when the minimum order cost is met. The shortfall line is hidden and the checkout
        // button and total get their active colours, then the presenter is told
        // toggleCampaign(false, true).
        mSubtotal.setText(getString(R.string.string_format_subtotal, StringUtils.formatCurrency(cartStatus.getOriginalTotal(), currency)));
        mDeliveryCost.setText(getString(R.string.string_format_delivery_cost, StringUtils.formatCurrency(cartStatus.getDeliveryCost(), currency)));
        mTotal.setText(StringUtils.formatCurrency(cartStatus.getTotal(), currency));
        mMinimumCostNotReached.setVisibility(View.GONE);
        mGoToCheckout.setEnabled(true);
        mGoToCheckout.setBackgroundColor(ContextCompat.getColor(this, R.color.green_primary));
        mGoToCheckoutText.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTotal.setTextColor(ContextCompat.getColor(this, R.color.white));
        ((CartPresenter) presenter).toggleCampaign(false, true);
    }

    private void unregisterListeners() {
        getGtmTrackingService().trackEmptyCart(this);
    }

    @Override
    public void hideCart() {
        // Opens checkout for a result under request code 7, the only code onActivityResult
        // handles. It passes on the same establishmentId this cart was started with.
        Bundle extras = new Bundle();
        extras.putInt("establishmentId", establishmentId);
        CheckoutActivity.start(this, extras, 7);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void showStatusChange(final CartStatus cartStatus) {
        mSubtotal.setText(getString(R.string.string_format_subtotal, StringUtils.formatCurrency(cartStatus.getOriginalTotal(), currency)));
        mDeliveryCost.setText(getString(R.string.string_format_delivery_cost, StringUtils.formatCurrency(cartStatus.getDeliveryCost(), currency)));
        mTotal.setText(StringUtils.formatCurrency(cartStatus.getTotal(), currency));
        // Used when the minimum order cost is not reached. It shows the amount still missing and
        // greys out the button and the total. The button stays enabled, so taps still reach
        // checkCanGoToCheckout.
        mMinimumCostNotReached.setVisibility(View.VISIBLE);
        mMinimumCostNotReached.setText(getString(R.string.string_minimum_cost_not_reached_format,
                StringUtils.formatCurrency(cartStatus.getDifferenceForMinimumCost(), currency)));
        mGoToCheckout.setEnabled(true);
        mGoToCheckout.setBackgroundColor(ContextCompat.getColor(this, R.color.black_12_percent));
        mGoToCheckoutText.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
        mTotal.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
    }

    private void proceedToCheckout() {
        // Only tracking happens here; going to checkout itself is left to the presenter.
        getGtmTrackingService().trackCheckoutClicked(this);
        getAdjustTrackingService().trackCheckoutClicked();
    }

    @Override
    public void onQuantityIncreased(Product productUpdated) {
        ((CartPresenter) presenter).validateAndAddProduct(productUpdated, 1);
        // The tracked quantity is 1, the same as the amount passed to validateAndAddProduct for
        // each tap on increase.
        trackProductAdded(productUpdated);
    }

    @Override
    public void onQuantityDecreased(Product productUpdated) {
        ((CartPresenter) getPresenter()).removeProductFromCart(productUpdated);
        // The decrease is tracked as a removal right after the presenter call.
        notifyProductChanged(productUpdated);
    }


    private void trackProductAdded(Product productUpdated) {
        // Every add made from this screen sends the GTM event with an empty string and quantity 1,
        // and tags the Appsee event as coming from the cart.
        getGtmTrackingService().trackAddToCart(productUpdated, (DeliveryActivity) getHostActivity(), "", 1);
        getAdjustTrackingService().trackAddToCart();
        getAppboyTrackingService().trackAddToCart(productUpdated);
        getAppseeTrackingService().trackAddToCart(productUpdated, TrackingValues.AddCartClickedFrom.CART);
    }

    private void notifyProductChanged(Product productUpdated) {
        // Shared by the quantity-decrease path and the product-delete path, so both report the
        // same removal event.
        getGtmTrackingService().trackRemoveFromCart(productUpdated, "", (DeliveryActivity) getHostActivity());
    }

    @Override
    public void onProductDeleted(Product productDeleted) {
        ((CartPresenter) getPresenter()).refreshProduct(productDeleted);
        ((CartPresenter) getPresenter()).toggleCampaign(false, true);
        // After the presenter refreshes the product and resets the campaign flags, the deletion is
        // tracked as a removal.
        notifyProductChanged(productDeleted);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7 is handled, which is the checkout started by hideCart. Other codes
        // are left to the base class.
        switch (requestCode) {

            case 7:
                handleCheckoutResult(resultCode);
                break;

        }
    }

    // Passes the checkout result back to the caller and closes the cart
    private void handleCheckoutResult(int resultCode) {
        // RESULT_OK, 11 and 12 are passed on to whoever started the cart, and the cart closes. Any
        // other code, RESULT_CANCELED for example, leaves the cart open.
        switch (resultCode) {

            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;

            case 11:
                setResult(11);
                finish();
                break;

            case 12:
                setResult(12);
                finish();
                break;

        }
    }

    @Override
    public void onProductAddClicked(Product p) {
        ((CartPresenter) presenter).deleteProduct(p);
        // Fires when an upselling item is tapped. The presenter first gets deleteProduct for that
        // product, then ExtrasActivity opens with a slide-in animation.
        ExtrasActivity.start(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);


    }

    @Override
    protected boolean isFabEnabled() {
        // The help button is off on this screen.
        return false;
    }

    @Override
    public void showTimeLeft(String timeLeft) {
        // Passes the presenter's remaining-time text to the base timer display.
        showMinutesLeft(timeLeft);
    }

    @Override
    public void showCountdown(String message) {
        // The timer is stopped before the closed-establishment dialog appears, so it stops ticking
        // behind the dialog.
        stopTimer();
        showEstablishmentClosedDialog();
    }

    @Override
    public void showItemCount(int this_product_max_quantity) {
        // The item's maximum quantity is filled into the quantity_exceeded_message string, and the
        // result is shown in a message dialog.
        ViewUtils.buildMessageDialog(
                getResources().getString(R.string.quantity_exceeded),
                getResources().getString(R.string.quantity_exceeded_message, this_product_max_quantity),
                this
        ).show();
    }

    @Override
    public int timerDuration() {
        return establishmentId;
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity");
        super.onStart();
    }
}
