/*
 * Request body sent to save a poll answer; Gson writes the three ints under Spanish JSON keys.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll

import com.google.gson.annotations.SerializedName

class PollToSaveDto(@SerializedName("usuario_id")val userId: Int,
                  @SerializedName("respuesta")val response: Int,
                  @SerializedName("pedido")val orderNumber: Int)
