/*
 * Fragment that lists the current credit balance. It inflates a layout holding a RecyclerView,
 * binds it, and starts a CurrentCreditsPresenter once the view exists. The presenter returns a
 * CurrentCreditsInfoDto and a Currency, and showCredits lists the DTO's detailed balance through a
 * CurrentCreditsAdapter. The two interactors are injected through initComponent by
 * CurrentCreditsFragment_MembersInjector and must be set before any presenter is built.
 */
package com.mivirel.android.domiciliosbogota.ui.view.credits;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.credits.CurrentCreditsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.credits.CurrentCreditsView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CurrentCreditsAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;

/**
 * A simple {@link DeliveryFragment} subclass. Use the {@link CurrentCreditsFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class CurrentCreditsFragment extends DeliveryFragment implements CurrentCreditsView {

    @BindView(R.id.credits_recycler_view)
    RecyclerView recyclerView;

    /**
     * Package-visible so the members injector can assign it; it is null until initComponent has
     * run.
     */
    SessionInteractor sessionInteractor;

    CommonSetUpInteractor commonSetUpInteractor;

    private RecyclerView.LayoutManager layoutManager;

    private CurrentCreditsAdapter adapter;

    /**
     * Attaches an empty arguments Bundle, since the fragment takes no parameters.
     */
    public static CurrentCreditsFragment newInstance() {
        Bundle args = new Bundle();
        CurrentCreditsFragment fragment = new CurrentCreditsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both createPresenter and getPresenter build a new CurrentCreditsPresenter on each call and
     * never return a stored instance.
     */
    @Override
    public AbstractDeliveryPresenter createPresenter() {
        return createCurrentCreditsPresenter();
    }

    @Override
    public DeliveryPresenter getPresenter() {
        return createCurrentCreditsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded and the fragment's own layout is returned instead. It
        // is inflated without attaching, because the fragment manager adds it to the container.
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_current_credits, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is created before the presenter starts, because showCredits attaches
        // it and may be reached as a result of start.
        layoutManager = new LinearLayoutManager(getContext());
        ((CurrentCreditsPresenter) getCurrentPresenter()).start();
    }

    public CurrentCreditsPresenter createCurrentCreditsPresenter() {
        return new CurrentCreditsPresenter(sessionInteractor, commonSetUpInteractor, this);
    }

    @Override
    protected void initComponent(@NonNull DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    public void showCredits(CurrentCreditsInfoDto dto, Currency currency) {
        // Builds a new adapter from the detailed balance list on each call. The view must still be
        // bound, because unbind sets recyclerView back to null.
        adapter = new CurrentCreditsAdapter(dto.getData().getDetailedBalance(), currency);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
