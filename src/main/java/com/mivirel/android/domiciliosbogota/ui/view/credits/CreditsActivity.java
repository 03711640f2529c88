/*
 * Credits screen: it inflates the credits layout, binds its views and hands loading to a
 * CreditsPresenter built from the two injected interactors plus the inherited
 * externalContentService. The presenter answers through the CreditsView callbacks.
 * showCreditsMessage writes the total text and reveals a two-tab pager. showCredits hides pager
 * and tabs and shows the no-movements text instead. The interactor fields are package-visible so
 * CreditsActivity_MembersInjector can assign them, and that injection has to happen before
 * getPresenter runs.
 */
package com.mivirel.android.domiciliosbogota.ui.view.credits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.SwipeDirection;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.credits.CreditsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.credits.CreditsView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerFragmentCreditsAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class CreditsActivity extends DeliveryActivity implements CreditsView {

    @BindView(R.id.toolbar_credits)
    Toolbar mToolbarCredits;
    @BindView(R.id.text_credits_amount)
    TextView mTextTotalCredits;
    @BindView(R.id.text_no_movements)
    TextView mTextNoMovements;
    @BindView(R.id.credits_view_pager)
    LockableViewPager mViewPager;

    @BindView(R.id.tab_container)
    TabLayout mTabs;

    /**
     * Package-visible so the members injector in this package can assign it; it stays null until
     * injectComponent has run.
     */
    SessionInteractor sessionInteractor;
    CommonSetUpInteractor commonSetUpInteractor;

    private PagerFragmentCreditsAdapter pagerAdapter;

    /**
     * Builds an explicit intent for this activity. A null extras bundle simply leaves the intent
     * without extras.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, CreditsActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Returns a newly built CreditsPresenter on every call rather than a stored one, so two calls
     * yield two separate presenters.
     */
    @Override
    public DeliveryPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity");
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
        // setUpViews then uses the bound fields, and the presenter starts last so its callbacks
        // find the views ready.
        setContentView(R.layout.activity_credits);
        ButterKnife.bind(this);
        setUpViews();
        ((CreditsPresenter) getPresenter()).start();
    }

    // Pager and tabs stay hidden until the credits have been loaded.
    private void setUpViews() {
        mViewPager.setVisibility(View.GONE);
        mTabs.setVisibility(View.GONE);

        // Linking the tabs to the pager here lets the tab labels come from the adapter titles
        // assigned later in setUpPager.
        mTabs.setupWithViewPager(mViewPager);
        setSupportActionBar(mToolbarCredits);
        // These calls rely on setSupportActionBar having installed the toolbar as the action bar.
        // The close drawable replaces the default up arrow.
        getSupportActionBar().setTitle(getString(R.string.credits_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected String getTrackingEventName() {
        return null;
    }

    /**
     * Writes the message into the total field and then reveals the pager through setUpPager.
     */
    @Override
    public void showCreditsMessage(String creditsMessage) {
        mTextTotalCredits.setText(creditsMessage);
        setUpPager();
    }

    // Shown when there are no credit movements.
    @Override
    public void showCredits() {
        mViewPager.setVisibility(View.GONE);
        mTabs.setVisibility(View.GONE);
        mTextNoMovements.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a fresh adapter on the support fragment manager, so a second call replaces
     * the first. The order of the titles array sets the tab labels: the first string labels the
     * first tab.
     */
    private void setUpPager() {
        mViewPager.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.VISIBLE);
        mTextNoMovements.setVisibility(View.GONE);
        pagerAdapter = new PagerFragmentCreditsAdapter(getSupportFragmentManager());
        String[] titles = {getResources().getString(R.string.credits_avaliable), getResources().getString(R.string.credits_spend)};
        pagerAdapter.setTitles(titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
    }

    /**
     * Reads the injected interactors and the inherited externalContentService. If injection has
     * not run yet, the presenter receives null interactors.
     */
    public CreditsPresenter createPresenter() {
        return new CreditsPresenter(sessionInteractor, commonSetUpInteractor, externalContentService, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the close icon set in setUpViews. The activity finishes, but the event is still
        // passed to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Each lifecycle override records its time with AppStartTrace before calling super,
        // passing this class's fully qualified name.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.credits.CreditsActivity");
        super.onStart();
    }
}
