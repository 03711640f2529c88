/*
 * Builds the app's storage managers, either from an Android Context or from the DatabaseHelper
 * this module also creates. The users and config managers are built on that helper, so a helper
 * must exist before either can be made; both log an SQLException from their constructor and
 * rethrow it as IllegalStateException. Every other manager is backed by a private
 * SharedPreferences file with a name of its own, plus a new Gson instance. Each method builds a
 * new object on every call, so whether instances are shared is decided by the callers, not here.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.SpTestManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.TestManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.SpAddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.CampaignManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.SpCampaignManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.CartManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.SpCartManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.OrmConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.CreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.HistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.SpCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.SpHistoricCreditsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SpSuperCategoryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.SpFavoritesManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.ManualAddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.SpLocationManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.SpManualAddressManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.PostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery.SpPostDeliveryManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.ReOrderManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.SpReOrderManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.OrmUsersManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.support.SpSupportManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.support.SupportManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.SpTermsManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.google.gson.Gson;

import java.sql.SQLException;

/**
 * Holds no state besides the constant log tag, so a single instance can be called from any number
 * of places without coordination.
 */
public class AppOrmModule {

    /**
     * Fully qualified class name, used as the tag when logging the two database construction
     * failures.
     */
    private static final String TAG = AppOrmModule.class.getName();

    /**
     * Returns a new helper on every call; the users and config managers take this helper as an
     * argument, so it has to be obtained before them.
     */
    public DatabaseHelper createDatabaseHelper(Context context) {
        return new DatabaseHelper(context);
    }

    public UsersManager createUsersManager(DatabaseHelper database) {
        // On SQLException this throws IllegalStateException carrying the database error as its
        // cause.
        UsersManager manager = null;
        // The catch always rethrows, so this method either returns a manager or throws; it never
        // hands back the initial null.
        try {
            manager = new OrmUsersManager(database);
        } catch (SQLException e) {
            // Logging happens before the throw, so the database error is recorded even if a caller
            // catches and discards the unchecked exception.
            Log.error(TAG, "An error occurred while creating the instance of the Users Manager", e);
            throw new IllegalStateException("An error occurred while creating the instance of the Users Manager", e);
        }
        // Reached only when the constructor finished without an exception, so the value here is
        // the constructed manager.
        return manager;
    }

    public ConfigManager createConfigManager(Context context, DatabaseHelper database) {
        // Like the users manager, on SQLException this throws IllegalStateException carrying
        // the database error as its cause.
        ConfigManager manager = null;
        try {
            // Unlike the other managers, this one is given the database helper and a private
            // preference file named config together, with the context between them in the argument
            // list.
            manager = new OrmConfigManager(
                database, context,
                context.getSharedPreferences("config", Context.MODE_PRIVATE),
                new Gson()
            );
        } catch (SQLException e) {
            Log.error(TAG, "An error occurred while creating the instance of the Config Manager", e);
            throw new IllegalStateException("An error occurred while creating the instance of the Config Manager", e);
        }
        return manager;
    }

    public LocationManager createLocationManager(Context context) {
        // Each preference-backed manager opens a file by a fixed name; changing one of these
        // strings points the manager at a different file, so values saved under the old name would
        // no longer be found. MODE_PRIVATE limits the file to this app.
        return new SpLocationManager(context.getSharedPreferences("location",
                Context.MODE_PRIVATE), new Gson());
    }

    public SuperCategoryManager createSuperCategoryManager(Context context) {
        // The name is used exactly as written, digits included; any other string would open a
        // separate, possibly empty file.
        return new SpSuperCategoryManager(context.getSharedPreferences("supercategories3",
                Context.MODE_PRIVATE), new Gson());
    }

    public ReOrderManager createReOrderManager(
        final Context context
    ) {
        // A new Gson is created for each manager here and below, so no Gson configuration is
        // shared between managers.
        return new SpReOrderManager(
            context.getSharedPreferences(
                "reorder",
                Context.MODE_PRIVATE
            ),
            new Gson()
        );
    }

    public SupportManager createSupportManager(Context context){
        // The support manager's data goes to its own support file and is not visible through any
        // other manager built in this module.
        return new SpSupportManager(context.getSharedPreferences("support",
                Context.MODE_PRIVATE),new Gson());
    }

    public CartManager createCartManager(Context context) {
        // Data stored by the cart manager goes to the cart preference file, which persists across
        // process restarts until it is cleared.
        return new SpCartManager(context.getSharedPreferences("cart", Context.MODE_PRIVATE),
                new Gson());
    }

    public AddressManager createAddressManager(Context context) {
        // Uses a file separate from manual_address below, so the two address-related managers
        // never read each other's preference data.
        return new SpAddressManager(context.getSharedPreferences("addresses", Context
                .MODE_PRIVATE), new Gson());
    }

    public CampaignManager createCampaignManager(Context context) {
        return new SpCampaignManager(context.getSharedPreferences("campaign",
                Context.MODE_PRIVATE), new Gson());
    }

    public ManualAddressManager createManualAddressManager(Context context) {
        // Kept apart from the addresses file above under its own name.
        return new SpManualAddressManager(context.getSharedPreferences("manual_address", Context
                .MODE_PRIVATE), new Gson());
    }

    public CreditsManager createCreditsManager(Context context) {
        // Credits and historic credits use two distinct files, so clearing one leaves the other
        // untouched.
        return new SpCreditsManager(context.getSharedPreferences("credits", Context.MODE_PRIVATE),
                new Gson());
    }

    public HistoricCreditsManager createHistoricCreditsManager(Context context) {
        return new SpHistoricCreditsManager(context.getSharedPreferences("historic_credits", Context
                .MODE_PRIVATE), new Gson());
    }

    public FavoritesManager createFavoritesManager(Context context) {
        return new SpFavoritesManager(context.getSharedPreferences("favorites", Context
                .MODE_PRIVATE), new Gson());
    }


    public PostDeliveryManager createPostDeliveryManager(Context context) {
        // Like every preference-backed method here, this cannot return null because it always
        // constructs a new manager.
        return new SpPostDeliveryManager(context.getSharedPreferences("post_delivery", Context
                .MODE_PRIVATE), new Gson());
    }

    public TermsManager createTermsManager(Context context) {
        return new SpTermsManager(context.getSharedPreferences("terms_manager", Context
                .MODE_PRIVATE), new Gson());
    }

    public TestManager createTestManager(Context context) {
        // The file name tests is taken as it stands; changing it would start this manager on a
        // different file.
        return new SpTestManager(context.getSharedPreferences("tests", Context
                .MODE_PRIVATE), new Gson());
    }
}
