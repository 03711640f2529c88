/*
 * Declares fetching the post-delivery poll questions and saving a completed poll; only the fetch
 * reports back, through RequestPollCallback.
 */
package com.mivirel.android.domiciliosbogota.clients.api.post_delivery;

import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollToSaveDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues;

import java.util.List;

public interface PostDeliveryApi {

    void getPollValues(RequestPollCallback callback);
    void savePoll(PollToSaveDto pollToSaveDto);


    interface RequestPollCallback {

        void onSuccess(List<PollValues> questionAndAnswersList);
    }
}
