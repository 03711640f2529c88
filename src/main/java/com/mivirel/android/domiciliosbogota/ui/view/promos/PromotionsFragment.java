/*
 * Horizontal promo banner shown on the home screen. It loads promos through
 * PromotionsBannerPresenter the first time and rebuilds the banner from the retained adapter when
 * the view is recreated. Once set up, a snap helper pages the banner one card at a time, and a
 * CountDownTimer scrolls to the next card every five seconds. At the last card the list is doubled
 * so scrolling can go on, and the first copy is removed once the scroll settles. A touch move
 * stops the timer and a release restarts it; tapping a promo opens MenuActivity for result, and
 * "see all" opens PromotionsActivity.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsBannerPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsBannerView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PromotionsBannerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.LinearLayoutManagerWithSmoothScroller;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.PromoRowViewHolder;

public class PromotionsFragment extends DeliveryFragment implements PromotionsBannerView {

    PromosInteractor promosInteractor;

    @BindView(R.id.promos_banner_rv) RecyclerView mRecycler;
    @BindView(R.id.see_all_promos_btn) Button mBtnSeeAll;

    private PromotionsBannerAdapter bannerAdapter;
    private LinearLayoutManagerWithSmoothScroller layoutManager;
    private CountDownTimer autoScrollTimer;
    /**
     * When true, the next timer tick is used up without scrolling; it is set at creation and again
     * on each touch release.
     */
    private boolean skipNextTick = true;
    /**
     * The list behind the banner adapter, which appendPromos grows in place; appendedCount stores
     * its size before doubling so the extra copy can be removed later.
     */
    private PromoRowViewHolder.RangeRemoveList<Promo> promoList;
    private int appendedCount;
    /**
     * True from the moment the list is doubled until the scroll that caused it settles and the
     * extra items are removed.
     */
    private boolean needsRemoval = false;

    @Override public AbstractDeliveryPresenter createPresenter() {
        return createBannerPresenter();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(layoutManager);
        // A null adapter means promos were never loaded for this fragment; otherwise the existing
        // adapter and list are reused for the new view.
        if (bannerAdapter == null) {
            ((PromotionsBannerPresenter) presenter).loadPromos();
        } else {
            setupBanner();
        }
    }

    @Override public void onDestroyView() {
        // Stops the auto-scroll so no tick scrolls a view that has been destroyed.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.see_all_promos_btn) public void onSeeAllPromosClicked() {
        ((HomeActivity) getActivity()).getGtmTrackingService().trackPromoListLoadMethod(TrackingValues.PromoListLoadMethod.STORE_LIST, (HomeActivity) getActivity());
        PromotionsActivity.start(getContext());
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    public PromotionsBannerPresenter createBannerPresenter() {
        return new PromotionsBannerPresenter(promosInteractor, this);
    }

    @Override protected void initComponent(@NonNull DiComponent component) {
        component.inject(this);
    }

    private void setupBanner() {
        mRecycler.setVisibility(View.VISIBLE);
        mBtnSeeAll.setVisibility(View.VISIBLE);
        mRecycler.setAdapter(bannerAdapter);
        // A snap helper makes each fling or smooth scroll stop with a single card in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecycler);
        startAutoScroll();
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The removal waits for the idle state, because dropping items while the smooth
                // scroll is running would shift its target. With 4 promos the list is doubled to 8
                // and the scroll moves to position 4; on idle the first 4 are removed, which
                // leaves the card that was in view as the first of the original 4.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && needsRemoval) {
                    promoList.removeRange(0, appendedCount);
                    bannerAdapter.notifyDataSetChanged();
                    needsRemoval = false;
                    mRecycler.requestDisallowInterceptTouchEvent(needsRemoval);
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A drag cancels auto-scroll and a release restarts it, with the first tick
                // skipped so the banner does not jump just after the user lets go. Returning false
                // leaves every touch to the RecyclerView.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    skipNextTick = true;
                    autoScrollTimer.start();
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    autoScrollTimer.cancel();
                }
                return false;
            }

            @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    private void startAutoScroll() {
        // Interval and total are both five seconds. onFinish scrolls and then replaces the timer
        // with a new one, which keeps the banner cycling.
        autoScrollTimer = new CountDownTimer(5000, 5000) {
            @Override public void onTick(long millisUntilFinished) {
                if (!skipNextTick) {
                    scrollToNextPromo();
                } else {
                    skipNextTick = false;
                }
            }

            @Override public void onFinish() {
                scrollToNextPromo();
                startAutoScroll();
            }
        };
        autoScrollTimer.start();
    }

    private void scrollToNextPromo() {
        // When the first visible card is the last item there is nothing further to scroll to, so
        // the list is doubled first.
        if (layoutManager.findFirstVisibleItemPosition() == (bannerAdapter.getItemCount() - 1)) {
            appendPromos();
        }
        // The position is read again after the possible append and then moved one step.
        int nextItemPosition = layoutManager.findFirstVisibleItemPosition() + 1;
        mRecycler.smoothScrollToPosition(nextItemPosition);
    }

    private void appendPromos() {
        appendedCount = promoList.size();
        // The list is appended to itself, so its size doubles and appendedCount records the
        // original length.
        promoList.addAll(promoList);
        bannerAdapter.notifyDataSetChanged();
        needsRemoval = true;
    }

    @Override public void showPromo(Promo item) {
        trackPromoClick(item);
        Bundle args = new Bundle();
        args.putInt("establishmentId", item.getEstablishmentId());
        args.putInt("PRODUCT_ID", getFirstProductId(item));
        // OFFER_BANNER marks the menu as opened from this banner, as opposed to the full offer
        // list.
        args.putString("openFrom", TrackingValues.ShopMenuOrigin.OFFER_BANNER.getValueString());

        // request code 6: result from the menu screen
        MenuActivity.startForResult(getActivity(), args, 6);
    }

    private void trackPromoClick(Promo item) {
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackPromoClicked(((DeliveryActivity) getActivity()), item);
    }

    @Override public void refreshBanner() {
        // Closes this task's activities and restarts the flow from the location request screen.
        getActivity().finishAffinity();
        RequestLocationActivity.start(getActivity());
    }

    /**
     * Same rule as in PromotionsActivity: the first product id, or -1 for a null, empty or
     * null-first id list.
     */
    private int getFirstProductId(Promo item) {
        return (item.getProductsIds() != null && item.getProductsIds().size() > 0 &&
                item.getProductsIds().get(0) != null) ? item.getProductsIds().get(0) : -1;
    }
}
