/*
 * Holds a user id and a franchise id that Gson maps to the JSON keys usuario_id and franquicia_id.
 */
package com.mivirel.android.domiciliosbogota.model.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteRequest (
  @SerializedName("usuario_id")
  var userId: Int,
  @SerializedName("franquicia_id")
  var franchiseId: Int
)
