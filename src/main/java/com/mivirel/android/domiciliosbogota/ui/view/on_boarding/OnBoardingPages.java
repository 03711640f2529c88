/*
 * Four onboarding pages, each holding resource ids for its image, title, subtitle and layout.
 * OnBoardingActivity inflates one view per constant in values() order, so declaration order sets
 * the page order and the pager indexes used for tracking and step saving.
 */
package com.mivirel.android.domiciliosbogota.ui.view.on_boarding;

import com.mivirel.android.adomicilioya.R;

public enum OnBoardingPages {

    /**
     * All four pages share the view_on_boarding layout and differ only in their image and text
     * resources.
     */
    FIRST_PAGE(R.drawable.onboarding_1, R.string.title_on_boarding_1, R.string.subtitle_on_boarding_1, R.layout.view_on_boarding),
    SECOND_PAGE(R.drawable.onboarding_2, R.string.title_on_boarding_2, R.string.subtitle_on_boarding_2, R.layout.view_on_boarding),
    THIRD_PAGE(R.drawable.onboarding_3, R.string.title_on_boarding_3, R.string.subtitle_on_boarding_3, R.layout.view_on_boarding),
    FOURTH_PAGE(R.drawable.onboarding_4, R.string.title_on_boarding_4, R.string.subtitle_on_boarding_4, R.layout.view_on_boarding),;

    int mImage;
    int mTitle;
    int mSubtitle;
    int mLayout;

    /**
     * Stores the four resource ids as given; the getters return them unchanged.
     */
    OnBoardingPages(int image, int title, int subtitle, int layout) {
        mImage = image;
        mTitle = title;
        mSubtitle = subtitle;
        mLayout = layout;
    }

    public int getImage() {
        return mImage;
    }

    public int getSubtitle() {
        return mSubtitle;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getLayout() {
        return mLayout;
    }
}
