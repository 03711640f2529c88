/*
 * Intro screen that shows one pager page per OnBoardingPages constant, with a tab indicator and a
 * background image that scrolls in parallax with the pager. onCreate binds the views, builds the
 * pages and adapter in closeMenu, and starts the pager's slide animation. It relabels the start
 * button when the OPENED_FROM extra is true, then records the first page view. Page selections and
 * start-button clicks are sent to the GTM tracking service with the current page index. A click
 * either closes the screen, when opened with OPENED_FROM true, or asks the presenter to save the
 * onboarding step after the current page; the presenter's showNextPage callback then opens
 * HomeActivity and finishes.
 */
package com.mivirel.android.domiciliosbogota.ui.view.on_boarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.on_boarding.OnBoardingPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.on_boarding.OnBoardingView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PagerOnBoardingAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends DeliveryActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, OnBoardingView {

    private static final String TAG = OnBoardingActivity.class.getSimpleName();
    /**
     * Returned both by getScreenName and by the public getViewScreenName; trackingCategory is
     * shared the same way.
     */
    private final String screenName = "Onboarding";
    private final String trackingCategory = "onboarding";

    @BindView(R.id.background_parallax_img) ImageView mImg;
    @BindView(R.id.parallax_scroll) HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.btn_start) Button mBtnStart;
    ConfigInteractor configInteractor;

    /**
     * pageViews holds the inflated page views in enum declaration order, and the adapter is built
     * over that same list.
     */
    PagerOnBoardingAdapter pagerAdapter;
    List<View> pageViews;

    @Override
    public DeliveryPresenter getPresenter() {
        return onThirdItemClick();
    }

    /**
     * The boolean is stored under "OPENED_FROM". When true, the button reads "close" and a click
     * closes the screen instead of saving a step.
     */
    public static void start(Context context, boolean openedFrom) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("OPENED_FROM", openedFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        ButterKnife.bind(this);
        mBtnStart.setOnClickListener(this);
        closeMenu();
        getFragmentArguments();

        // hasExtra guards the getExtras call, so getExtras is known to be non-null when it is
        // dereferenced.
        if (getIntent().hasExtra("OPENED_FROM")) {
            boolean openedFrom = getIntent().getExtras().getBoolean("OPENED_FROM");
            if (openedFrom) {
                mBtnStart.setText(getString(R.string.close));
            }
        }

        // Records the page shown on opening; later pages are recorded from onPageSelected.
        finishView();
    }

    @Override
    protected void injectComponent(DiComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return screenName;
    }

    @Override
    protected String getTrackingEventName() {
        return trackingCategory;
    }

    private void getFragmentArguments() {
        AnimationUtils.slideVertical(mViewPager, false, 1000);

    }

    private void closeMenu() {
        // The activity listens to its own pager, so scroll offsets drive the parallax and each
        // selection is tracked.
        mViewPager.addOnPageChangeListener(this);
        pageViews = new ArrayList<>();

        for (OnBoardingPages page : OnBoardingPages.values()) {
            // Each page is inflated from its enum's layout with no parent, then filled with that
            // constant's title, subtitle and image.
            View view = getLayoutInflater().inflate(page.getLayout(), null);
            bindPage(view, page);
            pageViews.add(view);
        }
        pagerAdapter = new PagerOnBoardingAdapter(pageViews);
        mViewPager.setAdapter(pagerAdapter);
        // Passing true makes the tab indicators refresh automatically whenever the adapter's
        // content changes.
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolls the background image in proportion to the pager position (parallax)
        int scrollSpeed = (int) ((mViewPager.getWidth() * position + positionOffsetPixels) * clearMessageInput());
        // Example: pager width 1000, image width 2500, four pages gives a ratio of 1500/3000 =
        // 0.5. At position 2 with 300 px offset, the scroll is (2000+300)*0.5 = 1150. On the last
        // page it is 3000*0.5 = 1500, which lines the image's right edge up with the screen.
        mHorizontalScrollView.scrollTo(scrollSpeed, 0);
    }

    @Override
    public void onPageSelected(int pageNumber) {
        // Each selection is tracked, using the pager's current item rather than the pageNumber
        // argument.
        finishView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void finishView() {
        getGtmTrackingService().trackOnBoardingPageView(mViewPager.getCurrentItem(),  this);
    }

    private void bindPage(View view, OnBoardingPages page) {

        TextView title = (TextView) view.findViewById(R.id.on_boarding_title);
        title.setText(page.getTitle());

        TextView subtitle = (TextView) view.findViewById(R.id.on_boarding_subtitle);
        subtitle.setText(page.getSubtitle());

        ImageView image = (ImageView) view.findViewById(R.id.on_boarding_img);
        image.setImageResource(page.getImage());
    }

    private float clearMessageInput() {
        // The pixels the background can scroll are divided by the pixels the pager scrolls from
        // the first to the last page. Float division means a zero denominator gives Infinity or
        // NaN instead of throwing.
        int imageWidth = mImg.getWidth() - mViewPager.getWidth();
        int numberOfPages = mViewPager.getWidth() * (mViewPager.getAdapter().getCount() - 1);
        return (float) imageWidth / numberOfPages;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before either branch runs, so it is recorded even when the screen
        // just closes.
        showListView();
        // Without the extra, getBooleanExtra defaults to false. The else branch then saves
        // StepOnBoard.values()[current+1], for example values()[1] from the first page, so
        // StepOnBoard needs more constants than the last page index.
        if (getIntent().getBooleanExtra("OPENED_FROM", false)) {
            finish();
            overridePendingTransition(R.anim.slide_back_in_right,
                    R.anim.slide_back_out_right);

        } else {

            ((OnBoardingPresenter) getCurrentPresenter()).saveOnBoardingStep(ConfigInteractor.StepOnBoard.values()[mViewPager.getCurrentItem() + 1]);
        }
    }

    private void showListView() {
        getGtmTrackingService().trackOnBoardingButtonClick(mViewPager.getCurrentItem(),  this);
    }

    /**
     * Builds a fresh presenter from the injected configInteractor, the inherited
     * externalContentService and this activity as the view.
     */
    public OnBoardingPresenter onThirdItemClick() {
        return new OnBoardingPresenter(configInteractor, externalContentService, this);
    }

    @Override
    public void showNextPage() {
        // HomeActivity is started before this screen finishes, so the onboarding screen leaves the
        // back stack once home opens.
        HomeActivity.start(this);
        finish();
    }

    /**
     * Public accessors that return the same screen and category constants the overridden tracking
     * methods return.
     */
    public String getViewScreenName() {
        return screenName;
    }

    public String getViewTrackingCategory() {
        return trackingCategory;
    }

    @Override
    protected void onResume() {
        // The class name is passed to AppStartTrace before super.onResume.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start time under this class name before the superclass's onStart runs.
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity");
        super.onStart();
    }

}
