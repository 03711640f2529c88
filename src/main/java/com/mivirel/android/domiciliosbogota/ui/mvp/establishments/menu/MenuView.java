/*
 * Contract for the menu host screen: it extends the timer view and shows one establishment with a
 * loading flag.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerView;

public interface MenuView extends TimerView {

    void showEstablishment(Establishment establishment);

    void setMenuLoading(boolean isLoading);
}
