/*
 * Draws one expandable menu category row. For a category with no sub items, bindCategory fills in
 * the name and featured marker; otherwise it rotates the dropdown arrow to match the category's
 * expanded state. Each arrow rotation ends by calling updateShadowAndDivider, which fades the
 * shadow and divider toward opposite alpha values. Whether a click may expand or collapse the row
 * is fixed at construction by startExpanded, separately from the flag passed to bindCategory.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimationListener;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimatorListener;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.CategoryViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class CategoryViewHolder extends ExpandableViewHolder {

    @BindView(R.id.menu_featured_category_iv)
    ImageView mFeaturedIcon;
    @BindView(R.id.item_category_container)
    View mContainer;
    @BindView(R.id.shadow)
    View mShadow;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.menu_dropdown_category_iv)
    ImageView mArrowIcon;
    @BindView(R.id.menu_category_name_tv)
    TextView mCategoryName;

    /**
     * Set once in the constructor and read only by the click overrides below; the startExpanded
     * parameter of bindCategory is a separate value that drives only the shadow and divider.
     */
    private final boolean startExpanded;

    public CategoryViewHolder(View view, FlexibleAdapter adapter, boolean startExpanded) {
        super(view, adapter, true);

        ButterKnife.bind(this, view);

        this.startExpanded = startExpanded;

        setFullSpan(true);
    }

    public void bindCategory(CategoryViewModel category, List subItems, boolean startExpanded) {
        // The shadow and divider are set from the bound flag before either branch runs; when a row
        // has sub items, the arrow animation's end callback sets them again from the category's
        // own expanded state.
        updateShadowAndDivider(startExpanded);

        // With sub items this method only animates the arrow; the name text and featured icon are
        // set only in the other branch, where the icon is made INVISIBLE rather than GONE so it
        // keeps its space.
        if (subItems.size() > 0) {
            updateArrow(category, subItems);
        } else {
            mCategoryName.setText(category.getName().trim());
            mFeaturedIcon.setVisibility(category.isFeatured() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void updateArrow(CategoryViewModel category, List subItems) {
        //Rotate the arrow
        if (category.isExpanded()) {
            animateExpand();
        } else {
            animateCollapse();
        }
    }

    private void animateExpand() {
        // Rotates from 360 to 180 degrees about the arrow's own centre (type 1 is
        // Animation.RELATIVE_TO_SELF, with 0.5f on each axis) over 300 ms; fillAfter holds the
        // arrow at 180 after the animation ends.
        RotateAnimation rotate = new RotateAnimation(360, 180, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        rotate.setAnimationListener(new DeliveryAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                updateShadowAndDivider(true);
            }
        });
        mArrowIcon.setAnimation(rotate);
    }

    private void animateCollapse() {
        // The reverse turn, from 180 back to 360, so the arrow returns to its resting angle and
        // the end callback switches to the collapsed look.
        RotateAnimation rotate = new RotateAnimation(180, 360, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        rotate.setAnimationListener(new DeliveryAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                updateShadowAndDivider(false);
            }
        });
        mArrowIcon.setAnimation(rotate);
    }

    public void hideContainer() {
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // A zero height hides the row without changing its visibility; the container must already
        // have layout params, or getLayoutParams returns nothing to edit.
        params.height = 0;
        mContainer.setLayoutParams(params);
    }

    /**
     * isViewExpandableOnClick() and isViewCollapsibleOnClick() both return true only when the holder
     * was not created expanded; shouldNotifyParentOnClick() returns true
     * for every instance.
     */
    @Override
    protected boolean isViewExpandableOnClick() {
        return !startExpanded;
    }

    @Override
    protected boolean isViewCollapsibleOnClick() {
        return !startExpanded;
    }

    @Override
    protected boolean shouldNotifyParentOnClick() {
        return true;
    }

    public void hideArrow() {
        mArrowIcon.setVisibility(View.GONE);
    }

    /**
     * Method will fade in/out the shadow and divider.
     *
     * @param startExpanded true to show the shadow and hide the divider, false for the opposite
     */
    public void updateShadowAndDivider(boolean startExpanded) {
        if (startExpanded) {
            fadeView(mShadow, 1, View.VISIBLE);
            fadeView(mDivider, 0, View.INVISIBLE);
        } else {
            fadeView(mShadow, 0, View.INVISIBLE);
            fadeView(mDivider, 1, View.VISIBLE);
        }
    }

    /**
     * Method will fade in/out the given view depending on the provided parameters.
     */
    private void fadeView(final View view, float alpha, final int visibility) {
        // Animates alpha over 250 ms and applies the visibility only in the end callback; for
        // instance, fading the shadow to 0 leaves it VISIBLE until its alpha reaches 0 and then
        // marks it INVISIBLE.
        view.animate()
                .alpha(alpha)
                .setDuration(250)
                .setListener(new DeliveryAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(visibility);
                    }
                })
                .start();
    }
}
