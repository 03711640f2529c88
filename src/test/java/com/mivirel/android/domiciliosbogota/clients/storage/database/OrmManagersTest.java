/*
 * Each test builds its managers through one AppOrmModule on the Robolectric application, writes
 * through one manager and reads through another made on a new database helper. An assertion on the
 * second manager passes only if the value reached the database, not just a manager's memory. Both
 * tests first assert that nothing is stored, so they rely on each test starting with an empty
 * database. Creating the helper and then the manager on it is the order every call here follows.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;
import com.mivirel.android.domiciliosbogota.common.di.modules.AppOrmModule;
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig;
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ORMLite managers, built as the app's module builds them: what one stores, a manager on a
 * new database helper (the next launch) reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrmManagersTest {

    /**
     * One module builds every helper and manager in a test.
     */
    private final AppOrmModule module = new AppOrmModule();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedUserIsReadBackAndTheNextOneReplacesIt() {
        // Before any save, getUser gives null.
        UsersManager users = module.createUsersManager(module.createDatabaseHelper(context));
        assertNull(users.getUser());

        users.saveUser(user("ana@domicilios.test", "41", "tok-41"));
        // A second helper and manager, made only after the save, show that saveUser wrote the user
        // to the database.
        User stored = module.createUsersManager(module.createDatabaseHelper(context)).getUser();
        assertEquals("ana@domicilios.test", stored.getEmail());
        assertEquals("41", stored.getId());
        assertEquals("tok-41", stored.getVerifier());
        // The stored-credentials login sends this back.
        assertEquals("enc-41", stored.getPassEncrypted());

        // After a second save, getUser on the same manager gives the later user, 42, not the
        // first.
        users.saveUser(user("luis@domicilios.test", "42", "tok-42"));
        assertEquals("42", users.getUser().getId());

        // The removal is checked through a new helper, so it must reach the database.
        users.removeUser();
        assertNull(module.createUsersManager(module.createDatabaseHelper(context)).getUser());
    }

    @Test
    public void brandingAndCitySetUpSurviveANewManagerUntilCleared() {
        // The config manager needs the context as well as the helper, unlike the users manager.
        ConfigManager config = module.createConfigManager(context, module.createDatabaseHelper(context));
        assertNull(config.getBrandingConfig());
        BrandingConfig branding = new BrandingConfig();
        branding.setId("1");
        // The expiry is stored, but only the splash image is read back below.
        branding.setExpires(1893456000L);
        branding.setSplashImage("https://img.example/splash.png");
        config.saveBrandingConfig(branding);
        CommonSetUpWrapper setUp = new CommonSetUpWrapper();
        setUp.setBrand("Domicilios");
        Currency currency = new Currency();
        currency.setCode("COP");
        setUp.setCurrency(currency);
        config.setCommonSetUpWrapper(setUp);

        ConfigManager reopened = module.createConfigManager(context, module.createDatabaseHelper(context));
        assertEquals("https://img.example/splash.png", reopened.getBrandingConfig().getSplashImage());
        assertEquals("Domicilios", reopened.getCommonSetUpWrapper().getBrand());
        // The nested Currency comes back too, so the wrapper is stored together with its currency.
        assertEquals("COP", reopened.getCommonSetUpWrapper().getCurrency().getCode());

        // The clear goes through the reopened manager and is read through the first one, so
        // getBrandingConfig must not answer from a copy the first manager kept.
        reopened.clearBrandingConfig();
        assertNull(config.getBrandingConfig());
    }

    /**
     * Every user gets the name "Ana" and a password built from its id: id 41 gives "enc-41", the
     * value checked above.
     */
    private static User user(String email, String id, String verifier) {
        User user = new User();
        user.setEmail(email);
        user.setId(id);
        user.setName("Ana");
        user.setVerifier(verifier);
        user.setPassEncrypted("enc-" + id);
        return user;
    }
}
