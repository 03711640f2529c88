/*
 * Gson envelope around a favourites list, holding a success flag, the establishments and a
 * message.
 */
package com.mivirel.android.domiciliosbogota.model.favorites

data class FavoritesEstablishmentsResponse(
  var response: Boolean,
  var data: List<FavoritesEstablishments>,
  var msg: String
)
