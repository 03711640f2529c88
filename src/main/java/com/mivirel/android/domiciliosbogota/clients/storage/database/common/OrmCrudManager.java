/*
 * Implements CrudManager for one entity class on an OrmLite Dao taken from DatabaseHelper.
 * Failures are logged and swallowed: save reports them through its boolean, and deleteAll gives no
 * sign. getDao exposes the Dao for queries beyond save and delete.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.common;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class OrmCrudManager<Entity, Id> implements CrudManager<Entity, Id> {

    private static final String TAG = CrudManager.class.getName();

    /* ************************************************
     * PROPERTIES
     * ************************************************ */

    private final Dao<Entity, Id> dao;

    private final Class<Entity> entityClass;

    /* ************************************************
     * CONSTRUCTOR
     * ************************************************ */

    public OrmCrudManager(DatabaseHelper helper, Class<Entity> entityClass) throws SQLException {
        this.entityClass = entityClass;

        // Throws SQLException when the Dao cannot be built, so no manager exists without one.
        this.dao = helper.getDao(entityClass);
    }

    /* ************************************************
     * PUBLIC METHODS
     * ************************************************ */

    @Override
    public boolean save(Entity entity) {
        boolean result = true;

        try {
            // Inserts when no row has the entity's id, otherwise updates that row.
            this.dao.createOrUpdate(entity);
        } catch (SQLException e) {
            Log.error(TAG, String.format("An error occurs creating an element of the Entity {%s}", this.entityClass), e);
            result = false;
        }

        return result;
    }

    @Override
    public void deleteAll() {

        try {
            // A delete builder with no where clause removes every row of the table.
            this.dao.deleteBuilder().delete();
        } catch (SQLException e) {
            Log.error(TAG, StringUtils.format("Error occurs deleting all elements into the Database", this.entityClass, 16842960), e);
        }
    }

    public Dao<Entity, Id> getDao() {
        return dao;
    }
}
