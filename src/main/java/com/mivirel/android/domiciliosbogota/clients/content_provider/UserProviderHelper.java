/*
 * Shares one logged-in user between related app packages through user content providers. On any
 * package other than the main one, shareUserData writes the current user into the local
 * UserProvider. On the main package, readSharedUserData scans installed packages for providers
 * with one of three fixed authorities. For each match, migrateUser asks the SplashView to log in
 * with the stored Facebook token or with the email and password. Writing clears the table before
 * inserting, so the new user replaces earlier rows, and reading uses only the first row returned.
 */
package com.mivirel.android.domiciliosbogota.clients.content_provider;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.splash.SplashView;

import java.util.List;

public class UserProviderHelper {
	private static final String TAG = UserProviderHelper.class.getSimpleName();

	public static boolean migrateUser(ContentResolver resolver, SplashView view, String authoritiesURI ) {
		// The URI carries only the authority and no path. Only the first row of the result is
		// used.
		String dbURI = "content://" + authoritiesURI;
		Uri userURI = Uri.parse(dbURI);

		Cursor cursor = resolver.query(userURI, null, null, null, null);
		boolean userMigrated = false;

		if (cursor != null && cursor.moveToFirst()){
			// Decision order: an empty password with a non-empty token leads to a Facebook login.
			// An empty password with no token means no migration. Any non-empty password leads to
			// an email/password login, even if a token is also stored.
			if ( cursor.getString(cursor.getColumnIndex("pass_encrypt")).isEmpty()
					&& !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("fb_token_encrypt"))) ){
				view.loginWithFacebookToken ( cursor.getString(cursor.getColumnIndex("fb_token_encrypt")) );
				Log.debug(TAG, cursor.getString(cursor.getColumnIndex("id")) +
						" email:" + cursor.getString(cursor.getColumnIndex("email")) + " " +
						"facebook login.");
				userMigrated = true;
			} else {
				if ( cursor.getString(cursor.getColumnIndex("pass_encrypt")).isEmpty() ){
					Log.debug(TAG, "no fb token, no pass encrypted. User will not be migrated");
				} else {
					view.loginWithCredentials ( cursor.getString(cursor.getColumnIndex("email")),
							cursor.getString(cursor.getColumnIndex("pass_encrypt")) );
					Log.debug(TAG, cursor.getString(cursor.getColumnIndex("id")) +
							" email:" + cursor.getString(cursor.getColumnIndex("email")) + " " +
							"user/pass login.");
					userMigrated = true;
				}
			}

		} else {
			Log.debug(TAG, "no data stored for user migrate.");
		}
		// The cursor is closed on every path, including when it held no rows.
		if (cursor != null) {
			cursor.close();
		}
		// True only when a login was requested from the view. readFromProviders uses this to stop
		// scanning.
		return userMigrated;
	}

	public static void insertUser(User user, ContentResolver resolver) {
		ContentValues values = new ContentValues();
		values.put("id", user.getId());
		values.put("email", user.getEmail());
		// Both secret columns start as empty strings, so migrateUser can test them with isEmpty.
		// Only the column that matches the login type is then filled.
		values.put("pass_encrypt", "");
		values.put("fb_token_encrypt", "");
		if ( user.isFacebookUser() ) {
			values.put("fb_token_encrypt", user.getTokenFBEncrypted() );
		} else {
			values.put("pass_encrypt", user.getPassEncrypted());
		}
		// Relies on UserProvider.onCreate having already set contentUri and authority. Clearing
		// runs before the insert so the new user replaces any earlier row.
		UserProviderHelper.clearUsers(resolver);
		Uri uri = resolver.insert(UserProvider.contentUri, values);
		Log.debug( TAG, uri.toString() + " inserted");
	}

	public static void clearUsers(ContentResolver resolver) {
		try {
			// The /user path matches the whole-table pattern, so every row is deleted. An
			// IllegalArgumentException from the provider is caught and only logged, so insertUser
			// still goes on to insert.
			Uri mUri = Uri.parse("content://" + UserProvider.authority + "/user");
			int mRowsDeleted = resolver.delete(mUri, null, null);
			Log.debug(TAG, mRowsDeleted + " previous row deleted");
		} catch ( IllegalArgumentException e ){
			Log.error(TAG, "try to remove table data, but DB don't exists.");
		}
	}

	public static void shareUserData(Application app, User user) {
		// Only non-main packages write shared data; the main package is the reader, as
		// readSharedUserData shows.
		if (!app.getPackageName().equalsIgnoreCase("com.mivirel.android.domiciliosbogota")) {
			Log.debug(TAG, "start to write shared user data...");
			UserProviderHelper.insertUser(user, app.getContentResolver());
		}
	}

	public static void readSharedUserData(Application app, SplashView view) {
		if (app.getPackageName().equalsIgnoreCase("com.mivirel.android.domiciliosbogota")) {
            PackageManager packageManager = app.getPackageManager();
            readFromInstalledPackages(packageManager, app, view);
		}
	}

	public static void readFromInstalledPackages(PackageManager packageManager, Application app, SplashView view){
		// GET_PROVIDERS fills PackageInfo.providers. Packages that declare no providers leave it
		// null and are skipped.
		List<PackageInfo> packageList = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);
		for (PackageInfo packageInfo : packageList) {
			ProviderInfo[] providers = packageInfo.providers;
			if (providers != null) {
				// Each package's providers are scanned separately, so the stop flag in
				// readFromProviders starts over for every package. A later package can therefore
				// trigger another login.
				readFromProviders(providers, app, view);
			}
		}
	}

	public static void readFromProviders(ProviderInfo[] providers, Application app, SplashView view){
		boolean isUserInserted = false;
		// The loop stops after the first matching provider that migrates a user. Authorities are
		// compared without regard to case.
		for (int i = 0, c = providers.length; (i < c) && !isUserInserted; i++) {
			ProviderInfo prov = providers[i];
			String auth = prov.authority;
			if ( auth != null && (auth.equalsIgnoreCase("com.mivirel.lima.UserProvider")
					|| auth.equalsIgnoreCase("com.mivirel.peru.UserProvider")
					|| auth.equalsIgnoreCase("com.mivirel.ecuador.UserProvider"))) {
				Log.debug(TAG, "start to read shared user data...: " + auth);
				isUserInserted = UserProviderHelper.migrateUser(app.getContentResolver(), view, auth);
			}
		}
	}
}
