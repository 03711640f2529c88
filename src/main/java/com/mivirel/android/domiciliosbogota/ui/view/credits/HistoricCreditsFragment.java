/*
 * Fragment that lists credit movements. It inflates a layout holding a RecyclerView, binds it, and
 * starts a HistoricCreditsPresenter once the view exists. The presenter returns a
 * MovementHistoricDto and a Currency, and showHistoric lists the DTO's movements through a
 * HistoricCreditsAdapter. HistoricCreditsFragment_MembersInjector supplies both interactors
 * through initComponent, and they must be present before any presenter is built.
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
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.credits.HistoricCreditsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.credits.HistoricCreditsView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.HistoricCreditsAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;

/**
 * A simple {@link DeliveryFragment} subclass. Use the {@link HistoricCreditsFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class HistoricCreditsFragment extends DeliveryFragment implements HistoricCreditsView {

    @BindView(R.id.credits_recycler_view)
    RecyclerView recyclerView;

    /**
     * Package-visible so the members injector can assign it; it stays null until initComponent has
     * run.
     */
    SessionInteractor sessionInteractor;

    CommonSetUpInteractor commonSetUpInteractor;

    private RecyclerView.LayoutManager layoutManager;

    private HistoricCreditsAdapter adapter;

    /**
     * Gives the fragment an empty arguments Bundle, as nothing needs to be passed in.
     */
    public static HistoricCreditsFragment newInstance() {
        Bundle args = new Bundle();
        HistoricCreditsFragment fragment = new HistoricCreditsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * createPresenter and getPresenter each construct a new HistoricCreditsPresenter per call, so
     * no instance is kept between calls.
     */
    @Override
    public AbstractDeliveryPresenter createPresenter() {
        return createHistoricCreditsPresenter();
    }

    @Override
    public DeliveryPresenter getPresenter() {
        return createHistoricCreditsPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's returned view is ignored and the fragment's own layout is returned. It
        // is inflated unattached, since the fragment manager adds it to the container.
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_historic_credits, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the presenter starts, because showHistoric attaches this layout manager
        // and may be reached as a result of start.
        layoutManager = new LinearLayoutManager(getContext());
        ((HistoricCreditsPresenter) getCurrentPresenter()).start();
    }

    public HistoricCreditsPresenter createHistoricCreditsPresenter() {
        return new HistoricCreditsPresenter(sessionInteractor, commonSetUpInteractor, this);
    }

    @Override
    protected void initComponent(@NonNull DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    public void showHistoric(MovementHistoricDto dto, Currency currency) {
        // Builds a new adapter over the movements list on each call. It needs the view bound,
        // since recyclerView is null again after unbind.
        adapter = new HistoricCreditsAdapter(dto.getData().getMovements(), currency);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
