/*
 * Shows an establishment's menu as expandable categories of products in a RecyclerView, with a
 * search box that filters them. It also passes cart changes and establishment data to the host
 * activity and the parent pager fragment. onCreate reads the ids from the arguments and retains
 * the instance, so when the view is recreated and an adapter already exists, only the parent is
 * refreshed and the menu is not reloaded. The presenter calls the view methods such as showMenu,
 * showProducts and updateCart, which build or update the adapter. Adapter events flow back to the
 * presenter and to the MenuFragmentCallback host. Inside a template fragment the menu is a
 * 3-column staggered grid; otherwise it is a linear list.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.EstablishmentMenu;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories.MenuCategoriesPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories.MenuCategoriesView;
import com.mivirel.android.domiciliosbogota.ui.mvp.home.HomePresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExpandableAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuFragmentCallback;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuParentPresenter;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.MenuPagerFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.MenuTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.re_order.ReOrderActivity;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.ViewModelUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.common.SmoothScrollStaggeredLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class MenuCategoriesFragment extends DeliveryFragment
        implements MenuCategoriesView, ExpandableAdapter.MenuEventListener, FlexibleAdapter.OnItemClickListener {

    @Inject
    protected CartInteractor cartInteractor;
    @Inject
    protected EstablishmentsInteractor establishmentsInteractor;
    @Inject
    protected CommonSetUpInteractor commonSetUpInteractor;
    @Inject
    protected AbTestProvider abTestProvider;

    @BindView(R.id.categories_rv)
    RecyclerView mCategoriesRv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingView;
    @BindView(R.id.container_search)
    View mViewContainerSearch;

    /**
     * Host activity, set in onAttach and cleared in onDetach, which is why most handlers check it
     * for null before use.
     */
    private MenuFragmentCallback callback;
    private int establishmentId;
    /**
     * A non-empty franchiseId takes precedence over establishmentId when loading, and it is the
     * only case in which selectCategory changes pager pages.
     */
    private String franchiseId;

    /**
     * Created in setupCategories when a menu arrives and null before that; because the instance is
     * retained, it survives view recreation.
     */
    private ExpandableAdapter adapter;
    /**
     * Set only through bindEstablishment; read by the resume, page-visibility and
     * openEstablishment tracking.
     */
    private Establishment establishment;

    /**
     * Held as the flexible interface so the layout listener can query visible positions for either
     * the grid or the linear manager.
     */
    private IFlexibleLayoutManager layoutManager;
    /**
     * Last query typed into the search box, attached to add-to-cart and remove-from-cart tracking
     * events.
     */
    private String searchText;
    /**
     * Product to reveal once the menu loads; showMenu treats -1 as none.
     */
    private int productId;

    /**
     * Builds a presenter from the injected interactors, so initComponent must already have filled
     * them; otherwise the presenter receives nulls.
     */
    @Override public AbstractDeliveryPresenter createPresenter() {
        return newPresenter();
    }

    @Override public DeliveryPresenter getPresenter() {
        return newPresenter();
    }

    /**
     * Stores the ids under the keys that onCreate and onViewCreated read back. PRODUCT_ID is read
     * with getInt, which yields 0 rather than -1 if the key is absent.
     */
    public static MenuCategoriesFragment newInstance(final int establishmentId, final String franchiseId, final int productId) {
        final MenuCategoriesFragment m = new MenuCategoriesFragment();
        final Bundle args = new Bundle();
        args.putInt("establishmentId", establishmentId);
        args.putString("franchiseId", franchiseId);
        args.putInt("PRODUCT_ID", productId);
        m.setArguments(args);
        return m;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike the reads in onCreate, this one does not guard against null arguments, so
        // arguments must be set.
        productId = getArguments().getInt("PRODUCT_ID");

        // A surviving adapter means the menu is already loaded, so only the host's state is
        // refreshed. Otherwise the menu is loaded by franchise id if that is non-empty, or by
        // establishment id.
        if (adapter != null) {
            refreshParentMenu();
        } else if (franchiseId != null && franchiseId.length() > 0) {
            ((MenuCategoriesPresenter) getCurrentPresenter()).loadEstablishment(franchiseId);
        } else {
            ((MenuCategoriesPresenter) getCurrentPresenter()).loadEstablishment(establishmentId);
        }

        // Requires the parent to be a MenuPagerFragment. Returning false lets the EditText still
        // handle the touch itself after the pager is notified.
        mSearchEt.setOnTouchListener((view1, motionEvent) -> {
            ((MenuPagerFragment)getParentFragment()).onSearchTouched();
            return false;
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Each edit re-runs the filter with the whole current text, not only the changed part.
            @Override public void afterTextChanged(Editable result) {
                filterProducts(result.toString());
            }
        });

        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAbTestResult(
                ((MenuCategoriesPresenter) presenter).getAbTestResponse(), (DeliveryActivity) getActivity());
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAbTestResult(
                ((MenuCategoriesPresenter) presenter).getAlternateAbTestResponse(), (DeliveryActivity) getActivity());
    }

    /**
     * Restarts the menu activity's presenter or reloads the home screen's cart status, depending
     * on which activity hosts the fragment; any other host is left alone.
     */
    private void refreshParentMenu() {
        if (getActivity() instanceof MenuActivity) {
            ((MenuParentPresenter) ((MenuActivity) getActivity()).getCurrentPresenter()).start();
        } else if (getActivity() instanceof HomeActivity) {
            ((HomePresenter) ((HomeActivity) getActivity()).getCurrentPresenter()).loadCartStatus();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps adapter, establishment and the ids across configuration
        // changes, which is what lets onViewCreated skip the reload.
        setRetainInstance(true);
        if (getArguments() != null) {
            establishmentId = getArguments().getInt("establishmentId");
            franchiseId = getArguments().getString("franchiseId");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_menu_categories, container, false);
        return v;
    }

    /**
     * Saved adapter state is restored before the base class runs; this only applies when the
     * retained adapter still exists.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (adapter != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Writes the adapter state into the same bundle that onActivityCreated later restores from.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * The host must implement MenuFragmentCallback; any other context makes attaching fail with a
     * RuntimeException.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MenuFragmentCallback) {
            callback = (MenuFragmentCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMenuCategoriesFragmentClicked");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public MenuCategoriesPresenter newPresenter() {
        return new MenuCategoriesPresenter(this, establishmentsInteractor, cartInteractor, commonSetUpInteractor, abTestProvider);
    }

    @Override protected void initComponent(@NonNull final DiComponent component) {
        component.inject(this);
    }

    /**
     * Rebuilds the adapter first, then reveals the requested product if it lies in a category.
     * Example: productId 42 found at category position 3 closes the host menu, scrolls to position
     * 3 and expands it; a -1 from either check skips this. If the activity was opened from
     * re-order, a cart listener is also registered. The search container is visible only while the
     * primary A/B test is running.
     */
    @Override public void showMenu(final EstablishmentMenu menu) {
        setupCategories(menu);
        final int categoryPosition = menu.getCategoryByProduct(productId);
        if (productId != -1 && categoryPosition != -1) {
            if (callback != null) {
                callback.closeMenu();
            }
            mCategoriesRv.smoothScrollToPosition(categoryPosition);
            adapter.expand(categoryPosition);
        }

        // hasExtra is checked first so that equals is not called on a missing extra.
        if (getActivity().getIntent().hasExtra("openFrom") &&
                getActivity().getIntent().getStringExtra("openFrom").equals(ReOrderActivity.OPEN_FROM_RE_ORDER)) {
            ((MenuCategoriesPresenter) presenter).addCartListener();
        }

        mViewContainerSearch.setVisibility(((MenuCategoriesPresenter) presenter).getAbTestResponse().isRunning() ? View.VISIBLE : View.GONE);
    }

    /**
     * Category view models are built with the presenter's currency and the alternate A/B test
     * flag. The adapter receives this fragment as both the menu event listener and the item click
     * listener.
     */
    private void setupCategories(final EstablishmentMenu menu) {
        adapter = new ExpandableAdapter(ViewModelUtils.createCategoryViewModels(
                menu.getCategories(), isInTemplate(), ((MenuCategoriesPresenter) getCurrentPresenter()).getCurrency(), false,
                ((MenuCategoriesPresenter) presenter)
                        .getAlternateAbTestResponse().isRunning()), this, this);

        adapter.addListener(this);

        // In a template, auto-collapse, auto-scroll on expand, reverse-scroll animation and
        // filtered-move notifications are all off; in the list they are all on.
        adapter
                .setAutoCollapseOnExpand(!isInTemplate())
                .setAnimationOnForwardScrolling(true)
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setAutoScrollOnExpand(!isInTemplate())
                .setAnimationOnReverseScrolling(!isInTemplate())
                .setNotifyMoveOfFilteredItems(!isInTemplate());

        // The grid's span count comes from getSpanCount, which is 3 in a template. There all
        // categories start expanded, so products show at once.
        if (isInTemplate()) {
            layoutManager = new SmoothScrollStaggeredLayoutManager(getActivity(), getSpanCount());
            mCategoriesRv.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
            adapter.expandItemsAtStartUp();
        } else {
            layoutManager = new SmoothScrollLinearLayoutManager(getActivity());
            mCategoriesRv.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        }

        mCategoriesRv.setAdapter(adapter);
        // Tells the RecyclerView its size does not depend on adapter content, so item changes do
        // not trigger a full re-measure.
        mCategoriesRv.setHasFixedSize(true);
        mCategoriesRv.setItemAnimator(new DefaultItemAnimator());

        // The offset applies only to grid product item views: 4 in a template and 0 otherwise.
        mCategoriesRv.addItemDecoration(
                new FlexibleItemDecoration(getActivity())
                        .addItemViewType(R.layout.layout_item_menu_grid_product)
                        .withOffset(isInTemplate() ? 4 : 0));

        // Once laid out, reports the total item count and how many items are visible
        mCategoriesRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first pass, so the impression is reported
                // once per setup. The visible count is last minus first position; for example,
                // positions 2 to 7 give 5.
                mCategoriesRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The fragment may already be detached by the time the layout pass runs.
                if (getActivity() != null)
                    ((DeliveryActivity) getActivity()).getGtmTrackingService().trackListImpression(
                            "get_establecimiento_info", mCategoriesRv.getAdapter().getItemCount(),
                            layoutManager.findLastVisibleItemPosition() -
                                    layoutManager.findFirstVisibleItemPosition(), (DeliveryActivity) getActivity());
            }
        });
    }

    @Override
    public void showProductCount(Integer count) {
        if (callback != null) {
            callback.setCartCount(count);
        }
    }

    /**
     * Only while attached: updates the quantity in the adapter before passing the update to the
     * host. The adapter must already exist at this point.
     */
    @Override public void updateCart(final CartUpdate cartUpdate) {
        if (callback != null) {
            adapter.updateProductQuantity(cartUpdate.getProduct());
            callback.updateCart(cartUpdate);
        }
    }

    /**
     * Sends the establishment to the host, and also to the parent fragment when the parent
     * implements OnGetCompleteEstablishmentFinished; the instanceof test already excludes a null
     * parent.
     */
    @Override public void showEstablishmentHeader(final Establishment establishment) {
        if (callback != null) {
            callback.setEstablishment(establishment);
        }

        if (getParentFragment() != null && getParentFragment() instanceof OnGetCompleteEstablishmentFinished) {
            ((OnGetCompleteEstablishmentFinished) getParentFragment()).onEstablishmentFinished(establishment);
        }
    }

    /**
     * Paired with clearProducts, which applies the opposite flags to the same two views.
     */
    @Override public void showCategories() {
        AnimationUtils.animateVisibility(mLoadingView, true);
        AnimationUtils.slideVertical(mCategoriesRv, false, 0);
    }

    @Override public void clearProducts() {
        // Slides the list by the full height of the fragment's view, so the view must exist when
        // this is called.
        AnimationUtils.slideVerticalDistance(mCategoriesRv, true, 800, getView().getHeight());
        AnimationUtils.animateVisibility(mLoadingView, false);
    }

    /**
     * With a single tab there is no page-visibility change, so the establishment view is tracked
     * here on resume; with several tabs, setMenuVisibility does the tracking.
     */
    @Override public void onResume() {
        super.onResume();
        if (!((MenuPagerFragment)getParentFragment()).hasMultipleTabs()) {
            if (establishment != null)
                ((DeliveryActivity) getActivity()).getAppseeTrackingService().trackEstablishmentViewed(establishment, getActivity()
                        .getIntent().getStringExtra("openFrom"));
        }
    }

    /**
     * When the pager shows this page, the fragment is added and there are several tabs, the
     * establishment is re-bound and tracked. bindEstablishment skips its own tracking when
     * hasMultipleTabs is true, so each view is tracked only once.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        if (menuVisible && isAdded() && ((MenuPagerFragment)getParentFragment()).hasMultipleTabs()) {
            bindEstablishment(establishment);
            if (establishment != null) {
                ((DeliveryActivity) getActivity()).getGtmTrackingService().trackEstablishmentViewed(
                        (DeliveryActivity) getActivity(), getActivity().getIntent().getStringExtra("openFrom"), establishment);
                ((DeliveryActivity) getActivity()).getAppseeTrackingService().trackEstablishmentViewed(establishment, getActivity()
                        .getIntent().getStringExtra("openFrom"));
            }
        }
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Stores the establishment. With a single tab it tracks the view immediately, because
     * setMenuVisibility will not.
     */
    @Override
    public void bindEstablishment(Establishment establishment) {
        this.establishment = establishment;

        if (!((MenuPagerFragment)getParentFragment()).hasMultipleTabs()) {
            ((DeliveryActivity) getActivity()).getGtmTrackingService().trackEstablishmentViewed(
                    (DeliveryActivity) getActivity(), getActivity().getIntent().getStringExtra("openFrom"), this.establishment);
            ((DeliveryActivity) getActivity()).getAppseeTrackingService().trackEstablishmentViewed(this.establishment, getActivity()
                    .getIntent().getStringExtra("openFrom"));
        }
    }

    /**
     * Tracks an opening with an explicit source string; does nothing until an establishment has
     * been bound.
     */
    public void openEstablishment(String from) {
        if (establishment != null) {
            ((DeliveryActivity) getActivity()).getAdjustTrackingService().trackEstablishment(establishment);
            ((DeliveryActivity) getActivity()).getGtmTrackingService().trackEstablishmentViewed(
                    (DeliveryActivity) getActivity(), from, establishment);
            ((DeliveryActivity) getActivity()).getAppseeTrackingService().trackEstablishmentViewed(establishment, from);
        }
    }

    /**
     * Syncs quantities after 100 ms on the current thread's Looper. The adapter is checked inside
     * the task because it may still be null when the task runs.
     */
    @Override public void showProducts(final List<Product> products) {
        new Handler()
                .postDelayed(
                        () -> {
                            if (adapter != null) {
                                adapter.syncProducts(products);
                            }
                        },
                        100
                );
    }

    /**
     * Clears all shown quantities; does nothing before the adapter exists.
     */
    @Override public void showEmptyState() {
        if (adapter != null) {
            adapter.resetAllQuantities();
        }
    }

    /**
     * Hides the spinner and reports the error anchored to the list view.
     */
    @Override public void showError(final Integer messageResId) {
        mLoadingView.setVisibility(View.GONE);
        Snackbar.make(mCategoriesRv, getString(messageResId), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Changes the pager page only for franchise menus, that is, when franchiseId is non-empty.
     */
    @Override public void selectCategory(final int position) {
        if (franchiseId != null && franchiseId.length() > 0) {
            ((MenuPagerFragment) getParentFragment()).selectPage(position);
        }
    }

    /**
     * Shows a dialog with maxStock formatted into the message; this method removes nothing itself.
     */
    @Override public void removeProductAt(final int maxStock) {
        ViewUtils.buildMessageDialog(
                getResources().getString(R.string.quantity_exceeded),
                getResources().getString(R.string.quantity_exceeded_message, maxStock),
                getActivity()
        ).show();
    }

    private void trackRemoveFromCart(Product p) {
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackRemoveFromCart(p, searchText, (DeliveryActivity) getActivity());
    }

    /**
     * The tracked quantity is 1, matching the single unit added in onProductRemoved.
     */
    private void trackAddToCart(Product p) {
        ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAddToCart(p, (DeliveryActivity) getActivity(), searchText, 1);
        ((DeliveryActivity) getActivity()).getAdjustTrackingService().trackAddToCart();
        ((DeliveryActivity) getActivity()).getAppseeTrackingService().trackAddToCart(p, TrackingValues.AddCartClickedFrom.MENU);
    }

    /**
     * Records the query for tracking even when no filter runs. Filtering starts only if the
     * adapter exists, the text differs from its current search and no filter is already running,
     * and filterItems waits 300 ms before filtering. Text typed while a filter is running starts
     * no new filter.
     */
    public void filterProducts(final String query) {
        searchText = query;
        if (adapter != null && adapter.hasNewSearchText(query)) {
            if (!adapter.isFiltering()) {
                adapter.setSearchText(query);
                adapter.filterItems(300);
            }
        }
    }

    /**
     * Refreshes item i with a true payload, closes the host menu and returns true to mark the
     * click as handled. The callback must be attached, since it is not null-checked here.
     */
    @Override public boolean onItemClick(int i) {
        adapter.notifyItemChanged(i, true);
        callback.closeMenu();
        return true;
    }

    /**
     * Asks the host to show the product.
     */
    @Override
    public void onProductAdded(Product product) {
        if (callback != null) {
            callback.showProduct(product);
        }
    }

    /**
     * Adds one unit of the product to the cart through the presenter, then tracks an add-to-cart.
     */
    @Override public void onProductRemoved(Product product) {
        ((MenuCategoriesPresenter) presenter).addProductWithQuantity(product, 1);
        trackAddToCart(product);
    }

    /**
     * Removes the product from the cart through the presenter, then tracks the removal with the
     * current search text.
     */
    @Override public void onProductUpdated(final Product product) {
        ((MenuCategoriesPresenter) getCurrentPresenter()).removeFromCart(product);
        trackRemoveFromCart(product);
    }

    @Override public void onCategoryClicked(Category category) {
        if (callback != null) {
            callback.showCategory(category);
        }
    }

    /**
     * Re-registers the presenter's added-products listener only when the fragment is added and a
     * presenter exists; refresh does the same without these checks.
     */
    public void refreshIfAdded() {
        if (isAdded() && presenter != null) {
            ((MenuCategoriesPresenter) getCurrentPresenter()).addAddedProductsListener();
        }
    }

    public void refresh() {
        ((MenuCategoriesPresenter) getCurrentPresenter()).addAddedProductsListener();
    }

    /**
     * True only when the grandparent fragment is a MenuTemplateFragment; this drives the layout,
     * animation and offset choices in setupCategories.
     */
    public boolean isInTemplate() {
        return getParentFragment() != null
                && getParentFragment().getParentFragment() != null
                && getParentFragment().getParentFragment() instanceof MenuTemplateFragment;
    }

    public int getSpanCount() {
        return isInTemplate() ? 3 : 1;
    }

    /**
     * Implemented by a parent fragment that wants the fully loaded establishment;
     * showEstablishmentHeader calls it.
     */
    public interface OnGetCompleteEstablishmentFinished {
        void onEstablishmentFinished(Establishment establishment);
    }
}
