/*
 * Shows a list of credit cards and lets the user delete one after a confirmation dialog. onCreate
 * sets the layout and toolbar, then starts ProfileCreditCardsPresenter. The presenter reports back
 * through the ProfileCreditCardsView methods: onFilterChanged builds a new adapter for the
 * recycler, and setLoading, showLoading and hideLoading switch between the list, the spinner and
 * the empty/retry view. A card click reaches updateCard, which opens a dialog whose buttons return
 * to onClick. A confirmed delete reads the selected card from the adapter field, so that adapter
 * must already have been set by onFilterChanged.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor;
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_credit_cards.ProfileCreditCardsPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_credit_cards.ProfileCreditCardsView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CreditCardsAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The activity is its own dialog click listener, so both buttons of the delete dialog are routed
 * to onClick below.
 */
public class ProfileCreditCardsActivity extends DeliveryActivity implements DialogInterface.OnClickListener, ProfileCreditCardsView {

    /**
     * getScreenName returns this value and getTrackingEventName returns the category below; both
     * are how DeliveryActivity gets this screen's identifiers.
     */
    private final String screenName = "MyCards";
    private final String trackingCategory = "user_account";

    @Override
    protected String getScreenName() { return screenName; }

    @Override
    protected String getTrackingEventName() { return trackingCategory; }

    @Inject
    CheckoutInteractor checkoutInteractor;

    @BindView(R.id.loading_progress) View mLoadingProgress;

    @BindView(R.id.empty_list) View viewEmptyList;

    @BindView(R.id.recycler_credit_cards) RecyclerView mRecycler;

    private CreditCardsAdapter adapter;

    /**
     * Each call builds a new presenter from the injected checkoutInteractor, the inherited
     * externalContentService and this activity as its view. getPresenter delegates here, so it
     * returns a new instance each time rather than a stored one.
     */
    public ProfileCreditCardsPresenter onThirdItemClick() {
        return new ProfileCreditCardsPresenter(checkoutInteractor, externalContentService, this);
    }

    @Override public DeliveryPresenter getPresenter() { return onThirdItemClick(); }

    @SuppressWarnings("unused")
    public static void start(Activity context) {
        Intent starter = new Intent(context, ProfileCreditCardsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_credit_cards);
        // Installs the toolbar as the action bar, with its title and up arrow, before the
        // presenter starts.
        getFragmentArguments();
        ((ProfileCreditCardsPresenter) presenter).start();
        // The recycler gets its layout manager here but has no adapter until onFilterChanged
        // supplies one.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getFragmentArguments() {
        // This call must come first, because the getSupportActionBar calls below act on the
        // toolbar installed here.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.my_credit_cards));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen through finish, which also plays the slide-back
        // transition. The event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pauses Appsee recording each time this screen comes to the front.
        Appsee.pause();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the slide-back animations, whether the user
        // leaves by the up arrow or by any other path.
        overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
    }

    @Override
    public void onFilterChanged(List<CreditCard> activeCreditCards) {
        // Replaces the adapter on every update and passes this activity twice as its callbacks.
        // closeMenu later reads the selected card from this field.
        adapter = new CreditCardsAdapter(activeCreditCards, this, this);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // Fades in the empty-list view and sets it VISIBLE only when the fade ends.
        final Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        viewEmptyList.startAnimation(fadeIn);
        // startAnimation has just set fadeIn as the view's animation, so getAnimation returns it
        // and the listener attaches to that fade.
        viewEmptyList.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewEmptyList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Turns the empty-list view into a retry state. It swaps the message and image, and a tap on
     * the image restarts the presenter. The view is then faded in the same way as in showLoading.
     */
    @Override
    public void hideLoading() {
        ((TextView)viewEmptyList.findViewById(R.id.message_empty)).setText(getString(R.string.oops_retry));
        ((ImageView)viewEmptyList.findViewById(R.id.image_empty)).setImageResource(R.drawable.ic_oops_154_dp);
        // The presenter is looked up with getCurrentPresenter at tap time, not when the listener
        // is attached.
        viewEmptyList.findViewById(R.id.image_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProfileCreditCardsPresenter) getCurrentPresenter()).start();
            }
        });
        final Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        viewEmptyList.startAnimation(fadeIn);
        viewEmptyList.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewEmptyList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            // Both branches use the recycler's current height as the slide distance. Loading
            // animates both views for 500 ms; finishing animates the recycler for 500 ms and the
            // spinner for 200 ms.
            AnimationUtils.slideVerticalTo(mRecycler, true, 500, mRecycler.getHeight());
            AnimationUtils.slideVerticalDistance(mLoadingProgress, true, 500, mRecycler.getHeight());
        } else {
            AnimationUtils.slideVerticalDistance(mRecycler, true, 500, mRecycler.getHeight());
            AnimationUtils.slideVerticalTo(mLoadingProgress, false, 200, mRecycler.getHeight());
        }
        // Set right after the slides start. INVISIBLE hides the spinner but keeps its layout
        // space.
        mLoadingProgress.setVisibility(!loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void updateCard(int creditCardId, CreditCard creditCard) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Delivery_DialogStyle);
        // The alias fills the format placeholder of the delete_credit_card_confirm string.
        builder.setMessage(String.format(getString(R.string.delete_credit_card_confirm),creditCard.getAlias()));
        final String positiveText = getString(R.string.delete);
        final String negativeText = getString(R.string.cancel);
        builder.setPositiveButton(positiveText, this);
        builder.setNegativeButton(negativeText, this);
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Confirm deletes the selected card and then dismisses the dialog. Cancel only cancels
            // it. Any other button value does nothing.
            case DialogInterface.BUTTON_POSITIVE:
                closeMenu();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.cancel();
                break;
            default:
                break;
        }
    }

    private void closeMenu() {
        ((ProfileCreditCardsPresenter) presenter).deleteCreditCard(adapter.getSelectedCard());
        adapter.removeSelectedCard();
    }
}
