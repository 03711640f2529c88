/*
 * Presents the screen shown after checkout. It reads the last delivery from the post-checkout
 * interactor for the summary and detail views, loads poll values, forwards poll answers and the
 * feedback terms flag, and reports the purchase to a tracking collector. Views are reached only
 * through the nullable view, so calls made with no view attached skip the display step. The user,
 * cart and last delivery are read fresh from their interactors on each call.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout

import android.app.Activity
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues
import com.mivirel.android.domiciliosbogota.tracking.tvsquared.TVSquaredCollector
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class PostCheckoutPresenter(
        private val mPostCheckoutInteractor: PostCheckoutInteractor,
        private val mSessionInteractor: SessionInteractor,
        private val mCartInteractor: CartInteractor,
        private val mAddressInteractor: AddressInteractor,
        mExternalContentService: ExternalContentService,
        postCheckoutView: PostCheckoutView
) : AbstractDeliveryPresenter<PostCheckoutView>(mExternalContentService) {

    init {
        attachView(postCheckoutView)
    }

    /**
     * Both show methods pass the same last delivery and differ only in which view method renders
     * it.
     */
    fun showLastDelivery() {
        view?.showDelivery(mPostCheckoutInteractor.getLastDelivery())
    }

    fun showLastDeliveryDetails(){
        view?.showDeliveryDetail(mPostCheckoutInteractor.getLastDelivery())
    }
    /**
     * Poll values arrive through the callback and are passed to the view as two lists, values and
     * otherValues.
     */
    fun loadPolls() {
        mPostCheckoutInteractor.loadPoll(object : PostCheckoutInteractor.PollCallback {
            override fun onPollValues(values: List<PollValues>, otherValues: List<PollValues>) {
                view?.showPollValues(values, otherValues)
            }
        })
    }

    /**
     * Does nothing when track is false. The order id is sent as text, e.g. 42 becomes "42", and
     * the cart total is sent as a Float.
     */
    fun trackPurchase(activity: Activity, track: Boolean) {
        if (track) {
            val tvSquaredCollector = TVSquaredCollector(activity, "collector-663.tvsquared.com", "YOUR_TVSQUARED_SITE_ID")
            // a user's first order is tracked as "order", any later one as "reorder"
            val action = if (mSessionInteractor.getUser().orders.let { it == 1 }) "order" else "reorder"
            // Calls track() once with no arguments, then sets the user's email as the user id
            // before the action event is tracked.
            tvSquaredCollector.track()
            tvSquaredCollector.setUserId(mSessionInteractor.getUser().email)
            tvSquaredCollector.track(action, "ANDROID",
                    mPostCheckoutInteractor.getLastDelivery().id.toString(),
                    mCartInteractor.getCart().total.toFloat(), "")

            Log.debug("TvSquared", "userId ${mSessionInteractor.getUser().email}" +
                    "\norderId ${mPostCheckoutInteractor.getLastDelivery().id}" +
                    "\ntotal ${mPostCheckoutInteractor.getLastDelivery().total}" +
                    "\naction $action")
        }
    }

    /**
     * Sends the chosen poll value straight to the interactor, and no view update follows.
     */
    fun selectDelivery(value: Int) {
        mPostCheckoutInteractor.sendPoll(value)
    }

    fun reloadAddressFromServer(){
        mAddressInteractor.loadAddresses(object : AddressInteractor.AddressListCallback{
            override fun onLoaded(addresses: List<UserAddress>) {
            }

            override fun onEmpty() {
            }

            override fun onError(e: DeliveryException) {

            }

        })
    }

    fun setFeedbackEnabled(enabled: Boolean){
        mPostCheckoutInteractor.acceptTerms(enabled)
    }

}
