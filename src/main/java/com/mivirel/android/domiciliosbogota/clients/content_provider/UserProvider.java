/*
 * A ContentProvider over one SQLite table of user records holding an id, an email, an encrypted
 * Facebook token and an encrypted password. onCreate must run first: it reads the authority from a
 * string resource, fills the static content URI and registers two URI patterns, one for the whole
 * table (code 1) and one for a single row by id (code 2). Insert, delete and update notify the
 * content resolver of changes, and query registers its URI for those notifications.
 * UserProviderHelper reads the static authority and contentUri directly.
 */
package com.mivirel.android.domiciliosbogota.clients.content_provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.mivirel.android.adomicilioya.R;

import java.util.HashMap;

public class UserProvider extends ContentProvider {

	/*
	 * Authority and content uri are set in onCreate from the
	 * app's configured authority string.
	 */
	static String authority = "";
	/**
	 * Empty until onCreate builds it from the authority; contentUri stays null until then.
	 */
	static String usersUriString = "";
	static Uri contentUri;

    static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	private SQLiteDatabase database;

	private static HashMap<String, String> projectionMap;

	@Override
	public boolean onCreate() {
		Context ctx = this.getContext();

		authority = ctx.getString(R.string.content_provider_authority);
		usersUriString = "content://" + authority + "/users";
		contentUri = Uri.parse(usersUriString);

		// Codes 1 and 2 are the values switched on in query, delete, update and getType. Any other
		// path matches NO_MATCH (-1).
		uriMatcher.addURI(authority, "user", 1);
		uriMatcher.addURI(authority, "user/#", 2);

		DatabaseHelper dbHelper = new DatabaseHelper(ctx);
		// getWritableDatabase creates the users table through DatabaseHelper.onCreate the first
		// time the file is opened. The provider reports success only if a database handle came
		// back.
		database = dbHelper.getWritableDatabase();
		return ( database != null );
	}

	/**
	 * Opens the database at schema version 1. Raising that version makes onUpgrade drop and
	 * recreate the users table, discarding every stored row.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper{
		DatabaseHelper(Context context){
			super(context, "Clickdelivery", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
            db.execSQL(" CREATE TABLE users (id INTEGER PRIMARY KEY,  email TEXT,  fb_token_encrypt TEXT, pass_encrypt TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS users");
			onCreate(db);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The uri argument is not used for routing: every insert goes into users, and the returned
		// URI is built from the static contentUri. Because id is INTEGER PRIMARY KEY, the row id
		// equals the supplied id, so an id of 0 or below, like a failed insert (-1), ends in the
		// SQLException.
		long rowID = database.insert("users", "", values);
		// If record is added successfully
		if (rowID > 0){
			Uri contentUri = ContentUris.withAppendedId(UserProvider.contentUri, rowID);
			getContext().getContentResolver().notifyChange(contentUri, null);
			return contentUri;

		}
		throw new SQLException("Failed to add a record into " + uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("users");

		// Code 1 reads the whole table. Code 2 adds a condition from the second path segment, for
		// example .../user/7 adds id=7. An unmatched URI falls through and reads the whole table
		// with no projection map; a null or empty sortOrder orders by email.
		switch (uriMatcher.match(uri)){
			case 1:
				qb.setProjectionMap(projectionMap);
				break;
			case 2:
				qb.appendWhere( "id=" + uri.getPathSegments().get(1));
				break;
		}
		String defaultSortOrder = "email";
		String orderBy = (sortOrder == null || sortOrder.isEmpty()) ? defaultSortOrder : sortOrder;
		Cursor c = qb.query(database, projection, selection, selectionArgs, null, null, orderBy);
		// Observers of this uri are notified when insert, update or delete calls notifyChange on
		// it.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String id;
		int count = 0;
		switch (uriMatcher.match(uri)){
			case 1:
				count = database.delete( "users", selection, selectionArgs);
				break;
			case 2:
				id = uri.getPathSegments().get(1);
				// The path id is combined with the caller's selection, for example id = 7
				// AND(email=?), so a row must satisfy both. The selectionArgs bind only to
				// placeholders inside selection.
				count = database.delete( "users",
                        "id = " + id +
                            (!TextUtils.isEmpty(selection) ? " AND(" + selection + ')' : ""),
						selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri );
		}
		// Notifies even when count is zero.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = 0;
		switch (uriMatcher.match(uri)){
			case 1:
				count = database.update( "users", values,
						selection, selectionArgs);
				break;
			case 2:
				// Works like the single-row delete: the path id and any caller selection must both
				// match for a row to change.
				count = database.update( "users", values,
                        "id = " + uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri );
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)){
			case 1:
				// The MIME subtype comes from a string resource. The dir type is for the table URI
				// and the item type is for a single-row URI.
				return "vnd.android.cursor.dir/" + getContext().getString(R.string.content_provider_cursor_type);
			case 2:
				return "vnd.android.cursor.item/" + getContext().getString(R.string.content_provider_cursor_type);
			default:
				throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}
}
