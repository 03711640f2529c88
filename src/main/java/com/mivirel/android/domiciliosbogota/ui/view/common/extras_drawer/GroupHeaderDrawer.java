/*
 * Draws the header of one extras group: its title, a subtitle stating the group's selection rule,
 * and a two-step colour flash used when a row hits the group maximum. createView inflates the
 * header, binds the views, builds both colour animators on the subtitle and fills the texts. Row
 * drawers reach it through refreshExtras, which passes this header and its position to the
 * ExtrasView. showMaximumMessage swaps in the maximum text and starts the first animator. When
 * that animator ends, the rule text is restored and the colour fades back.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;

public class GroupHeaderDrawer extends ExtrasDrawer implements Animator.AnimatorListener, StickyHeader {

    public GroupHeaderDrawer(ExtrasGroup extrasGroup, int position) {
        super(extrasGroup, position);
    }

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.subtitle_tv)
    TextView subTitleTv;
    @BindView(R.id.warning_img)
    ImageView warningImg;

    private AnimatorSet firstAnim;
    private AnimatorSet secondAnim;

    private View view;

    private ExtrasView mExtrasView;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public View createView(ViewGroup parentViewGroup, Currency currency, ExtrasView extrasView) {
        setContext(parentViewGroup.getContext());
        setView(getInflater().inflate(R.layout.layout_item_extras_group_header, parentViewGroup, false));
        setCurrency(currency);
        ButterKnife.bind(this, getView());

        // firstAnim turns the subtitle coral pink and is the only animator this object listens to.
        // secondAnim returns it to the muted black.
        firstAnim = AnimationUtils.createColorAnimator(subTitleTv, getContext(), R.color.coral_pink);
        firstAnim.addListener(this);
        secondAnim = AnimationUtils.createColorAnimator(subTitleTv, getContext(), R.color.black_38_percent);
        bindTexts();

        // Stored after bindTexts. refreshExtras needs it, so refreshExtras must not be called
        // before createView.
        mExtrasView = extrasView;
        return getView();
    }

    private void bindTexts() {
        titleTv.setText(getExtrasGroup().getTitleName());

        // Example: min 0 shows the optional text only if the group allows it. Min 2 with max 2
        // gives the choose text with 2, and min 1 with max 3 gives the minimum text with 1.
        if (getExtrasGroup().getMinAmount() == 0) {
            subTitleTv.setVisibility(getExtrasGroup().isShowOptional() ? View.VISIBLE : View.GONE);
            subTitleTv.setText(R.string.optional);
        } else if (getExtrasGroup().getMaxAmount() == getExtrasGroup().getMinAmount()) {
            subTitleTv.setText(
                    getContext().getString(R.string.choose_order, getExtrasGroup().getMinAmount())
            );
        } else {
            subTitleTv.setText(
                    getContext().getString(R.string.minimum_order, getExtrasGroup().getMinAmount())
            );
        }
    }

    public void refreshExtras() {
        mExtrasView.showGroupHeader(this, getPosition());
    }

    /**
     * Turns the title coral pink and shows the warning icon. A later bindTexts undoes neither,
     * since it only sets texts and subtitle visibility.
     */
    public void showWarning() {
        titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.coral_pink));
        warningImg.setVisibility(View.VISIBLE);
    }

    public void showMaximumMessage() {
        // Example: max 3 puts the maximum text with 3 in place, and it stays until firstAnim ends.
        subTitleTv.setText(getContext().getString(R.string.maximum_order, getExtrasGroup().getMaxAmount()));
        firstAnim.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The check limits the text restore and the second animation to the end of firstAnim.
        if (animator == firstAnim) {
            bindTexts();
            secondAnim.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
