/*
 * Shows a settings screen as a DeliveryActivity. It sets the layout, binds views with ButterKnife,
 * installs the toolbar with an up arrow and closes with the slide-back pair. Its presenter
 * receives only externalContentService, so ProfileSettingsActivity_MembersInjector must run before
 * getPresenter is called. Firebase Performance start-trace marks are recorded in onCreate, onStart
 * and onResume.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_settings.ProfileSettingsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_settings.ProfileSettingsView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class ProfileSettingsActivity extends DeliveryActivity implements ProfileSettingsView
{

    private final String screenName;
    private final String trackingEventName;

    public ProfileSettingsActivity() {
        screenName = "Settings";
        trackingEventName = "user_account";
    }

    @Override
    public DeliveryPresenter getPresenter() {
        // Each call builds a new ProfileSettingsPresenter.
        return onThirdItemClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings.ProfileSettingsActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_settings);
        // Must follow setContentView, since the bind looks up views in the content set just above.
        ButterKnife.bind(this);
        // Reads no arguments; it installs mToolbar as the action bar with a title and an up arrow.
        getFragmentArguments();
    }




    private void getFragmentArguments() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.my_settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return "Settings";
    }

    @Override
    protected String getTrackingEventName() {
        return "user_account";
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
    public void finish() {
        super.finish();
        // Placed after super.finish so the platform uses this pair for every close.
        overridePendingTransition(R.anim.slide_back_in_right,R.anim.slide_back_out_right);
    }

    public ProfileSettingsPresenter onThirdItemClick() {
        // Reads the base externalContentService field, which stays null until injection has run.
        return new ProfileSettingsPresenter(externalContentService);
    }

    @Override
    protected void onResume() {
        // The start-trace mark for onResume is recorded before super, as in onCreate and onStart.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings.ProfileSettingsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_settings.ProfileSettingsActivity");
        super.onStart();
    }
}
