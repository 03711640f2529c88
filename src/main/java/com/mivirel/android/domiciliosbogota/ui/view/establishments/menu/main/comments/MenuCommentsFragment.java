/*
 * Shows a paged list of comments for one establishment inside a host activity that must implement
 * MenuFragmentCallback. onAttach stores the host as callback, onCreateView reads the establishment
 * id from the host's arguments, and onViewCreated wires a scroll listener that asks
 * MenuCommentsPresenter for more pages. The presenter answers through showComments, which builds
 * the adapter on the first reply and appends to it on later ones. Because the instance is
 * retained, the adapter field outlives view recreation and is reattached rather than fetched
 * again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer;
import com.mivirel.android.domiciliosbogota.ui.custom.recyclerview.EndlessRecyclerViewScrollListener;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.comments.MenuCommentsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.comments.MenuCommentsView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.MenuCommentsAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuFragmentCallback;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories.MenuCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.LinearLayoutManagerWithSmoothScroller;

import javax.inject.Inject;

public class MenuCommentsFragment extends DeliveryFragment implements MenuCommentsView {

    /**
     * Filled by MenuCommentsFragment_MembersInjector; createPresenter hands it to the presenter.
     */
    @Inject EstablishmentsInteractor interactor;

    @BindView(R.id.menu_comments_rv) RecyclerView mCommentsRV;

    private MenuCommentsAdapter adapter;
    private MenuFragmentCallback callback;
    private LinearLayoutManagerWithSmoothScroller layoutManager;

    /**
     * Zero means no establishment, and loadComments sends no request for it.
     */
    private int establishmentId;

    /**
     * Puts the id in this fragment's own argument bundle under the key establishmentId.
     */
    public static MenuCommentsFragment newInstance(int establishmentId) {
        MenuCommentsFragment fragment = new MenuCommentsFragment();
        Bundle args = new Bundle();
        args.putInt("establishmentId", establishmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps adapter and establishmentId across configuration changes,
        // which is what lets onViewCreated reattach the adapter instead of reloading page 0.
        this.setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // callback is set in onAttach, which runs before onCreateView; a missing key gives 0, so
        // no request is sent.
        establishmentId = callback.getFragmentArguments().getInt("establishmentId");
        return inflater.inflate(com.mivirel.android.adomicilioya.R.layout.fragment_menu_comments, container, false);
    }

    @Override
    public MenuCommentsPresenter createPresenter() {
        return new MenuCommentsPresenter(this, interactor);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        mCommentsRV.setLayoutManager(layoutManager);
        // The first request, from loadComments, uses page 0, and the listener's page is shifted up
        // by one before it reaches the presenter; for example, page 1 from the listener requests
        // page 2.
        mCommentsRV.addOnScrollListener(
                new EndlessRecyclerViewScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        ((MenuCommentsPresenter) getCurrentPresenter())
                                .loadComments(establishmentId, page + 1);
                    }
                });
        // A retained adapter is attached to the new list. Otherwise this issues the first
        // request. If no id was supplied, the guard inside loadComments skips it.
        if (adapter != null) {
            mCommentsRV.setAdapter(adapter);
        } else {
            loadComments(establishmentId);
        }
    }

    /**
     * Replaces the stored id, which the scroll listener also uses for later pages, then asks for
     * page 0 only when the id is not 0.
     */
    public void loadComments(int establishmentId) {
        this.establishmentId = establishmentId;
        if (this.establishmentId != 0) {
            ((MenuCommentsPresenter) getCurrentPresenter()).loadComments(this.establishmentId, 0);
        }
    }

    @Override
    protected void initComponent(@NonNull DiComponent diComponent) {
        getDiComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is the check that the host implements MenuFragmentCallback; a failed cast
            // is rethrown with the host's class name in the message.
            callback = (MenuFragmentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + "  must implement MenuCategoriesFragmentCallback");
        }
    }

    @Override
    public void showComments(EstablishmentCommentContainer commentContainer) {
        // On the first reply the adapter is built from the messages, the total, the rating float
        // from the host's arguments and the rating categories, and it is given this fragment.
        if (adapter == null) {
            adapter = new MenuCommentsAdapter(
                    commentContainer.getMessages(), commentContainer.getTotal(), callback.getFragmentArguments().getFloat("rating"),
                    commentContainer.getRatingCategories(), this);
            mCommentsRV.setAdapter(adapter);
            // Runs once after the next layout, so the tracked visible span (last minus first
            // visible position) is measured on the drawn list; the listener then removes itself.
            mCommentsRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    ((DeliveryActivity) getActivity()).getGtmTrackingService().trackListImpression("get_comentarios", mCommentsRV.getAdapter()
                                    .getItemCount(),
                            (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()),
                            (DeliveryActivity) getActivity());
                    mCommentsRV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // Later pages only append messages; the total and rating categories in these replies
            // are not used.
            adapter.appendMessages(commentContainer.getMessages());
        }
    }

    @Override
    public void showCommentCount(Integer commentCount) {

    }
}
