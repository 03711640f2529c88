/*
 * Fills one favorites list row from a FavoritesEstablishments item. bind runs a fixed sequence of
 * per-field binders that write text, rating, logo and tags into views looked up lazily from the
 * row layout. Two caller-supplied callbacks carry user actions out: tapping the row reports the
 * item, the color container and the current adapter position, and tapping the heart plays an
 * animation and, half a second later, reports the item with false. Because a recycled holder can
 * be rebound to another item, the binders set both branches of each view's state rather than
 * relying on what a previous bind left behind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.setInvisibleOrGone
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.toHtmlText
import eu.davidea.flexibleadapter.FlexibleAdapter

class FavoritesViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>
) : MainListItemViewHolder(view, adapter) {

    /**
     * Each view is resolved with findViewById on first access and then cached for the holder's
     * lifetime; the !! makes a layout without the id throw on first use instead of returning null.
     */
    private val deliveryTimeTv: TextView by lazy {
        view.findViewById<TextView>(
            R.id.delivery_time_tv
        )!!
    }
    private val nameTv: TextView by lazy { view.findViewById<TextView>(R.id.establishment_name_tv)!! }
    private val establishmentsContainer: ViewGroup by lazy {
        view.findViewById<ViewGroup>(
            R.id.establishments_container
        )!!
    }
    private val colorContainer: ViewGroup by lazy {
        view.findViewById<ViewGroup>(
            R.id.color_container
        )!!
    }
    private val minimumDeliveryTv: TextView by lazy {
        view.findViewById<TextView>(
            R.id.minimum_price_tv
        )!!
    }
    private val deliveryCostTv: TextView by lazy {
        view.findViewById<TextView>(
            R.id.delivery_cost_tv
        )!!
    }
    private val categoryTv: TextView by lazy { view.findViewById<TextView>(R.id.category_tv)!! }
    private val ratingRb: RatingBar by lazy { view.findViewById<RatingBar>(R.id.rating)!! }
    private val logoIv: ImageView by lazy { view.findViewById<ImageView>(R.id.restaurant_logo_iv)!! }
    private val closedTag: ViewGroup by lazy {
        view.findViewById<ViewGroup>(R.id.closed_tag_container)!!
    }
    private val numberComments: TextView by lazy {
        view.findViewById<TextView>(
            R.id.number_of_rating_tv
        )!!
    }
    private val favoriteView by lazy {
        view.findViewById<LottieAnimationView>(R.id.favorite_animation_view)!!
    }
    private val logisticsTag: View by lazy {
        view.findViewById<View>(
            R.id.logistics_tag_container
        )!!
    }

    /**
     * bindRating and bindComments both branch on numberOfComments, so a row with zero comments
     * hides the stars and shows the no-rating text together.
     */
    fun bind(
        favorites: FavoritesEstablishments,
        currency: Currency,
        callback: (FavoritesEstablishments, View, Int) -> Unit,
        favoriteCallback: (FavoritesEstablishments, Boolean, Int) -> Unit
    ) {
        bindName(favorites)
        bindRating(favorites)
        bindCategories(favorites)
        bindDeliveryTime(favorites)
        bindBaseDelivery(favorites)
        bindMinimumPrice(favorites, currency)
        bindFavorite(favorites, favoriteCallback)
        bindLogo(favorites)
        bindCoverage(favorites)
        bindCallback(favorites, callback)
        bindComments(favorites)
        hideLogistics()
    }

    private fun bindComments(establishments: FavoritesEstablishments) {
        // With 12 comments the text becomes rating_number formatted with "12"; zero or a negative
        // count falls to the HTML-parsed no_rating_enabled string.
        if (establishments.numberOfComments > 0) {
            numberComments.text = itemView.context.getString(
                R.string.rating_number,
                establishments.numberOfComments.toString()
            )
        } else {
            numberComments.text =
                    itemView.context.getString(R.string.no_rating_enabled).toHtmlText()
        }
        numberComments.show()
    }

    private fun bindCallback(
        favorites: FavoritesEstablishments,
        callback: (FavoritesEstablishments, View, Int) -> Unit
    ) {
        establishmentsContainer.setOnClickListener {
            // adapterPosition is read when the tap happens, not when bind ran, so it reflects any
            // moves since binding.
            callback(favorites, colorContainer, adapterPosition)
        }
    }

    private fun bindCoverage(establishments: FavoritesEstablishments) {
        // The tag is shown when the place is closed or uncovered, and the text prefers
        // no-coverage: open but uncovered gives the no-coverage text, while closed and covered
        // gives the closed text. When open and covered, the tag is hidden but its text is still
        // set to the closed text.
        if (!establishments.isOpen || !establishments.isCovered) {
            closedTag.show()
        } else {
            closedTag.setInvisibleOrGone(true)
        }
        (closedTag.findViewById<TextView>(R.id.closed_tag_text)!!).text =
                if (!establishments.isCovered) {
                    closedTag.context.getText(R.string.no_coverage_tag_text)
                } else {
                    closedTag.context.getText(R.string.closed_tag)
                }
    }

    private fun bindMinimumPrice(establishments: FavoritesEstablishments, currency: Currency) {
        minimumDeliveryTv.text =
                StringUtils.formatCurrency(establishments.minimumOrderPrice, currency)
    }

    private fun bindBaseDelivery(establishments: FavoritesEstablishments) {
        deliveryCostTv.text = establishments.baseDeliveryFunction
    }

    private fun bindDeliveryTime(establishments: FavoritesEstablishments) {
        // deliveryTime is converted with toInt before it is formatted into minutes_compact.
        deliveryTimeTv.text = itemView.context.getString(
            R.string.minutes_compact,
            establishments.deliveryTime.toInt()
        )
    }

    private fun bindCategories(establishments: FavoritesEstablishments) {
        categoryTv.text = establishments.concatCategories
    }

    private fun bindRating(establishments: FavoritesEstablishments) {
        if (establishments.numberOfComments > 0) {
            ratingRb.show()
            ratingRb.rating = establishments.rating
        } else {
            ratingRb.setInvisibleOrGone(false)
        }
    }

    private fun bindName(establishments: FavoritesEstablishments) {
        nameTv.text = establishments.name
    }

    private fun bindFavorite(
        favorites: FavoritesEstablishments,
        favoriteCallback: (FavoritesEstablishments, Boolean, Int) -> Unit
    ) {
        // On every bind the view is reset to the disabled animation at frame 0, so a recycled row
        // does not keep a played state from an earlier item.
        val favoritesAnimation = "lottie_animations/favorite_disabled.json"
        favoriteView.setAnimation(favoritesAnimation)
        favoriteView.progress = 0f
        favoriteView.setOnClickListener {
            // The composition loads asynchronously from assets. If it comes back null, nothing
            // plays and the click listener stays in place, so the user can tap again.
            LottieComposition.Factory.fromAssetFileName(
                itemView.context,
                favoritesAnimation
            ) {
                if (it != null) {
                    // The callback runs 500 ms later, reporting false with the adapterPosition
                    // read at that moment, while the animation plays in between.
                    Handler().postDelayed({
                        favoriteCallback(favorites, false, adapterPosition)
                    }, 500)
                    favoriteView.setComposition(it)
                    favoriteView.progress = 0f
                    favoriteView.playAnimation()
                    // Removing the listener makes the heart respond once per bind; only a later
                    // bind sets it again.
                    favoriteView.setOnClickListener(null)
                }
            }
        }
    }

    private fun bindLogo(establishments: FavoritesEstablishments) {
        // The logo is loaded from logoPath with null passed as the third argument.
        ImageUtils.loadImage(logoIv, establishments.logoPath, null)
    }

    private fun hideLogistics() {
        // The logistics tag is hidden on every favorites row, whatever the item holds.
        logisticsTag.setInvisibleOrGone(false)
    }
}
