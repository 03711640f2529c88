/*
 * Gson model for one category linked to an establishment, with each Spanish JSON key mapped to an
 * English property except id.
 */
package com.mivirel.android.domiciliosbogota.model.favorites

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so if a key is missing Gson can leave a non-null field holding null.
 */
data class FavoritesEstablishmentCategories (
  var id: String,
  @SerializedName("categoria_id")
  var categoryId: String,
  @SerializedName("nombre")
  var name: String,
  @SerializedName("establecimiento_id")
  var establishmentId: String,
  @SerializedName("especialidad")
  var specialty: Boolean
)
