/*
 * Carries the list of re-order records on top of BaseResponse.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse

data class ReOrderResponse(
    var data: List<ReOrderResponseData>
) : BaseResponse()
