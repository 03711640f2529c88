/*
 * Shows one establishment's menu screen: a collapsible header with name, rating, delivery terms,
 * logo and banners sits above a tabbed ViewPager whose pages come from MenuTabAdapter. Launch
 * values travel through the Bundle built in newInstance and are read back in onCreate and
 * onCreateView. onViewCreated binds the views and asks the presenter to load the establishment,
 * and onActivityCreated then wires the pager, tabs and app-bar listeners. The presenter answers
 * through showEstablishment and setMenuLoading, and the categories page answers through
 * onEstablishmentFinished, which fills the header, sets the favorite toggle and starts the banner
 * downloads. In compact mode the tabs, the options menu and the slide-in of the tabs on expand are
 * all left out.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main;

import android.animation.Animator;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.DeliveryImage;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.SwipeDirection;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.MenuPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.MenuView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.MenuTabAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimatorListener;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.EstablishmentMoreInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.LogisticsMoreInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuFragmentCallback;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories.MenuCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments.MenuCommentsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.MenuTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.timer.TimerFragment;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MenuAppBarLayout;

/**
 * One object serves as the presenter's MenuView, the pager's page listener, the toolbar search's
 * query listener and the categories page's completion callback, so all of these write into the
 * same fields below.
 */
public class MenuPagerFragment extends TimerFragment<MenuView, MenuPresenter> implements ViewPager.OnPageChangeListener, SearchView
        .OnQueryTextListener, MenuView, MenuCategoriesFragment.OnGetCompleteEstablishmentFinished {

    /**
     * Keys for the arguments Bundle filled in newInstance; the SHOW_COMMENTS key carries the
     * compactMode flag.
     */
    private static final String ESTABLISHMENT_ID = "establishmentId";
    private static final String FRANCHISE_ID = "franchiseId";
    private static final String CURRENT_CURRENCY = "currency";
    private static final String SHOW_COMMENTS = "sc";
    private static final String PRODUCT_ID = "PRODUCT_ID";

    /**
     * ButterKnife fills these in onViewCreated, so they are null before that call and must not be
     * touched earlier in the lifecycle.
     */
    @BindView(R.id.activity_menu) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tab_view_pager) LockableViewPager mViewPager;
    @BindView(R.id.menu_app_bar_layout) MenuAppBarLayout mAppBar;
    @BindView(R.id.tab_container) TabLayout mTabs;
    @BindView(R.id.menu_collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.restaurant_name_tv) TextView mEstablishmentName;
    @BindView(R.id.restaurant_rating_bar) RatingBar mEstablishmentRatingBar;
    @BindView(R.id.establishment_banner_iv) ImageView mBanner;
    @BindView(R.id.establishment_banner_thumbnail_iv) ImageView mThumbnailBanner;
    @BindView(R.id.establishment_banner_full_iv) ImageView mFullBanner;
    @BindView(R.id.restaurant_more_detail_btn) View mMoreDetailBtn;
    @BindView(R.id.delivery_fee_tv) TextView mDeliveryFee;
    @BindView(R.id.delivers_in_tv) TextView mDeliversIn;
    @BindView(R.id.minimum_delivery_cost_tv) TextView mMinimumOrderCost;
    @BindView(R.id.restaurant_category_tv) TextView mEstablishmentCategory;
    @BindView(R.id.establishment_title_tv) TextView mActivityTitle;
    @BindView(R.id.restaurant_logo_iv) ImageView mEstablishmentLogo;
    @BindView(R.id.container_logistics_menu) View mLogisticsInfoContainer;

    /**
     * Filled by the DI component in initComponent and passed on to the presenter in
     * createPresenter, so injection has to happen before the presenter is created or the presenter
     * receives nulls.
     */
    protected EstablishmentsInteractor sEstablishmentsInteractor;
    protected CartInteractor sCartInteractor;
    protected CommonSetUpInteractor sCommonSetUpInteractor;
    protected TimerInteractor sTimerInteractor;
    protected SessionInteractor sSessionInteractor;
    protected FavoritesInteractor sFavoritesInteractor;
    protected AbTestProvider abTestProvider;

    /**
     * Starts as the argument value and is replaced by the loaded establishment's id in
     * onEstablishmentFinished.
     */
    private int establishmentId;
    private boolean compactMode;
    private MenuTabAdapter tabAdapter;
    private int productId;
    private String franchiseId;
    /**
     * Set only when the non-compact options menu is built; until then updateFavoriteMenuItem does
     * nothing.
     */
    private Menu optionsMenu;
    /**
     * Set by showEstablishment or setEstablishment; the favorite click handler flips its favorite
     * flag in place.
     */
    private Establishment establishment;
    private Currency currency;
    private MenuFragmentCallback callback;
    /**
     * Stops onEstablishmentFinished from starting a second thumbnail-then-full banner chain while
     * one runs; it is set on the thumbnail worker thread, cleared on the UI thread once the full
     * banner is shown, and reset in onViewCreated.
     */
    private boolean bannersLoading;

    /**
     * Attached to the fade animations started in updateHeaderAlpha when the header is mostly
     * collapsed; it makes the title VISIBLE once a fade ends.
     */
    private Animator.AnimatorListener collapseAnimatorListener = new DeliveryAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            mActivityTitle.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Registered on the app bar in onActivityCreated and forwards every vertical offset change to
     * updateHeaderAlpha.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = (appBarLayout, i) -> updateHeaderAlpha(i);

    /**
     * Packs every launch value into the arguments Bundle so it survives the fragment being
     * recreated; currency goes in as Serializable and is cast back in onCreateView.
     */
    public static MenuPagerFragment newInstance(final Currency currency, final int establishmentId, final
    String franchiseId, final boolean compactMode, int productId) {
        final MenuPagerFragment fragment = new MenuPagerFragment();
        final Bundle b = new Bundle();
        b.putInt(ESTABLISHMENT_ID, establishmentId);
        b.putString(FRANCHISE_ID, franchiseId);
        b.putSerializable(CURRENT_CURRENCY, currency);
        b.putBoolean(SHOW_COMMENTS, compactMode);
        b.putInt(PRODUCT_ID, productId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Android recreates fragments through the public no-argument constructor, so state must come
     * from the arguments, not constructor parameters.
     */
    public MenuPagerFragment() {
    }

    @Override
    public @NonNull
    MenuPresenter createPresenter() {
        // Hands all injected interactors and the A/B test provider to the presenter along with
        // this fragment as its view.
        return new MenuPresenter(this, sEstablishmentsInteractor, sCartInteractor, sCommonSetUpInteractor, sSessionInteractor,
                sFavoritesInteractor, abTestProvider, sTimerInteractor);
    }

    /**
     * The presenter kept in onViewCreated.
     */
    @Override
    public MenuPresenter getPresenter() {
        return presenter;
    }

    /**
     * Lets the DI component assign the protected injectable fields of this fragment.
     */
    @Override protected void initComponent(@NonNull DiComponent component) {
        component.inject(this);
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the framework never calls onCreateOptionsMenu for this fragment, so
        // search and favorite items would not appear.
        setHasOptionsMenu(true);
        // Missing arguments leave compactMode false and productId 0; productId is read again in
        // onCreateView.
        if (getArguments() != null) {
            compactMode = getArguments().getBoolean(SHOW_COMMENTS, false);
            productId = getArguments().getInt(PRODUCT_ID, 0);
        }
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built only once per fragment instance and reused when the view is
        // rebuilt; it needs establishmentId and franchiseId, which onCreateView has already read
        // by the time this runs.
        if (tabAdapter == null) {
            tabAdapter = new MenuTabAdapter(getChildFragmentManager(), establishmentId, franchiseId, productId,
                    getActivity(), compactMode);
        }

        mViewPager.setAdapter(tabAdapter);
        // Keeps pages up to two positions from the current one alive so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        // Stops the pager's own state from being saved and restored together with its parent view
        // hierarchy.
        mViewPager.setSaveFromParentEnabled(false);

        // Tabs take their titles and selection from the pager's adapter.
        mTabs.setupWithViewPager(mViewPager);
        mAppBar.addOnOffsetChangedListener(offsetChangedListener);
        if (!compactMode) {
            // In full mode, whenever the header reaches the fully expanded state while the tabs
            // are not visible, they slide back in from the top; hideTabsAndLockSwipe later swaps
            // this for an empty listener.
            mAppBar.setOnStateChangeListener(state -> {
                if (state == MenuAppBarLayout.State.EXPANDED && !(mTabs.getVisibility() ==
                        View.VISIBLE)) {
                    AnimationUtils.slideInFromTop(mTabs);
                }
            });
        }
    }

    @Override @Nullable public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // getInt returns 0 and getSerializable returns null when a key is missing, so
        // establishmentId and currency have those values if the fragment was built without
        // newInstance.
        if (getArguments() != null) {
            establishmentId = getArguments().getInt(ESTABLISHMENT_ID);
            franchiseId = getArguments().getString(FRANCHISE_ID);
            currency = (Currency) getArguments().getSerializable(CURRENT_CURRENCY);
            productId = getArguments().getInt(PRODUCT_ID);
        }
        View layout = inflater.inflate(R.layout.fragment_menu_pager, container, false);
        return layout;
    }

    /**
     * Looks the search action view up in the activity and switches it between fully opaque and
     * fully transparent; nothing happens if the activity or the view is absent.
     */
    public void setSearchButtonAlpha(boolean visible) {
        if (getActivity() != null && getActivity().findViewById(R.id.action_search) != null) {
            getActivity().findViewById(R.id.action_search).setAlpha(visible ? 1f : 0f);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every step below touches bound views.
        ButterKnife.bind(this, view);
        bannersLoading = false;
        // callback is assigned in onAttach, which runs before onViewCreated, so it is available
        // here.
        callback.setupToolbar(mToolbar);
        showContentState(false, 0);
        // The result comes back asynchronously through showEstablishment and, from the categories
        // page, onEstablishmentFinished.
        getPresenter().loadEstablishment(establishmentId);
        // Net effect of this and the check below: tabs are visible only outside compact mode.
        mTabs.setVisibility(View.GONE);

        if (!compactMode) {
            mTabs.setVisibility(View.VISIBLE);
        }
        
        //Hidden content
        mEstablishmentRatingBar.setVisibility(View.INVISIBLE);
        // The rating bar waits for showEstablishment and the more-detail button for
        // onEstablishmentFinished before they can appear.
        mMoreDetailBtn.setVisibility(View.INVISIBLE);
    }

    @Override public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement MenuFragmentCallback; otherwise attaching fails with a
        // ClassCastException naming the host class.
        try {
            callback = (MenuFragmentCallback) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(
                    context.getClass().getName() + " " + " must implement " +
                            "MenuCategoriesFragmentCallback");
        }
    }

    /**
     * The show flag is passed on as the favorite icon state, so true selects the enabled
     * animation.
     */
    @Override public void setMenuLoading(boolean show) {
        updateFavoriteMenuItem(show);
    }

    /**
     * Does nothing until the options menu exists and holds the favorite item, and hides the item
     * when the presenter reports favorites disabled. Otherwise it loads the animation for the
     * given state, jumps to its last frame, and rebinds the click handler on every call. A click
     * needs establishment to be set and the host to be a DeliveryActivity, since it reads the
     * favorite flag and the tracking services from them.
     */
    private void updateFavoriteMenuItem(boolean newActionFlag) {
        if (optionsMenu != null) {
            final MenuItem item = optionsMenu.findItem(R.id.action_favorite);
            if (item != null) {
                if (presenter.isFavoriteEnabled()) {
                    item.setVisible(true);
                    final FrameLayout frameLayout = (FrameLayout) item.getActionView();
                    final LottieAnimationView view = (LottieAnimationView) frameLayout.findViewById(R.id.favorite_animation_view);
                    if (newActionFlag) {
                        view.setAnimation("lottie_animations/favorite_enabled.json");
                    } else {
                        view.setAnimation("lottie_animations/favorite_disabled_white.json");
                    }
                    // Progress 1 shows the final frame without playing, so the icon simply shows
                    // the current state.
                    view.setProgress(1);

                    view.setOnClickListener(v -> {
                        // The flag is flipped first so the branch below acts on the new state: a
                        // click on a non-favorite sets true, loads the enabled animation and calls
                        // addFavorite with the franchise id.
                        establishment.setFavorite(!establishment.isFavorite());
                        if (establishment.isFavorite()) {
                            view.setAnimation("lottie_animations/favorite_enabled.json");
                            presenter.addFavorite(establishment.getFranchiseId());
                        } else {
                            view.setAnimation("lottie_animations/favorite_disabled_white.json");
                            presenter.removeFavorite(establishment.getFranchiseId());
                        }
                        // Rewinding to frame 0 before playing makes the whole toggle animation
                        // run.
                        view.setProgress(0f);
                        view.playAnimation();
                        ((DeliveryActivity) getActivity()).getGtmTrackingService()
                                .trackFavoriteToggled(establishment.isFavorite(), establishment, null, "", 0, ((DeliveryActivity) getActivity()));
                        ((DeliveryActivity) getActivity()).getAppboyTrackingService().trackFavorite(establishment.isFavorite(), establishment.getName());

                    });
                } else {
                    item.setVisible(false);
                }
            }
        }
    }

    /**
     * A null establishment is ignored. Otherwise, when comments are off, the tabs are hidden and
     * swiping is locked; the parent template fragment is handed the establishment before it is
     * cached here, and then the header fields are filled, including a currency-formatted minimum
     * order, the delivery time in a format string, and the rating passed to the callback's
     * setElevation.
     */
    @Override public void showEstablishment(final Establishment establishment) {
        if (establishment != null) {
            if (!establishment.isCommentsEnabled()) {
                hideTabsAndLockSwipe();
            }
            notifyParentFragment(establishment);
            this.establishment = establishment;
            mEstablishmentName.setText(establishment.getName());
            if (establishment.isRatingEnabled()) {
                mEstablishmentRatingBar.setVisibility(View.VISIBLE);
            } else {
                mEstablishmentRatingBar.setVisibility(View.INVISIBLE);
            }
            mEstablishmentRatingBar.setRating(establishment.getRating());
            mEstablishmentCategory.setText(establishment.getMainCategory());
            // An empty main category leaves the label INVISIBLE so it still keeps its space in the
            // layout; getMainCategory must not return null here.
            mEstablishmentCategory.setVisibility(!establishment.getMainCategory()
                    .equalsIgnoreCase("") ? View.VISIBLE : View.INVISIBLE);
            mMinimumOrderCost.setText(StringUtils.formatCurrency(establishment.getMinimumOrderCost(), currency));
            mDeliveryFee.setText(establishment.getBaseDeliveryFunction());
            mDeliversIn.setText(getString(R.string.menu_delivers_in_text_format,
                    String.valueOf(establishment.getDeliveryTime())));

            mActivityTitle.setText(establishment.getName());

            ImageUtils.loadImage(mEstablishmentLogo, establishment.getLogoPath(), null);

            callback.setElevation(establishment.getRating());
            // The logistics block is removed from the layout entirely (GONE) when the
            // establishment has no logistics.
            mLogisticsInfoContainer.setVisibility(!this.establishment.hasLogistics() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hides the tabs, blocks swiping in both directions, and replaces the expand listener with an
     * empty one so expanding the header cannot slide the tabs back in.
     */
    private void hideTabsAndLockSwipe() {
        mTabs.setVisibility(View.GONE);
        mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
        mAppBar.setOnStateChangeListener(state -> {});
    }

    @Override public void onCreateOptionsMenu(
            final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing drops items left by the host or an earlier call; in compact mode the menu stays
        // empty, so optionsMenu is never set.
        menu.clear();
        if (!compactMode) {
            inflater.inflate(R.menu.establishment_menu, menu);

            final MenuItem searchItem = menu.findItem(R.id.action_search);
            // The search view is built on the action bar's themed context so it matches the
            // toolbar; the host must be a DeliveryActivity with a support action bar.
            final SearchView searchView = new SearchView(((DeliveryActivity) getActivity()).getSupportActionBar().getThemedContext());
            // The collapse-action-view flag lets the search item expand into the text field and
            // collapse back to an icon.
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            MenuItemCompat.setActionView(searchItem, searchView);

            final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

            // Uses the host activity's searchable configuration from the system SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER);
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
            // Every text change then reaches onQueryTextChange, which filters the categories.
            searchView.setOnQueryTextListener(this);
            // The search item is hidden while the presenter's A/B test response reports that a
            // test is running.
            searchItem.setVisible(!presenter.getAbTestResponse().isRunning());

            // Storing the menu is what lets updateFavoriteMenuItem find the favorite item later.
            this.optionsMenu = menu;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back through the callback; opening search is tracked and collapses the header;
        // in every case the return value comes from the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                callback.onBackPressed();
                break;
            case R.id.action_search:
                ((DeliveryActivity) getActivity()).getGtmTrackingService().trackSearchOpened(((DeliveryActivity) getActivity()), establishment);
                collapseHeader();
                break;
            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void collapseHeader() {
        // Collapses the app bar with animation; closeMenu does the same.
        mAppBar.setExpanded(false, true);
    }

    /**
     * The threshold is three times the toolbar's minimum height, and the travelled amount is the
     * toolbar height plus the app bar offset, which is 0 when fully expanded and turns negative
     * while collapsing. With a minimum of 56 and a height of 400, the threshold is 168; an offset
     * of -250 gives 150, below 168, so the title fades in and the detail button and delivery
     * details fade out over 300 ms. Larger values run the reverse fades.
     */
    private void updateHeaderAlpha(final int verticalOffset) {
        if (getActivity() != null) {
            final float amountToTravel = ViewCompat.getMinimumHeight(mCollapsingToolbar) * 3;
            final float amountTraveled = mCollapsingToolbar.getHeight() + verticalOffset;
            if (amountTraveled < amountToTravel) {
                mActivityTitle.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setListener(collapseAnimatorListener);
                mMoreDetailBtn.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setListener(collapseAnimatorListener);
                // The delivery-details container is not bound, so it is looked up through the
                // activity's header view on every offset change.
                ButterKnife.findById(getActivity(), R.id.activity_menu_header)
                        .findViewById(R.id.establishment_delivery_details_container)
                        .animate()
                        .alpha(0f)
                        .setDuration(300);
            }
            else {
                mActivityTitle.animate()
                        .alpha(0f)
                        .setDuration(300);

                mMoreDetailBtn.animate()
                        .alpha(1f)
                        .setDuration(300);
                ButterKnife.findById(getActivity(), R.id.activity_menu_header)
                        .findViewById(R.id.establishment_delivery_details_container)
                        .animate()
                        .alpha(1f)
                        .setDuration(300);
            }
        }
    }

    @OnClick(R.id.restaurant_more_detail_btn) public void onMoreDetailClicked() {
        // The dialog shows the interactor's selected establishment, not the establishment field of
        // this fragment.
        EstablishmentMoreInfoDialog establishmentMoreInfoDialog =
                EstablishmentMoreInfoDialog.newInstance(sEstablishmentsInteractor.getSelectedEstablishment(), currency);
        establishmentMoreInfoDialog.setCancelable(true);
        establishmentMoreInfoDialog.show(getChildFragmentManager(), "more_info");
    }

    @OnClick(R.id.btn_more_info_logistics) public void onLogisticsMoreDetailClicked() {
        // The logistics dialog is built through its Kotlin companion factory and shown in the
        // child fragment manager.
        LogisticsMoreInfoDialog dialog = LogisticsMoreInfoDialog.Companion.newInstance();
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), "more_info_logistics");
    }

    @Override
    public void onEstablishmentFinished(final Establishment establishment) {
        showEstablishment(establishment);
        updateFavoriteMenuItem(establishment.isFavorite());
        // A banner chain that is still running is not restarted.
        if (!bannersLoading) {
            loadThumbnailBanner(establishment);
        }
        mMoreDetailBtn.setVisibility(View.VISIBLE);
        // From here on establishmentId follows the loaded establishment rather than the argument.
        establishmentId = establishment.getId();
        pauseTimer();
    }

    /**
     * Notifies the parent fragment that the establishment is ready for the menu fragment
     *
     * @param establishment Establishment object with the menu.
     */
    private void notifyParentFragment(final Establishment establishment) {
        // Does nothing without a parent; when there is one it must be a MenuTemplateFragment or
        // the cast throws.
        if (getParentFragment() != null) {
            ((MenuTemplateFragment) getParentFragment())
                    .setEstablishment(establishment);
        }
    }

    /**
     * Downloads the thumbnail header image on a new thread, posts it to the UI thread for a 500 ms
     * cross-fade with the base banner, and then starts the full-size load from the same worker. A
     * null thumbnail yields a null bitmap, which clears the image; if the activity is gone, the
     * chain stops here. getHeaderPath must not return null.
     */
    private void loadThumbnailBanner(final Establishment establishment) {
        new Thread(() -> {
            // Because the flag is set inside the new thread, it only becomes true once that thread
            // has started running.
            bannersLoading = true;
            DeliveryImage deliveryImage = establishment.getHeaderPath().getThumbnail();
            Bitmap bitmap = deliveryImage != null ? ImageUtils.loadBitmap(deliveryImage.getUrl()) : null;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    mThumbnailBanner.setImageBitmap(bitmap);
                    AnimationUtils.crossFadeWithListener(mThumbnailBanner, mBanner, 500);
                });
                // The full-size download starts right after posting, so it may run while the
                // thumbnail cross-fade is still pending on the UI thread.
                loadFullBanner(establishment);
            }
        }).start();
    }

    /**
     * Same pattern as the thumbnail load, with a 1000 ms cross-fade from the thumbnail;
     * bannersLoading is cleared only inside the posted UI task, after the image is set.
     */
    private void loadFullBanner(final Establishment establishment) {
        new Thread(() -> {
            DeliveryImage deliveryImage = establishment.getHeaderPath().getFull();
            Bitmap bitmap = deliveryImage != null ? ImageUtils.loadBitmap(deliveryImage.getUrl()) : null;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    mFullBanner.setImageBitmap(bitmap);
                    AnimationUtils.crossFadeWithListener(mFullBanner, mThumbnailBanner, 1000);
                    bannersLoading = false;
                });
            }
        }).start();
    }

    public void closeMenu() {
        mAppBar.setExpanded(false, true);
    }

    /**
     * Returning false lets the SearchView carry out its default submit action.
     */
    @Override public boolean onQueryTextSubmit(final String query) {
        return false;
    }

    @Override public boolean onQueryTextChange(final String newText) {
        // Each keystroke filters the categories through the adapter, which onActivityCreated must
        // already have created; returning true marks the change as handled.
        tabAdapter.filterCategories(newText);
        return true;
    }

    @Override public void onPageScrolled(
            final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override public void onPageSelected(final int position) {
        // The search button is opaque only on the first page and transparent on every other page.
        setSearchButtonAlpha(position == 0);
    }

    @Override public void onPageScrollStateChanged(final int state) {

    }

    /**
     * Assumes page 0 of the adapter is a MenuCategoriesFragment; the cast throws otherwise.
     */
    public void showListView() {
        ((MenuCategoriesFragment) tabAdapter.getItem(0)).refreshIfAdded();
    }

    public void refresh() {
        ((MenuCategoriesFragment) tabAdapter.getItem(0)).refresh();
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    /**
     * The comments tab exists only outside compact mode (see MenuTabAdapter).
     */
    public boolean hasMultipleTabs() {
        // The result depends only on compactMode.
        return !compactMode;
    }

    public void selectPage(int position) {
        // Delegates to the pager, which also triggers onPageSelected and so updates the search
        // button alpha.
        mViewPager.setCurrentItem(position);
    }

    public void setEstablishment(Establishment establishment) {
        // Replaces the cached establishment without refreshing any header views.
        this.establishment = establishment;
    }

    /**
     * Collapses the header so the search results have room.
     */
    public void onSearchTouched() {
        collapseHeader();
    }

    /**
     * Passes the barcode on to the categories page at position 0.
     */
    public void setOpenFrom(final String barcode) {
        ((MenuCategoriesFragment) tabAdapter.getItem(0)).openEstablishment(barcode);
    }

    @Override
    public void showTimeLeft(String message) {
        // Passes the message unchanged to the inherited showMinutesLeft.
        showMinutesLeft(message);
    }

    @Override
    public void showCountdown(String data) {
        // Stops the timer before showing the closed dialog; the data argument is not read.
        stopTimer();
        showEstablishmentClosedDialog();
    }

    @Override
    public int timerDuration() {
        return establishmentId;
    }

    public void showComments(int rate) {
        // Page 1 is expected to be a MenuCommentsFragment; when the adapter returns null, nothing
        // is loaded.
        Fragment menuCommentsFragment = tabAdapter.getItem(1);
        if (menuCommentsFragment != null) {
            ((MenuCommentsFragment) menuCommentsFragment).loadComments(rate);
        }
    }
}
