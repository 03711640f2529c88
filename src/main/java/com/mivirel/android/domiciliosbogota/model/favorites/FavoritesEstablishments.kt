/*
 * Gson model for one favourite establishment: its name and franchise, rating and comment count,
 * delivery time, open and coverage flags, image paths, minimum order, delivery base and
 * categories.
 */
package com.mivirel.android.domiciliosbogota.model.favorites

import com.google.gson.annotations.SerializedName

/**
 * Only franchiseId and categoryList are nullable; concatCategories has no SerializedName, so it is
 * read only from a key of that exact name and may otherwise stay null.
 */
data class FavoritesEstablishments (
  var id: String,
  @SerializedName("nombre")
  var name: String,
  @SerializedName("franquicia_id")
  var franchiseId: String?,
  @SerializedName("nombre_franquicia")
  var franchiseName: String,
  var rating: Float,
  @SerializedName("comentarios")
  var numberOfComments: Int,
  @SerializedName("tiempo_domicilio")
  var deliveryTime: String,
  @SerializedName("abierto")
  var isOpen: Boolean,
  @SerializedName("banner_path")
  var bannerPath: String,
  @SerializedName("logo_path")
  var logoPath: String,
  @SerializedName("cubierto")
  var isCovered: Boolean,
  @SerializedName("pedido_minimo")
  var minimumOrderPrice: Double,
  @SerializedName("base_funcion_domicilio")
  var baseDeliveryFunction: String,
  @SerializedName("categorias")
  var categoryList: List<FavoritesEstablishmentCategories>?,
  var concatCategories: String
)
