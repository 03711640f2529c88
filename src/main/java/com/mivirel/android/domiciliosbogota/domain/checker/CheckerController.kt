/*
 * Tracks whether the Facebook and Helpshift connection checks succeeded, and uses the Helpshift
 * result to rewrite the support menu. Both flags start as true and change only when the provider
 * calls back. So until a check reports failure, adjustSupportElements returns the list untouched.
 * The init block injects the lazy dependencies through the application's DI component. If that
 * component is null, both lateinit fields stay unset.
 */
package com.mivirel.android.domiciliosbogota.domain.checker

import com.mivirel.android.domiciliosbogota.clients.others.checker.CheckerProvider
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.model.dto.support.ACTION_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportAction
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportParameter
import dagger.Lazy
import javax.inject.Inject

class CheckerController(mContext: DeliveryApplication) : CheckerInteractor {

    private val application : DeliveryApplication = mContext

    @Inject
    lateinit var checkerProvider : Lazy<CheckerProvider>

    @Inject
    lateinit var locationInteractor : Lazy<LocationInteractor>

    private var facebookChecked = true
    private var helpshiftChecked = true

    override fun checkFacebook(callback: (Boolean) -> Unit) {

        checkerProvider.get().checkFacebookConnection { confirm ->
            facebookChecked = confirm
            callback(facebookChecked)
        }

    }

    override fun checkHelpshift(callback: (Boolean) -> Unit) {



        checkerProvider.get().checkHelpshiftConnection { confirm ->
            helpshiftChecked = confirm
            callback(helpshiftChecked)
        }

    }

    override fun adjustSupportElements(list: List<SupportElement>) : List<SupportElement> {

        // Helpshift is reachable, so chat actions are left as they are.
        if(helpshiftChecked) return list

        // Converts the element objects in place, so the caller's elements change and the same list
        // instance is returned.
        convertChatActionsToEmail(list)
        return list
    }

    // Turns chat actions into e-mail actions to the city's support address, recursing into children
    private fun convertChatActionsToEmail(list: List<SupportElement>) {

        for(element in list) {

            when (element) {

                is SupportAction -> {
                    // Only CHAT actions are rewritten. Any other element falls through to the
                    // child check below.
                    if (element.type == ACTION_TYPE.CHAT) {
                        element.type = ACTION_TYPE.EMAIL

                        // The subject falls back to the description when the action has no title.
                        element.parameters = listOf(
                            SupportParameter("email", locationInteractor.get().currentCity.supportEmail),
                            SupportParameter("subject", element.title ?: element.description)
                        )
                        // A converted action skips the child recursion below.
                        continue
                    }
                }

            }


            // Null or empty children end the recursion for this branch.
            if ((element.getChildren()?.size ?: 0) > 0) {

                convertChatActionsToEmail(element.getChildren()!!)

            }

        }
    }


    override fun isFacebookChecked(): Boolean = facebookChecked
    override fun isHelpshiftChecked(): Boolean = helpshiftChecked


    init {
        application.getDiComponent()?.inject(this)

    }
}
