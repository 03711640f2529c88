/*
 * Shows a horizontal, page-snapping carousel of promos that moves forward by itself on a timer and
 * forwards promo taps and the see-all button to a PromoRowCallback. bind builds the list, adapter
 * and snap helper, starts a reusable CountDownTimer, and adds the scroll and touch listeners once
 * per holder. When the carousel reaches the last item, the list is doubled; once scrolling goes
 * idle, the first copy is removed so the carousel can keep moving forward. Dragging cancels the
 * timer, and lifting the finger restarts it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.os.CountDownTimer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.Button

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.promos.Promo
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.setInvisibleOrGone
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsBannerView
import com.mivirel.android.domiciliosbogota.ui.view.adapters.PromotionsBannerAdapter
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.PromoRowViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter

class PromoRowViewHolder(
        itemView: View,
        adapter: FlexibleAdapter<*>,
        private val promoRowCallback: PromoRowCallback
) : MainListItemViewHolder(itemView, adapter), PromotionsBannerView {

    interface PromoRowCallback {

        fun onPromoSelected(promo: Promo)

        fun onSeeAllPromosClicked()

        fun onBannerRefresh()
    }

    private val mPromoRv: RecyclerView by lazy { itemView.findViewById<View>(R.id.promos_banner_rv) as RecyclerView }
    private val mAllPromoButton: Button by lazy { itemView.findViewById<View>(R.id.see_all_promos_btn) as Button }
    /**
     * Set by appendPromos and cleared by the scroll listener once the doubled list has settled.
     * While it is true, the first addedCount items are still waiting to be removed.
     */
    private var pendingReset: Boolean = false

    companion object {
        /**
         * Auto-scroll period in milliseconds: 5 * 1000 = 5000. It lives in the companion, so every
         * holder reads the same value.
         */
        private var q = 5 * 1000
    }

    private var promoList = RangeRemoveList<Promo>()
    private var autoScrollTimer: CountDownTimer? = null
    private var viewModel: PromoRowViewModel? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Size of the list before the last doubling, which is how many leading items the scroll
     * listener removes.
     */
    private var addedCount: Int = 0
    private lateinit var promotionsBannerAdapter: PromotionsBannerAdapter
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Starts true, so the first onTick after a start only clears it. ACTION_UP sets it again, so
     * the tick right after a touch does not scroll.
     */
    private var skipAutoScroll: Boolean = true
    /**
     * Keeps a rebound holder from stacking a second scroll listener and touch listener. The
     * listeners read the holder's fields, so they follow the list and adapter of the latest bind.
     */
    private var listenersAdded: Boolean = false

    override fun showContentState(visible: Boolean, isError: Int) {
        // Nothing to change here
    }

    override fun showPromo(promo: Promo) {
        promoRowCallback.onPromoSelected(promo)
    }

    override fun refreshBanner() {
        promoRowCallback.onBannerRefresh()
    }

    fun setAllPromoButtonVisible(promosPresent: Boolean) {
        if (promosPresent) {
            this.mAllPromoButton.show()
        } else {
            this.mAllPromoButton.setInvisibleOrGone(invisible = false)
        }
    }


    fun bind(viewModel: PromoRowViewModel) {
        this.viewModel = viewModel
        linearLayoutManager = LinearLayoutManagerWithSmoothScroller(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        mAllPromoButton.setOnClickListener { promoRowCallback.onSeeAllPromosClicked() }

        // When isEnabled is true the list is hidden, and none of the carousel setup below runs.
        if (viewModel.isEnabled) {
            mPromoRv.setInvisibleOrGone(invisible = false)
        } else {
            mPromoRv.show()
            mPromoRv.layoutManager = linearLayoutManager
            mPromoRv.isNestedScrollingEnabled = false
            // A fresh list is built on every bind, and a null promos list becomes empty.
            promoList = RangeRemoveList<Promo>()
            promoList.addAll(viewModel.promos ?: emptyList())
            promotionsBannerAdapter = PromotionsBannerAdapter(promoList, itemView.context, this)
            mPromoRv.adapter = promotionsBannerAdapter

            // The snap helper is created and attached only once per holder, since bind can run
            // again on the same RecyclerView.
            if (snapHelper == null) {
                snapHelper = PagerSnapHelper()
                snapHelper!!.attachToRecyclerView(mPromoRv)
            }
            startAutoScroll()
            if (!listenersAdded) {
            listenersAdded = true
            mPromoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingReset) {
                        // For example, [A,B,C] doubled to [A,B,C,A,B,C] with addedCount 3 goes
                        // back to [A,B,C] here.
                        promoList.removeRange(0, addedCount)
                        promotionsBannerAdapter.notifyDataSetChanged()
                        pendingReset = false
                        mPromoRv.requestDisallowInterceptTouchEvent(pendingReset)
                    }
                }
            })
            mPromoRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        // Every branch returns false, which leaves the drag to the RecyclerView.
                        // The listener only pauses the timer on ACTION_MOVE and restarts it on
                        // ACTION_UP.
                        MotionEvent.ACTION_UP -> {
                            skipAutoScroll = true
                            autoScrollTimer?.start()
                        }
                        MotionEvent.ACTION_MOVE -> autoScrollTimer?.cancel()
                        else -> return false
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                }
            })
            }
            mPromoRv.show()

            // A null promos list gives null here and falls back to true, so the button shows. An
            // empty list hides it.
            setAllPromoButtonVisible(promosPresent =  (viewModel.promos?.isNotEmpty()) ?: true)

        }
    }

    private fun startAutoScroll() {
        // The timer is built once and reused. onFinish calls back into this method, which restarts
        // the same timer, so the cycle repeats until something cancels it.
        if (autoScrollTimer == null) {
            autoScrollTimer = object : CountDownTimer(q.toLong(), q.toLong()) {

                override fun onTick(millisUntilFinished: Long) {
                    if (!skipAutoScroll) {
                        scrollToNextPromo()
                    } else {
                        skipAutoScroll = false
                    }
                }

                override fun onFinish() {
                    scrollToNextPromo()
                    startAutoScroll()
                }
            }
        }
        autoScrollTimer?.start()
    }

    private fun scrollToNextPromo() {
        // With an empty list the first visible position is RecyclerView.NO_POSITION (-1), which
        // equals itemCount - 1, so appendPromos runs in that case too.
        val lastPosition = linearLayoutManager.findFirstVisibleItemPosition()
        if (lastPosition == promotionsBannerAdapter.itemCount - 1) {
            appendPromos()
        }
        // The position is read again after appendPromos, so position + 1 now exists in the doubled
        // list.
        mPromoRv.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() + 1)
    }

    private fun appendPromos() {
        addedCount = promoList.size
        // Appends a copy of the current items to the list itself, so a list of size n becomes 2n,
        // and addedCount holds n.
        promoList.addAll(promoList)
        promotionsBannerAdapter.notifyDataSetChanged()
        pendingReset = true
    }

    /**
     * An override that helps make a subclass RemoveRange Publicly
     *
     * @param <E> The type of Object this class can carry
     */
    inner class RangeRemoveList<E> : ArrayList<E>() {

        /**
         * Overidden so that we can have a public removeRangeFunction for the ArrayList
         *
         * @param fromIndex Lower bound to remove
         * @param toIndex   Upper bound to remove
         */
        public override fun removeRange(fromIndex: Int, toIndex: Int) {
            // Removes the indices from fromIndex inclusive through toIndex exclusive.
            super.removeRange(fromIndex, toIndex)
        }

        override val size: Int
            get() = super.size

        override fun removeAt(index: Int): E {
            return super.removeAt(index)
        }
    }

}
