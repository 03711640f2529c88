/*
 * Fills one list row with an establishment's name, rating, categories, delivery time and cost,
 * minimum order, favorite heart, logo, background, closed tag and logistics tag. Each child view
 * is looked up lazily on first use and then reused every time this holder is bound again. bind
 * calls one private helper per field, and the order matters: bindLogistics runs after
 * bindClosedTag and sets the closed tag's visibility again, so its result is the one that stays.
 * Both click listeners capture the establishment passed to the latest bind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.OnCompositionLoadedListener
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.setInvisibleOrGone
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.toHtmlText
import eu.davidea.flexibleadapter.FlexibleAdapter

class EstablishmentViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>
) : MainListItemViewHolder(view, adapter) {

  /**
   * Placed between categories only, never before the first one.
   */
  private val separator = ", "

  /**
   * Each lookup runs once, on first access, and the cast throws if the layout holds another view
   * type under that id.
   */
  private val mDeliveryTimeTv          by lazy { view.findViewById<View>(R.id.delivery_time_tv) as TextView }
  private val mNameTv                  by lazy { view.findViewById<View>(R.id.establishment_name_tv) as TextView }
  private val mContainer               by lazy { view.findViewById<View>(R.id.establishments_container) as ViewGroup }
  private val mColorContainer          by lazy { view.findViewById<View>(R.id.color_container) as ViewGroup }
  private val mMinimumDeliveryTv       by lazy { view.findViewById<View>(R.id.minimum_price_tv) as TextView }
  private val mDeliveryCostTv          by lazy { view.findViewById<View>(R.id.delivery_cost_tv) as TextView }
  private val mCategoryTv              by lazy { view.findViewById<View>(R.id.category_tv) as TextView }
  private val mRatingRb                by lazy { view.findViewById<View>(R.id.rating) as RatingBar }
  private val mLogoIv                  by lazy { view.findViewById<View>(R.id.restaurant_logo_iv) as ImageView }
  private val mClosedTag               by lazy { view.findViewById<View>(R.id.closed_tag_container) as ViewGroup }
  private val mNumberComments          by lazy { view.findViewById<View>(R.id.number_of_rating_tv) as TextView }
  private val mFavoriteView            by lazy { view.findViewById<View>(R.id.favorite_animation_view) as LottieAnimationView }
  private val mLogisticsTag            by lazy { view.findViewById<View>(R.id.logistics_tag_container) as View }

  /**
   * Every branch sets its views both ways, so a recycled row never keeps colors, text or
   * visibility from the establishment it showed before.
   */
  fun bind(
      establishment: Establishment,
      currency: Currency,
      showFavorite: Boolean,
      highlightFree: Boolean,
      callback: (Establishment, View) -> Unit,
      favoriteCallback: (Establishment, Boolean, Int) -> Unit
  ) {

    bindName(establishment)
    bindRatingBar(establishment)
    bindCategories(establishment)
    bindDeliveryTime(establishment)
    bindDeliveryCost(establishment, highlightFree)
    bindMinimumOrder(establishment, currency, highlightFree)
    bindFavorite(establishment, favoriteCallback, showFavorite)
    bindLogo(establishment)
    bindBackground(establishment)
    bindClosedTag(establishment)
    bindClick(establishment, callback)
    bindRating(establishment)
    bindLogistics(establishment)
  }

  private fun bindRating(establishment: Establishment) = with(itemView) {
    if (establishment.ratingQuantity > 0) {
      // A count of 12 fills the rating_number string with "12". A count of zero or less uses an
      // HTML string instead, and the label is shown in both cases.
      mNumberComments.text = context.getString(R.string.rating_number, establishment.ratingQuantity.toString())
    } else {
      mNumberComments.text = context.getString(R.string.no_rating_enabled).toHtmlText()
    }
    mNumberComments.show()
  }

  private fun bindClick(
      establishment: Establishment,
      callback: (Establishment, View) -> Unit
  ) {
    // The click is attached to the whole container, but the callback receives the colored inner
    // container as its view.
    mContainer.setOnClickListener { callback(establishment, mColorContainer) }
  }

  private fun bindClosedTag(establishment: Establishment) {
    if (!establishment.isOpened) {
      mClosedTag.visibility = View.VISIBLE
    } else {
      mClosedTag.visibility = View.INVISIBLE
    }
  }

  private fun bindMinimumOrder(
      establishment: Establishment,
      currency: Currency,
      highlight: Boolean
  ) = with(itemView) {
    // Highlighting needs an exact 0.0 minimum and highlightFree set. Any other value goes back to
    // black at 87 percent and the default typeface.
    if (establishment.minimumOrderCost == 0.0 && highlight) {
      mMinimumDeliveryTv.setTextColor(ContextCompat.getColor(context, R.color.green_primary))
      mMinimumDeliveryTv.typeface = Typeface.DEFAULT_BOLD
    } else {
      mMinimumDeliveryTv.setTextColor(ContextCompat.getColor(context, R.color.black_87_percent))
      mMinimumDeliveryTv.typeface = Typeface.DEFAULT
    }
    mMinimumDeliveryTv.text = StringUtils.formatCurrency(
        establishment.minimumOrderCost,
        currency
    )
  }

  private fun bindDeliveryCost(
      establishment: Establishment,
      highlight: Boolean
  ) = with(itemView) {
    val baseDeliveryFunction = establishment.baseDeliveryFunction
    // A delivery cost containing "$0" is shown as free
    if (baseDeliveryFunction.contains("$0") && highlight) {
      mDeliveryCostTv.setTextColor(ContextCompat.getColor(context, R.color.green_primary))
      mDeliveryCostTv.typeface = Typeface.DEFAULT_BOLD
      mDeliveryCostTv.text = context.getString(R.string.free)
    } else {
      mDeliveryCostTv.setTextColor(ContextCompat.getColor(context, R.color.black_87_percent))
      mDeliveryCostTv.typeface = Typeface.DEFAULT
      mDeliveryCostTv.text = establishment.baseDeliveryFunction
    }
  }

  private fun bindDeliveryTime(establishment: Establishment) {
    // deliveryTime is passed as the format argument of the compact minutes string.
    mDeliveryTimeTv.text = itemView.context.getString(
        R.string.minutes_compact,
        establishment.deliveryTime
    )
  }

  private fun bindCategories(establishment: Establishment) {
    val categoryText = StringBuilder()
    // With categories Pizza then Burger the text becomes "Pizza, Burger". An empty set leaves the
    // label empty, and the order follows the set's iteration order.
    establishment.categoriesSet.forEach { category ->
      if (categoryText.isNotEmpty()) {
        categoryText.append(separator)
      }
      categoryText.append(category)
    }
    mCategoryTv.text = categoryText.toString()
  }

  private fun bindRatingBar(establishment: Establishment) {
    if (establishment.ratingQuantity > 0) {
      mRatingRb.show()
      mRatingRb.rating = establishment.rating
    } else {
      // With no ratings the bar is hidden instead of showing zero stars.
      mRatingRb.setInvisibleOrGone(false)
    }
  }

  private fun bindName(establishment: Establishment) {
    mNameTv.text = establishment.name
  }

  private fun bindFavorite(
      establishment: Establishment,
      favoriteCallback: (Establishment, Boolean, Int) -> Unit,
      showFavorite: Boolean
  ) = with(itemView) {
    if (showFavorite) {
      mFavoriteView.show()
      // Progress 1 shows the last frame, so the heart shows its current state at rest without
      // playing.
      mFavoriteView.setAnimation(getAnimationPath(establishment))
      mFavoriteView.progress = 1f
      mFavoriteView.setOnClickListener {
        // The flag is flipped on the model first, so getAnimationPath below picks the animation
        // for the new state.
        establishment.isFavorite = !establishment.isFavorite
        // Load the animation for the new state and play it from the start
        LottieComposition.Factory.fromAssetFileName(
            context,
            getAnimationPath(establishment),
            OnCompositionLoadedListener { composition ->
              if (composition != null) {
                with(mFavoriteView) {
                  setComposition(composition)
                  progress = .0f
                  playAnimation()
                }
              }
            })
        // This runs right away, without waiting for the asynchronous load. adapterPosition is read
        // at click time, not at bind time.
        favoriteCallback(establishment, establishment.isFavorite, adapterPosition)
      }
    } else {
      // Passes true, while the rating bar and logistics tag pass false when hidden.
      mFavoriteView.setInvisibleOrGone(true)
    }
  }

  /**
   * Paths are relative to the app's assets folder.
   */
  private fun getAnimationPath(establishment: Establishment): String =
      if (establishment.isFavorite) {
        "lottie_animations/favorite_enabled.json"
      } else {
        "lottie_animations/favorite_disabled.json"
      }

  private fun bindLogo(establishment: Establishment) {
    // Loading is handed to ImageUtils with the view, the logo path and a null third argument.
    ImageUtils.loadImage(mLogoIv, establishment.logoPath, null)
  }

  private fun bindBackground(establishment: Establishment) {
    // Featured establishments get a yellow row, and all others white.
    val colorRes = if (establishment.isFeatured) R.color.yellow_featured else R.color.white
    mColorContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, colorRes))
  }

  private fun bindLogistics(establishment: Establishment) {
    if (establishment.hasLogistics()) {
      mLogisticsTag.show()
    } else {
      mLogisticsTag.setInvisibleOrGone(false)
    }
    if (establishment.isOpened) {
      // For an open establishment, the closed tag's hidden state depends on whether it has
      // logistics. For a closed one it is shown, which matches what bindClosedTag already did.
      mClosedTag.setInvisibleOrGone(!establishment.hasLogistics())
    } else {
      mClosedTag.show()
    }
  }
}
