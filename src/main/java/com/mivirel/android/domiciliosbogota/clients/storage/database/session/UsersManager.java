package com.mivirel.android.domiciliosbogota.clients.storage.database.session;

import com.mivirel.android.domiciliosbogota.model.user.User;

/**
 * Keeps the signed-in user. Only one user is stored at a time.
 */
public interface UsersManager {

    /**
     * Returns null when no user is stored.
     */
    User getUser();

    void saveUser(User user);

    void removeUser();
}
