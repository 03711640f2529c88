package com.mivirel.android.domiciliosbogota.common.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mivirel.android.domiciliosbogota.common.di.DaggerDiComponent;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppCommonModule;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppInteractorsModule;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.Support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's Application. It builds the one DiComponent every controller and screen injects from,
 * knows the app's name, version and install date, and whether a deep link may be opened now.
 */
public class DeliveryApplication extends Application {

    private static final String logTag = DeliveryApplication.class.getSimpleName();

    //region VARIABLES

    private static Context appContext;

    private DiComponent diComponent;

    /**
     * Presenters of screens closed for good, by screen class name. A screen restored from saved
     * state takes its name out again.
     */
    private final Map<String, AbstractDeliveryPresenter<?>> presenters = new HashMap<>();

    /**
     * False while the user is in the cart or checkout, where a deep link must not take over.
     */
    private boolean active = true;

    //endregion

    //region LIFECYCLE

    @Override public void onCreate() {
        super.onCreate();
        appContext = this;
        // The session calls Core.login and Core.setNameAndEmail, which need the help desk's core set.
        Core.init(Support.getInstance());
        // Without an install the help desk has no data store, and its login thread dies on the
        // first Core.login. The keys are placeholders: the help desk has no server here.
        try {
            Core.install(this, "local-api-key", "domicilios.helpshift.com",
                    "domicilios_platform_20190301000000000-0123456789abcde");
        } catch (InstallException e) {
            e.printStackTrace();
        }
        // The field is set before anything is injected: the interceptors and controllers built by
        // the component ask this application for it from their own constructors.
        diComponent = DaggerDiComponent.builder()
                .appCommonModule(new AppCommonModule(this))
                .appInteractorsModule(new AppInteractorsModule())
                .appOrmModule(new AppOrmModule())
                .build();
    }

    //endregion

    //region PUBLIC

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public DiComponent getDiComponent() {
        return diComponent;
    }

    /**
     * The signed-in user, or null when there is none. Not named getUser: Context already has a
     * getUser() returning the platform's UserHandle.
     */
    public User getSessionUser() {
        return diComponent.getSessionInteractor().getUser();
    }

    public void registerPresenter(DeliveryActivity activity) {
        presenters.put(activity.getClass().getName(), activity.getCurrentPresenter());
    }

    public void unregisterPresenter(DeliveryActivity activity) {
        presenters.remove(activity.getClass().getName());
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The order is placed: the checkout session is over and deep links may open again.
     */
    public void finishCheckout() {
        setActive(true);
    }

    /**
     * A deep link may open unless the user is in the cart or checkout.
     */
    public boolean isDeepLinkReady() {
        return active;
    }

    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    public String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null ? packageInfo.versionName : null;
    }

    public String getAppVersion() {
        return getVersionName();
    }

    /**
     * The first install time of this package, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getInstallDate() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo == null) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(packageInfo.firstInstallTime));
    }

    //endregion

    //region PRIVATE

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(logTag, "Package info not found: " + e.getMessage());
            return null;
        }
    }

    //endregion
}
