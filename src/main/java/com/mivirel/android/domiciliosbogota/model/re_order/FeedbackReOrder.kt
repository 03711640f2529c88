/*
 * Three re-order feedback states; declaration order fixes each state's ordinal.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

enum class FeedbackReOrder {
    FEEDBACK_NOT_SENT_YET,
    FEEDBACK_SENT_TO_USER,
    FEEDBACK_LEFT
}
