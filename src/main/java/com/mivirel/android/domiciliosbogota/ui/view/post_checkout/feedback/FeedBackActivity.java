/*
 * Lets the user rate a finished order with a comment, then closes to the caller or to the home
 * screen. onCreate starts a FeedBackPresenter built from the injected interactors, and the screen
 * then moves through view callbacks. showProgress sets the toolbar, onFilterChanged lists the
 * rating categories and clearForm warns of missing fields. hideProgress tracks and submits the
 * rating, and showThanks opens a dialog whose button runs closeMenu. The submitted ids come from
 * the launching intent's extras, so callers must pass a Bundle; comment, sendEnabled and
 * feedbackSent carry state between the callbacks.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.feedback.FeedBackPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.feedback.FeedBackView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.FeedbackAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.AppRater;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class FeedBackActivity extends DeliveryActivity
        implements View.OnClickListener, FeedBackView {
    @BindView(R.id.feedback_rv) RecyclerView mRecyclerView;

    private FeedbackAdapter feedbackAdapter;

    /**
     * locationInteractor and postCheckoutInteractor go to the presenter in finishView;
     * sessionInteractor is handed to AppRater in submitFeedback.
     */
    LocationInteractor locationInteractor;
    PostCheckoutInteractor postCheckoutInteractor;
    SessionInteractor sessionInteractor;

    /**
     * Latest text passed to showComment; starts empty and is sent with the rating in hideProgress.
     */
    private String comment = "";
    /**
     * Written by setSubmitEnabled and read back through onThirdItemClick.
     */
    private boolean sendEnabled = false;
    private String screenName = "RateOrder";
    private String trackingEventName = "other";
    /**
     * Set just before the submit call in hideProgress; closeMenu returns RESULT_OK only when it is
     * true, so a startForResult caller can tell a submitted rating from a dismissed screen.
     */
    boolean feedbackSent;

    @Override
    public DeliveryPresenter createPresenter() {
        return finishView();
    }

    /**
     * Extras are copied only when non-null, but hideProgress and clearMessageInput read ids
     * through getExtras().getInt, so a launch without extras fails there; a Bundle lacking one key
     * yields 0 for that id.
     */
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, FeedBackActivity.class);

        if (extras != null) {
            intent.putExtras(extras);
        }

        activity.startActivity(intent);
    }

    /**
     * Same as start, but the caller's onActivityResult receives RESULT_OK once feedback was sent;
     * no result is set otherwise.
     */
    public static void startForResult(Activity activity, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, FeedBackActivity.class);

        if (extras != null) {
            intent.putExtras(extras);
        }

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start-time marks for Firebase Performance, as in onStart and onResume.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        ((FeedBackPresenter) presenter).start();



        // Binds mRecyclerView; onFilterChanged, clearForm and setSubmitEnabled all depend on it,
        // so their calls must come after this line.
        ButterKnife.bind(this);


        // Runs on every onCreate, so a configuration change that recreates the activity records
        // the opening again.
        appboyTrackingService.trackFeedbackOpened();
    }


    /**
     * Installs mToolbar as the action bar with the rating title and a close icon for Up; that icon
     * reaches onOptionsItemSelected as android.R.id.home.
     */
    @Override
    public void showProgress() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.qualification));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    @Override
    public void onFilterChanged(List<CategoryQualification> categoryQualifications) {
        // The establishment name is read from the launching intent and is null when that extra is
        // absent; the activity itself fills both remaining arguments.
        feedbackAdapter = new FeedbackAdapter(categoryQualifications, getIntent().getStringExtra("ESTABLISHMENT_NAME"), this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(feedbackAdapter);
    }

    @Override
    public void hideProgress() {
        // Tracking is sent first; the app name, install date and version are then gathered under
        // ValuesInfoApp keys and submitted with the ids and comment.
        clearMessageInput();

        Bundle attachedInfo = new Bundle();

        attachedInfo.putString(
                BuilderDeliveryDto.ValuesInfoApp.APP_NAME.toString(),
                getDeliveryApplication().getAppName()
        );

        attachedInfo.putString(
                BuilderDeliveryDto.ValuesInfoApp.APP_INSTALL_DATE.toString(),
                getDeliveryApplication().getInstallDate()
        );

        attachedInfo.putString(
                BuilderDeliveryDto.ValuesInfoApp.APP_VERSION.toString(),
                getDeliveryApplication().getAppVersion()
        );
        // Marked before the submit call rather than on its completion; closeMenu reads this flag
        // to pick the result.
        feedbackSent = true;

        ((FeedBackPresenter) presenter).submitFeedback(
                getIntent().getExtras().getInt("ESTABLISHMENT_ID"),
                getIntent().getExtras().getInt("ORDER_ID"),
                getIntent().getExtras().getInt("USER_ID"),
                comment,
                attachedInfo
        );
    }

    /**
     * The reorder flag is true only when OPENED_FROM_REORDER is present and true. The same flag
     * then picks one of two events on the base class's tracking service: a reorder event with no
     * ids, or a feedback event with establishment, order and user ids, each 0 if missing.
     */
    private void clearMessageInput() {
        gtmTrackingService.trackOrderRated(
                getIntent().getExtras().getInt("ESTABLISHMENT_ID"),
                getIntent().getStringExtra("ESTABLISHMENT_NAME"),
                getIntent().hasExtra("OPENED_FROM_REORDER") && getIntent().getBooleanExtra("OPENED_FROM_REORDER", false),
                this
        );

        if(getIntent().hasExtra("OPENED_FROM_REORDER") && getIntent().getBooleanExtra("OPENED_FROM_REORDER", false)){
            getAdjustTrackingService().trackReorderFeedback();
        } else {
            getAdjustTrackingService().trackFeedback(getIntent().getExtras().getInt("ESTABLISHMENT_ID"),
                    getIntent().getExtras().getString("ESTABLISHMENT_NAME"),
                    getIntent().getExtras().getInt("ORDER_ID"),
                    getIntent().getExtras().getInt("USER_ID"));
        }
    }

    @Override
    public void clearForm() {
        // Anchored to the list so the message appears within this screen's layout.
        Snackbar.make(mRecyclerView, getString(R.string.fields_required_to_continue), Snackbar.LENGTH_SHORT).show();
    }

    public void closeMenu() {


        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);

        // The first in the list of RunningTasks is always the foreground task.
        ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(10).get(0);

        // A task holding only this screen, for example numActivities 1 with a top class name equal
        // to this class's, would be left empty by finish, so HomeActivity is started first.
        if (foregroundTaskInfo.numActivities == 1 && foregroundTaskInfo.topActivity.getClassName().equals(getClass().getName())) {
            HomeActivity.start(this);
        }

        // Without this, a startForResult caller gets the default RESULT_CANCELED.
        if (feedbackSent) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void showError() {
        ((FeedBackPresenter) presenter).checkRatingSelected();
    }

    @Override
    public void setSubmitEnabled(boolean b) {
        // Only the adapter's last row is rebound; with 5 rows, position 4 is notified. The adapter
        // must already exist, so this must follow onFilterChanged.
        sendEnabled = b;

        feedbackAdapter.notifyItemChanged(feedbackAdapter.getItemCount() - 1);
    }

    /**
     * Returns the stored send-enabled flag rather than handling a click.
     */
    @Override
    public boolean onThirdItemClick() {
        return sendEnabled;
    }

    @Override
    public void showComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void submitFeedback() {
        // Passes this activity and the session interactor to AppRater.maybePromptRating.
        AppRater.maybePromptRating(this, sessionInteractor);
    }

    @Override
    public void showThanks() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Delivery_DialogStyle);
        builder.setTitle(getString(R.string.thanks));
        builder.setMessage(getString(R.string.feedback_done));
        builder.setPositiveButton(getString(R.string.continue_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeMenu();
            }
        });

        AlertDialog dialog = builder.create();
        // Not cancellable, so Continue is the only way out and it always runs closeMenu, which
        // sets the result and finishes.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public String getFragmentArguments() {
        // Returns the comment last stored by showComment.
        return comment;
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingEventName;
    }

    /**
     * Reads the injected interactors when called, so injection must come before createPresenter;
     * sessionInteractor is not passed in.
     */
    public FeedBackPresenter finishView() {
        return new FeedBackPresenter(
                locationInteractor,
                postCheckoutInteractor,
                externalContentService,
                this
        );
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Only the send button is handled here; clicks from any other view are ignored.
        if (viewId == R.id.btn_send_feedback) {
            ((FeedBackPresenter) presenter).checkDataFilled();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up runs closeMenu rather than finish so the task check and result code apply here too;
        // the item still passes to the base class.
        if (item.getItemId() == android.R.id.home) {
            closeMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        ((FeedBackPresenter) presenter).loadCategoryQualifications();
        super.finish();

        overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity");
        super.onStart();
    }
}
