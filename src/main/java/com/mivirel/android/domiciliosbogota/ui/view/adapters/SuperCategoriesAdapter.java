/*
 * Pages through super categories in a ViewPager, one BaseTemplateFragment per category. Each
 * fragment is created up front in the constructor and kept in an array at its category's index.
 * getPageTitle capitalizes the category name, and getItem returns the stored fragment.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.BaseTemplateFragment;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class SuperCategoriesAdapter extends FragmentStatePagerAdapter {
    private final List<SuperCategory> categories;
    /**
     * The array is sized from the list when the adapter is built, while getCount reads the list's
     * current size, so positions must stay below that original size.
     */
    private final BaseTemplateFragment[] fragments;

    public SuperCategoriesAdapter(FragmentManager fragmentManager, List<SuperCategory> superCategories) {
        super(fragmentManager);
        this.categories = superCategories;
        this.fragments = new BaseTemplateFragment[this.categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            fragments[i] = BaseTemplateFragment.createFragment(categories.get(i));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = categories.get(position).getName();
        // capitalizeFully lowercases each word and then capitalizes its first letter, so "PIZZA Y
        // PASTA" becomes "Pizza Y Pasta".
        return WordUtils.capitalizeFully(title);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments[position];
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager
        // recreates all pages from getItem.
        return POSITION_NONE;
    }

}
