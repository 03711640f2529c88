/*
 * Lists the help entries, each with an id (1 to 3), a drawable icon resource and a string title
 * resource.
 */
package com.mivirel.android.domiciliosbogota.ui.view.help;

import com.mivirel.android.adomicilioya.R;

public enum HelpList {
    HOW_IS_IT_WORK(1, R.drawable.ic_info_black_24dp, R.string.how_is_it_work),
    PRIVACY_POLICY(2, R.drawable.ic_copy, R.string.terms_policy_title),
    TERMS_CONDITIONS(3, R.drawable.ic_copy, R.string.terms_conditions_title);

    private final int id;
    private final int text;
    private final int ico;

    /**
     * The parameters come in the order id, icon, text, which matches the enum literals. The fields
     * are declared in a different order, so getText returns the string resource and getIco returns
     * the drawable.
     */
    HelpList(int id, int icon, int textId) {
        this.id = id;
        this.ico = icon;
        this.text = textId;
    }

    public int getId() {
        return id;
    }

    public int getText() {
        return text;
    }

    public int getIco() {
        return ico;
    }
}
