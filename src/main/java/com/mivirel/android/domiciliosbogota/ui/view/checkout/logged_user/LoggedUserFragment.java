/*
 * Shows the logged-in user's name and an establishment banner at the top of checkout. The
 * presenter is built from the injected session and establishments interactors and started once the
 * view exists. showUserName and showEstablishmentImage write into the text and image views bound
 * from the layout, so they need the binding to be in place before they are called.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.logged_user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.ImageContainer;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user.LoggedUserPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user.LoggedUserView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;

public class LoggedUserFragment extends DeliveryFragment implements LoggedUserView {

    @BindView(R.id.name_user_tv)
    TextView userNameTxt;

    @BindView(R.id.banner_checkout)
    ImageView banner;

    /**
     * Set during initComponent by the members injector; createPresenter reads both interactors, so
     * injection has to come first.
     */
    SessionInteractor sessionInteractor;

    EstablishmentsInteractor establishmentsInteractor;

    @Override
    protected void initComponent(@NonNull DiComponent parent) {
        parent.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logged_user_checkout, container, false);
    }

    @Override
    public LoggedUserPresenter createPresenter() {
        // Argument order is session then establishments, the reverse of the order
        // BillEnterprisePresenter takes its interactors.
        return new LoggedUserPresenter(this, sessionInteractor, establishmentsInteractor);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // Starting after the base class has handled the view means the bound views exist for any
        // display calls.
        super.onViewCreated(view, savedInstanceState);
        ((LoggedUserPresenter) getCurrentPresenter()).start();
    }

    @Override
    public void showUserName(String userName) {
        userNameTxt.setText(userName);
    }

    @Override
    public void showEstablishmentImage(@Nullable ImageContainer image) {
        // The banner changes only when the image, its full-size variant and that variant's URL are
        // all non-null; otherwise the layout's own image stays.
        if (image != null && image.getFull() != null && image.getFull().getUrl() != null) {
            ImageUtils.loadImage(banner, image.getFull().getUrl(), R.drawable.banner_logged_checkout, null);
        }
    }
}
