/*
 * Screen where the user picks filters and a sort order for establishments in one super category,
 * then hands that choice to the presenter. The companion start method puts the super category id
 * and a flag for opening on the sort tab into the intent, and onCreate reads both before asking
 * the presenter to load filters. The presenter answers through showFilters, which builds the tab
 * adapter and wires it to the pager and the tabs. Each child fragment reports changes through
 * onFilterChanged or onSortChanged, which store the latest choice, set filtersChanged and refresh
 * the apply button and the history icon. Tapping apply sends sort, filters and category to the
 * presenter and closes the screen.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.di.DiComponent
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.activity.FilterPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.activity.FilterView
import com.mivirel.android.domiciliosbogota.ui.view.adapters.FilterTabAdapter
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import com.google.firebase.perf.metrics.AppStartTrace

import javax.inject.Inject

import org.jetbrains.anko.startActivity

class FilterActivity : DeliveryActivity<FilterPresenter>(), FilterView, FilterFragment.OnFilterChange, SortFragment.OnSortChanged {

    private val tabLayout: TabLayout by lazy { findViewById<View>(R.id.filtering_tab_layout) as TabLayout }
    private val viewPager: ViewPager by lazy { findViewById<View>(R.id.filtering_view_pager) as ViewPager }
    private val applyButton: Button by lazy { findViewById<View>(R.id.apply_filter_btn) as Button }
    private var historyItem: MenuItem? = null
    private var tabAdapter: FilterTabAdapter? = null

    /**
     * Read from the intent in onCreate; it is 0 when the extra is missing.
     */
    private var superCategoryId: Int = 0
    /**
     * When true, showFilters opens page index 1 instead of index 0.
     */
    private var startOnSortTab = false

    /**
     * Latest sort and filter choice, replaced by each change callback and sent to the presenter
     * when apply is tapped.
     */
    private var sortType = SortType.POPULARITY
    private var filters = emptyList<FilterItem>()
    /**
     * Set by both change callbacks and cleared only by the clean-filter action; refreshState reads
     * it to choose the apply button visibility and the history icon.
     */
    private var filtersChanged = false

    @Inject
    lateinit var mFilterInteractor: FilterInteractor
    @Inject
    lateinit var mEstablishmentInteractor: EstablishmentsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        // Both extras are read before loadFilters runs, because the apply button uses the id and
        // showFilters uses the tab flag.
        superCategoryId = (intent.getIntExtra(superCategoryKey, 0))
        startOnSortTab = (intent.getBooleanExtra(defaultFilterKey, false))
        // Assigned before setupActionBar, which passes it to setSupportActionBar.
        mToolbar = findViewById<View>(R.id.filtering_toolbar) as Toolbar
        applyButton.setOnClickListener {
                // Sends whatever the callbacks last stored; if nothing changed, these are the
                // default POPULARITY sort and an empty list.
                presenter.applyFilters(sortType, filters, superCategoryId)
                finish()
        }
        setupActionBar()
        // The loaded filters come back through showFilters.
        presenter.loadFilters(superCategoryId, false)
    }

    private fun setupActionBar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getString(R.string.activity_filter_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        // Keeps the first menu item so its icon can be swapped later; stays null when the menu is
        // null.
        historyItem = menu?.getItem(0)
        // Gives the icon the state that matches filtersChanged as soon as the menu exists.
        smoothScrollToBottom()
        return super.onCreateOptionsMenu(menu)
    }

    private fun smoothScrollToBottom() {
        // Uses the on icon while there are unapplied changes and the off icon otherwise; before
        // the menu is created historyItem is null and nothing happens.
        val wave = if (filtersChanged)
            R.drawable.ic_history_on
        else
            R.drawable.ic_history_off
        historyItem?.icon = ContextCompat.getDrawable(this, wave)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.clean_filter -> enableInput()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun enableInput() {
        if (filtersChanged) {
            // With no changes there is nothing to reset, so the adapter is left alone.
            tabAdapter?.refreshFragments()
            filtersChanged = false
        }
    }

    override fun finish() {
        // Any path that calls finish, including the apply button, first records FILTER_OR_SORT as
        // the shop list load method.
        gtmTrackingService.setShopListLoadMethod(TrackingValues.ShopListLoadMethod.FILTER_OR_SORT)
        super.finish()
        // Set after super.finish so the closing transition uses the slide-out animation.
        overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity)
    }

    override fun showFilters(filters: List<FilterItem>, sortType: SortType) {
        this.sortType = sortType
        // Built only on the first call; later calls reuse the adapter with its original filters
        // and sort, although the sortType field is still updated.
        if (tabAdapter == null) {
            tabAdapter = FilterTabAdapter(supportFragmentManager, this, filters, this.sortType)
        }
        viewPager.adapter = tabAdapter
        // A limit of 2 keeps neighbouring pages alive, so fragments holding selection state are
        // not destroyed while switching tabs.
        viewPager.offscreenPageLimit = 2
        viewPager.currentItem = if (startOnSortTab) 1 else 0
        // Linked after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun injectComponent(component: DiComponent?) {
        // With a null component nothing is injected, and createPresenter would then fail on the
        // uninitialized lateinit fields.
        component?.inject(this)
    }

    override fun onFilterChanged(selectedItems: List<FilterItem>) {
        filtersChanged = true
        // The fragment passes its own live selection list, so this field refers to that same
        // object until the fragment replaces it.
        filters = selectedItems
        refreshState()
    }

    override fun onSortChanged(sort: SortType) {
        filtersChanged = true
        sortType = sort
        refreshState()
    }

    private fun refreshState() {
        // Runs after the flag is set, so the button becomes visible and the icon switches to on.
        updateApplyButtonVisibility()
        smoothScrollToBottom()
    }

    private fun updateApplyButtonVisibility() {
        if (!filtersChanged)
            applyButton.visibility = View.GONE
        else
            applyButton.visibility = View.VISIBLE
    }

    override fun createPresenter(): FilterPresenter {
        // Uses the injected interactors, so injectComponent must run before the presenter is
        // created.
        return FilterPresenter(mFilterInteractor, mEstablishmentInteractor,
                externalContentService, this)
    }

    override fun getScreenName(): String = "Filters"

    override fun getTrackingEventName(): String = "others"

    companion object {
        /**
         * Keys for the intent extras; the getters below expose them so other classes can use the
         * same keys.
         */
        private var superCategoryKey = "mSuperCategory"
        private var defaultFilterKey = "mDefaultFilter"
        fun start(context: Context, superCategory: SuperCategory, startOnSortTab: Boolean) {
            // Only the super category id goes into the intent, not the whole object.
            context.startActivity<FilterActivity>(superCategoryKey to superCategory.id, defaultFilterKey to startOnSortTab)
        }

        fun getSuperCategoryKey(): String {
            return superCategoryKey
        }

        fun getDefaultFilterKey(): String {
            return defaultFilterKey
        }
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterActivity")
        super.onStart()
    }
}
