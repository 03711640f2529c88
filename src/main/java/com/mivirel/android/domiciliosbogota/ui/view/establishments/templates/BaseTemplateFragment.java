/*
 * Picks and sets up the fragment that shows one super-category, based on that super-category's
 * template. createFragment chooses a concrete subclass and stores the super-category id in the
 * arguments. onCreate reads the id back into superCategoryId, which subclasses use to look up
 * their SuperCategory. onCreateView inflates the subclass layout, and onViewCreated connects the
 * optional pull-to-refresh container to this fragment before calling the onViewReady hook.
 * Subclasses must supply the layout and the SuperCategory, and may override the selection and
 * view-ready hooks.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.model.supercategories.AppCategoryTemplate;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;

public abstract class BaseTemplateFragment<P extends AbstractDeliveryPresenter> extends DeliveryFragment<P> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Optional: stays null when the subclass layout has no view with this id, so every use below
     * checks for null first.
     */
    @Nullable
    @BindView(R.id.restaurants_swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Both interactors are filled by field injection, as
     * EstablishmentsListTemplateFragment_MembersInjector shows, and both are passed to the
     * presenter that ListTemplateFragment builds.
     */
    protected EstablishmentsInteractor establishmentsInteractor;
    protected CommonSetUpInteractor commonSetUpInteractor;
    /**
     * Read from the "SUPER_CATEGORY" argument in onCreate; stays 0 when the fragment was created
     * without arguments.
     */
    protected int superCategoryId;
    /**
     * Set to true by ListTemplateFragment.onRefresh and set back to false at the end of its
     * list-loaded tracking.
     */
    protected boolean reloading = false;

    /**
     * The id is stored under "SUPER_CATEGORY", the same key onCreate reads, so the two strings
     * must stay equal.
     */
    @NonNull
    public static BaseTemplateFragment createFragment(@NonNull SuperCategory superCategory) {
        BaseTemplateFragment fragment = createFragmentForTemplate(superCategory.getTemplate());

        Bundle bundle = new Bundle();
        bundle.putInt("SUPER_CATEGORY", superCategory.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    private static BaseTemplateFragment createFragmentForTemplate(AppCategoryTemplate template) {
        BaseTemplateFragment fragment;
        // Any template other than the three named ones falls back to the plain establishments
        // list.
        switch (template) {
            case PREMIUM:
                fragment = new PremiumListTemplateFragment();
                break;
            case ESTABLISHMENT_DETAIL:
                fragment = new MenuTemplateFragment();
                break;
            case FILTER_CATEGORY:
                fragment = new FilteredListTemplateFragment();
                break;
            default:
                fragment = new EstablishmentsListTemplateFragment();
                break;
        }
        return fragment;
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            superCategoryId = getArguments().getInt("SUPER_CATEGORY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refresh gestures call onRefresh on this fragment, which ListTemplateFragment implements.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            ViewUtils.configureSwipeRefresh(mSwipeRefreshLayout);
        }
        // Runs last, so overriding hooks see the swipe container already configured.
        onViewReady();
    }

    @Override
    public String getClassName() {
        // Appends the super-category's name to the inherited class name, so getSuperCategory must
        // return a non-null value whenever this is called.
        return super.getClassName() + getSuperCategory().getName();
    }

    protected abstract SuperCategory getSuperCategory();

    protected void onViewReady() {
        //Override this method to get the views ready when onViewCreated method gets called
    }

    public void onSelectedChanged(boolean isSelected) {
        //Feel free to override this method to make any operation once the fragment selection has changed
    }

    /**
     * Stops the pull-to-refresh spinner; does nothing when the layout has no swipe container.
     */
    public void hideEstablishmentsLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}
