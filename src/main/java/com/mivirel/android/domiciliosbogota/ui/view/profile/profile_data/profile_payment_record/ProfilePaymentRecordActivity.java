/*
 * Shows a list of payment records in a RecyclerView and opens a voucher screen when one is
 * selected. It is a DeliveryActivity whose two injected interactors feed a
 * ProfilePaymentRecordPresenter. That presenter also receives this activity as its
 * ProfilePaymentRecordView, and those view methods update the screen. onCreate sets the layout and
 * toolbar, then starts the presenter. Injection through injectComponent must fill
 * postCheckoutInteractor and commonSetUpInteractor before the presenter is built, because
 * onThirdItemClick reads them. Every finish plays the slide_back transition pair.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_payment_record.ProfilePaymentRecordPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_payment_record.ProfilePaymentRecordView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PaymentRecordAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.VoucherActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class ProfilePaymentRecordActivity extends DeliveryActivity implements ProfilePaymentRecordView, PaymentRecordAdapter.OnPaymentRecordCallback
{




    //Region Butter Knife Injections
    @BindView(R.id.loading_progress) View mLoadingProgress;
    /**
     * Filled by ProfilePaymentRecordActivity_ViewBinding, where each lookup fails if the content
     * view lacks the id, so all three ids must be present.
     */
    @BindView(R.id.recycler_payment_record) RecyclerView mRecycler;
    @BindView(R.id.empty_list) View viewEmptyList;
    //EndRegion



    public static void start(Activity ac){
        // Launches the screen with no extras, using the caller as context; no transition override
        // is applied here, unlike in onPaymentSelected.
        Intent intent = new Intent(ac, ProfilePaymentRecordActivity.class);
        ac.startActivity(intent);
    };

    //MEMBERS
    PaymentRecordAdapter paymentAdapter;
    /**
     * Package-private so ProfilePaymentRecordActivity_MembersInjector in the same package can
     * assign them directly; both stay null until injection runs.
     */
    PostCheckoutInteractor postCheckoutInteractor;
    CommonSetUpInteractor commonSetUpInteractor;
    private final String screenName;
    private final String trackingEventName;
    //END MEMBERS

    public ProfilePaymentRecordActivity() {
        // Same values that getScreenName and getTrackingEventName return as literals.
        screenName = "PaymentsHistory";
        trackingEventName = "user_account";
    }

    @Override
    public DeliveryPresenter getPresenter() {
        // Each call builds a new presenter, so repeated calls share no state. The cast in onCreate
        // expects the base presenter field to hold this type.
        return onThirdItemClick();
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        // Hands the activity to the Dagger component, which fills the base-class services and the
        // two interactors declared here.
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return "PaymentsHistory";
    }

    @Override
    protected String getTrackingEventName() {
        return "user_account";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the onCreate time for this activity name in Firebase Performance's app-start
        // trace, before the base class runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_payment_record);
        // Reads no arguments; it installs mToolbar as the action bar with a title and an up arrow,
        // after the content view has been set.
        getFragmentArguments();

        ((ProfilePaymentRecordPresenter) presenter).start();
        // LinearLayoutManager with default settings gives a vertical list.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

    }


    private void getFragmentArguments() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.my_payment_record));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity with the slide-back pair, and the item still goes to
        // super, whose result is returned.
        if(item.getItemId() == android.R.id.home){
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if(isLoading){
            // Both branches take the slide distance from the recycler's current height. That
            // height is 0 before the first layout pass, so an early call passes a distance of 0.
            AnimationUtils.slideVerticalTo(mRecycler,true,500,mRecycler.getHeight());
            AnimationUtils.slideVerticalDistance(mLoadingProgress,true,500,mRecycler.getHeight());
        }else{
            AnimationUtils.slideVerticalDistance(mRecycler,true,500,mRecycler.getHeight());
            AnimationUtils.slideVerticalTo(mLoadingProgress,false,200,mRecycler.getHeight());
        }
        // The visibility changes at once, while the slides are still running; INVISIBLE keeps the
        // spinner's layout space.
        mLoadingProgress.setVisibility(isLoading ? View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public void showPaymentRecords(List<PaymentRecord> paymentRecords, Currency currency) {
        // Each call replaces any earlier adapter, so the list shows only the latest records. The
        // activity is passed for both trailing parameters, and it is the OnPaymentRecordCallback
        // whose onPaymentSelected handles selection.
        paymentAdapter = new PaymentRecordAdapter(paymentRecords,currency,this,this);

        mRecycler.setAdapter(paymentAdapter);
    }

    @Override
    public void showLoading() {
        // Though named showLoading, this fades in the empty-list view, using the platform fade_in
        // resource.
        Animation fadeInAnim = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);

        viewEmptyList.startAnimation(fadeInAnim);
        // getAnimation returns the fade that was just started, so the listener attaches to it.
        viewEmptyList.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view becomes VISIBLE only once the fade ends.
                viewEmptyList.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the platform applies this pair to every close, the up arrow
        // included.
        overridePendingTransition(R.anim.slide_back_in_right,R.anim.slide_back_out_right);
    }

    public ProfilePaymentRecordPresenter onThirdItemClick() {
        // Reads the two interactors and the base externalContentService field, all null if
        // injection has not run yet. The activity is passed in as the presenter's view.
        return new ProfilePaymentRecordPresenter(postCheckoutInteractor, commonSetUpInteractor, externalContentService,this);
    }

    @Override
    public void onPaymentSelected(PaymentRecord paymentRecord) {
        Bundle bundle = new Bundle();
        // The voucher string travels under the key VOUCHER, so any reader must use the same key.
        bundle.putString("VOUCHER",paymentRecord.getVoucher());
        VoucherActivity.start(this,bundle);

        // Called right after starting VoucherActivity, so the platform uses this pair for that
        // launch instead of the default transition.
        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    protected void onResume() {
        // The same Firebase start-trace mark as in onCreate, here for onResume.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // The same Firebase start-trace mark as in onCreate, here for onStart.
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity");
        super.onStart();
    }
}
