/*
 * Presenter for the side menu. On start it asks the sidebar interactor for the menu and the user,
 * and asks the session interactor for current and historic credits only when the session is valid.
 * The interactors reply through the callbacks this class implements, and each callback forwards
 * its result to the attached view. Permission groups are flattened into one option list that keeps
 * group order. The location-enabled flag decides whether the sidebar opens or the loading state is
 * hidden, and it is also passed to the view with the options.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.sidebar

import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarInteractor
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto
import com.mivirel.android.domiciliosbogota.model.sidebar.SidebarOption
import com.mivirel.android.domiciliosbogota.model.user.User
import com.mivirel.android.domiciliosbogota.model.user.permissions.PermissionsGroup
import com.mivirel.android.domiciliosbogota.model.user.permissions.UserPermission
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class SidebarPresenter(
    sidebarView: SidebarView,
    private val mSidebarInteractor: SidebarInteractor,
    private val mSessionInteractor: SessionInteractor,
    private val mCommonSetUpInteractor: CommonSetUpInteractor
) : AbstractDeliveryPresenter<SidebarView>(null), SessionInteractor.CurrentCreditsCallback, SessionInteractor.HistoricCreditsCallback,
    SidebarInteractor.SidebarCallback {

    /**
     * The view is attached at construction so that interactor callbacks arriving after start can
     * reach it through `view`; the base class receives null for its external content service.
     */
    init {
        attachView(sidebarView)
    }

    override fun start() {
        loadSidebarOptions()
        // Credits are requested only for a valid session; otherwise only the menu and user
        // requests go out.
        if (mSessionInteractor.isSessionValid()) {
            loadCredits()
        }
    }

    override fun stop() {

    }

    private fun loadCredits() {
        mSessionInteractor.getCurrentCredits(this, true)
        mSessionInteractor.getHistoricCredits(this)
    }

    private fun loadSidebarOptions() {
        mSidebarInteractor.loadSidebar(this)
        mSidebarInteractor.loadUser(this)
        // This check runs after both interactor requests are issued: with location enabled the
        // sidebar opens, otherwise the loading state is hidden.
        if (mSidebarInteractor.isLocationEnabled()) {
            view?.openSidebar()
        } else {
            view?.hideLoading()
        }
    }

    override fun showMenu(permissionsGroups: List<PermissionsGroup>, theme: Int) {
        // The location flag is read again here, when the menu arrives, rather than reused from
        // loadSidebarOptions.
        view?.showOptions(buildOptions(permissionsGroups), theme, mSidebarInteractor.isLocationEnabled())
    }

    /**
     * Groups are flattened in order; for example, groups A(p1, p2) and B(p3) give options p1, p2,
     * p3, and an empty group list gives an empty option list.
     */
    private fun buildOptions(groups: List<PermissionsGroup>): List<SidebarOption> {
        val sidebarOptions = mutableListOf<SidebarOption>()
        (0 until groups.size).forEach { index ->
            addGroupOptions(sidebarOptions, groups[index])
        }
        return sidebarOptions
    }

    private fun addGroupOptions(list: MutableList<SidebarOption>, group: PermissionsGroup) {
        val permissions = group.permissions
        (0 until permissions.size).forEach { index ->
            list.add(createOption(permissions[index], permissions[index].showBottomSeparator()))
        }
    }

    fun isLoggedIn(): Boolean {
        // Reports whether terms are accepted, not whether the session is valid.
        return mSessionInteractor.isTermsAccepted()
    }

    private fun createOption(userPermission: UserPermission, showBottomSeparator: Boolean): SidebarOption {
        return SidebarOption(userPermission, showBottomSeparator)
    }

    override fun showUser(user: User) {
        view?.showUser(user)
    }

    override fun onNotLoggedIn() {
        view?.showLoading()
    }

    override fun onCurrentCredits(movementCredits: CurrentCreditsInfoDto?) {
        // The header shows the total balance formatted with the currency from the common setup
        // wrapper.
        view?.showHeaderTitle(StringUtils.formatCurrency(movementCredits?.data!!.totalBalance, mCommonSetUpInteractor.commonSetUpWrapper.currency))
    }

    override fun onNoCredits() {
        // Having no credits and a credits error are handled alike: both close the sidebar.
        view?.closeSidebar()
    }

    override fun onCreditsError() {
        view?.closeSidebar()
    }

    /**
     * Historic credit results, empty or failed, change nothing in the view.
     */
    override fun onHistoric(movementHistoric: MovementHistoricDto?) {

    }

    override fun onNoHistoric() {

    }

    override fun onHistoricError() {

    }

}
