/*
 * Profile dashboard screen. It shows the user's name, order count and avatar in a collapsing
 * header above a list built by ProfileDashBoardAdapter, and the presenter pushes data in through
 * showUser and showProfileList. As the app bar collapses, an offset listener cross-fades the
 * header and the toolbar title. Each list entry opens another profile screen, and the session
 * entry asks for confirmation before logging out. After logout the stored users are cleared and
 * the screen closes. The activity always finishes with RESULT_OK, and it restarts the presenter
 * when ProfileDataActivity returns under request code 0.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.content_provider.UserProviderHelper;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.ProfileDashBoardPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.ProfileDashBoardView;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.ProfileList;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ProfileDashBoardAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.ProfileDataActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards.ProfileCreditCardsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record.ProfilePaymentRecordActivity;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.firebase.perf.metrics.AppStartTrace;

public class ProfileDashBoardActivity extends DeliveryActivity implements DialogInterface.OnClickListener, ProfileDashBoardView{

    @BindView(R.id.app_bar)
    AppBarLayout mAppbar;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.container_header)
    View mHeaderContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_tv)
    TextView mActivityTitle;
    @BindView(R.id.avatar)
    CircularImageView mImgProfile;
    @BindView(R.id.title)
    TextView mProfileNameTv;
    @BindView(R.id.subtitle)
    TextView mProfileOrdersNumberTv;
    /**
     * Set by ProfileDashBoardActivity_MembersInjector; it must be set before createPresenter runs,
     * or the presenter is built with null.
     */
    SessionInteractor sessionInteractor;

    @BindView(R.id.recycler_profile)
    RecyclerView mRecyclerView;
    private ProfileDashBoardAdapter adapter;
    /**
     * Returned by getScreenName.
     */
    private final String screenTitle = "Profile";
    /**
     * Returned by getTrackingEventName.
     */
    private final String screenName = "user_account";
    /**
     * A final field with a constant initializer is a compile-time constant, which lets it serve as
     * a case label in onActivityResult; it is also the request code passed to ProfileDataActivity.
     */
    private final int defaultCode = 0;

    @Override
    public DeliveryPresenter getPresenter()
    {
        // Builds a new presenter on every call rather than returning a stored one.
        return createPresenter();
    }

    /**
     * Receives the AppBarLayout's vertical offset: 0 when fully expanded, growing more negative as
     * it collapses.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout, i) -> updateHeaderAlpha(i);

    // Shows the toolbar title once the header is almost collapsed, and the header otherwise
    private void updateHeaderAlpha(int offset) {
        if (getHostActivity() == null) {
            return;
        }
        // Example: with a layout height of 600 and a minimum height of 56, the threshold is 168;
        // at offset -450 the visible height is 150, which is below 168, so the title fades in and
        // the header fades out over 300 ms.
        if (mCollapsingToolbar.getHeight() + offset < ViewCompat.getMinimumHeight(mCollapsingToolbar) * 3) {
            mActivityTitle.animate().alpha(1.0F).setDuration(300);
            mHeaderContainer.animate().alpha(0.0F).setDuration(300);
        } else {
            mActivityTitle.animate().alpha(0.0F).setDuration(300);
            mHeaderContainer.animate().alpha(1.0F).setDuration(300);
        }
    }


    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ProfileDashBoardActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The title is cleared; start() then runs after ButterKnife.bind, so header views filled
        // through showUser are already bound.
        getSupportActionBar().setTitle("");

        ((ProfileDashBoardPresenter) presenter).start();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        // The activity serves as both the adapter's context and its ProfileDashBoardView.
        adapter = new ProfileDashBoardAdapter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mAppbar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenTitle;
    }

    @Override
    protected String getTrackingEventName() {
        return screenName;
    }

    public ProfileDashBoardPresenter createPresenter() {
        ProfileDashBoardPresenter profileDashBoardPresenter = new ProfileDashBoardPresenter(sessionInteractor, externalContentService, this);
        return profileDashBoardPresenter;
    }

    @Override
    public void showUser(User user) {
        bindUser(user);
    }

    @Override
    public void showProfileList(ProfileList profileList) {
        // Mapping by code: MY_DATA expands the app bar and opens ProfileDataActivity under
        // defaultCode; MY_ADDRESSES opens the address book; MY_CREDIT_CARDS opens the credit cards
        // screen; MY_PAYMENT_RECORD opens the payment record; CLOSE_SESSION shows the logout
        // confirmation.
        switch (profileList){
            case MY_DATA:
                closeMenu();
                showListView();
            break;
            case MY_ADDRESSES:
                closeDrawer();
            break;
            case MY_CREDIT_CARDS:
                clearMessageInput();
            break;
            case MY_PAYMENT_RECORD:
                finishView();
            break;
            case CLOSE_SESSION:
                getFragmentArguments();
            break;
            default:
            break;
        }
        // Runs for every value, including CLOSE_SESSION and default, where no activity is started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    private void getFragmentArguments() {
        // The activity handles clicks on both buttons; see onClick.
        new AlertDialog.Builder(this, R.style.Delivery_DialogStyle)
            .setMessage(getString(R.string.close_session_dialog_text))
            .setNegativeButton(R.string.cancel, this)
            .setPositiveButton(R.string.permission_logout, this)
            .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0 restart the presenter, whatever the result code; all
        // other codes are ignored.
        switch (requestCode){
            case defaultCode:
                ((ProfileDashBoardPresenter) presenter).start();
                break;
            default:
                break;
        }
    }

    private void closeMenu() {
        mAppbar.setExpanded(true, true);
    }

    private void finishView() {
        ProfilePaymentRecordActivity.start(this);
    }

    private void clearMessageInput() {
        ProfileCreditCardsActivity.start(this);
    }

    private void showListView() {
        ProfileDataActivity.start(this,defaultCode);
    }

    private void closeDrawer() {
        ProfileAddressBookActivity.start(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, but the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Set before super.finish(), so a caller of startForResult receives RESULT_OK whether the
        // user closed the screen, pressed home or logged out.
        setResult(Activity.RESULT_OK);
        super.finish();
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    private void bindUser(final User user){
        mProfileNameTv.setText(user.getName());
        // The order count fills the format argument of R.string.orders.
        mProfileOrdersNumberTv.setText(getString(R.string.orders, user.getOrders()));
        ImageUtils.loadImage(mImgProfile, user.getImageProfileUrl(), R.drawable.ic_account_circle_guest,null);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case AlertDialog.BUTTON_NEGATIVE:
                dialogInterface.cancel();
                break;
            case AlertDialog.BUTTON_POSITIVE:
                // Positive-button order: mark the load method as LOGOUT, send logout tracking,
                // dismiss the dialog, log out through the presenter, clear stored users through
                // the content resolver, then finish.
                getGtmTrackingService().setShopListLoadMethod(TrackingValues.ShopListLoadMethod.LOGOUT);
                smoothScrollToBottom();
                dialogInterface.dismiss();
                ((ProfileDashBoardPresenter) presenter).logout();
                UserProviderHelper.clearUsers(getContentResolver());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this only sends logout events to the GTM and Appsee tracking services;
     * nothing scrolls.
     */
    private void smoothScrollToBottom() {
        getGtmTrackingService().trackLogout(this);
        getAppseeTrackingService().trackLogout();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.profile.ProfileDashBoardActivity");
        super.onStart();
    }
}
