/*
 * Shows the status of one order, reached after checkout or from elsewhere in the app. The intent's
 * CHECKOUT_TYPE picks the header styling, and each styling method asks the PostCheckoutPresenter
 * for the order. The view callbacks showDelivery and showDeliveryDetail store the supplied order
 * in lastDeliveries and fill the detail rows. When the header card's drop-in animation ends, a
 * four-step logistic tracker is drawn from that stored order. Push messages for the same order
 * redraw the tracker and the header, and a poll dialog's choice goes back to the presenter.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.domiciliosbogota.tracking.EventsLog;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.LogisticInformation;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.ViewExtensionsKt;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.PollDialog;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity;
import com.crashlytics.android.Crashlytics;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's PostCheckoutView, handles taps on the contact and voucher buttons, and
 * receives the poll dialog's choice through PollDialog.PollSelected.
 */
public class PostCheckoutActivity extends DeliveryActivity implements View.OnClickListener, PostCheckoutView,
        PollDialog.PollSelected {

    /** The delivery statuses this screen has shown. */
    private final EventsLog statusLogger = new EventsLog();


    /**
     * Screen name returned by getScreenName.
     */
    private final String screenName = "OrderConfirmation";
    /**
     * Event name returned by getTrackingEventName.
     */
    private final String analyticsName = "order_confirmation";
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none may be touched
     * before setContentView and bind have run.
     */
    @BindView(R.id.post_checkout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.header_post_checkout)
    View mHeaderView;
    @BindView(R.id.backdrop_img)
    ImageView mToolbarImageView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.subtitle_tv)
    TextView mSubtitleTv;
    @BindView(R.id.reason_tv)
    TextView mReasonTv;
    @BindView(R.id.delivery_time_tv)
    TextView mDeliveryTimeTv;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.establishment_tv)
    TextView mEstablishmentTv;
    @BindView(R.id.order_number_tv)
    TextView mOrderNumberTv;
    @BindView(R.id.payment_method_tv)
    TextView mPaymentMethodTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.see_voucher_btn)
    Button mSeeVoucherBtn;
    @BindView(R.id.contact_btn)
    Button mContactBtn;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.address_book_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.picture_img)
    CircularImageView pictureImg;
    @BindView(R.id.kind_tv)
    TextView mSupportKind;
    @BindView(R.id.address_list_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.coordinator_container)
    View coordinatorContainer;

    @BindView(R.id.layout_data_header_container)
    View headerContainer;

    @BindView(R.id.container_support)
    View containerSupport;

    /**
     * Step markers of the logistic tracker, in order from received to delivered; setBallState
     * turns one into a green circle with a check icon.
     */
    @BindView(R.id.logistic_ball_1)
    TextView mLogisticBall1;
    @BindView(R.id.logistic_ball_2)
    TextView mLogisticBall2;
    @BindView(R.id.logistic_ball_3)
    TextView mLogisticBall3;
    @BindView(R.id.logistic_ball_4)
    TextView mLogisticBall4;

    /**
     * Step titles: the current step is drawn in the 87 percent black color and passed steps in the
     * 38 percent one.
     */
    @BindView(R.id.logistic_title_1)
    TextView mLogisticTitle1;
    @BindView(R.id.logistic_title_2)
    TextView mLogisticTitle2;
    @BindView(R.id.logistic_title_3)
    TextView mLogisticTitle3;
    @BindView(R.id.logistic_title_4)
    TextView mLogisticTitle4;

    /**
     * Subtitle 1 shows the order time (showLogisticTime) and subtitle 2 the order message or a
     * push's time message.
     */
    @BindView(R.id.logistic_subtitle_1)
    TextView mLogisticSubtitle1;
    @BindView(R.id.logistic_subtitle_2)
    TextView mLogisticSubtitle2;

    /**
     * Connectors between consecutive markers, turned green by colorLine once the step after them
     * is reached.
     */
    @BindView(R.id.logistic_line_1)
    View mLogisticLine1;
    @BindView(R.id.logistic_line_2)
    View mLogisticLine2;
    @BindView(R.id.logistic_line_3)
    View mLogisticLine3;
    /**
     * Tracker container: showLogistic makes it visible for a known status and hides it again for
     * REJECTED.
     */
    @BindView(R.id.logistic_status)
    ConstraintLayout mLogisticView;

    /**
     * Set by injectComponent and handed to the presenter in createPresenter.
     */
    @Inject
    PostCheckoutInteractor postCheckoutInteractor;
    @Inject
    SessionInteractor sessionInteractor;
    @Inject
    CartInteractor cartInteractor;
    @Inject
    AddressInteractor addressInteractor;
    /**
     * Order currently shown, replaced by each showDelivery or showDeliveryDetail call; the binding
     * methods, the voucher screen, the tracker and push matching all read it.
     */
    private LastDeliveries lastDeliveries;

    /**
     * Opens this screen so that the caller receives its result under requestCode. Extras are
     * copied only when data is non-null, and they should include CHECKOUT_TYPE because onCreate
     * parses it.
     */
    public static void startForResult(Activity activity, Bundle data, int requestCode) {
        Intent intent = new Intent(activity, PostCheckoutActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing instance of this
     * screen in the task, instead of piling another copy on top.
     */
    public static void start(Activity activity, Bundle data) {
        Intent intent = new Intent(activity, PostCheckoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivity(intent);
    }


    /**
     * Setup order matters: the layout must be set and bound before closeMenu, finishView and
     * showStatus style the views. The header animation starts only after showStatus has asked the
     * presenter for the order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_checkout);
        ButterKnife.bind(this);
        closeMenu();
        mContactBtn.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        finishView();
        // The extra must hold the exact name of a PostCheckoutType constant; Enum.valueOf throws
        // if the name is missing or unknown.
        PostCheckoutType status = PostCheckoutType.valueOf(getIntent().getStringExtra("CHECKOUT_TYPE"));
        showStatus(status);
        getFragmentArguments();

        // Polls are requested only when the screen was opened from checkout; trackPurchase below
        // receives the same flag.
        if(getIntent().getBooleanExtra("IS_FROM_CHECKOUT", false)){
            ((PostCheckoutPresenter) presenter).loadPolls();
        }
        ((PostCheckoutPresenter) getPresenter()).trackPurchase(this, getIntent().getBooleanExtra("IS_FROM_CHECKOUT", false));
        ((PostCheckoutPresenter) getPresenter()).reloadAddressFromServer();
        ((PostCheckoutPresenter) getPresenter()).setFeedbackEnabled(true);
    }

    /**
     * Slides the header, drops in the app bar card, and then registers the collapse listener.
     */
    private void getFragmentArguments() {
        AnimationUtils.slideVerticalDistance(mHeaderView, true, 800, 800);
        AnimatorSet cardDrop = AnimationUtils.dropIn(mAppBarLayout);
        cardDrop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads lastDeliveries when the drop ends, so a view callback must have stored the
                // order by then; its logistic information may be null, which showLogistic ignores.
                showLogistic(lastDeliveries.getLogisticInformation());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cardDrop.start();
        clearMessageInput();
    }

    /**
     * Makes the toolbar the action bar with an empty title and a close icon as the up button; taps
     * on it reach onOptionsItemSelected as android.R.id.home.
     */
    private void closeMenu() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }


    /**
     * From Lollipop on, the window must draw the system bar backgrounds and must not be
     * translucent for setStatusBarColor to take effect, so both flags are changed before the color
     * is set.
     */
    private void finishView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getHostActivity().getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(this.getHostActivity(), R.color.primary_red_dark));
        }
    }

    private void clearMessageInput() {

        // Shows the title in the collapsed toolbar only while the app bar is fully collapsed
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Per-listener state. totalScrollRange starts at -1 and is read once, on the first
            // offset callback, when the layout has been measured; later changes to the range are
            // not picked up.
            boolean titleShown = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == -1)
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                // The offset is negative while collapsing. With a range of 300, an offset of -300
                // gives 0, so the title shows; a later offset of -150 swaps it back to a single
                // space.
                if (totalScrollRange + verticalOffset == 0) {
                    mCollapsingToolbarLayout.setTitle(mTitleTv.getText()
                            .toString());
                    titleShown = true;
                } else if (titleShown) {
                    mCollapsingToolbarLayout.setTitle(" ");
                    titleShown = false;
                }

            }
        });


    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return analyticsName;
    }

    /**
     * Only the contact and voucher buttons get this listener here. Taps on view_summary_btn and
     * save_favorite_btn are ignored, the contact button opens support, and the voucher button
     * opens the voucher screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.view_summary_btn &&
                v.getId() != R.id.save_favorite_btn) {
            if (v.getId() == R.id.contact_btn) {
                showListView();
            } else if (v.getId() == R.id.see_voucher_btn) {
                enableInput();
            }
        }
    }


    /**
     * Opens the support screen, sliding it up from the bottom while this one stays in place.
     */
    private void showListView() {
        startActivity(new Intent(PostCheckoutActivity.this, SupportActivity.class));
        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }


    /**
     * Maps a status to its header styling. Any constant not listed falls back to the received
     * styling. Every branch asks the presenter for the order again, so a call from a push also
     * reloads the details.
     */
    public void showStatus(PostCheckoutType status) {
        switch (status) {
            case RECEIVED:
                showReceived();
                break;
            case CONFIRMED:
                showConfirmed();
                break;
            case REJECTED:
                showRejected();
                break;
            case ON_THE_WAY:
                closeDrawer();
                break;
            case DELIVERED:
                smoothScrollToBottom();
                break;

            default:
                showReceived();
                break;
        }
    }

    /**
     * Header styling for ON_THE_WAY: a green pattern and scrim, with the delivery time and reason
     * hidden.
     */
    private void closeDrawer() {

        mDeliveryTimeTv.setVisibility(View.GONE);
        mToolbarImageView.setImageResource(R.drawable.pattern_green);
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.green_primary));
        mTitleTv.setText(R.string.order_on_the_way);
        mSubtitleTv.setText(R.string.order_on_the_way_subtitle);
        mReasonTv.setVisibility(View.GONE);
        ((PostCheckoutPresenter) getPresenter()).showLastDeliveryDetails();
    }


    /**
     * Header styling for DELIVERED: the same as on-the-way, but with the delivered texts and the
     * time row also hidden.
     */
    private void smoothScrollToBottom() {

        mDeliveryTimeTv.setVisibility(View.GONE);
        mToolbarImageView.setImageResource(R.drawable.pattern_green);
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.green_primary));
        mTitleTv.setText(R.string.order_delivered);
        mSubtitleTv.setText(R.string.order_delivered_subtitle);
        mReasonTv.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.GONE);
        ((PostCheckoutPresenter) getPresenter()).showLastDeliveryDetails();
    }


    /**
     * Passes the online payment's voucher proof under the VOUCHER key. This relies on
     * getInfoOnlinePayment being non-null, which holds whenever the button is visible, since
     * bindPaymentInfo shows it only in that case.
     */
    private void enableInput() {
        Bundle bundle = new Bundle();
        bundle.putString("VOUCHER", lastDeliveries.getInfoOnlinePayment().getVoucherProof());
        VoucherActivity.start(this, bundle);
        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    /**
     * Attaches the order as JSON to crash reports under a fixed key, stores it, and shows the raw
     * time. The support agent is filled only when present, and the delivery time and reason texts
     * stay untouched.
     */
    @Override
    public void showDelivery(LastDeliveries lastDeliveries) {
        Crashlytics.getInstance().core.setString("PostCheckout from checkout", new Gson().toJson(lastDeliveries));
        this.lastDeliveries = lastDeliveries;
        if (lastDeliveries.getSupportOrder() != null) {
            mNameTv.setText(lastDeliveries.getSupportOrder().getName());
            ImageUtils.loadImage(pictureImg, lastDeliveries.getSupportOrder().getImageUrl(), R.drawable.placeholder_avatar, null);
        }
        mTimeTv.setText(lastDeliveries.getTime());
        bindOrderInfo();
    }

    /**
     * Unlike showDelivery, formats the message into the delivery-time string and the time into the
     * estimated-time string, and also uses the message as the reason text.
     */
    @Override
    public void showDeliveryDetail(LastDeliveries lastDeliveries) {
        Crashlytics.getInstance().core.setString("PostCheckout from delivery Selected", new Gson().toJson(lastDeliveries));
        this.lastDeliveries = lastDeliveries;
        mDeliveryTimeTv.setText(getString(R.string.confirmed_order_time, lastDeliveries.getMessage()));
        mTimeTv.setText(getString(R.string.confirmed_order_estimated_time, lastDeliveries.getTime()));
        if (lastDeliveries.getSupportOrder() != null) {

            mNameTv.setText(lastDeliveries.getSupportOrder().getName());
            ImageUtils.loadImage(pictureImg, lastDeliveries.getSupportOrder().getImageUrl(), R.drawable.placeholder_avatar, null);
        }
        mReasonTv.setText(lastDeliveries.getMessage());
        bindOrderInfo();
    }

    /**
     * Fills the address, establishment and order number from lastDeliveries, then the payment row.
     */
    private void bindOrderInfo() {
        mLocationTv.setText(lastDeliveries.getAddress());
        mEstablishmentTv.setText(lastDeliveries.getEstablishmentName());
        mOrderNumberTv.setText(lastDeliveries.getOrderNumber());
        bindPaymentInfo();
    }

    /**
     * With online payment info, shows the card alias and a brand icon and reveals the voucher
     * button. Without it, shows the pay-at-home text and hides the button.
     */
    private void bindPaymentInfo() {
        if (lastDeliveries.getInfoOnlinePayment() != null) {

            Drawable icon = null;
            // Matching ignores case, so "VISA" and "visa" both pick the Visa icon. Any other brand
            // leaves icon null, which clears any icon already on the right of the payment text.
            switch (lastDeliveries.getInfoOnlinePayment().getBrand().toLowerCase()) {
                case "visa":
                    icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_visa_28_dp, null);
                    break;
                case "amex":
                    icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_amex_28_dp, null);
                    break;
                case "mastercard":
                    icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mc_28_dp, null);
                    break;
                case "diners":
                    icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_diners_28_dp, null);
                    break;
            }
            mPaymentMethodTv.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            mPaymentMethodTv.setText(getString(R.string.credit_card_number, lastDeliveries.getInfoOnlinePayment().getAlias()));
            mSeeVoucherBtn.setVisibility(View.VISIBLE);
        } else {
            mPaymentMethodTv.setText(getString(R.string.pay_home));
            mSeeVoucherBtn.setVisibility(View.GONE);

        }
        // The listener is attached in both branches, but onClick acts only while the button is
        // visible.
        mSeeVoucherBtn.setOnClickListener(this);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so it closes only through its own
     * controls; the chosen option comes back through onPollSelected.
     */
    @Override
    public void showPollValues(List<PollValues> firstColumn, List<PollValues> secondColumn) {
        PollDialog pollDialog = PollDialog.newInstance();
        pollDialog.setCancelable(false);
        pollDialog.setFirstColumnValues(firstColumn);
        pollDialog.setSecondColumnValues(secondColumn);
        pollDialog.setPollSelectedListener(this);
        pollDialog.show(getSupportFragmentManager(), "poll_dialog");
    }

    /**
     * Does nothing when the information is null, so a push without logistic data leaves the
     * tracker as it was. Markers are only ever turned green here and never reset, so a status with
     * fewer steps than an earlier one keeps the earlier greens.
     */
    private void showLogistic(LogisticInformation logisticInformation) {
        if(logisticInformation != null) {
            mLogisticView.setVisibility(View.VISIBLE);
            // Each non-null status drawn, from the first render or from a push, is recorded.
            statusLogger.log(logisticInformation.getStatus().toString(), this);
            switch (logisticInformation.getStatus()) {
                // One step reached: marker 1 is checked and pulses, with its title and time
                // subtitle emphasized.
                case RECEIVED:
                    setBallState(mLogisticBall1, true);
                    animateView(mLogisticBall1);
                    mLogisticTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    mLogisticSubtitle1.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    mLogisticSubtitle2.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    showLogisticTime();
                    break;
                // CONFIRMED and IN_TRANSMISSION draw the same state: two steps reached, with the
                // second emphasized and the message shown under it.
                case CONFIRMED:
                    setBallState(mLogisticBall1, true);
                    setBallState(mLogisticBall2, true);
                    animateView(mLogisticBall2);
                    colorLine(mLogisticLine1);
                    mLogisticTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle2.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    mLogisticSubtitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticSubtitle2.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    showLogisticTime();
                    showReasonSubtitle();
                    break;
                case REJECTED:
                    // A rejected order hides the whole tracker and styles nothing.
                    mLogisticView.setVisibility(View.GONE);
                    break;
                case IN_TRANSMISSION:
                    setBallState(mLogisticBall1, true);
                    setBallState(mLogisticBall2, true);
                    animateView(mLogisticBall2);
                    colorLine(mLogisticLine1);
                    mLogisticTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle2.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    mLogisticSubtitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticSubtitle2.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    showLogisticTime();
                    showReasonSubtitle();
                    break;
                // Three steps reached: markers 1 to 3 are checked, the first two connectors are
                // green, and only title 3 is emphasized.
                case ON_THE_WAY:
                    setBallState(mLogisticBall1, true);
                    setBallState(mLogisticBall2, true);
                    setBallState(mLogisticBall3, true);
                    animateView(mLogisticBall3);
                    colorLine(mLogisticLine1);
                    colorLine(mLogisticLine2);
                    mLogisticSubtitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticSubtitle2.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle2.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle3.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    showLogisticTime();
                    showReasonSubtitle();
                    break;
                // All four steps are reached and title 4 is emphasized.
                case DELIVERED:
                    setBallState(mLogisticBall1, true);
                    setBallState(mLogisticBall2, true);
                    setBallState(mLogisticBall3, true);
                    setBallState(mLogisticBall4, true);
                    animateView(mLogisticBall4);
                    colorLine(mLogisticLine1);
                    colorLine(mLogisticLine2);
                    colorLine(mLogisticLine3);
                    mLogisticSubtitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticSubtitle2.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle2.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle3.setTextColor(ContextCompat.getColor(this, R.color.black_38_percent));
                    mLogisticTitle4.setTextColor(ContextCompat.getColor(this, R.color.black_87_percent));
                    showLogisticTime();
                    showReasonSubtitle();
                    break;
            }
        }
    }

    /**
     * Pulses the marker of the current step.
     */
    private void animateView(View view) {
        AnimationUtils.zoomInThenOut(view, this);
    }

    /**
     * Shows subtitle 2 with the message formatted as a delivery time only for a non-empty message;
     * otherwise subtitle 2 keeps its earlier text and visibility.
     */
    private void showReasonSubtitle() {
        if (lastDeliveries.getMessage() != null && lastDeliveries.getMessage().length() > 0) {
            ViewExtensionsKt.show(mLogisticSubtitle2);
            if (lastDeliveries.getMessage() != null && lastDeliveries.getMessage().length() > 0)
                mLogisticSubtitle2.setText(getString(R.string.confirmed_order_time, lastDeliveries.getMessage()));
        }
    }

    /**
     * Shows subtitle 1 with the raw time only when the time is non-empty.
     */
    private void showLogisticTime() {
        if (lastDeliveries.getTime() != null && lastDeliveries.getTime().length() > 0) {
            ViewExtensionsKt.show(mLogisticSubtitle1);
            mLogisticSubtitle1.setText(lastDeliveries.getTime());
        }
    }

    /**
     * Marks a connector as passed.
     */
    private void colorLine(View view) {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.green_primary));
    }

    /**
     * true draws a green circle with a check icon on the left, a small left padding and no text;
     * false restores a plain gray circle without padding. Only true is passed in this class.
     */
    private void setBallState(TextView view, boolean ball1) {
        if (ball1) {
            view.setPadding(getResources().getDimensionPixelSize(R.dimen.thin_horizontal_margin), 0, 0, 0);
            view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_check), null, null, null);
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_green_view));
            view.setText("");
        } else {
            view.setPadding(0, 0, 0, 0);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_gray_view));
        }
    }

    /**
     * Header styling for RECEIVED, also used as the fallback. From checkout, it asks for the last
     * delivery and hides the contact button; otherwise it asks for the last delivery's details.
     */
    private void showReceived() {
        mToolbarImageView.setImageResource(R.drawable.pattern_blue);
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.blue_checkout));
        mTitleTv.setText(R.string.received_order);
        mSubtitleTv.setText(R.string.received_order_subtitle);
        mReasonTv.setVisibility(View.GONE);
        mDeliveryTimeTv.setVisibility(View.GONE);
        if(getIntent().getBooleanExtra("IS_FROM_CHECKOUT", false)) {
            ((PostCheckoutPresenter) getPresenter()).showLastDelivery();
            mContactBtn.setVisibility(View.GONE);
        }else {
            ((PostCheckoutPresenter) getPresenter()).showLastDeliveryDetails();
        }
    }

    /**
     * Header styling for CONFIRMED: the only styling that makes the delivery time row visible.
     */
    private void showConfirmed() {
        mDeliveryTimeTv.setVisibility(View.VISIBLE);
        mToolbarImageView.setImageResource(R.drawable.pattern_green);
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.green_primary));
        mTitleTv.setText(R.string.confirmed_order);
        mSubtitleTv.setText(R.string.confirmed_order_subtitle);
        mReasonTv.setVisibility(View.GONE);
        ((PostCheckoutPresenter) getPresenter()).showLastDeliveryDetails();
    }

    /**
     * Header styling for REJECTED: a red pattern and scrim, with the reason and subtitle made
     * visible and the time rows hidden.
     */
    private void showRejected() {
        mReasonTv.setVisibility(View.VISIBLE);
        mSubtitleTv.setVisibility(View.VISIBLE);
        mToolbarImageView.setImageResource(R.drawable.pattern_red);
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(PostCheckoutActivity.this, R.color.red_checkout));
        mTitleTv.setText(R.string.rejected_order);
        mSubtitleTv.setText(R.string.rejected_order_subtitle);
        mDeliveryTimeTv.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.GONE);
        ((PostCheckoutPresenter) getPresenter()).showLastDeliveryDetails();
    }

    /**
     * Returns a new presenter on every call, through createPresenter.
     */
    public DeliveryPresenter onThirdItemClick() {
        return createPresenter();
    }

    /**
     * Reads the injected interactors, so it yields a usable presenter only after injectComponent
     * has run; this activity is passed as the presenter's view.
     */
    public PostCheckoutPresenter createPresenter() {
        return new PostCheckoutPresenter(postCheckoutInteractor, sessionInteractor, cartInteractor, addressInteractor, externalContentService, this);
    }

    /**
     * The close button finishes the screen. If the screen is the only activity left in its task,
     * home is opened first so that the app stays on screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // The list is ordered most recent first, so entry 0 is the task holding this screen.
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(10);
            // Opens home first when this screen is the only one left in the task
            if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                HomeActivity.start(this);
            }
            finish();
        }
        // The parent still receives every item, including home after finish.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Every finish slides this screen out to the bottom while the screen beneath stays in place.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    /**
     * Always reports to the base class that this screen accepts deep links.
     */
    @Override
    public boolean canHandleDeepLink() {
        return true;
    }

    /**
     * Shows the base snackbar, then updates this screen only for a push about the shown order. A
     * match needs a non-chat status, a stored order, and either an equal id or an equal non-null
     * order number; for example, order id 1234 becomes "1234" and matches a stored id of "1234".
     */
    @Override
    public void showPushSnackBar(InternalPushResponseDto pushResponseDto) {
        super.showPushSnackBar(pushResponseDto);
        boolean isSameOrder = false;
        if (pushResponseDto.getStatus() != PostCheckoutType.CHAT && lastDeliveries != null &&
                (String.valueOf(pushResponseDto.getOrderId()).equals(lastDeliveries.getId()) || (pushResponseDto.getOrderNumber() != null && pushResponseDto.getOrderNumber().equals(lastDeliveries.getOrderNumber())))) {
            isSameOrder = true;
        }
        if (isSameOrder) {
            // The tracker is redrawn first, and then showStatus restyles the header and reloads
            // the details.
            showLogistic(pushResponseDto.getLogisticInformation());
            showStatus(pushResponseDto.getStatus());
            // Overwrites subtitle 2 with the push's time message, even when the message is null.
            mLogisticSubtitle2.setText(pushResponseDto.getTimeMsg());
            if (pushResponseDto.getStatus() == PostCheckoutType.CONFIRMED) {
                // A confirmed push with a non-null but empty time message hides the header
                // subtitle.
                if(pushResponseDto.getTimeMsg() != null && pushResponseDto.getTimeMsg().length() ==0) {
                    mSubtitleTv.setVisibility(View.GONE);
                }
            }else if(pushResponseDto.getStatus() == PostCheckoutType.REJECTED ) {
                // A rejected push puts its message into the reason row, which showRejected made
                // visible.
                mReasonTv.setText(pushResponseDto.getMsg());
            }
            mDeliveryTimeTv.setText(pushResponseDto.getTimeMsg());
        }
    }

    /**
     * Forwards the index of the chosen poll option to the presenter.
     */
    @Override
    public void onPollSelected(int selectedOption) {
        ((PostCheckoutPresenter) presenter).selectDelivery(selectedOption);
    }

    /**
     * Records the resume time for app start tracing under this class name, before the parent's
     * onResume runs.
     */
    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity");
        super.onResume();
    }

    /**
     * Records the start time for app start tracing under this class name, before the parent's
     * onStart runs.
     */
    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity");
        super.onStart();
    }
}
