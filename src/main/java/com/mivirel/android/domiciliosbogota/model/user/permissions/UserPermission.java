/*
 * Lists the sidebar permissions, each with an id, a title, an optional subtitle and an icon
 * resource. Flags record whether guests or registered users get the entry, whether it shows a
 * separator or a quantity, and whether it needs GPS. Two shorter constructors fill in defaults and
 * chain into the full one.
 */
package com.mivirel.android.domiciliosbogota.model.user.permissions;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.mivirel.android.adomicilioya.R;

public enum UserPermission {
    RESTAURANTS(0, R.string.permission_restaurants, null, R.drawable.ic_restaurant_menu, true, true, false, false, true),
    CHANGE_ADDRESS(1, R.string.permission_change_address, R.drawable.ic_location_on, false),
    MY_ORDERS(2, R.string.permission_my_orders, R.string.permission_my_orders_subtitle, R.drawable.ic_room_service, false, true, false, false, true),
    MY_FAVORITES(3, R.string.permission_my_favorites, null, R.drawable.ic_favorite, false, true, false, false, true),
    NOTIFICATIONS(4, R.string.permission_notifications, R.drawable.ic_notifications, false, false, false, false),
    PROMOS(5, R.string.permission_promos, null, R.drawable.ic_promos, true, true, false, false, true),
    HELP_GUEST(6, R.string.permission_help, R.drawable.ic_help, true, false, false, false),
    /**
     * Shares id 6 with HELP_GUEST, so the id alone does not tell the two help entries apart; the
     * guest and registered flags do.
     */
    HELP_REGISTERED(6, R.string.permission_help, R.drawable.ic_help, false, true, false, false),
    LOG_IN(7, R.string.permission_login, R.string.enter_to_know_benefits, R.drawable.ic_account_circle, true, false, false, false, false),
    DELIVERY_STATE(9, R.string.permission_delivery_state, R.drawable.ic_logout, false, true, false, true),
    /**
     * Goes through the seven-argument constructor, whose flags read guest, registered, separator,
     * quantity. Here that gives a registered-only entry with a bottom separator, no quantity, a
     * null subtitle and no GPS.
     */
    CREDITS(10,R.string.credits_user,R.drawable.ic_credit_on_24_px,false,true,true,false);

    private final int id;
    @StringRes private final int titleRes;
    @StringRes private final Integer subtitleRes;
    @DrawableRes private final int iconRes;
    private final boolean isGuestPermission;
    private final boolean isRegisteredPermission;
    private final boolean showQuantity;
    /**
     * Unlike the other flags this field is not final, and the constructor always replaces its
     * false initializer.
     */
    private boolean showBottomSeparator = false;
    private final boolean needsGps;

    UserPermission(int id, @StringRes int titleRes, @StringRes Integer subtitleRes, @DrawableRes int iconRes,
                   boolean isGuestPermission, boolean isRegisteredPermission, boolean showBottomSeparator, boolean showQuantity,
                   boolean needsGps) {
        this.id = id;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.isGuestPermission = isGuestPermission;
        this.isRegisteredPermission = isRegisteredPermission;
        this.showBottomSeparator = showBottomSeparator;
        this.showQuantity = showQuantity;
        this.needsGps = needsGps;
    }

    /**
     * Used by CHANGE_ADDRESS: the entry is open to guests and registered users, shows no quantity,
     * has no subtitle and needs no GPS, so only the separator flag varies.
     */
    UserPermission(int id, @StringRes int titleRes, @DrawableRes int iconRes, boolean showBottomSeparator) {
        this(id, titleRes, iconRes, true, true, showBottomSeparator, false);
    }

    /**
     * Inserts a null subtitle and fixes needsGps to false, keeping the separator-before-quantity
     * order. For NOTIFICATIONS (4, ..., false, false, false, false) this yields an entry with both
     * access flags false, no separator and no quantity.
     */
    UserPermission(int id, @StringRes int titleRes, @DrawableRes int iconRes, boolean isGuestPermission, boolean isRegisteredPermission, boolean showBottomSeparator, boolean showQuantity) {
        this(id, titleRes, null, iconRes, isGuestPermission, isRegisteredPermission, showBottomSeparator, showQuantity, false);
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Integer getSubtitleRes() {
        return subtitleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isGuestPermission() {
        return isGuestPermission;
    }

    public boolean isRegisteredPermission() {
        return isRegisteredPermission;
    }

    public boolean showBottomSeparator() {
        return showBottomSeparator;
    }

    public boolean isShowQuantity() {
        return showQuantity;
    }

    public boolean isNeedsGps() {
        return needsGps;
    }
}
