/*
 * Persists the session user as a row of the ORMLite User table through the inherited DAO helpers,
 * keeping the table to at most one row.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.session;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.clients.storage.database.common.OrmCrudManager;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.user.User;

import java.sql.SQLException;
import java.util.List;

/**
 * Stores the user in the ORMLite User table. Saving replaces any earlier row, so the table holds
 * at most the current user.
 */
public class OrmUsersManager extends OrmCrudManager<User, String> implements UsersManager {

    private static final String TAG = OrmUsersManager.class.getName();

    public OrmUsersManager(DatabaseHelper helper) throws SQLException {
        super(helper, User.class);
    }

    @Override
    public User getUser() {
        User user = null;
        try {
            // The first row is the user; an empty table or a query error yields null.
            List<User> users = getDao().queryForAll();
            if (!users.isEmpty()) {
                user = users.get(0);
            }
        } catch (SQLException e) {
            Log.error(TAG, "An error occurred while reading the stored user", e);
        }
        return user;
    }

    @Override
    public void saveUser(User user) {
        // Clearing before saving keeps one row even when the new user's id differs from the stored
        // one; reversing the two calls would erase the user just saved.
        deleteAll();
        save(user);
    }

    @Override
    public void removeUser() {
        deleteAll();
    }
}
