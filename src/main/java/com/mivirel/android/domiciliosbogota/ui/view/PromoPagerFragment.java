/*
 * Shows one promo banner image as a page inside a pager. newInstance stores the promo and the
 * parent width in the arguments bundle, and onCreate reads them back. onViewCreated binds the
 * views, sizes the banner from that width and starts the image load. The binding made in
 * onViewCreated is released in onDestroyView, so the bound view fields are only set between those
 * two callbacks.
 */
package com.mivirel.android.domiciliosbogota.ui.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;

public class PromoPagerFragment extends Fragment {
    @BindView(R.id.promo_banner_iv)
    ImageView mPromoBannerIv;
    @BindView(R.id.promo_banner_container)
    ViewGroup mPromoBannerContainer;

    private int parentWidth;
    private Promo promo;
    private Unbinder unbinder;

    /**
     * A banner page for the promo, sized to the given parent width in pixels.
     */
    public static PromoPagerFragment newInstance(Promo promo, int parentWidth) {
        final PromoPagerFragment fragment = new PromoPagerFragment();
        final Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; the arguments bundle is restored when
        // the system re-creates the fragment, which constructor parameters would not be.
        args.putSerializable("PROMO_ARG", promo);
        args.putInt("PARENT_WIDTH_ARG", parentWidth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, which holds when the fragment was built
        // through newInstance.
        promo = (Promo) getArguments().getSerializable("PROMO_ARG");
        parentWidth = getArguments().getInt("PARENT_WIDTH_ARG");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promo_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before updateBannerHeight, which dereferences mPromoBannerIv.
        unbinder = ButterKnife.bind(this, view);
        updateBannerHeight();
        ImageUtils.loadImage(mPromoBannerIv, promo.getBannerPath(), R.drawable.darker_pattern, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets onDestroyView run again without calling unbind a second time, which
        // the binding would reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void updateBannerHeight() {
        // Banner height keeps a fixed ratio to the parent width
        int promoBannerHeight = (int) (parentWidth * 0.2640625);

        // New RelativeLayout params replace those from the layout XML; width fills the parent and
        // only the height is computed.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                promoBannerHeight);

        mPromoBannerIv.setLayoutParams(lp);
    }

    @OnClick(R.id.promo_banner_iv)
    public void onPromoClicked() {
        Log.d("PromoPagerFragment", "onPromoClicked: ");
    }
}
