/*
 * Base fragment for the app's MVP screens. In onViewCreated it binds views with Butter Knife, lets
 * the subclass inject from the application's DI component, then asks the subclass for its
 * presenter. The presenter is detached in onDestroyView and again in onDestroy. It also offers
 * helpers for the host's loading dialog, a translucent status bar, fading a view as an
 * AppBarLayout collapses, hiding the keyboard and a GPS error dialog.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;

public abstract class DeliveryFragment <P extends AbstractDeliveryPresenter>
         extends Fragment implements DeliveryView, DeliveryComponent {


    static {
        // Runs once at class load, turning on AppCompat's vector drawable support from resources
        // for every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private boolean enabled = false;
    /**
     * Set outside this class and cleared in onDetach, so no callback is held after the fragment
     * leaves its activity.
     */
    protected ViewLoaderCallback loaderCallback;

    /**
     * Null until onViewCreated runs; the destroy callbacks check for null before detaching.
     */
    protected P presenter;

    public DeliveryFragment() {
    }

    @Override
    public DeliveryPresenter getPresenter() {
        // Returns the presenter created in onViewCreated, the same one getCurrentPresenter returns.
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so views are injected before initComponent and createPresenter run.
        ButterKnife.bind(this, view);

        DiComponent component = getDiComponent();
        // The component is null while the fragment is not added; injection is then skipped but
        // createPresenter still runs.
        if (component != null) initComponent(component);

        presenter = createPresenter();
    }

    public abstract P createPresenter();

    protected abstract void initComponent(@NonNull DiComponent component);

    public DeliveryApplication getDeliveryApplication() {
        // Returns null when not added, and getDiComponent passes that on as null.
        if (isAdded()) {
            Activity context = getActivity();
            return (DeliveryApplication) context.getApplicationContext();
        }

        return null;
    }

    public DiComponent getDiComponent() {
        DeliveryApplication deliveryApplication = getDeliveryApplication();
        return deliveryApplication != null? deliveryApplication.getDiComponent() : null;
    }

    @Override
    public void onDestroy() {
        // Detach can run twice, once from onDestroyView and again here.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loaderCallback = null;
    }

    public P getCurrentPresenter() {
        return presenter;
    }

    /**
     * Shows the host activity's loading dialog while the fragment is added.
     */
    public void showLoadingView() {
        if (isAdded()) ((DeliveryActivity) getActivity()).showLoading();
    }

    @Override
    public void showContentState(boolean success, int displayedChild) {

    }

    @Override
    public String getClassName() {
        return this.getClass().getName();
    }

    protected void setTransparentStatusBar() {
        // Only on API 21 and up: the status bar becomes translucent and the flag for drawing
        // system bar backgrounds is cleared.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void fadeViewOnScroll(AppBarLayout appBarLayout, final View viewToFade) {
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // The offset is 0 when expanded and negative while collapsing. Alpha is offset / range
            // + 1 with float division, so with a range of 200, an offset of -50 gives 0.75 and
            // -200 gives 0.
            if (verticalOffset < 0) {

                viewToFade.setAlpha((float) verticalOffset / appBarLayout1.getTotalScrollRange() + 1);

            } else if (verticalOffset == appBarLayout1.getTotalScrollRange()) viewToFade.setAlpha(0);

            else viewToFade.setAlpha(1);
        });
    }
    public void hideKeyboard(){
        // Each step is null-checked because the fragment may be detached or have no view; the
        // keyboard is then left alone.
        if(getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if(getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            }

        }
    }

    protected void showGpsErrorDialog()
    {
        DeliveryInfoDialog dialog=DeliveryInfoDialog.newInstance(getString(R.string.error_oops),getString(R.string.unable_to_locate));
        // Commits at once without throwing if state was already saved; the dialog may then be lost
        // on restore.
        getChildFragmentManager().beginTransaction().add(dialog,"no_gps").commitNowAllowingStateLoss();
    }
}
