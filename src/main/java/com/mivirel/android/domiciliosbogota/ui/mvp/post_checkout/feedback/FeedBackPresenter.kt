/*
 * Drives the post-delivery feedback form. On start it copies the current city's rating categories
 * into the post-checkout interactor and gives that same list to the view, so the interactor is
 * filled before it is read. Submitting hands the three ratings, the comment and the bundle, as a
 * map, to the interactor; the view is told to submit only when the returned score is at least 3.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.feedback

import android.os.Bundle

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class FeedBackPresenter(
        mLocationInteractor: LocationInteractor,
        mPostCheckoutInteractor: PostCheckoutInteractor,
        mExternalContentService: ExternalContentService,
        feedBackView: FeedBackView
) : AbstractDeliveryPresenter<FeedBackView>(mExternalContentService) {

    private val locationInteractor: LocationInteractor
    private val postCheckoutInteractor: PostCheckoutInteractor


    init {
        this.locationInteractor = mLocationInteractor
        this.postCheckoutInteractor = mPostCheckoutInteractor
        attachView(feedBackView)
    }

    override fun start() {
        super.start()
        view?.showProgress()
        loadCategoryQualifications()
        // Reads back the value set just above, so the view gets the current city's categories.
        view?.onFilterChanged(postCheckoutInteractor.categoryQualifications)
    }

    fun loadCategoryQualifications() {
        postCheckoutInteractor.categoryQualifications = locationInteractor.currentCity.categoryQualifications
    }

    fun submitFeedback(firstRating: Int, secondRating: Int, thirdRating: Int, generalComment: String, bundle: Bundle) {
        view?.showThanks()
        if (postCheckoutInteractor.sendFeedback(firstRating, secondRating, thirdRating, generalComment,
                        bundleToMap(bundle)) >= 3.0f)
            // A returned 2.5 shows thanks but skips this call, while 3.0 reaches it.
            view?.submitFeedback()
    }

    fun checkRatingSelected() {
        view?.setSubmitEnabled(postCheckoutInteractor.validateRatingSelected())
    }

    fun checkDataFilled() {
        val filled = postCheckoutInteractor.validateDataFilled()
        if (filled) view?.hideProgress() else view?.clearForm()
    }
}
