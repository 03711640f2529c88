/*
 * Shows the full list of promotions. onCreate binds the views, sets up the toolbar and the two
 * shared animations, then starts the PromotionsPresenter, which calls back through the
 * PromotionsView methods. onFilterChanged and showLoading each choose one view to fade out and one
 * to reveal, and the animation listener uses that pair to chain the exit animation into the enter
 * animation. Tapping a promo opens MenuActivity for a result under request code 6, and an OK
 * result there is passed on to this activity's caller before the screen closes. Every close goes
 * through finish(), which records the load method and plays the slide-down transition.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PromosAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.NoGpsActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class PromotionsActivity extends DeliveryActivity implements Animation.AnimationListener, PromotionsView {

    /**
     * Package-private so PromotionsActivity_MembersInjector can assign them; createPresenter needs
     * both interactors to be set already.
     */
    PromosInteractor promosInteractor;
    LocationInteractor locationInteractor;
    /**
     * Passed to every PromosAdapter built in onFilterChanged.
     */
    Resources resources;

    @BindView(R.id.promo_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_promo)  Toolbar mToolbarPromo;
    @BindView(R.id.promo_pgr)      View mLoadingView;
    @BindView(R.id.empty_list)     View emptyList;
    @BindView(R.id.container_list) View containerList;
    @BindView(R.id.promo_ordering_at) TextView mOrderingAtTv;

    /**
     * The pair the animation listener works on: fadingView is hidden when exitAnimation ends, and
     * revealedView then plays enterAnimation and is made visible when it ends. Both are reassigned
     * on each onFilterChanged or showLoading call.
     */
    private View fadingView;
    private View revealedView;
    private Animation enterAnimation;
    private Animation exitAnimation;

    private PromosAdapter promosAdapter;

    private LinearLayoutManager layoutManager;

    private final String screenName = "Offers";
    /**
     * Despite its name, this value is returned as the tracking event name, not as a class name.
     */
    private final String screenClass = "shop_list";

    /**
     * CLEAR_TOP reuses an existing PromotionsActivity in the task instead of stacking a second
     * one.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PromotionsActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PromotionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate so the start-up trace gets its time before any base-class
        // work.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        ButterKnife.bind(this);
        setupToolbar();
        // The animations must exist before the presenter starts, because its callbacks start them
        // straight away.
        setupAnimations();
        ((PromotionsPresenter) getPresenter()).start();
        // Clears any pending deep link so it is not handled again after this screen has opened.
        getDeepLinkService().setDeepLinkData((DeepLinkData) null);
    }

    private void setupAnimations() {
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom_fade_in);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_fade_bottom);
        // One listener serves both animations; onAnimationEnd tells them apart by identity.
        enterAnimation.setAnimationListener(this);
        exitAnimation.setAnimationListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbarPromo);
        getSupportActionBar().setTitle(getString(R.string.promo_toolbar_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        // Kept in a field so trackListShown can read the visible positions.
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override protected String getScreenName() {
        return screenName;
    }

    @Override protected String getTrackingEventName() {
        return screenClass;
    }

    @Override public PromotionsPresenter createPresenter() {
        return new PromotionsPresenter(promosInteractor, locationInteractor, externalContentService, this);
    }

    /**
     * A new adapter is built on each call, so the list always holds exactly the promos passed in.
     * The list is tracked once, after the RecyclerView has laid out its new items, because the
     * visible positions are unknown before layout.
     */
    @Override public void onFilterChanged(List<Promo> filter) {
        this.fadingView = mLoadingView;
        this.revealedView = containerList;
        fadingView.startAnimation(exitAnimation);
        promosAdapter = new PromosAdapter(filter, this, resources);
        mRecyclerView.setAdapter(promosAdapter);
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Removed first so the listener runs for only one layout pass per adapter swap.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                trackListShown();
            }
        });
    }

    private void trackListShown() {
        // The visible figure is last minus first visible position; with rows 0 to 3 on screen it
        // is 3.
        getGtmTrackingService().trackPromoListImpression(this,
                promosAdapter.getItemCount(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition());
        getAppboyTrackingService().trackPromoListViewed();
    }

    @Override public void showPromoDetail(Promo item) {
        trackPromoClick(item);
        Bundle args = new Bundle();
        args.putInt("establishmentId", item.getEstablishmentId());
        // -1 is sent when the promo has no first product (see getFirstProductId).
        args.putInt("PRODUCT_ID", getFirstProductId(item));
        args.putString("openFrom", TrackingValues.ShopMenuOrigin.OFFER_LIST.getValueString());
        // request code 6: result from the menu screen
        MenuActivity.startForResult(this, args, 6);
    }

    @Override public void showNoLocation() {
        Bundle args = new Bundle();
        args.putString("SCREEN_TO_OPEN", NoGpsActivity.NEED_TO_OPEN.PROMOTIONS.name());
        NoGpsActivity.startForResult(this, args, 10);
        // This screen closes after opening the location screen, so finish() also records its load
        // method here.
        this.finish();
    }

    private void trackPromoClick(Promo item) {
        getGtmTrackingService().trackPromoClicked(this, item);
    }

    /**
     * Returns the first product id, or -1 when the id list is null, empty, or starts with a null
     * entry. For example, [null, 7] gives -1 and [12, 7] gives 12.
     */
    private int getFirstProductId(Promo item) {
        return (item.getProductsIds() != null && item.getProductsIds().size() > 0 &&
                item.getProductsIds().get(0) != null) ? item.getProductsIds().get(0) : -1;
    }

    @Override public void showError(String deliveryAddress) {
        mOrderingAtTv.setText(getString(R.string.you_are_ordering_at, deliveryAddress));
    }

    /**
     * Fades out the loading view and reveals the empty-list view instead of the list container.
     */
    @Override public void showLoading() {
        this.fadingView = mLoadingView;
        this.revealedView = emptyList;
        fadingView.startAnimation(exitAnimation);
    }

    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
        // Exit end hides the fading view and starts the enter animation on the revealed view;
        // enter end makes that view visible, which completes the swap.
        if (animation == exitAnimation) {
            hideFadingView();
        } else if (animation == enterAnimation) {
            showRevealedView();
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Runs on each return to the screen, so the list view is re-tracked every time it resumes.
     */
    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity");
        super.onResume();
        trackInAppsee();
    }

    private void trackInAppsee() {
        getAppseeTrackingService().trackShopList("promoList");
    }

    private void hideFadingView() {
        // INVISIBLE rather than GONE, so the layout keeps the space of the hidden view.
        fadingView.setVisibility(View.INVISIBLE);
        revealedView.startAnimation(enterAnimation);
    }

    private void showRevealedView() {
        revealedView.setVisibility(View.VISIBLE);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen from the toolbar close icon but still hands the item on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void finish() {
        // Set before super.finish so that every close path (toolbar, menu result, no location)
        // records the same load method.
        gtmTrackingService.setShopListLoadMethod(TrackingValues.ShopListLoadMethod.BACK_FROM_OFFERS);
        super.finish();
        // The current screen stays in place while this one slides out toward the bottom.
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 (the menu screen) is handled; other request codes fall through
        // untouched.
        switch (requestCode) {
            case 6:
                handleMenuResult(resultCode);
                break;
        }
    }

    private void handleMenuResult(int resultCode) {
        // An OK from the menu is forwarded as this activity's own OK and closes it; any other
        // result keeps the list open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override protected void onStart() {
        // Called before super.onStart so the start-up trace measures the whole start phase.
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity");
        super.onStart();
    }
}
