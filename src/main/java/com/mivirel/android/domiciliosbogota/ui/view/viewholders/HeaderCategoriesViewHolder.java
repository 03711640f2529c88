/*
 * Shows the menu's header image, spanning the full row, by loading the view model's image URL into
 * an optional ImageView.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.CategoryHeaderViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class HeaderCategoriesViewHolder extends MenuItemViewHolder {

    /**
     * Marked Nullable because the binding looks this view up optionally, so a layout without
     * header_menu_category_iv still binds without error.
     */
    @Nullable @BindView(R.id.header_menu_category_iv) ImageView mContent;

    public HeaderCategoriesViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        ButterKnife.bind(this, view);
        setFullSpan(true);
    }

    public void bind(CategoryHeaderViewModel categoryHeaderViewModel) {
        // mContent may be null here and is passed on unchecked, together with the darker_pattern
        // drawable and a null final argument.
        ImageUtils.loadImage(
            mContent,
            categoryHeaderViewModel.getImageUrl(),
            R.drawable.darker_pattern,
            null);

    }
}
