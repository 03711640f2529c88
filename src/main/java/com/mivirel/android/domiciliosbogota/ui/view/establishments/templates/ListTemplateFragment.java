/*
 * Shows a super-category's establishments in a RecyclerView and keeps the list in step with its
 * presenter, the filters and the tracking services. newPresenter builds the presenter from the
 * injected interactors. The presenter is asked to loadEstablishments on resume, on
 * pull-to-refresh, when the text filter changes and when filters change, and it answers through
 * showEstablishments or hideEstablishments. showEstablishments rebuilds the row items, creates the
 * adapter once and swaps its data on later calls, then decides whether to report the loaded list
 * after the next layout pass. filterText and filterPending are shared between the search callbacks
 * and showEstablishments, and tracking expects a DeliveryActivity host.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.EstablishmentsListFragmentPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.EstablishmentsListView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.EstablishmentAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.PromoRowViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.ViewModelUtils;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.TextFilterViewModel;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class ListTemplateFragment extends BaseTemplateFragment implements SwipeRefreshLayout.OnRefreshListener,
        EstablishmentsListView, FilterFragment.OnFilterChange,
        OnEventPerformed,
        OnFilterChangedListener,
        PromoRowViewHolder.PromoRowCallback {

    @BindView(R.id.establishments_recycler)
    RecyclerView mEstablishmentsRv;

    @BindView(R.id.container_establishment_list)
    View mViewContainer;

    @Inject
    Resources resources;

    @Inject
    PromosInteractor promosInteractor;

    @Inject
    FilterInteractor filterInteractor;

    @Inject
    FavoritesInteractor favoritesInteractor;

    @Inject
    SessionInteractor sessionInteractor;

    @Inject
    AbTestProvider abTestProvider;

    /**
     * Created by the first showEstablishments call and reused afterwards; set to null in
     * onDestroy.
     */
    protected EstablishmentAdapter adapter;
    /**
     * Created in onViewCreated and read for visible positions and item counts in tracking.
     */
    protected SmoothScrollLinearLayoutManager layoutManager;

    /**
     * The last list passed to showEstablishments, kept for the tracking calls.
     */
    protected List<Establishment> establishments;

    /**
     * Items from the first showEstablishments call, which build the adapter. Once the adapter
     * exists they serve only as a size baseline, replaced whenever a load returns a different
     * count while no search is pending.
     */
    private List<AbstractFlexibleItem> flexibleItems;
    // true while a reload caused by a changed name filter is pending
    private boolean filterPending = false;

    /**
     * The current text-search query: it starts empty, onSortChanged sets it, clearFilterText
     * empties it, and it is passed to the row builder.
     */
    protected String filterText = "";

    protected abstract boolean isSearchEnabled();

    protected abstract Class getRowViewModelClass();

    /**
     * Each call builds a new presenter through newPresenter.
     */
    @Override
    public AbstractDeliveryPresenter createPresenter(){
        return newPresenter();
    }

    @Override
    public DeliveryPresenter getPresenter(){
        return newPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retaining the instance keeps the adapter, items and filter text across activity
        // recreation, while the views themselves are rebuilt.
        setRetainInstance(true);
        layoutManager = new SmoothScrollLinearLayoutManager(getContext());
        mEstablishmentsRv.setLayoutManager(layoutManager);

        mEstablishmentsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_DRAGGING is reported only for touch drags, so the keyboard hides
                // when the user starts dragging the list, not on flings or programmatic scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    protected @LayoutRes
    int getLayoutResId() {
        return R.layout.fragment_establishments_list;
    }

    @Override
    public void onResume() {
        // Loads on every resume, so coming back from the menu or filter screens requests the list
        // again.
        super.onResume();
        ((EstablishmentsListFragmentPresenter) getCurrentPresenter()).loadEstablishments();
    }

    @Override
    public void onDestroy() {
        // clearFilterText, hideEstablishments and trackListLoaded all check for this null.
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The filter is flagged for refresh and the search text cleared before the load is
        // requested; reloading stays true until trackListLoaded resets it.
        getSuperCategory().getFilter().shouldRefresh(true);
        clearFilterText();
        reloading = true;
        ((DeliveryActivity) getActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.RELOAD);
        ((EstablishmentsListFragmentPresenter) getCurrentPresenter()).loadEstablishments();
    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        super.onSelectedChanged(isSelected);

        // The search text is cleared when this page becomes selected, not when it is left.
        if (isSelected) {
            clearFilterText();
        }
    }

    private void clearFilterText() {
        // Acts only when the first row is the search row; otherwise filterText keeps its value.
        // Only row 0 is redrawn.
        if (adapter != null && adapter.getCurrentItems().size() > 0 && adapter.getCurrentItems().get(0) instanceof TextFilterViewModel) {
            filterText = "";
            ((TextFilterViewModel) adapter.getCurrentItems().get(0)).getFilterComponent().setText(filterText);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public int getSuperCategoryId() {
        return superCategoryId;
    }

    @Override
    public void showEstablishments(List<Establishment> establishments, List<Promo> promos, List<FilterItem> filterList) {
        this.establishments = establishments;

        // The rows are rebuilt from scratch on every call, with this fragment passed for the
        // callback parameters and the three A/B test flags read from the presenter.
        List<AbstractFlexibleItem> items = ViewModelUtils.createEstablishmentItems(establishments, isSearchEnabled(),
                getSuperCategory(),
                getRowViewModelClass(),
                ((EstablishmentsListFragmentPresenter) getCurrentPresenter()).getCurrency(),
                this,
                filterText,
                this,
                this,
                promos, this,
                filterList,
                this,
                ((EstablishmentsListFragmentPresenter)presenter).isLoggedIn(),
                ((EstablishmentsListFragmentPresenter)presenter).getFirstAbTestResponse().isRunning(),
                ((EstablishmentsListFragmentPresenter)presenter).getSecondAbTestResponse().isRunning(),
                ((EstablishmentsListFragmentPresenter)presenter).getThirdAbTestResponse().isRunning());

        // Decides whether trackListLoaded is scheduled below; it stays true on the first load,
        // when the adapter is created.
        boolean resetAnimationsPaused = true;

        // Set only from the first result.
        if (this.flexibleItems == null) {
            this.flexibleItems = items;
        }

        // First result: the adapter is built from flexibleItems with sticky headers shown at
        // start-up, and tracking is scheduled.
        if (adapter == null) {
            adapter = new EstablishmentAdapter(flexibleItems, this);
            mEstablishmentsRv.setAdapter(adapter);
            mEstablishmentsRv.setHasFixedSize(true);
            mEstablishmentsRv.setItemAnimator(new DefaultItemAnimator());
            adapter.setAnimationOnForwardScrolling(true);
            adapter.setStickyHeaderElevation(5).setDisplayHeadersAtStartUp(true).setStickyHeaders(true).setNotifyMoveOfFilteredItems(true);
        } else {
            adapter.updateDataSet(items);
            // When the view has been rebuilt, the retained adapter is attached again to the new
            // RecyclerView.
            if (mEstablishmentsRv.getAdapter() != adapter) {
                mEstablishmentsRv.setAdapter(adapter);
                mEstablishmentsRv.setHasFixedSize(true);
                mEstablishmentsRv.setItemAnimator(new DefaultItemAnimator());
            }
            // Example: 12 items before, 15 now and no pending search means tracking is scheduled
            // and 15 becomes the baseline. The same count, or a pending search, means tracking
            // runs only if a shop-list load method is set and no search is pending.
            if (items.size() != flexibleItems.size() && !filterPending) {
                resetAnimationsPaused = true;
                this.flexibleItems = items;
            } else {
                resetAnimationsPaused = ((DeliveryActivity) getActivity()).getGtmTrackingService().getShopListLoadMethod() != null && !filterPending;
            }
        }

        // Only a page that is both visible and user-visible schedules tracking, and only then is
        // filterPending cleared; otherwise it stays set until onPause.
        if (resetAnimationsPaused && isVisible() && this.getUserVisibleHint()) {
            runAfterLayout();
            filterPending = false;
        }
    }

    private void runAfterLayout() {
        // A one-shot global layout listener delays tracking until the RecyclerView has laid out
        // the new rows, so the visible positions read in trackListLoaded are current. It removes
        // itself before tracking so it fires only once.
        mEstablishmentsRv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Ensure you call it only once :
                        mEstablishmentsRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        trackListLoaded();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the pending-search flag here lets the first load after resuming schedule
        // tracking again.
        filterPending = false;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // When the page becomes visible, it reports a category view, moves focus to the list
        // container, sets the load method to super-category and reports the list, all before the
        // base class updates menu visibility.
        if (menuVisible) {
            trackCategoryView();
            focusList();
            if (getActivity() != null) {
                ((DeliveryActivity) getActivity()).getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.SUPER_CATEGORY);
            }
            trackListLoaded();
        }

        super.setMenuVisibility(menuVisible);
    }

    private void trackCategoryView() {
        if (getActivity() != null) {
            ((DeliveryActivity) getActivity())
                    .getGtmTrackingService()
                    .trackSuperCategoryView(getSuperCategory(), String.valueOf(layoutManager.getItemCount()),
                            (DeliveryActivity) getActivity());
        }
    }

    private void focusList() {
        // Skipped before the views are bound, while the container is still null.
        if (mViewContainer != null) {
            hideKeyboard();
            mViewContainer.requestFocus();
        }
    }

    /**
     * The visible-row figure is the last visible position minus the first, e.g. 7 - 2 = 5. The
     * host must be a HomeActivity here, because of the cast.
     */
    private void trackListLoaded() {
        if (getActivity() != null) {
            trackTemplateMetrics();

            ((DeliveryActivity) getActivity())
                    .getGtmTrackingService()
                    .trackShopListLoaded(adapter != null ? adapter.getMainItemCount() : 0, layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition(),
                            (HomeActivity) getActivity(),
                            getSuperCategory(), getFilterText());


            ((DeliveryActivity) getActivity()).getAppseeTrackingService().trackShopList(getSuperCategory().getName());
            ((DeliveryActivity) getActivity()).getAdjustTrackingService().trackEstablishmentsShown(establishments, getSuperCategory());
            // The impression event reads the RecyclerView's own adapter count, so it is skipped
            // until an adapter exists.
            if (adapter != null)
                ((DeliveryActivity) getActivity()).getGtmTrackingService().trackListImpression("buscar", mEstablishmentsRv.getAdapter().getItemCount(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition(), (DeliveryActivity) getActivity());
        }

        // Runs even when no activity is attached, so every call ends the reload state.
        reloading = false;

    }

    private void trackTemplateMetrics() {
        // Premium templates report the second A/B response, and EstablishmentsListTemplateFragment
        // and its subclasses report the first and third; other templates report none.
        if (this instanceof PremiumListTemplateFragment) {
            ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAbTestResult(((EstablishmentsListFragmentPresenter)presenter).getSecondAbTestResponse(), (DeliveryActivity) getActivity());
        } else if (this instanceof EstablishmentsListTemplateFragment) {
            ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAbTestResult(((EstablishmentsListFragmentPresenter)presenter).getFirstAbTestResponse(), (DeliveryActivity) getActivity());
            ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAbTestResult(((EstablishmentsListFragmentPresenter)presenter).getThirdAbTestResponse(), (DeliveryActivity) getActivity());
        }
    }

    @Override
    protected SuperCategory getSuperCategory() {
        // Looked up through the presenter on every call, keyed by the id read in onCreate.
        return ((EstablishmentsListFragmentPresenter) getCurrentPresenter()).getSuperCategory(this.superCategoryId);
    }

    public EstablishmentsListFragmentPresenter newPresenter() {
        // Passes the injected fields, so it must run after injection has filled them.
        return new EstablishmentsListFragmentPresenter(establishmentsInteractor, commonSetUpInteractor, promosInteractor, filterInteractor, favoritesInteractor, sessionInteractor, abTestProvider, this);
    }

    /**
     * Both tracking events go out before the presenter toggles the favorite; isFavorite and
     * position are taken as the caller gives them.
     */
    @Override

    public void onEstablishmentToggled(Establishment establishment, boolean isFavorite, int position) {

        ((DeliveryActivity) getActivity()).getAppboyTrackingService().trackFavorite(isFavorite, establishment.getName());

        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackFavoriteToggled(isFavorite, establishment, getSuperCategory(),
                getFilterText(), position, (DeliveryActivity) getActivity());

        ((EstablishmentsListFragmentPresenter) presenter).toggleFavorite(establishment);
    }

    @Override
    public void onSortChanged(String newFilter) {
        // Ignores null and changes of case only: "Pizza" after "pizza" triggers nothing. A real
        // change sets filterPending, so the resulting showEstablishments skips list tracking once
        // an adapter exists.
        if (newFilter != null && !newFilter.equalsIgnoreCase(this.filterText)) {
            filterPending = true;
            this.filterText = newFilter;
            // The super-category's name filter is updated before the load is requested.
            getSuperCategory().getFilter().containsName(this.filterText);
            ((EstablishmentsListFragmentPresenter) getCurrentPresenter()).loadEstablishments();
        }
    }

    @Override
    public void hideEstablishments() {
        // No establishments to show: the list is emptied and the refresh indicator stopped.
        if (adapter != null) {
            adapter.updateDataSet(new ArrayList<>());
        }
        hideEstablishmentsLoading();
    }

    public String getFilterText() {
        return filterText;
    }

    @Override
    public void onFiltersOpenChanged(boolean isOpen) {
        // isOpen is passed on to FilterActivity, and the new screen slides up from the bottom.
        FilterActivity.Companion.start(getContext(), getSuperCategory(), isOpen);
        getActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    /**
     * No-op here; EstablishmentsListTemplateFragment overrides both promo callbacks with real
     * actions.
     */
    @Override
    public void onSeeAllPromosClicked() {
        //Do nothing
    }

    @Override
    public void onPromoSelected(@Nullable Promo promo) {
        //Do nothing
    }

    @Override
    public void onBannerRefresh() {
        openLocationRequest();
    }

    @Override
    public void onFilterChanged(List<? extends FilterItem> newFilters) {
        // The new filters are stored for this super-category before the reload is requested.
        filterInteractor.storeFilterItems((List) newFilters, getSuperCategory());
        ((EstablishmentsListFragmentPresenter) getCurrentPresenter()).loadEstablishments();
    }

    public void openLocationRequest() {
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity before the location request screen is started.
        getActivity().finishAffinity();
        RequestLocationActivity.start(getActivity());
    }
}
