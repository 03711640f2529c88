/*
 * Shows a support screen for the user's last delivery. A header shows the establishment, status
 * and address, and below it a tree of support options is drawn one level at a time by
 * SupportOptionFragment. onCreate reads the last deliveries from the presenter and asks it to load
 * support. The results come back through SupportView callbacks: showSupportNode pushes the root
 * level and showFeature records which chat to use. Each option name the user picks is pushed onto
 * backStack and replaces the fragment, while back presses pop it. A chosen action opens an email
 * chooser, in-app chat or a Helpshift conversation.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.di.DiComponent
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor
import com.mivirel.android.domiciliosbogota.model.common.FEATURE_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ACTION_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ParentSupportNode
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportAction
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.setInvisibleOrGone
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.show
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils
import com.mivirel.android.domiciliosbogota.ui.view.chat.ChatActivity
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkActivity
import com.google.firebase.perf.metrics.AppStartTrace
import com.helpshift.support.ApiConfig
import com.helpshift.support.Metadata
import com.helpshift.support.Support
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener that SupportOptionFragment calls when a name or
 * an action is picked.
 */
class SupportActivity :
  NetworkActivity<SupportPresenter>(),
  SupportOptionFragment.OnSupportFragmentAction,
  SupportView {

  private val mCoordinator by lazy { findViewById<View>(R.id.coordinator_support) as ViewGroup }

  private val mIndicatorContainer by lazy { findViewById<View>(R.id.support_indicator_container) as ViewGroup }

  private val mResumeContainer by lazy { findViewById<View>(R.id.support_resume_container) as ViewGroup }

  private val mContainerImage by lazy { findViewById<View>(R.id.status_background) as ImageView }

  private val mFragmentContainer by lazy { findViewById<View>(R.id.support_fragment_container) as ViewGroup }

  private val mEstablishmentName by lazy { findViewById<View>(R.id.establishment_name_tv) as TextView }

  private val mDeliveryState by lazy { findViewById<View>(R.id.delivery_state_tv) as TextView }

  private val mProgress by lazy { findViewById<View>(R.id.loading_progress) as ProgressBar }

  /**
   * Set once in onCreate from the presenter; updateDeliveryInfo dereferences it with !!, so it has
   * to be non-null by then.
   */
  private var lastDeliveries: LastDeliveries? = null

  /**
   * Stays null until showFeature runs; while null, openChat falls back to a general email.
   */
  private var featureType: FEATURE_TYPE? = null

  @Inject
  lateinit var supportInteractor: SupportInteractor

  @Inject
  lateinit var postCheckoutInteractor: PostCheckoutInteractor

  @Inject
  lateinit var checkerInteractor: CheckerInteractor

  /**
   * Fragment tags of the current option path: rootTag sits at index 0 once showSupportNode has
   * run, and the last entry is the fragment on screen.
   */
  private val backStack = mutableListOf<String>()
  /**
   * Level count sent with option tracking: it starts at 1 for the root, onNameSelected raises it
   * and navigateBack lowers it.
   */
  private var backStackDepth = 1

  /**
   * Builds a new presenter on every call, using the lateinit injected interactors, so
   * injectComponent has to have run first.
   */
  override fun getPresenter(): SupportPresenter
    = showListView()

  override fun onCreate(savedInstanceState: Bundle?) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity")
    super.onCreate(savedInstanceState)

    mToolbar = findViewById<View>(R.id.support_toolbar) as Toolbar
    setupToolbar(R.drawable.ic_close)

    // The presenter comes from the base class and is cast here; the deliveries are read before
    // loadSupport, so the header can be filled right away.
    lastDeliveries = (getCurrentPresenter() as SupportPresenter).getLastDeliveries()
    (getCurrentPresenter() as SupportPresenter).loadSupport()
    updateDeliveryInfo()
  }

  override fun getFragmentArguments(): Int {
    return R.layout.activity_support
  }

  private fun updateDeliveryInfo() {
    mEstablishmentName.text = lastDeliveries!!.establishmentName

    // The confirmed background is used for every status other than RECEIVED and REJECTED.
    var backgroundResId = R.drawable.support_confirmed_background

    when (lastDeliveries!!.status) {
      PostCheckoutType.RECEIVED -> backgroundResId = R.drawable.support_accepted_background
      PostCheckoutType.REJECTED -> backgroundResId = R.drawable.support_rejected_background
      else -> {}
    }

    // When status is null, delivery_received is used as the state text.
    mDeliveryState.text =
        getString(R.string.support_state_format, getString(lastDeliveries?.status?.displayText ?: R.string.delivery_received), lastDeliveries?.address)
    mContainerImage.setImageDrawable(ContextCompat.getDrawable(this, backgroundResId))
  }

  /**
   * Reapplies the whole action bar setup each time; only the home icon changes, switching between
   * the close icon and the back arrow.
   */
  private fun setupToolbar(icon: Int) {
    setSupportActionBar(mToolbar)
    supportActionBar!!.title = getString(R.string.activity_support_title)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setDisplayShowHomeEnabled(true)
    supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, icon))
  }

  override fun finish() {
    super.finish()
    // The exit animation is set after super.finish() so that it applies to this closing
    // transition.
    overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity)
  }

  /**
   * Pops the top tag and recreates the fragment for the new top, passing true only when just the
   * root is left. Example: [root, A, B] becomes [root, A] and shows A as a non-root level; [root,
   * A] becomes [root] and shows root with the close icon and the resume header. With one tag or
   * fewer, the default back handling runs.
   */
  private fun navigateBack() {
    backStackDepth--

    if (backStack.size > 1) {
      backStack.removeAt(backStack.size - 1)
      supportFragmentManager
          .beginTransaction()
          .replace(
              R.id.support_fragment_container,
              SupportOptionFragment.newInstance(backStack.size == 1, backStack[backStack.size - 1]),
              backStack[backStack.size - 1])
          .commitAllowingStateLoss()
      // The back arrow is set first, and the check below replaces it with the close icon at the
      // root.
      setupToolbar(R.drawable.ic_arrow_back)

      if (backStack.size == 1) {
        setupToolbar(R.drawable.ic_close)
        mResumeContainer.show()
      }
    } else {
      super.onBackPressed()
    }
  }

  override fun onThirdItemClick() {
    // Shows the progress bar and slides the fragment container away; clearMessageInput reverses
    // both.
    AnimationUtils.animateVisibility(mProgress, true)
    AnimationUtils.slideVertical(mFragmentContainer, false, 0)
  }

  override fun clearMessageInput() {
    // Slides the container back by its own current height over 800, then hides the progress bar.
    AnimationUtils.slideVerticalDistance(
        mFragmentContainer, true, 800, mFragmentContainer.height)
    AnimationUtils.animateVisibility(mProgress, false)
  }

  override fun onActionSelected(action: SupportAction) {
    setupToolbar(R.drawable.ic_arrow_back)
    backStack.last()
    // The current tag comes from backStack.last(), which throws on an empty list, so an action can
    // only be handled after the root has been pushed.
    gtmTrackingService.trackEvent(action.type.typeName, backStack.last(), this)

    when (action.type) {
      ACTION_TYPE.EMAIL -> sendEmailAction(action)
      ACTION_TYPE.CHAT -> openChat(action)
      else -> Log.debug(SupportActivity::class.java.simpleName, "Not supported operation")
    }
  }

  override fun showFeature(featureChat: FEATURE_TYPE) {
    featureType = featureChat
  }

  /**
   * CLICKDELIVERY_CHAT opens ChatActivity and HELPSHIFT_CHAT opens a Helpshift conversation, and
   * both return early. A null featureType or any other value reaches sendGeneralEmail.
   */
  private fun openChat(supportAction: SupportAction) {
    featureType?.let {
      when (featureType) {
        FEATURE_TYPE.CLICKDELIVERY_CHAT -> {
          startActivity(
              Intent(this, ChatActivity::class.java))
          overridePendingTransition(
              R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim)
          return
        }
        FEATURE_TYPE.HELPSHIFT_CHAT -> {
          val metadata = buildHelpshiftMetadata(supportAction)
          // The conversation is set up to require an email while hiding the name and email fields,
          // and it carries the delivery metadata.
          val apiConfig = ApiConfig.Builder()
              .setShowSearchOnNewConversation(true)
              .setGotoConversationAfterContactUs(true)
              .setEnableFullPrivacy(false)
              .setRequireEmail(true)
              .setCustomMetadata(metadata)
              .setHideNameAndEmail(true)
              .build()

          Support.showConversation(this, apiConfig)

          return
        }
        else -> {
        }
      }
    }

    sendGeneralEmail()
  }

  /**
   * Keys are localized strings; missing delivery values become empty strings. The content of each
   * action parameter forms the array passed as the second Metadata argument.
   */
  private fun buildHelpshiftMetadata(supportAction: SupportAction): Metadata {
    val fields = mutableMapOf<String, Any>()
    val actions = supportAction.parameters.map { it.content }.toTypedArray()
    val orderKey = getString(R.string.order_number_helpshift)
    fields[orderKey] = lastDeliveries?.orderNumber ?: ""
    val keyName = getString(R.string.restaurant_name_helpshift)
    fields[keyName] = lastDeliveries?.establishmentName ?: ""
    val keyAddress = getString(R.string.address_helpshift)
    fields[keyAddress] = lastDeliveries?.address ?: ""
    return Metadata(fields, actions)
  }

  /**
   * Pushes the chosen name as a new level, hides the resume header and tracks the new depth. For
   * example, the depth goes from 1 to 2 on the first pick from the root.
   */
  override fun onNameSelected(name: String) {
    setupToolbar(R.drawable.ic_arrow_back)
    mResumeContainer.setInvisibleOrGone(false)
    backStack.add(name)
    backStackDepth++
    gtmTrackingService.trackOption(name, backStackDepth, this)
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.support_fragment_container, SupportOptionFragment.newInstance(false, name), name)
        .commitAllowingStateLoss()
  }

  /**
   * The recipient comes from the action, or else the delivery email. The subject comes from the
   * action, or else the formatted order subject. The body is always the formatted order subject.
   */
  private fun sendEmailAction(supportAction: SupportAction) {
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(
        Intent.EXTRA_EMAIL, arrayOf(supportAction.getEmailDestination() ?: lastDeliveries?.email))
    emailIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        supportAction.getSubject() ?: getString(R.string.email_subject, lastDeliveries?.orderNumber))
    emailIntent.putExtra(
        Intent.EXTRA_TEXT, getString(R.string.email_subject, lastDeliveries?.orderNumber))
    emailIntent.type = getString(R.string.mail_type)
    startActivity(
        Intent.createChooser(
            emailIntent,
            getString(R.string.send_email)))
  }

  /**
   * Used when no chat is available; it takes recipient, subject and body only from lastDeliveries.
   */
  private fun sendGeneralEmail() {
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(lastDeliveries?.email))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject, lastDeliveries?.orderNumber))
    emailIntent.putExtra(
        Intent.EXTRA_TEXT, getString(R.string.email_subject, lastDeliveries?.orderNumber))
    emailIntent.type = getString(R.string.mail_type)
    startActivity(
        Intent.createChooser(
            emailIntent,
            getString(R.string.send_email)))
  }

  /**
   * Each call appends rootTag and shows the root level; the root node argument itself is not read
   * here.
   */
  override fun showSupportNode(root: ParentSupportNode) {
    mResumeContainer.show()
    backStack.add(rootTag)
    gtmTrackingService.trackOption("", backStackDepth, this)
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.support_fragment_container, SupportOptionFragment.newInstance(true, rootTag), rootTag)
        .commitAllowingStateLoss()
  }

  override fun showError(it: String) {
    Snackbar.make(mCoordinator, it, Snackbar.LENGTH_SHORT).show()
  }

  override fun onBackPressed() {
    // An empty backStack means the root was never shown, so the screen closes directly.
    if (backStack.isEmpty()) {
      finish()
    } else {
      navigateBack()
    }
  }

  /**
   * When actions are available, the indicator container goes through setInvisibleOrGone(false);
   * otherwise it is shown.
   */
  override fun onActionsAvailable(available: Boolean) {
    if (available) {
      mIndicatorContainer.setInvisibleOrGone(false)
    } else {
      mIndicatorContainer.show()
    }
  }

  override fun injectComponent(diComponent: DiComponent?) {
    // A null component leaves the injected fields uninitialized.
    diComponent?.inject(this)
  }

  fun showListView(): SupportPresenter {
    return SupportPresenter(supportInteractor, postCheckoutInteractor, checkerInteractor, externalContentService, this)
  }

  override fun getScreenName(): String = "Support"

  override fun getTrackingEventName(): String = "company_content"

  override fun onNetworkStateChanged(connectedStateChanged: Boolean) {
    // Not needed
  }

  override fun onConnectionChecked(connected: Boolean) {
    // Not needed
  }

  override fun onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity")
    super.onResume()
  }

  override fun onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity")
    super.onStart()
  }

  companion object {
    /**
     * Tag for the root fragment and the first backStack entry; navigateBack relies on it staying
     * at index 0.
     */
    private var rootTag = "root"
  }
}
