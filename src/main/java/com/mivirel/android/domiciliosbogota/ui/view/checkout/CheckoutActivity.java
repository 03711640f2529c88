/*
 * Runs the checkout screen. It hosts static fragments for the new address, saved addresses,
 * new-user or receiver form, home or card payment, billing and coupon, and shows or hides their
 * containers. It passes data between those fragments and a CheckoutPresenter built from injected
 * interactors. The presenter talks back through the CheckoutView methods below, which often do
 * something other than their names suggest: they flip visibility, record whether the user is new
 * or logged in and whether the address is new or saved, and fill request Bundles whose
 * REQUEST_PARAMS_BUILD set gains and loses checkout parameters. onCreate must bind fragments and
 * build the loading dialog before the presenter starts, because the callbacks touch them. Results
 * of launched screens come back through onActivityResult, routed by request code.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.content_provider.UserProviderHelper;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CoverageResponse;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.tracking.EventsLog;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutView;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.coupon.CampaignPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user.LoggedUserPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user.WhoReceivePresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.new_user.NewUserPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_credit_card.PaymentCreditCardPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_home.PaymentHomePresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.saved_address.SavedAddressCheckoutPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.InputValidatorUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data.BillEnterpriseFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.additional_data.BillEnterprisePresenter;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon.CouponFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.LoggedUserFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user.WhoReceiveFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.new_user.NewUserFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_credit_card.PaymentCreditCardFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.payment_home.PaymentHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.saved_address.SavedAddressCheckoutFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoCoverageDialog;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestAddressFragment;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.timer.TimerActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Set;

/**
 * Acts as the address-name spinner listener, as the view the presenter drives, and as the callback
 * for the coupon, card and address fragments; the timer hooks at the end override TimerActivity.
 */
public class CheckoutActivity extends TimerActivity implements AdapterView.OnItemSelectedListener,
        CheckoutView, CouponFragment.OnCampaignEvent, PaymentCreditCardFragment.PaymentCreditCardListener,
        RequestAddressFragment.RequestAddressCallback {

    /** Order and location milestones of this checkout. */
    private final EventsLog orderEvents = new EventsLog();
    /**
     * Points at the same EventsLog instance as orderEvents, so manual-location milestones and
     * order milestones land in one log.
     */
    private final EventsLog locationEvents = orderEvents;
    private static final String TAG = CheckoutActivity.class.getSimpleName();
    /**
     * Filled by injectComponent and passed to the presenter in newPresenter; any still unset when
     * newPresenter runs reaches the presenter as null.
     */
    Resources resources;
    LocationInteractor locationInteractor;
    SessionInteractor sessionInteractor;
    CartInteractor cartInteractor;
    CheckoutInteractor checkoutInteractor;
    AddressInteractor addressInteractor;
    CommonSetUpInteractor commonSetUpInteractor;
    EstablishmentsInteractor establishmentsInteractor;
    CampaignInteractor campaignInteractor;
    BankCampaignInteractor bankCampaignInteractor;
    protected TimerInteractor timerInteractor;
    @BindView(R.id.checkout_saved_address_btn)
    Button mMyAddressButton;
    @BindView(R.id.subtotal_tv)
    TextView mSubtotalTv;
    @BindView(R.id.delivery_cost_tv)
    TextView mDeliveryCostTv;
    @BindView(R.id.delivery_total_tv)
    TextView mTotalTv;
    @BindView(R.id.discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.credit_discount_tv)
    TextView mCreditDiscountTv;
    @BindView(R.id.new_address_container)
    View newAddressContainer;
    @BindView(R.id.saved_address_container)
    View savedAddressContainer;
    @BindView(R.id.checkout_scroll)
    NestedScrollView mActivityScroll;

    /**
     * Section containers switched by the presenter callbacks; the validators also record them
     * through markFirstError as the label of the first failing section.
     */
    @BindView(R.id.home_payment_container)
    View homeContainer;
    @BindView(R.id.new_user_container)
    View newUserContainer;
    @BindView(R.id.logged_user_container)
    View loggedUserContainer;
    @BindView(R.id.who_receive_container)
    View whoReceiveContainer;
    @BindView(R.id.credit_card_container)
    View creditCardContainer;
    @BindView(R.id.custom_address_name_txt_lyt)
    TextInputLayout mAddressCustomName;
    @BindView(R.id.address_name_save_sp)
    Spinner mAddressSaveNameSpinner;
    @BindView(R.id.fields_enterprise_container)
    View mBillEnterpiseContainer;
    @BindView(R.id.coupon_container)
    ViewGroup couponContainer;
    @BindView(R.id.include_layout_tabs_payment)
    View tabsPaymentMethodContainer;
    @BindView(R.id.pay_online_tab)
    View onlineTab;
    @BindView(R.id.pay_home_tab)
    View homeTab;
    @BindView(R.id.confirm_delivery_btn)
    Button mConfirmDeliveryBtn;
    @BindView(R.id.check_box_terms)
    CheckBox mTermsAndConditionsCheck;
    @BindView(R.id.text_terms_accept)
    TextView termsAndConditionsTv;
    @BindView(R.id.comments_checkout_et)
    EditText commentsEt;
    @BindView(R.id.comments_checkout_txt_lyt)
    TextInputLayout mCommentsLayout;
    @BindView(R.id.layout_title_payment_online_container)
    View tabInidicatorPayOnline;
    @BindView(R.id.layout_title_payment_home_container)
    View tabInidicatorPayHome;
    @BindView(R.id.payment_online_provider_logo_container)
    View payOnlineLogoContainer;
    private NewUserFragment newUserFragment;
    private LoggedUserFragment loggedUserFragment;
    private WhoReceiveFragment whoReceiveFragment;
    private SavedAddressCheckoutFragment savedAddressFragment;
    private RequestAddressFragment requestAddressFragment;
    private PaymentHomeFragment paymentHomeFragment;
    private BillEnterpriseFragment billEnterpriseFragment;
    private PaymentCreditCardFragment creditCardFragment;
    private CouponFragment couponFragment;
    /**
     * Set to NEW_USER by showLoading and to LOGGED_USER by showCouponDialog, and null until one
     * runs; validateUser switches on it, and a switch on a null enum throws NullPointerException.
     * addressType has the same rule: showCity, hideAddressList and the saved-address button set
     * it, and validateAddress needs it.
     */
    private USER_TYPE userType;
    private ADDRESS_TYPE addressType;
    private Dialog loadingDialog;
    private TextView loadingStatusTv;
    /**
     * Cleared at the start of each validation pass; markFirstError fills them once, so they hold
     * the first failure in validation order.
     */
    private View firstErrorView;
    private View firstErrorContainer;
    private ClickableSpan termsSpan;
    private ClickableSpan privacySpan;
    private SpannableString termsText;
    /**
     * payOnlineText is the label of the current payment choice sent to tracking. lastPayOnlineText
     * is stored only the first time a selection is tracked and never changes after that, so every
     * later selection is reported as a refresh.
     */
    private String payOnlineText;
    private String lastPayOnlineText;
    /**
     * Returned by getScreenName and getTrackingEventName for the base class tracking.
     */
    private final String analyticsScreen = "OrdersSummary";
    private final String analyticsCategory = "checkout";
    /**
     * Starts at HOME, and onCreate reports that value to the presenter; only selectHomeTab and
     * selectOnlineTab change it, each notifying the presenter again.
     */
    private PAYMENT_INDICATOR paymentIndicator = PAYMENT_INDICATOR.HOME;
    @Override
    public DeliveryPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * A null bundle is allowed and just adds no extras; the caller gets this screen's result in
     * its onActivityResult under requestCode.
     */
    public static void start(Activity activity, Bundle bundle, int requestCode) {
        Intent i = new Intent(activity, CheckoutActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the onCreate moment for the Firebase Performance app-start trace before any
        // other setup runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity");
super.onCreate(savedInstanceState);
        // The order matters: layout, then toolbar, fragments, terms text and loading dialog, and
        // only then presenter start and the initial HOME indicator, because the presenter's first
        // callbacks use those fragments and views.
        setContentView(R.layout.activity_checkout);
        mToolbar = (Toolbar) findViewById(R.id.checkout_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.delivery_data));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindFragments();
        setupTermsText();
        setupLoadingDialog();
        ((CheckoutPresenter) getPresenter()).start();
        ((CheckoutPresenter) getPresenter()).updatePaymentIndicator(paymentIndicator);
        // Only sends the checkout-started tracking event; no campaign data is requested here.
        fetchCampaigns();
    }

    /**
     * Places no order: it only reports the payment-method selection with the current and first
     * labels, and isRefresh tells tracking whether an earlier selection was already reported.
     */
    private void submitOrder(boolean isRefresh) {
        getGtmTrackingService().trackPaymentMethodSelected(payOnlineText, lastPayOnlineText, isRefresh, this);
    }

    private void fetchCampaigns() {
        getGtmTrackingService().trackCheckoutStarted(this);
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until code hides it;
     * loadingStatusTv is taken from it so showAddressNote can write progress text inside.
     */
    private void setupLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.layout_dialog_checkout);
        loadingDialog.setCancelable(false);
        loadingStatusTv = (TextView) loadingDialog.findViewById(R.id.status_loader_tv);
    }

    /**
     * The fragments are declared in the layout and found by id, so a layout change of fragment
     * type makes these casts throw ClassCastException. The spinner listener is this activity,
     * which is how onItemSelected toggles the custom-name field.
     */
    private void bindFragments() {
        requestAddressFragment = (RequestAddressFragment) getSupportFragmentManager()
                .findFragmentById(R.id.request_address_fragment);
        savedAddressFragment = (SavedAddressCheckoutFragment) getSupportFragmentManager()
                .findFragmentById(R.id.saved_address_fragment);
        newUserFragment = (NewUserFragment) getSupportFragmentManager().findFragmentById(R.id.new_user_fragment);
        loggedUserFragment = (LoggedUserFragment) getSupportFragmentManager()
                .findFragmentById(R.id.logged_user_fragment);
        whoReceiveFragment = (WhoReceiveFragment) getSupportFragmentManager()
                .findFragmentById(R.id.who_receive_fragment);
        paymentHomeFragment = (PaymentHomeFragment) getSupportFragmentManager()
                .findFragmentById(R.id.home_payment_fragment);
        creditCardFragment = (PaymentCreditCardFragment) getSupportFragmentManager()
                .findFragmentById(R.id.credit_card_fragment);
        billEnterpriseFragment = (BillEnterpriseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.bill_enterprise_fragment);

        couponFragment = (CouponFragment) getSupportFragmentManager().findFragmentById(R.id.coupon_fragment);
        mAddressSaveNameSpinner.setOnItemSelectedListener(this);
    }

    private void setupTermsText() {
        // Two ClickableSpans turn parts of the accept-terms sentence into links that run the
        // handlers below.
        termsText = new SpannableString(getString(R.string.text_accept_terms));
        termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                onTermsLinkClicked();
            }
        };
        privacySpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                onPrivacyLinkClicked();
            }
        };
        // Fixed character ranges of the two links inside text_accept_terms
        termsText.setSpan(termsSpan, 35, 58, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        termsText.setSpan(privacySpan, 69, 114, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        termsAndConditionsTv.setText(termsText);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so the
        // links would not react.
        termsAndConditionsTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Asks the presenter for terms acceptance and puts up the blocking dialog; clearCart and
     * showSavedAddresses are the callbacks here that take it down again.
     */
    private void onTermsLinkClicked() {
        ((CheckoutPresenter) presenter).requestTermsAcceptance();
        showLoadingDialog();
    }

    private void onPrivacyLinkClicked() {
        // Opens the external web view, whose page is chosen by the URL_IDENTIFIER extra.
        Bundle b = new Bundle();
        b.putInt("URL_IDENTIFIER", 5);
        ExternalWebViewActivity.start(this, b);
    }

    @Override
    public void clearCart() {
        hideLoadingDialog();
        Bundle b = new Bundle();
        b.putInt("URL_IDENTIFIER", 4);
        b.putBoolean("HTML_EMBEDDED", true);
        ExternalWebViewActivity.start(this, b);
    }

    @Override
    public void showSavedAddresses() {
        hideLoadingDialog();
        Snackbar.make(termsAndConditionsTv, getString(R.string.terms_error), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return analyticsScreen;
    }

    @Override
    protected String getTrackingEventName() {
        return analyticsCategory;
    }

    /**
     * Hands this activity to the presenter as its view together with every injected interactor,
     * the resources and the base class's externalContentService.
     */
    public CheckoutPresenter newPresenter() {
        return new CheckoutPresenter(this, locationInteractor, sessionInteractor, checkoutInteractor, resources,
                cartInteractor, commonSetUpInteractor, establishmentsInteractor, campaignInteractor,
                bankCampaignInteractor, addressInteractor, timerInteractor, externalContentService);
    }


    @Override
    public void finish() {
        super.finish();
        ((CheckoutPresenter) getPresenter()).removeDiscount();
        overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
    }

    @Override
    public void onSearchSubmitted() {

    }

    @Override
    public void onLoadingFinished() {
        mAddressSaveNameSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        newUserContainer.setVisibility(View.VISIBLE);
        loggedUserContainer.setVisibility(View.GONE);
        whoReceiveContainer.setVisibility(View.GONE);
        mMyAddressButton.setVisibility(View.GONE);
        userType = USER_TYPE.NEW_USER;
    }

    @Override
    public void showCouponDialog() {
        newUserContainer.setVisibility(View.GONE);
        loggedUserContainer.setVisibility(View.VISIBLE);
        mMyAddressButton.setVisibility(View.VISIBLE);
        showWhoReceive();
        userType = USER_TYPE.LOGGED_USER;
    }

    @Override
    public void showCity(City city) {
        getIntent().putExtra(RequestAddressFragment.INSTANCE_PARAMETERS.PARAMETERS_PARENT.toString(), true);
        if (newAddressContainer != null) newAddressContainer.setVisibility(View.INVISIBLE);
        requestAddressFragment = (RequestAddressFragment) getSupportFragmentManager()
                .findFragmentById(R.id.request_address_fragment);
        requestAddressFragment.getAddressPresenter().loadCity(city,
                ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT);
        ViewUtils.bindAddressNameSpinner(this, mAddressSaveNameSpinner);
        newAddressContainer.setVisibility(View.VISIBLE);
        savedAddressContainer.setVisibility(View.GONE);
        addressType = ADDRESS_TYPE.NEW_ADDRESS;
    }

    @Override
    public void hideAddressList() {
        newAddressContainer.setVisibility(View.INVISIBLE);
        savedAddressContainer.setVisibility(View.VISIBLE);
        mAddressSaveNameSpinner.setVisibility(View.GONE);
        addressType = ADDRESS_TYPE.SAVED_ADDRESS;
    }

    /**
     * Shows the receiver form and hides the home payment container.
     */
    public void showWhoReceive() {
        homeContainer.setVisibility(View.GONE);
        whoReceiveContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSavedAddresses() {
        resetCouponFragment();
        homeContainer.setVisibility(View.GONE);
        creditCardContainer.setVisibility(View.VISIBLE);
        payOnlineLogoContainer.setVisibility(View.VISIBLE);
        ((PaymentCreditCardPresenter) creditCardFragment.getCurrentPresenter()).refreshPaymentMethods();
        payOnlineText = ((TextView) findViewById(R.id.pay_online_tv)).getText().toString();
        // First call: lastPayOnlineText is null, so the label is stored and reported with
        // isRefresh false; any later call finds it non-empty and reports true.
        if (lastPayOnlineText != null && lastPayOnlineText.length() >= 1) {
            submitOrder(true);
        } else {
            lastPayOnlineText = payOnlineText;
            submitOrder(false);
        }
        ((CheckoutPresenter) getPresenter()).requestSessionUpdate();
    }

    /**
     * Restores the coupon fragment from an empty Bundle; skipped when the layout has no coupon
     * fragment.
     */
    private void resetCouponFragment() {
        if (couponFragment != null) couponFragment.restoreState(new Bundle());
    }

    @Override
    public void hideLoading() {
        resetCouponFragment();
        creditCardContainer.setVisibility(View.GONE);
        homeContainer.setVisibility(View.VISIBLE);
        payOnlineLogoContainer.setVisibility(View.GONE);
        ((CheckoutPresenter) getPresenter()).removeDiscount();
    }

    @Override
    public void setSubmitEnabled(boolean isElite) {
        gtmTrackingService.setShopListLoadMethod(TrackingValues.ShopListLoadMethod.CONTINUE_AFTER_TRANSACTION);
        if (isElite) {
            UserProviderHelper.shareUserData(getApplication(), ((CheckoutPresenter) presenter).getUser());
        }
        setResult(Activity.RESULT_OK);
        Bundle b = new Bundle();
        b.putString("CHECKOUT_TYPE", PostCheckoutType.RECEIVED.toString());
        b.putBoolean("IS_FROM_CHECKOUT", true);
        PostCheckoutActivity.startForResult(this, b, 8);
        getCheckoutSession().finishCheckout();
        finish();
    }

    /**
     * The checkout session lives in the application, which keeps deep links waiting while the
     * user is in the cart or checkout.
     */
    private DeliveryApplication getCheckoutSession() {
        return getDeliveryApplication();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
        if (userType == USER_TYPE.NEW_USER) {
            registerNewUser(message);
        }
        if (!isFinishing()) {
            DeliveryInfoDialog.newInstanceWithDrawable(getString(R.string.error_oops), message,
                    R.drawable.ic_oops_154_dp).show(getSupportFragmentManager(), "failure_order");
        }
    }

    /**
     * Sends the message as a registration error to two tracking services; it creates no user.
     */
    private void registerNewUser(String message) {
        getGtmTrackingService().trackRegisterError(message, TrackingValues.RegisterUserFrom.ATOMIC, this);
        getAppseeTrackingService().trackRegisterFailed(TrackingValues.CreateAccountFrom.CHECKOUT, message);
    }

    /**
     * Tracking only; showing anything is up to the caller.
     */
    private void showError(String message) {
        getAppseeTrackingService().trackCheckoutError(message);
        getGtmTrackingService().trackCheckoutFailed(message, this);
    }

    @Override
    public void restoreState(Bundle outState) {
        ((WhoReceivePresenter) whoReceiveFragment.getPresenter()).onBundleReceived(outState);
        ((Set) outState.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .add(USER_TYPE.LOGGED_USER);
    }

    @Override
    public void saveState(Bundle outState) {
        ((NewUserPresenter) newUserFragment.getPresenter()).saveCheckoutState(outState);
        ((Set) outState.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .add(USER_TYPE.NEW_USER);
    }

    @Override
    public void showPaymentOptions(Bundle out) {
        requestAddressFragment.getAddressPresenter().fillBundle(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT,
                out);
        if (mAddressCustomName.isShown()) {
            if (TextUtils.isEmpty(mAddressCustomName.getEditText().getText())) {
                InputErrorDetails inputErrorDetails = new InputErrorDetails(
                        getString(R.string.single_field_required));
                inputErrorDetails.setInputView(mAddressCustomName);
                inputErrorDetails.setLabelView((View) mAddressCustomName.getParent());
                requestAddressFragment.getAddressPresenter().getInputErrors().add(inputErrorDetails);
            }
            out.putString(BuilderDeliveryDto.CheckoutValuesAdditional.ADDRESS_NAME.toString(),
                    mAddressCustomName.getEditText().getText().toString());
        } else {
            out.putString(BuilderDeliveryDto.CheckoutValuesAdditional.ADDRESS_NAME.toString(),
                    mAddressSaveNameSpinner.getSelectedItem().toString());
        }
        ((Set) out.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .remove(BuilderDeliveryDto.CheckoutParams.SAVED_ADDRESS);
        ((Set) out.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .add(BuilderDeliveryDto.CheckoutParams.NEW_ADDRESS);
    }

    @Override
    public void showDeliveryOptions(Bundle paymentBundle) {
        ((SavedAddressCheckoutPresenter) savedAddressFragment.getPresenter()).restoreState(paymentBundle);
        ((Set) paymentBundle.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .remove(BuilderDeliveryDto.CheckoutParams.NEW_ADDRESS);
        ((Set) paymentBundle.getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .add(BuilderDeliveryDto.CheckoutParams.SAVED_ADDRESS);
    }

    @Override
    public void showSummary(Bundle afterDeliveryBundle) {
        ((Set) afterDeliveryBundle
                .getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .add(BuilderDeliveryDto.CheckoutParams.PAY_HOME);
        ((Set) afterDeliveryBundle
                .getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .remove(BuilderDeliveryDto.CheckoutParams.PAY_ONLINE_NEW);
        ((Set) afterDeliveryBundle
                .getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .remove(BuilderDeliveryDto.CheckoutParams.PAY_ONLINE_SAVED);
        ((PaymentHomePresenter) paymentHomeFragment.getPresenter()).showCheckout(afterDeliveryBundle);
    }

    @Override
    public void showCartBundle(Bundle authorizedPaymentBundle) {
        ((Set) authorizedPaymentBundle
                .getSerializable(BuilderDeliveryDto.CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString()))
                .remove(BuilderDeliveryDto.CheckoutParams.PAY_HOME);
        ((PaymentCreditCardPresenter) creditCardFragment.getPresenter()).saveState(authorizedPaymentBundle);
    }

    @Override
    public void showUserData(Bundle additionalData) {
        ((BillEnterprisePresenter) billEnterpriseFragment.getPresenter()).passBundleToView(additionalData);
    }

    @Override
    public void showPaymentBundle(Bundle additionalData) {
        additionalData.putString(BuilderDeliveryDto.CheckoutValuesAdditional.COMMENTS.toString(),
                mCommentsLayout.getEditText().getText().toString());
        additionalData.putString(BuilderDeliveryDto.ValuesInfoApp.APP_NAME.toString(), getDeliveryApplication().getAppName());
        additionalData.putString(BuilderDeliveryDto.ValuesInfoApp.APP_INSTALL_DATE.toString(),
                getDeliveryApplication().getInstallDate());
        additionalData.putString(BuilderDeliveryDto.ValuesInfoApp.APP_VERSION.toString(), getDeliveryApplication().getAppVersion());
    }

    @Override
    public void setPaymentEnabled(boolean isEnabled) {
        if (isEnabled) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showAddressNote(String note) {
        if (loadingStatusTv != null) {
            AnimationUtils.fadeInSet(loadingStatusTv, 400).start();
            loadingStatusTv.setText(note);
        }
    }

    private void showLoadingDialog() {
        // Rebuilds the dialog the same way as setupLoadingDialog if it is missing.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.layout_dialog_checkout);
            loadingDialog.setCancelable(false);
            loadingStatusTv = (TextView) loadingDialog.findViewById(R.id.status_loader_tv);
        }
        loadingDialog.show();
    }

    private void hideLoadingDialog() {
        // The null check lets this run even before the dialog exists.
        if (loadingDialog != null) loadingDialog.cancel();
    }

    @Override
    public ADDRESS_TYPE getAddressType() {
        return addressType;
    }

    @Override
    public PAYMENT_INDICATOR getPaymentIndicator() {
        return paymentIndicator;
    }

    @Override
    public void showNewUser() {
        if (requestAddressFragment.getAddressPresenter().getInputErrors().isEmpty()) {
            showAddressNote(resources.getString(R.string.dialog_checkout_locating));
            ((CheckoutPresenter) getPresenter()).onLocationResolved(getCoverageLocation());
        }
    }

    @Override
    public LocationResponse getLocationResponse() {
        return requestAddressFragment.getAddressPresenter()
                .getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT);
    }

    @Override
    public void showLocationPicker() {
        requestLocation(false);
        MapsLocationActivity.start(this, 0);
    }

    @Override
    public void hideLocationPicker() {
        ((CheckoutPresenter) getPresenter()).prepareGpsAddress();
    }

    /**
     * Tracking only: one tracking event plus the shared EventsLog entry.
     */
    private void requestLocation(boolean withConfirmation) {
        getGtmTrackingService().trackLocation(this, TrackingValues.LocationMethod.MANUAL, withConfirmation);
        locationEvents.logManualLocation();
    }

    @Override
    public boolean isCouponApplied() {
        firstErrorView = null;
        firstErrorContainer = null;
        // Every section is validated so all their errors get shown
        boolean isValid = true;
        // Each validator always runs so every section shows its errors; the conditional only keeps
        // a false. Example: user fails and the rest pass, so isValid turns false here and stays
        // false.
        isValid = validateUser() ? isValid : false;
        isValid = validateAddress() ? isValid : false;
        isValid = validatePayment() ? isValid : false;
        isValid = validateBilling() ? isValid : false;
        // Runs after all validators, so the scroll target is the first failure in the order user,
        // address, payment, billing.
        scrollToFirstError();
        return isValid;
    }

    /**
     * Scrolls by the gap between the field and the scroll view on screen. Example: field at y
     * 1400, scroll view top at y 200, scroll by 1200 so the field reaches the top; a field above
     * gives a negative value and scrolls up.
     */
    private void scrollToFirstError() {
        if (firstErrorView != null) {
            int[] location = new int[2];
            firstErrorView.getLocationOnScreen(location);

            int[] nsvLoc = new int[2];
            mActivityScroll.getLocationOnScreen(nsvLoc);
            mActivityScroll.smoothScrollBy(0, location[1] - nsvLoc[1]);
            showError(getString(R.string.fields_required_to_continue));
            Snackbar
                    .make(mConfirmDeliveryBtn, getString(R.string.fields_required_to_continue),
                            Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void setCouponEnabled(boolean isCouponApplied) {
        if (isCouponApplied) {
            tabsPaymentMethodContainer.setVisibility(View.VISIBLE);
        } else {
            tabsPaymentMethodContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLastDeliveries(LastDeliveries lastDeliveries, boolean newUser) {
        getGtmTrackingService().trackOrderPlaced(this);
        getAppseeTrackingService().trackPurchase(payOnlineText);
        if (newUser) {
            getGtmTrackingService().trackRegisterSuccess(TrackingValues.RegisterUserFrom.ATOMIC, this);
            getAdjustTrackingService().trackAccountCreated();
            getAdjustTrackingService().trackNewUserPurchase();
            orderEvents.logAccountCreated();
            orderEvents.logFirstPurchase();
        }
        getAdjustTrackingService().trackPurchase(userType);
        orderEvents.logPurchase();
        if (addressType == ADDRESS_TYPE.NEW_ADDRESS) {
            orderEvents.logNewAddress();
        }
    }

    @Override
    protected void onResume() {
        // Records the onResume moment for the app-start trace before super.onResume.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity");
super.onResume();
        getAppseeTrackingService().trackCheckoutScreen();
    }

    @Override
    public void showUserTypeSelector() {
        switch (paymentIndicator) {
            case HOME:
                hideLoading();
                break;
            case ONLINE:
                selectOnlineTab();
                hideSavedAddresses();
                break;
            default:
                break;
        }

    }

    @Override
    public UserAddress getUserAddress() {
        return ((SavedAddressCheckoutPresenter) savedAddressFragment.getPresenter()).getSelectedAddress();
    }

    @Override
    public String getCouponCode() {
        return ((SavedAddressCheckoutPresenter) savedAddressFragment.getPresenter()).getSelectedMobileNumber();
    }

    @Override
    public boolean isDeliveryAvailable() {
        boolean self_address = false;
        try {
            self_address = requestAddressFragment.getAddressPresenter().isAddressComplete();
        } catch (NullPointerException e) {
            self_address = false;
        }
        return self_address;
    }

    @Override
    public void showCartStatus(CartStatus cartStatus) {
        if (cartStatus.getDiscount() != 0) {
            mDiscountTv.setVisibility(View.VISIBLE);
            mDiscountTv.setText(getString(R.string.discount_format, cartStatus.getDiscountFormatted()));
        } else {
            mDiscountTv.setVisibility(View.GONE);
        }
        mTotalTv.setText(getString(R.string.total_checkout, cartStatus.getTotalFormatted()));
        mSubtotalTv.setText(getString(R.string.subtotal_checkout, cartStatus.getSubTotalFormatted()));
        mDeliveryCostTv.setText(getString(R.string.delivery_cost_checkout, cartStatus.getDeliveryCostFormatted()));
    }

    @Override
    public void setDeliveryEnabled(boolean isEnabled) {
        if ((couponContainer.getVisibility() == View.GONE && isEnabled)
                || (couponContainer.getVisibility() == View.VISIBLE && !isEnabled)) {
            AnimationUtils.fadeVisibility(couponContainer, !isEnabled, 300);
        }
        ((CheckoutPresenter) getPresenter()).requestCartStatus();
    }

    @Override
    public void applyCoupon(Coupon coupon, Bundle bundle) {
        if (coupon != null) {
            bundle.putSerializable(BuilderDeliveryDto.CheckoutParams.COUPON.toString(), coupon);
        } else {
            bundle.remove(BuilderDeliveryDto.CheckoutParams.COUPON.toString());
        }
    }

    @Override
    public String getDeliveryNote() {
        return commentsEt.getText().toString();
    }

    @Override
    public void showCoverage(CoverageResponse coverageResponse) {
        showError(coverageResponse.getMessage());
        DeliveryInfoCoverageDialog.newInstance(((CheckoutPresenter) getPresenter()).getCoverageLocation(),
                coverageResponse.getMessage(), R.drawable.ic_oops_154_dp,
                DeliveryInfoCoverageDialog.DIALOG_COVERAGE_TYPE.CHANGED_MENU,
                (DeliveryInfoCoverageDialog.CoverageDialogCallback) getPresenter())
                .show(getSupportFragmentManager(), "coverage_change_menu");
    }

    @Override
    public void showCouponError(String s) {
        showError(s);
        DeliveryInfoCoverageDialog.newInstance(((CheckoutPresenter) getPresenter()).getCoverageLocation(), s,
                R.drawable.ic_oops_154_dp, DeliveryInfoCoverageDialog.DIALOG_COVERAGE_TYPE.NO_COVERAGE,
                (DeliveryInfoCoverageDialog.CoverageDialogCallback) getPresenter())
                .show(getSupportFragmentManager(), "coverage_invalid");
    }

    @Override
    public void showDeliveryError(String s) {
        showError(s);
        DeliveryInfoCoverageDialog.newInstance(((CheckoutPresenter) getPresenter()).getCoverageLocation(), s,
                R.drawable.ic_oops_154_dp, DeliveryInfoCoverageDialog.DIALOG_COVERAGE_TYPE.CLOSED,
                (DeliveryInfoCoverageDialog.CoverageDialogCallback) getPresenter())
                .show(getSupportFragmentManager(), "coverage_closed");
    }

    @Override
    public void showSummaryError(String message) {
        mCreditDiscountTv.setVisibility(View.VISIBLE);
        mCreditDiscountTv.setText(getString(R.string.discount_credit_format, message));
    }

    @Override
    public void showEmptyCart() {
        mCreditDiscountTv.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessageRes(int establishmentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("establishmentId", establishmentId);
        MenuActivity.startForResult(this, bundle, 8);
    }

    @Override
    public void showNoCoverage() {
        setResult(12);
        finish();
    }

    @Override
    public void showCheckoutDialog() {
        setResult(11);
        finish();
    }

    @Override
    public LocationResponse getCoverageLocation() {
        return requestAddressFragment.getAddressPresenter()
                .getLocationResponse(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH);
    }

    @Override
    public void setSummaryVisible(boolean isVisible) {
        findViewById(R.id.confirm_delivery_btn).setEnabled(isVisible);
    }

    @Override
    public void setCartEnabled(boolean enabled) {
        if (enabled) {
            mMyAddressButton.setVisibility(View.VISIBLE);
        } else {
            mMyAddressButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserEnabled(boolean enabled) {
        if (enabled) {
            newAddressContainer.setVisibility(View.VISIBLE);
        } else {
            newAddressContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAddressList() {
        requestLocation(true);
    }

    @Override
    public void setPaymentVisible(boolean enabled) {
        if (enabled) {
            mTermsAndConditionsCheck.setChecked(true);
        } else {
            mTermsAndConditionsCheck.setChecked(false);
        }
    }

    /**
     * Keeps only the first failure of a pass; the validators call it in order, so earlier sections
     * win.
     */
    private void markFirstError(View inputView, View labelView) {
        if (firstErrorView == null) {
            firstErrorView = inputView;
            firstErrorContainer = labelView;
        }
    }

    /**
     * Only new addresses are checked; a saved address passes. The first error's input becomes the
     * scroll target.
     */
    private boolean validateAddress() {
        boolean isValid = true;
        switch (addressType) {
            case NEW_ADDRESS:
                if (!requestAddressFragment.getAddressPresenter().getInputErrors().isEmpty()) {
                    InputValidatorUtils.showErrors(requestAddressFragment.getAddressPresenter().getInputErrors());
                    markFirstError(((InputErrorDetails) requestAddressFragment.getAddressPresenter().getInputErrors()
                            .get(0)).getInputView(), newAddressContainer);
                    isValid = false;
                }
                break;
            default:
                break;
        }
        return isValid;
    }

    /**
     * Returns at the first failing form. A new user's failure is also tracked as a registration
     * error with a fixed message.
     */
    private boolean validateUser() {
        switch (userType) {
            case LOGGED_USER:
                if (!((WhoReceivePresenter) whoReceiveFragment.getCurrentPresenter()).getInputErrors().isEmpty()) {
                    InputValidatorUtils.showErrors(((WhoReceivePresenter) whoReceiveFragment.getCurrentPresenter()).getInputErrors());
                    markFirstError(((InputErrorDetails) ((WhoReceivePresenter) whoReceiveFragment.getCurrentPresenter())
                            .getInputErrors().get(0)).getInputView(), whoReceiveContainer);
                    return false;
                }
                break;
            case NEW_USER:
                if (!((NewUserPresenter) newUserFragment.getCurrentPresenter()).getInputErrors().isEmpty()) {
                    InputValidatorUtils.showErrors(((NewUserPresenter) newUserFragment.getCurrentPresenter()).getInputErrors());
                    markFirstError(((InputErrorDetails) ((NewUserPresenter) newUserFragment.getCurrentPresenter())
                            .getInputErrors().get(0)).getInputView(), newUserContainer);
                    registerNewUser("Faltan datos por diligenciar");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Home payment errors come from getErrors, card errors from getInputErrors; each failure marks
     * its own container.
     */
    private boolean validatePayment() {
        switch (paymentIndicator) {
            case HOME:
                if (!((PaymentHomePresenter) paymentHomeFragment.getCurrentPresenter()).getErrors().isEmpty()) {
                    InputValidatorUtils.showErrors(((PaymentHomePresenter) paymentHomeFragment.getCurrentPresenter()).getErrors());
                    markFirstError(((InputErrorDetails) ((PaymentHomePresenter) paymentHomeFragment.getCurrentPresenter())
                            .getErrors().get(0)).getInputView(), homeContainer);
                    return false;
                }
                break;
            case ONLINE:
                if (!((PaymentCreditCardPresenter) creditCardFragment.getCurrentPresenter()).getInputErrors().isEmpty()) {
                    InputValidatorUtils.showErrors(((PaymentCreditCardPresenter) creditCardFragment.getCurrentPresenter())
                            .getInputErrors());
                    markFirstError(((InputErrorDetails) ((PaymentCreditCardPresenter) creditCardFragment.getCurrentPresenter())
                            .getInputErrors().get(0)).getInputView(), creditCardContainer);
                    return false;
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Billing errors are held by the checkout presenter and labelled with the billing container.
     */
    private boolean validateBilling() {
        boolean isValid = true;
        if (!((CheckoutPresenter) getPresenter()).getInputErrors().isEmpty()) {
            InputValidatorUtils.showErrors(((CheckoutPresenter) getPresenter()).getInputErrors());
            markFirstError(((InputErrorDetails) ((CheckoutPresenter) getPresenter()).getInputErrors().get(0))
                    .getInputView(), mBillEnterpiseContainer);
            isValid = false;
        }
        return isValid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((CheckoutPresenter) presenter).loadCampaigns();
    }

    /**
     * Restyles the tabs to home and reports the new indicator to the presenter.
     */
    private void selectHomeTab() {
        ((TextView) onlineTab.findViewById(R.id.pay_online_tv)).setTextColor(getResources().getColor(R.color.black_54_percent));
        ((TextView) homeTab.findViewById(R.id.pay_home_tv)).setTextColor(getResources().getColor(R.color.green_primary));
        ((ImageView) onlineTab.findViewById(R.id.pay_online_icon_img)).setImageResource(R.drawable.ic_online_gray);
        ((ImageView) homeTab.findViewById(R.id.pay_home_icon_img)).setImageResource(R.drawable.ic_casa_green);
        onlineTab.findViewById(R.id.layout_online_payment_indicator).setVisibility(View.INVISIBLE);
        homeTab.findViewById(R.id.layout_home_payment_indicator).setVisibility(View.VISIBLE);
        paymentIndicator = PAYMENT_INDICATOR.HOME;
        ((CheckoutPresenter) getPresenter()).updatePaymentIndicator(paymentIndicator);
    }

    /**
     * Restyles the tabs to online and reports the new indicator to the presenter.
     */
    private void selectOnlineTab() {
        ((TextView) onlineTab.findViewById(R.id.pay_online_tv)).setTextColor(getResources().getColor(R.color.green_primary));
        ((TextView) homeTab.findViewById(R.id.pay_home_tv)).setTextColor(getResources().getColor(R.color.black_54_percent));
        ((ImageView) onlineTab.findViewById(R.id.pay_online_icon_img)).setImageResource(R.drawable.ic_online_green);
        ((ImageView) homeTab.findViewById(R.id.pay_home_icon_img)).setImageResource(R.drawable.ic_casa_gray);
        onlineTab.findViewById(R.id.layout_online_payment_indicator).setVisibility(View.VISIBLE);
        homeTab.findViewById(R.id.layout_home_payment_indicator).setVisibility(View.INVISIBLE);
        paymentIndicator = PAYMENT_INDICATOR.ONLINE;
        ((CheckoutPresenter) getPresenter()).updatePaymentIndicator(paymentIndicator);
    }

    @OnClick(R.id.pay_home_tab)
    void onClickHomeTab() {
        if(paymentIndicator != PAYMENT_INDICATOR.HOME) {
            selectHomeTab();
            hideLoading();
            ((CheckoutPresenter) getPresenter()).clearBankCampaigns();
            onBankDiscountChanged(false);
            payOnlineText = paymentHomeFragment.getCurrentValue();
            submitOrder(true);
        }
    }

    @OnClick(R.id.pay_online_tab)
    void onClickOnlineTab() {
        if(paymentIndicator != PAYMENT_INDICATOR.ONLINE) {
            selectOnlineTab();
            hideSavedAddresses();
            ((PaymentCreditCardPresenter) creditCardFragment.getCurrentPresenter()).refreshPaymentMethods();
            creditCardFragment.selectFirstCard();
            onBankDiscountChanged(false);
            ((CampaignPresenter) couponFragment.getPresenter()).start();
        }
    }

    @OnClick(R.id.checkout_saved_address_btn)
    void onClickMySavedAddressBtn() {
        newAddressContainer.setVisibility(View.GONE);
        savedAddressContainer.setVisibility(View.VISIBLE);
        ((SavedAddressCheckoutPresenter) savedAddressFragment.getPresenter()).start();
        addressType = ADDRESS_TYPE.SAVED_ADDRESS;
    }

    @OnClick(R.id.confirm_delivery_btn)
    void onClickConfirmDelivery() {
        gtmTrackingService.trackConfirmDelivery(payOnlineText,
                billEnterpriseFragment != null ? String.valueOf(billEnterpriseFragment.isCheckBoxChecked()) : "false",
                commentsEt.getText().toString(), this);
        if (mTermsAndConditionsCheck.isChecked()) {
            ((CheckoutPresenter) getPresenter()).onConfirmClicked();
        } else {
            if (userType == USER_TYPE.NEW_USER) {
                registerNewUser(getString(R.string.must_accept_terms_and_conditions));
            }
            showError(getString(R.string.must_accept_terms_and_conditions));
            Snackbar.make(mConfirmDeliveryBtn, getString(R.string.must_accept_terms_and_conditions),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == getResources().getStringArray(R.array.address_names).length - 1) {
            mAddressCustomName.setVisibility(View.VISIBLE);
        } else {
            mAddressCustomName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                onAddressResult(resultCode);
                break;
            case 8:
                onFinishResult(resultCode);
                break;
            case 13:
                onPaymentResult(resultCode);
                break;
            case 1:
                handleCreditCardResult(resultCode);
                break;
        }

    }

    /**
     * Only RESULT_OK reloads; other results leave the screen as it is.
     */
    private void handleCreditCardResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                reloadPresenters();
                break;
        }
    }

    /**
     * Restarts the fragment presenters and has the checkout presenter redo terms state, payment
     * methods and address setup.
     */
    private void reloadPresenters() {
        ((LoggedUserPresenter) loggedUserFragment.getPresenter()).start();
        ((SavedAddressCheckoutPresenter) savedAddressFragment.getPresenter()).start();
        ((PaymentCreditCardPresenter) creditCardFragment.getPresenter()).start();
        ((CheckoutPresenter) getPresenter()).updateTermsState();
        ((CheckoutPresenter) getPresenter()).setupPaymentMethods();
        ((CheckoutPresenter) getPresenter()).setupAddress();
    }

    /**
     * RESULT_OK closes this screen as well.
     */
    private void onFinishResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                finish();
                break;
        }
    }

    /**
     * Other result codes are ignored.
     */
    public void onAddressResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                handleLocateOk();
                break;
            case Activity.RESULT_CANCELED:
                handleLocateCancelled();
                break;
        }
    }

    /**
     * Other result codes are ignored.
     */
    public void onPaymentResult(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                handleCouponOk();
                break;
            case Activity.RESULT_CANCELED:
                handleCouponCancelled();
                break;
        }
    }

    /**
     * Shows the cancelled message and takes down the loading dialog.
     */
    private void handleLocateCancelled() {
        showLocateCancelledMessage();
        setPaymentEnabled(false);
    }

    /**
     * Prepares the GPS address and sets RESULT_OK for this screen's caller.
     */
    private void handleLocateOk() {
        hideLocationPicker();
        setResult(Activity.RESULT_OK);
    }

    /**
     * Shows the same cancelled message, which also re-enables coupon input.
     */
    private void handleCouponCancelled() {
        showLocateCancelledMessage();
    }

    /**
     * Tells the coupon presenter to apply the coupon.
     */
    private void handleCouponOk() {
        ((CampaignPresenter) couponFragment.getPresenter()).applyCoupon();
    }

    /**
     * Re-enables coupon input; unlike resetCouponFragment, there is no null check on
     * couponFragment here.
     */
    private void showLocateCancelledMessage() {
        Snackbar.make(mConfirmDeliveryBtn, getString(R.string.process_locate_cancelled), Snackbar.LENGTH_LONG)
                .show();
        couponFragment.enableCouponInput();
    }

    @Override
    public void onCampaignUpdatedEvent() {
        ((CheckoutPresenter) presenter).requestCartStatus();
        ((CheckoutPresenter) presenter).getCoupon();
    }

    /**
     * Same first-label rule as hideSavedAddresses: the first label is stored and reported as new,
     * later ones as refreshes.
     */
    public void updateSelectionValue(String string) {
        payOnlineText = string;
        if (lastPayOnlineText != null && lastPayOnlineText.length() >= 1) {
            submitOrder(true);
        } else {
            lastPayOnlineText = string;
            submitOrder(false);
        }
    }

    @Override
    public void onCouponRemovedEvent() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((CheckoutPresenter) presenter).requestCartStatus();
            }
        }, 100);

    }

    @Override
    public void onBankDiscountChanged(boolean haveDiscount) {
        ((CheckoutPresenter) presenter).requestCartStatus();
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void showTimeLeft(String locationName) {
        showMinutesLeft(locationName);
    }

    @Override
    public void showCountdown(String s) {
        stopTimer();
        showEstablishmentClosedDialog();
    }

    @Override
    public int timerDuration() {
        return establishmentsInteractor.getSelectedEstablishment().getId();
    }

    @Override
    protected boolean isFabEnabled() {
        return false;
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity");
super.onStart();
    }
}
