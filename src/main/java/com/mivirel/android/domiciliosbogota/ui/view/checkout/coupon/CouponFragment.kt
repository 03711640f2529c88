/*
 * Lets the user enter a coupon code during checkout, applies it through a CampaignPresenter, and
 * shows either the applied campaign or a failure message. initComponent injects the four
 * interactors, and createPresenter hands them to the presenter along with this fragment as its
 * CampaignView. The presenter then calls back into showVisualStructure, showCampaignUpdate,
 * showCampaignError or clearCoupon, which swap between the input area and the added-coupon area
 * and unlock the input. The host activity must implement OnCampaignEvent and also be a
 * CheckoutActivity and a DeliveryActivity, because several getters cast it without checking.
 * Tracking runs on background threads and reads the code straight from the text field.
 */
package com.mivirel.android.domiciliosbogota.ui.view.checkout.coupon

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.di.DiComponent
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor.CampaignUpdate
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.model.ui_component.ComponentType
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutView
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.coupon.CampaignPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.coupon.CampaignView
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer
import com.mivirel.android.domiciliosbogota.ui.view.location.MapsLocationActivity

import javax.inject.Inject

import org.jetbrains.anko.doAsync

class CouponFragment : DeliveryFragment<CampaignPresenter>(), TextWatcher, CampaignView {
    @Inject
    lateinit var campaignInteractor: CampaignInteractor
    @Inject
    lateinit var establishmentsInteractor: EstablishmentsInteractor
    @Inject
    lateinit var locationInteractor: LocationInteractor
    @Inject
    lateinit var bankCampaignInteractor: BankCampaignInteractor
    /**
     * Null until onCreate runs, so every getSection call in showVisualStructure receives the
     * checkout section.
     */
    private var sectionToDrawn: ComponentDrawer.VALUE_SECTION_COMPONENT? = null
    /**
     * Set in onAttach and cleared in onDetach, so the safe calls drop any presenter callback that
     * arrives after detach.
     */
    private var listener: OnCampaignEvent? = null
    /**
     * Reads the lateinit interactors, so it only works once initComponent has injected them.
     */
    override fun createPresenter(): CampaignPresenter {
        return CampaignPresenter(campaignInteractor, establishmentsInteractor, locationInteractor, bankCampaignInteractor, this)
    }

    override fun initComponent(diComponent: DiComponent) {
        diComponent.inject(this)
    }

    /**
     * Each view is looked up in the current view on every access. Touching one before the
     * fragment has a view casts null and throws.
     */
    private val couponCodeEt: EditText get() = run {
        view?.findViewById<View>(R.id.coupon_code_et) as EditText
    }
    private val applyCouponBtn: TextView get() = run {
        view?.findViewById<View>(R.id.apply_coupon_btn) as TextView
    }
    private val couponAddedContainer: ViewGroup get() = run {
        view?.findViewById<View>(R.id.coupon_added_container) as ViewGroup
    }
    private val couponStructureContainer: ViewGroup get() = run {
        view?.findViewById<View>(R.id.coupon_structure_container) as ViewGroup
    }
    private val couponAddedSuccessMessage: TextView get() = run {
        view?.findViewById<View>(R.id.coupon_success_message) as TextView
    }
    private val messageContainer: ViewGroup get() = run {
        view?.findViewById<View>(R.id.coupon_added_message_container) as ViewGroup
    }
    private val couponProgress: ProgressBar get() = run {
        view?.findViewById<View>(R.id.progress_adding_coupon) as ProgressBar
    }
    private val addedCouponCodeTv: TextView get() = run {
        view?.findViewById<View>(R.id.coupon_text) as TextView
    }
    private val deleteCouponBtn: ImageView get() = run {
        view?.findViewById<View>(R.id.delete_coupon_btn) as ImageView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Always the checkout section; showVisualStructure reads every component through this section.
        sectionToDrawn = ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT
    }

    /**
     * Wires the listeners first, then lets the presenter start, then resets the views, which
     * empties the text field and shows the input area again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is the watcher, so each edit runs onTextChanged and switches the apply
        // button on or off.
        couponCodeEt.addTextChangedListener(this)
        deleteCouponBtn.setOnClickListener {
            presenter.removeCoupon()
        }
        applyCouponBtn.setOnClickListener {
            val code = couponCodeEt.text
            // A code made only of spaces, such as "  ", enables the button through onTextChanged
            // but trims to empty here, so a click does nothing.
            if (code.trim().isNotEmpty()) {
                hideKeyboard()
                // Locks the input before the request goes out, so the user cannot submit a second
                // code while this one is pending.
                showProgress()
                presenter.applyCoupon()
            }
        }
        presenter.onViewCreated()

        restoreState(savedInstanceState)
    }

    /**
     * Tells the presenter only whether a saved bundle exists. The views are reset either way.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        presenter.restoreState(savedInstanceState != null)
        resetViews()
    }

    /**
     * Hides both the success and failure messages, clears the code and unlocks the input.
     */
    private fun resetViews() {
        messageContainer.setVisibility(View.GONE)
        (view?.findViewById<View>(R.id.coupon_failed_message_container) as ViewGroup).setVisibility(View.GONE)
        couponCodeEt.setText("")
        enableCouponInput()
        // Swaps the two containers in the opposite order from showCampaign, so the entry area
        // comes back.
        AnimationUtils.crossFade(couponAddedContainer, couponStructureContainer, 200)
    }

    override fun showProgress() {
        applyCouponBtn.isEnabled = false
        couponCodeEt.isEnabled = false
        applyCouponBtn.visibility = View.INVISIBLE
        // Input stays locked until showCampaignUpdate, showCampaignError or clearCoupon calls
        // enableCouponInput.
        AnimationUtils.fadeVisibility(couponProgress, false, 200)
    }

    /**
     * The inflated view is not attached here. The container is only used to resolve layout params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement OnCampaignEvent fails as soon as it attaches, not later
        // when a callback fires.
        if (context is OnCampaignEvent) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnCampaignEvent")
        }
    }

    override fun showLocationError() {
        // Sends the user to the map location screen, with the host cast to DeliveryActivity.
        MapsLocationActivity.start(activity as DeliveryActivity<*>, 13)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Uses the request params held by the checkout activity's presenter. The cast throws under any
     * other host.
     */
    override val bundle: Bundle?
        get() = ((activity as CheckoutActivity).presenter as CheckoutPresenter).requestParams

    override val addressType: CheckoutView.ADDRESS_TYPE?
        get() = (activity as CheckoutActivity).addressType

    override val locationResponse: LocationResponse?
        get() = (activity as CheckoutView).locationResponse

    /**
     * Gathering the order data is left to the checkout presenter of the hosting activity.
     */
    override fun confirmCheckout() {
        ((activity as CheckoutActivity).presenter as CheckoutPresenter).collectOrderData()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Worked example: "" turns the button off and "A" turns it on. A null sequence fails at
        // the !! instead of leaving the button as it is.
        applyCouponBtn.isEnabled = !(s?.isEmpty())!!
    }

    /**
     * Required by TextWatcher and intentionally empty. Only onTextChanged reacts to edits.
     */
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Handles each component according to its checkout section. BUTTON sets the button label,
     * INPUT sets the hint, and other types are ignored. If two components share a type, the later
     * one wins.
     */
    override fun showVisualStructure(components: ArrayList<UiComponent>) {
        for (component in components) {
            if (component.getSection(sectionToDrawn).type == ComponentType.BUTTON) {
                applyCouponBtn.text = component.getSection(sectionToDrawn).value
            } else if (component.getSection(sectionToDrawn).type == ComponentType.INPUT) {
                couponCodeEt.hint = component.getSection(sectionToDrawn).hint
            }
        }
        // activity!! throws if the fragment has already detached when the presenter calls back.
        couponProgress.indeterminateDrawable.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), PorterDuff.Mode.MULTIPLY)
        val deepLinkData = (activity as DeliveryActivity<*>).deepLinkService.originalDeepLinkData
        // Fills in a coupon carried by the deep link. The setText fires onTextChanged, which
        // enables the apply button, but nothing is applied until the user clicks.
        if (deepLinkData != null && deepLinkData.coupon != null) {
            couponCodeEt.setText(deepLinkData.coupon)
        }
    }

    /**
     * Left empty, so a failed structure load keeps the layout's default label and hint.
     */
    override fun showVisualStructureError() {

    }

    override fun showCampaignUpdate(campaignUpdateObj: CampaignUpdate) {
        // Tracking runs on a background thread and reads the field through coupon when it runs,
        // not when the update arrived.
        trackApplyCoupon()
        couponAddedContainer.requestFocus()
        couponAddedSuccessMessage.text = campaignUpdateObj.message
        // The host is told only at the end, after the code, message and campaign views are already
        // filled in.
        addedCouponCodeTv.text = campaignUpdateObj.code
        showCampaign(campaignUpdateObj)
        listener?.onCampaignUpdatedEvent()
    }

    private fun showCampaign(campaignUpdate: CampaignUpdate) {
        // Only the first added product is shown. With two added products, index 1 never appears.
        if (!campaignUpdate.addedProducts.isEmpty()) {
            (view?.findViewById<View>(R.id.campaign_title_tv) as TextView).text = campaignUpdate.code
            (view?.findViewById<View>(R.id.campaign_message_tv) as TextView).text = getString(R.string.added_product_from_coupon_message)
            (view?.findViewById<View>(R.id.added_product_quantity) as TextView).text = campaignUpdate.addedProducts[0].quantity.toString()
            (view?.findViewById<View>(R.id.added_product_name) as TextView).text = campaignUpdate.addedProducts[0].name
            (view?.findViewById<View>(R.id.added_product_price) as TextView).text = campaignUpdate.addedProducts[0].price.toString()
        }
        // The summary's visibility flag is addedProducts.isEmpty(), so the summary depends on
        // whether the coupon added products.
        AnimationUtils.fadeVisibility(view?.findViewById<View>(R.id.campaign_summary) as View, campaignUpdate.addedProducts.isEmpty(), 200)
        AnimationUtils.crossFade(couponStructureContainer, couponAddedContainer, 200)
        AnimationUtils.fadeVisibility(messageContainer, false, 200)
        (view?.findViewById<View>(R.id.coupon_failed_message_container) as ViewGroup).visibility = View.GONE
    }

    /**
     * Both tracking calls cast activity on the background thread. If the fragment detaches first,
     * activity is null and the cast throws there.
     */
    private fun trackApplyCoupon() {
        doAsync {
            (activity as DeliveryActivity<*>).appboyTrackingService.trackApplyCoupon()
            (activity as DeliveryActivity<*>).gtmTrackingService.trackApplyCoupon(coupon.code, activity as DeliveryActivity<*>)
        }
    }

    /**
     * Shows the failure text and unlocks the input but keeps the typed code, so the user can
     * correct it and apply again.
     */
    override fun showCampaignError(it: CampaignUpdate) {
        trackApplyCouponFailure(it)
        (view?.findViewById<View>(R.id.coupon_failed_message_container) as ViewGroup).visibility = View.VISIBLE
        (view?.findViewById<View>(R.id.coupon_failed_message) as TextView).text = it.message
        enableCouponInput()
    }

    /**
     * The failure message is captured from the update, but the code comes from the text field at
     * the moment the block runs.
     */
    private fun trackApplyCouponFailure(it: CampaignUpdate) {
        doAsync {
            (activity as DeliveryActivity<*>).appboyTrackingService.trackApplyCouponFailure()
            (activity as DeliveryActivity<*>).gtmTrackingService.trackApplyCouponFailure(coupon.code, it.message, activity as DeliveryActivity<*>)
            (activity as DeliveryActivity<*>).appseeTrackingService.trackApplyCouponFailure(coupon.code, it.message)
        }
    }

    /**
     * Reverses showProgress step for step, and is called from resetViews, showCampaignError and
     * clearCoupon.
     */
    fun enableCouponInput() {
        applyCouponBtn.isEnabled = true
        couponCodeEt.isEnabled = true
        applyCouponBtn.visibility = View.VISIBLE
        AnimationUtils.fadeVisibility(couponProgress, true, 200)
    }

    /**
     * Builds a new Coupon from the current untrimmed text on every access. " ABC " is passed on
     * with its spaces.
     */
    override val coupon: Coupon
        get() = Coupon(couponCodeEt.text.toString())

    /**
     * enableCouponInput turns the button on, but the clear() right after fires onTextChanged with
     * empty text and turns it off again.
     */
    override fun clearCoupon() {
        enableCouponInput()
        couponCodeEt.text.clear()
        AnimationUtils.fadeVisibility(view?.findViewById<View>(R.id.campaign_summary) as View, true, 200)
        AnimationUtils.crossFade(couponAddedContainer, couponStructureContainer, 200)
        AnimationUtils.fadeVisibility(messageContainer, true, 200)
        // The host hears of the removal only after the views have gone back to the entry state.
        listener?.onCouponRemovedEvent()
    }

    /**
     * Only calls the superclass. The view getters above return null after this and throw if used.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity to react when a coupon takes effect
     * (onCampaignUpdatedEvent) or is removed (onCouponRemovedEvent).
     */
    interface OnCampaignEvent {
        fun onCampaignUpdatedEvent()

        fun onCouponRemovedEvent()
    }

    companion object
}
