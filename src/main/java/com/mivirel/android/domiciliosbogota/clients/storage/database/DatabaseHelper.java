/*
 * Creates and migrates the app's SQLite database through OrmLite. onCreate and onUpgrade both go
 * through applySchema, which makes sure an OrmLite special connection bound to the database being
 * opened is saved while table work runs, and clears it afterwards if it saved it. A fresh database
 * gets the User and BrandingConfig tables. Upgrades run version-gated migration steps, or drop and
 * recreate every table when no step applies. getDao returns the cached Dao for a class or builds
 * one, using an annotation-derived table config when one is found.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getName();

    /* ************************************************
     * PROPERTIES
     * ************************************************ */

    protected AndroidConnectionSource connectionSource = new AndroidConnectionSource(this);

    private static final String DATABASE_NAME = "dbd_control.db";
    /**
     * Raising this number makes the open helper call onUpgrade with the stored and new versions;
     * upgradeTables compares the stored one with 25 and 26.
     */
    private static final int DATABASE_VERSION = 26;

    /* ************************************************
     * CONSTRUCTOR
     * ************************************************ */

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // createSchema passes null versions, which makes applySchema choose createTables.
        DatabaseHelper.this.createSchema(database);
    }

    /* ************************************************
     * PRIVATE METHODS
     * ************************************************ */

    private void createSchema(SQLiteDatabase database) {
        applySchema(database, null, null);
    }

    /**
     * Apply the Schema creating or updating the DB Schema
     *
     * @param database   The SQLite database object
     * @param oldVersion The previous database schema version number
     * @param newVersion The current database schema version number
     */
    private void applySchema(SQLiteDatabase database, Integer oldVersion, Integer newVersion) {


        AndroidDatabaseConnection connection = null;


        // TableUtils and Dao calls go through connectionSource, so the SQLiteDatabase handed to
        // onCreate or onUpgrade is wrapped and saved as the special connection for them to use. If
        // one is already saved, it is reused and left for whoever saved it to clear.
        DatabaseConnection specialConnection = this.connectionSource.getSpecialConnection(null);

        boolean clearSpecial = false;

        //Special connection is not saved yet: store one on the given database while the schema is applied
        if (specialConnection == null) {
            // Opened read-write, because tables are created, altered and dropped on it.
            connection = new AndroidDatabaseConnection(database, true);

            try {
                this.connectionSource.saveSpecialConnection(connection);
                specialConnection = connection;
                clearSpecial = true;
            } catch (SQLException e) {
                throw new IllegalStateException("The special connection could not be stored", e);
            }
        }


        try {
            // Only createSchema passes nulls; onUpgrade always supplies both numbers.
            if (oldVersion == null || newVersion == null) {
                this.createTables();
            } else {
                this.upgradeTables(oldVersion, newVersion);
            }
        } finally {

            // Cleared only when this call saved it, and also when table work throws.
            if (clearSpecial) {
                this.connectionSource.clearSpecialConnection(specialConnection);

            }
        }


    }

    /**
     * Create the DB Schema
     */
    private void createTables() {
        try {
            Log.info(TAG, "DB onCreate");

            // Only User and BrandingConfig are created; Establishment has no table on a fresh
            // database, in line with the version 26 step that drops it.
            TableUtils.createTable(this.connectionSource, User.class);
            TableUtils.createTable(this.connectionSource, BrandingConfig.class);

            Log.info(TAG, "DB successfully created");
        } catch (SQLException e) {
            Log.error(TAG, "An error has occurred while creating the DB", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        this.applySchema(database, oldVersion, newVersion);
    }

    /**
     * Update the DB schema; drops and recreates all tables when no migration applies
     */
    private void upgradeTables(int oldVersion, int newVersion) {

        boolean droppedTable = false;

        // Steps add up: upgrading from 24 runs both the image columns and the Establishment drop,
        // while upgrading from 25 runs only the drop.
        if (oldVersion < 25) {

            this.addImageColumns();

            droppedTable = true;
        }

        if (oldVersion < 26) {
            this.dropEstablishmentTable();

            droppedTable = true;
        }

        // Reached only when oldVersion is 26 or higher, so no step ran; every table is dropped and
        // recreated, and their stored rows are lost.
        if (!droppedTable) {
            try {
                Log.info(TAG, "The DB onUpgrade");

                // The true flag ignores errors from tables that do not exist.
                TableUtils.dropTable(this.connectionSource, User.class, true);
                TableUtils.dropTable(this.connectionSource, Establishment.class, true);
                TableUtils.dropTable(this.connectionSource, BrandingConfig.class, true);

                this.createTables();
            } catch (SQLException e) {
                Log.error(TAG, "An error has occurred while updating the DB", e);
                throw new RuntimeException(e);
            }
        }
    }


    private void dropEstablishmentTable() {

        try {
            TableUtils.dropTable(this.connectionSource, Establishment.class, true);
        } catch (SQLException e) {
            // The error is printed and swallowed, so the upgrade carries on.
            e.printStackTrace();
        }
    }


    /**
     * Add BrandingConfig's images columns
     */
    private void addImageColumns() {

        try {
            // The table name comes from BrandingConfig's OrmLite configuration, so the ALTER
            // statements target its table.
            final String tableName = DatabaseTableConfig.extractTableName(this.connectionSource.getDatabaseType(), BrandingConfig.class);
            // SQLite adds only one column per ALTER TABLE statement
            final String alterTable = "ALTER TABLE `" + tableName + "` ADD COLUMN ";
            // executeRaw runs the given SQL on the connection as it stands, so the Dao used here
            // only supplies that connection.
            final Dao<Establishment, ?> dao = this.getDao(Establishment.class);
            dao.executeRaw(alterTable + "homeImage TEXT;");
            dao.executeRaw(alterTable + "cartImage TEXT;");
            dao.executeRaw(alterTable + "splashImage TEXT;");
        } catch (SQLException e) {
            // Errors, such as a column that already exists, are printed and swallowed, so later
            // steps still run.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the cached Dao or creates it, using the table config when one is available
     *
     * @param clazz The class that want to manage
     * @param <D>   The Dao class
     * @param <T>   The class template
     * @return The Dao
     * @throws SQLException if the Dao could not be created
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // DaoManager caches Daos by class, so repeated calls return the same instance; the cast is
        // unchecked.
        D dao = (D) DaoManager.lookupDao(this.connectionSource, clazz);
        if (dao == null) {
            DatabaseTableConfig<T> tableConfig = DatabaseTableConfigUtil.fromClass(this.connectionSource, clazz);
            // With no table config found, the Dao is built from the class alone.
            if (tableConfig == null) {
                dao = DaoManager.createDao(this.connectionSource, clazz);
            } else {
                dao = DaoManager.createDao(this.connectionSource, tableConfig);
            }
        }

        return dao;
    }
}
