/*
 * Screen that lists the user's favorite establishments. The presenter's start loads them, and the
 * view methods here show a sticky-header list built from delivery and take-away entries, an empty
 * state, or an error state with a retry. Tapping an open, covered entry opens its menu with
 * request code 5. A result of RESULT_OK from that menu reloads the list and passes RESULT_OK on to
 * this screen's caller. The fields position and selectedEstablishment record the tapped entry so
 * onResume can drop it if it is no longer a favorite. Unfavoriting an entry in place removes its
 * row at once and shows the empty state when no main items are left.
 */
package com.mivirel.android.domiciliosbogota.ui.view.favorites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.di.DiComponent
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.setInvisibleOrGone
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.mvp.favorites.FavoritesPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.favorites.FavoritesView
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils
import com.mivirel.android.domiciliosbogota.ui.view.adapters.FavoritesAdapter
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnEventPerformedFav
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.ViewModelUtils
import com.google.firebase.perf.metrics.AppStartTrace

import javax.inject.Inject

class FavoritesActivity : DeliveryActivity<FavoritesPresenter>(), FavoritesView, OnEventPerformedFav {

    companion object {

        private var screenName = "Favorites"

        /**
         * Returned by getTrackingEventName, while screenName is returned by getScreenName.
         */
        private var accountScreenName = "user_account"

        fun start(context: Activity) {
            val intent = Intent(context, FavoritesActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The caller gets RESULT_OK back when a menu opened from here finished with RESULT_OK.
         */
        fun startForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, FavoritesActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var mFavoritesInteractor: FavoritesInteractor

    @Inject
    lateinit var mCommonSetUpInteractor: CommonSetUpInteractor

    /**
     * Stays null until showFavorites runs, so onResume and onFavoriteToggled check it before use.
     */
    private  var favoritesAdapter: FavoritesAdapter? = null

    private  var layoutManager: LinearLayoutManager? = null

    @BindView(R.id.empty_list)
    lateinit var emptyView: View

    @BindView(R.id.loading_progress)
    lateinit var mLoadingProgress: View

    @BindView(R.id.recycler_favorites)
    lateinit var mRecycler: RecyclerView
    /**
     * Adapter index of the last tapped entry. It keeps Int.MIN_VALUE until onFavoriteClicked sets
     * it, and onResume reads it only when selectedEstablishment is set.
     */
    private var position:Int =Int.MIN_VALUE

    /**
     * Set when an entry is tapped and cleared in onResume after the favorite check, so each tap
     * leads to at most one removal.
     */
    private var selectedEstablishment:FavoritesEstablishments? = null



    override fun getPresenter(): FavoritesPresenter {
        // Passes this activity as the presenter's view, so the presenter's results come back
        // through the FavoritesView methods below.
        return FavoritesPresenter(mFavoritesInteractor, mCommonSetUpInteractor, externalContentService,this)
    }

    override fun injectComponent(component: DiComponent?) {
        component?.inject(this)
    }

    override fun getScreenName(): String? {
        return FavoritesActivity.screenName
    }

    override fun getTrackingEventName(): String? {
        return FavoritesActivity.accountScreenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        // The toolbar is set up before start, because start can lead straight into setLoading or
        // showFavorites.
        closeDrawer()
        (presenter as FavoritesPresenter).start()
    }

    /**
     * Both branches slide by the recycler's current height. Visibility is set after the animations
     * are started, so the progress view becomes invisible right away when loading ends.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            AnimationUtils.slideVerticalTo(mRecycler, true, 500, mRecycler.height)
            AnimationUtils.slideVerticalDistance(mLoadingProgress, true, 500, mRecycler.height)
        } else {
            AnimationUtils.slideVerticalDistance(mRecycler, true, 500, mRecycler.height)
            AnimationUtils.slideVerticalTo(mLoadingProgress, false, 200, mRecycler.height)
        }
        mLoadingProgress.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Each call builds a new layout manager and adapter, so a reload replaces the previous list
     * instead of merging into it.
     */
    override fun showFavorites(deliveryAllowed: List<FavoritesEstablishments>?, takeAwayAllowed: List<FavoritesEstablishments>?) {
        layoutManager = LinearLayoutManager(this)
        emptyView.visibility = View.GONE
        mRecycler.show()
        // Items come from both lists and are formatted with the presenter's currency. This
        // activity is passed in as the listener for taps and toggles.
        val items = ViewModelUtils.createFavoritesItems(deliveryAllowed, takeAwayAllowed, (presenter as FavoritesPresenter).getCurrency(), this)
        mRecycler.layoutManager = layoutManager
        favoritesAdapter = FavoritesAdapter(items, null)
        favoritesAdapter!!.setAnimationOnForwardScrolling(true)
           favoritesAdapter!!.setStickyHeaderElevation(5).setDisplayHeadersAtStartUp(true).setStickyHeaders(true).setNotifyMoveOfFilteredItems(true)
        mRecycler.adapter = favoritesAdapter

        mRecycler.viewTreeObserver.apply {
            // This is a one-shot listener. It removes itself before tracking, so the impression is
            // sent once after the first layout. The visible count is the last visible index minus
            // the first, so indices 0 to 4 report 4.
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    gtmTrackingService.trackListImpression( "detalle_franquicias_favoritas",
                         mRecycler.adapter!!.itemCount, layoutManager!!.findLastVisibleItemPosition() - layoutManager!!.findFirstVisibleItemPosition(), this@FavoritesActivity)
                }


            })
        }
    }

    /**
     * The empty view fades in and is only marked as shown when the animation ends.
     */
    override fun showEmptyState() {

        mRecycler.setInvisibleOrGone(false)
        emptyView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in))
        emptyView.animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                emptyView.show()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })


    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity")
        super.onResume()
       // Drops the opened establishment from the list if it is no longer a favorite
       if(favoritesAdapter!=null&&selectedEstablishment != null) {
           if (!(presenter as FavoritesPresenter).isFavorite(selectedEstablishment!!.franchiseId!!)) {
               favoritesAdapter!!.removeItem(position)
           }
           selectedEstablishment = null
       }
    }

    override fun showError() {
        mRecycler.setInvisibleOrGone(false)
         // The error state reuses the empty view with retry text and an error image. Tapping the
         // image calls start again.
         emptyView.findViewById<TextView>(R.id.message_empty)!!.text = getString(R.string.oops_retry)
        emptyView.findViewById<ImageView>(R.id.image_empty)!!.setImageResource(R.drawable.ic_oops_154_dp)
      emptyView.findViewById<ImageView>(R.id.image_empty)!!.setOnClickListener {
          (presenter as FavoritesPresenter).start()
      }
        showEmptyState()
    }

    /**
     * A null entry is ignored. For any other entry, the tap position and entry are stored before
     * deciding whether to open the menu.
     */
    override fun onFavoriteClicked(favoritesEstablishments: FavoritesEstablishments?, isOpen: View?, pos:Int) {
        if (favoritesEstablishments != null) {
            position = pos
            selectedEstablishment = favoritesEstablishments
            // The menu opens only when the entry is both open and covered. Otherwise an info
            // dialog explains that the establishment is not available.
            if (favoritesEstablishments.isOpen && favoritesEstablishments.isCovered) {
                openMenu(favoritesEstablishments)
            } else {

                showListView()
            }
        }
    }

    private fun showListView() {
        val dialog = DeliveryInfoDialog.newInstanceWithDrawable(getString(R.string.establishment_not_available),
                getString(R.string.establishment_not_available_description), R.drawable.establishment_close)
        dialog.show(supportFragmentManager, "legal_notice")
    }

    private fun openMenu(selectedEstablishment: FavoritesEstablishments?) {
        val menuBundle: Bundle = Bundle()
        menuBundle.putString("franchiseId", selectedEstablishment?.franchiseId)
        menuBundle.putString("openFrom", TrackingValues.ShopMenuOrigin.FAVORITES.valueString)
        // Request code 5 must match the check in onActivityResult for the reload to happen.
        MenuActivity.startForResult(this, menuBundle, 5)
        hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * The row is removed first, then the removal is tracked and the presenter toggles the
     * favorite. The empty state is shown once the adapter's main item count reaches zero. Both
     * tracking calls always report false.
     */
    override fun onFavoriteToggled(favoritesEstablishments: FavoritesEstablishments, isFavorite: Boolean, pos: Int) {
        if(favoritesAdapter != null){
            favoritesAdapter!!.removeItem(pos)
            appboyTrackingService.trackFavorite(false,favoritesEstablishments.name)
            favoritesEstablishments.franchiseId?.let { (presenter as FavoritesPresenter).toggleFavorite(it) }
            if(favoritesAdapter!!.mainItemCount == 0 ){
                showEmptyState()
            }
            gtmTrackingService.trackFavorite(false,favoritesEstablishments, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to request code 5 is handled. It is passed on to this screen's
        // caller and the list is reloaded.
        if(requestCode == 5 && resultCode == RESULT_OK){
            setResult(RESULT_OK)
            (presenter as FavoritesPresenter).start()
        }

    }

    /**
     * Makes the toolbar the action bar, with the favorites title and a close icon as the up
     * button.
     */
    private fun  closeDrawer(){

        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getString(R.string.permission_my_favorites)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Home closes the screen, and the item is still passed on to the superclass handler.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish, so it also runs when finish is
        // triggered from the home button.
        hostActivity.overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity)
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.favorites.FavoritesActivity")
        super.onStart()
    }
}
