/*
 * Contract for the super-category tabs. It fills, clears, selects, enables and hides tabs, shows a
 * tab error, and exposes the TabLayout itself.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments;

import android.support.design.widget.TabLayout;

import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface SuperCategoriesView extends DeliveryView{

    void showTabs();

    void showTabError(String message);

    void showSuperCategories(List<SuperCategory> list);

    void setTabsEnabled(boolean isEnabled);

    void clearTabs();

    /**
     * Selects a tab by its name string, not by its index.
     */
    void selectTab(String name);

    void setTabsVisible(boolean isVisible);

    /**
     * Hands out the Android TabLayout widget directly, in addition to the other tab calls.
     */
    TabLayout getTabLayout();
}
