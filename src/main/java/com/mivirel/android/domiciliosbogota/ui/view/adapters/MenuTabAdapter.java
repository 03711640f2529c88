/*
 * Supplies the pages of a menu screen's pager: a categories page for the establishment, and a
 * comments page unless comments are hidden. Both fragments are built once in the constructor and
 * returned each time the pager asks for a position. filterCategories forwards a search query to
 * the categories page.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories.MenuCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments.MenuCommentsFragment;

public class MenuTabAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final MenuCategoriesFragment categoriesFragment;
    private int establishmentId;
    private String establishmentName;

    private final boolean commentsHidden;
    private Fragment commentsFragment;

    public MenuTabAdapter(FragmentManager fm, int establishmentId, String establishmentName,
            int category, Context context, boolean commentsHidden) {
        super(fm);
        this.establishmentId = establishmentId;
        this.establishmentName = establishmentName;
        this.context = context;
        categoriesFragment = MenuCategoriesFragment.newInstance(this.establishmentId, this.establishmentName, category);
        // With comments hidden, no comments fragment is made and getCount reports one page, so
        // only position 0 is requested.
        if(!commentsHidden) {
            commentsFragment = MenuCommentsFragment.newInstance(this.establishmentId);
        }
        this.commentsHidden = commentsHidden;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the categories page; any other position is the comments page.
        return position == 0 ? categoriesFragment : commentsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
       // Titles follow the same split: position 0 gets the menu tab label, and other positions get
       // the comments label.
       return position == 0 ? context.getString(R.string.tab_menu_tag)
               : context.getString(R.string.tab_comments_tag);
    }

    @Override
    public int getCount() {
        return commentsHidden ? 1 : 2;
    }

    public void filterCategories(String query) {
        categoriesFragment.filterProducts(query);
    }
}
