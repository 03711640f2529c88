/*
 * Fills one premium establishment row in a FlexibleAdapter list. bind copies the name, categories,
 * delivery time and cost, minimum order, logo, banner, message and background color into views
 * that are looked up lazily from the row view. Each bind call sets every one of these views again
 * and replaces the click listeners, so a recycled holder shows only the latest establishment. Row
 * clicks and favorite clicks leave through the caller's lambdas, and a favorite click first flips
 * the establishment's isFavorite flag in place.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.setInvisibleOrGone
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show

import eu.davidea.flexibleadapter.FlexibleAdapter

class PremiumViewHolder(
        view: View,
        adapter: FlexibleAdapter<*>
) : MainListItemViewHolder(view, adapter) {

    /**
     * Each view is found once, on first access, and then reused for the life of the holder; a
     * missing id or wrong view type fails only when that view is first used.
     */
    private val mPremiumBannerIv by lazy { view.findViewById<View>(R.id.premium_banner_iv) as ImageView }
    private val mRatingSumTv by lazy { view.findViewById<View>(R.id.premium_sum_rating_tv) as TextView }
    private val mMessageUser by lazy { view.findViewById<View>(R.id.premium_user_message_tv) as TextView }
    private val mDeliveryTimeTv by lazy { view.findViewById<View>(R.id.delivery_time_tv) as TextView }
    private val mNameTv by lazy { view.findViewById<View>(R.id.establishment_name_tv) as TextView }
    private val mContainer by lazy { view.findViewById<View>(R.id.establishments_container) as ViewGroup }
    private val mColorContainer by lazy { view.findViewById<View>(R.id.color_container) as ViewGroup }
    private val mMinimumDeliveryTv by lazy { view.findViewById<View>(R.id.minimum_price_tv) as TextView }
    private val mDeliveryCostTv by lazy { view.findViewById<View>(R.id.delivery_cost_tv) as TextView }
    private val mCategoryTv by lazy { view.findViewById<View>(R.id.category_tv) as TextView }
    private val mLogoIv by lazy { view.findViewById<View>(R.id.restaurant_logo_iv) as ImageView }
    private val mFavoriteView by lazy { view.findViewById<View>(R.id.favorite_animation_view) as LottieAnimationView }

    fun bind(
            establishment: Establishment,
            currency: Currency,
            callback: (Establishment, View) -> Unit,
            favoriteCallback: (Establishment, Boolean, Int) -> Unit,
            favoriteEnabled: Boolean) {
        bindName(establishment)
        // Set to INVISIBLE on every bind, so the rating slot keeps its place in the layout but
        // never shows a value in this row.
        hideRatingSum()
        bindCategories(establishment)
        bindDeliveryTime(establishment)
        bindDeliveryCost(establishment)
        bindMinimumDelivery(establishment, currency)
        bindFavorite(establishment, favoriteCallback, favoriteEnabled)
        bindLogo(establishment)
        bindBackground(establishment)
        bindBanner(establishment)
        bindMessage(establishment)
        bindClick(establishment, callback)
    }

    private fun bindClick(establishment: Establishment, callback: (Establishment, View) -> Unit) {
        // Replaces any listener from an earlier bind; the callback gets the color container as its
        // View argument, not the view that was clicked.
        mContainer.setOnClickListener {
            callback.invoke(establishment, mColorContainer)
        }
    }

    private fun bindMinimumDelivery(establishment: Establishment, currency: Currency) {
        mMinimumDeliveryTv.text = StringUtils.formatCurrency(establishment.minimumOrderCost, currency)
    }

    private fun bindDeliveryCost(establishment: Establishment) {
        mDeliveryCostTv.text = establishment.baseDeliveryFunction
    }

    private fun bindCategories(establishment: Establishment) {
        // Joins category names with a separator placed only between items, e.g. {Pizza, Burgers}
        // gives "Pizza, Burgers"; an empty set gives empty text.
        val categories = StringBuilder()
        establishment.getCategoriesSet().forEach {
            if (categories.isNotEmpty()) {
                categories.append(", ")
            }
            categories.append(it)
        }
        mCategoryTv.text = categories.toString()
    }

    private fun bindName(establishment: Establishment) {
        mNameTv.text = establishment.name
    }

    private fun bindFavorite(establishment: Establishment,
                             favoriteCallback: (Establishment, Boolean, Int) -> Unit,
                             favoriteEnabled: Boolean) {
        // When enabled, the icon starts on the last frame (progress 1) of the animation for the
        // current state, so it shows a still image.
        if (favoriteEnabled) {
            mFavoriteView.show()
            mFavoriteView.setAnimation(favoriteAnimation(establishment))
            mFavoriteView.progress = 1f
            mFavoriteView.setOnClickListener {
                // The flag is flipped first so favoriteAnimation picks the file for the new state.
                // The file loads asynchronously and plays from frame 0; a null composition leaves
                // the old icon. The callback runs right away without waiting for the load, passing
                // the new value and the adapter position at click time.
                establishment.isFavorite = !establishment.isFavorite
                LottieComposition.Factory.fromAssetFileName(itemView.context, favoriteAnimation(establishment), {
                    if (it != null) {
                        mFavoriteView.setComposition(it)
                        mFavoriteView.progress = 0f
                        mFavoriteView.playAnimation()
                    }
                })
                favoriteCallback.invoke(establishment, establishment.isFavorite, adapterPosition)
            }
        } else {
            mFavoriteView.setInvisibleOrGone(true)
        }
    }

    /**
     * Asset paths for the Lottie loader, chosen by the establishment's current isFavorite value.
     */
    private fun favoriteAnimation(establishment: Establishment) =
            if (establishment.isFavorite) "lottie_animations/favorite_enabled.json"
            else "lottie_animations/favorite_disabled_white.json"

    private fun bindLogo(establishment: Establishment) {
        ImageUtils.loadImage(mLogoIv, establishment.logoPath, null)
    }

    private fun bindBackground(establishment: Establishment) {
        // setBackgroundColor needs a resolved color value, not a resource id, so the id is turned
        // into a color through ContextCompat with the row's context.
        val color = if (establishment.isFeatured) R.color.yellow_featured else R.color.white
        mColorContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, color))
    }

    private fun bindDeliveryTime(establishment: Establishment) {
        // deliveryTime is passed as the format argument of the minutes_compact string resource.
        mDeliveryTimeTv.text = itemView.context.getString(R.string.minutes_compact, establishment.deliveryTime)
    }

    private fun hideRatingSum() {
        mRatingSumTv.visibility = View.INVISIBLE
    }

    private fun bindBanner(establishment: Establishment) {
        // The banner falls back to the premium_placeholder drawable; the logo above is loaded
        // without a placeholder.
        ImageUtils.loadImage(
                mPremiumBannerIv,
                establishment.bannerPath,
                R.drawable.premium_placeholder,
                null
        )
    }

    private fun bindMessage(establishment: Establishment) {
        val message = establishment.messageForUser
        // Both branches set visibility, so a recycled row never keeps an earlier message showing;
        // an empty message keeps its space but shows nothing.
        if (message.isEmpty()) {
            mMessageUser.visibility = View.INVISIBLE
        } else {
            mMessageUser.visibility = View.VISIBLE
            mMessageUser.text = message
        }
    }

    companion object
}
