/*
 * Groups the fixed strings sent with analytics events, one enum per event property, where each
 * constant carries the exact value returned by getValueString. The carried strings, mostly
 * camelCase, are what reach the tracking service. Renaming a constant does not change the reported
 * data, but editing its string does.
 */
package com.mivirel.android.domiciliosbogota.tracking;

public class TrackingValues {
    /**
     * Reports how the store list came to be loaded, such as a new address, a reload or a return
     * from a menu or from offers.
     */
    public enum ShopListLoadMethod {
        ADDRESS("address"),
        RELOAD("reload"),
        BACK_FROM_MENU("backFromMenu"),
        CONTINUE_AFTER_TRANSACTION("continueAfterTransaction"),
        FILTER_OR_SORT("filterOrSort"),
        SUPER_CATEGORY("superCategory"),
        LOGOUT("logout"),
        BACK_FROM_OFFERS("backFromOffers");

        private final String valueString;

        ShopListLoadMethod(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Reports where the promotions list was opened from: the sidebar or the store list.
     */
    public enum PromoListLoadMethod {
        SIDE_BAR("sidebar"),
        STORE_LIST("storeList");

        private final String valueString;

        PromoListLoadMethod(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Reports how the delivery location was chosen.
     */
    public enum LocationMethod {
        MAP("map"),
        MANUAL("manual"),
        SAVED("saved"),
        AUTOMATIC("automatic");

        private final String valueString;

        LocationMethod(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Reports the entry point that opened a shop's menu.
     */
    public enum ShopMenuOrigin {
        OFFER_LIST("offerList"),
        OFFER_BANNER("offerBanner"),
        DEEP_LINK("deeplink"),
        FAVORITES("favorites");

        private final String valueString;

        ShopMenuOrigin(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Reports which sidebar item was tapped. Some strings, such as logout and favorites, reappear
     * in other enums, so the event the value is sent with tells them apart.
     */
    public enum SideBarInteraction {
        CHANGE_LOCATION("changeLocation"),
        FAVORITES("favorites"),
        HELP("help"),
        LOGIN("login"),
        LOGOUT("logout"),
        NOTIFICATIONS("notifications"),
        OFFER_LIST("offerList"),
        ORDER_HISTORY("orderHistory"),
        PROFILE("profile"),
        RECENT_ORDERS("recentOrders"),
        STORE_LIST("storeList"),
        STORE_LIST_LABEL("storeListLabel");

        private final String valueString;

        SideBarInteraction(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Login and registration share the facebook and email strings; only registration adds atomic.
     */
    public enum LoginFrom {
        FACEBOOK("facebook"),
        EMAIL("email");

        private final String valueString;

        LoginFrom(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    public enum RegisterUserFrom {
        FACEBOOK("facebook"),
        EMAIL("email"),
        ATOMIC("atomic");

        private final String valueString;

        RegisterUserFrom(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Reports the screen the add-to-cart action came from.
     */
    public enum AddCartClickedFrom {
        EXTRAS("extras"),
        CART("cart"),
        MENU("menu"),
        SUBCATEGORY("subCategory");

        private final String valueString;

        AddCartClickedFrom(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }

    /**
     * Reports whether account creation began at checkout or from the sidebar.
     */
    public enum CreateAccountFrom {
        CHECKOUT("checkout"),
        SIDEBAR("sidebar");

        private final String valueString;

        CreateAccountFrom(String valueString) {
            this.valueString = valueString;
        }

        public String getValueString() {
            return valueString;
        }
    }
}
