/*
 * Presenter for the settings view whose start and stop do nothing; unlike the other presenters
 * here, its constructor takes no view and attaches none.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_settings

import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ProfileSettingsPresenter (mExternalContentService: ExternalContentService)
    : AbstractDeliveryPresenter<ProfileSettingsView>(mExternalContentService) {

    override fun start() {

    }

    override fun stop() {

    }
}
