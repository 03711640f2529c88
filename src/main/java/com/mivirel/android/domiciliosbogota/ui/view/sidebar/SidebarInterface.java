package com.mivirel.android.domiciliosbogota.ui.view.sidebar;

/**
 * The contract a sidebar host implements: it runs the action chosen from the sidebar and closes
 * the drawer on request.
 */
public interface SidebarInterface {

  enum ACTION_SIDEBAR {
    LAUNCH_DELIVERY_STATE,
    LAUNCH_LOGIN,
    LAUNCH_ORDERS,
    LAUNCH_ESTABLISHMENTS,
    LAUNCH_CHANGE_ADDRESS,
    LAUNCH_PROMOTIONS,
    LAUNCH_HELP,
    LAUNCH_NOTIFICATIONS,
    LAUNCH_FAVORITES,
    LAUNCH_LOGOUT,
    LAUNCH_PROFILE,
    LAUNCH_APP_FEEDBACK,
    LAUNCH_CREDITS,
    NONE
  }

  void launchAction(ACTION_SIDEBAR action);

  void closeDrawer();
}
