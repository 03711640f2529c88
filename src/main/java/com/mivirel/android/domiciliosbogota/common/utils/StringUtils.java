/*
 * Holds string helpers: email validation against the platform pattern, null-or-empty checks,
 * null-tolerant formatting, currency formatting driven by a Currency's settings, dot-separated
 * version comparison, and replacement of {{name}} placeholders across an address and a
 * GeolocationStructure. The methods are independent and keep no state.
 */
package com.mivirel.android.domiciliosbogota.common.utils;

import android.util.Patterns;

import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.GeolocationStructure;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public final class StringUtils {

    private static final String TAG = StringUtils.class.getSimpleName();

    private StringUtils() {
    }

    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isBlank(CharSequence cs) {
        // Only null or zero length counts as blank; a string of spaces is not blank.
        return cs == null || cs.length() == 0;
    }

    public static String format(String str, Object... args) {
        // Null entries are overwritten with the string "null" in the array itself, so an array
        // passed in by the caller is modified.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                args[i] = "null";
            }
        }
        return String.format(str, args);
    }

    /**
     * Formats an amount with the currency's decimal places, separators, prefix and suffix.
     */
    public static String formatCurrency(double precise, Currency currency) {
        StringBuilder price = new StringBuilder();
        NumberFormat numberFormat = new DecimalFormat();
        DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat) numberFormat)
                .getDecimalFormatSymbols();
        // Setting the minimum and maximum to the same value fixes the digit count: with 2 places,
        // 5 prints as 5.00 and 5.678 rounds to 5.68.
        numberFormat.setMaximumFractionDigits(currency.getDecimalPlaces());
        numberFormat.setMinimumFractionDigits(currency.getDecimalPlaces());
        // Only the first character of each separator string is used, so these strings must not be
        // empty. For example, with 0 places, thousands ".", prefix "$", an empty suffix and the
        // default grouping of three, 12500.4 becomes $12.500.
        decimalFormatSymbols.setGroupingSeparator(currency.getThousandsFormat().charAt(0));
        decimalFormatSymbols.setDecimalSeparator(currency.getDecimalsFormat().charAt(0));
        ((DecimalFormat) numberFormat).setDecimalFormatSymbols(decimalFormatSymbols);
        price.append(currency.getPrefix());
        price.append(numberFormat.format(precise));
        price.append(currency.getSuffix());
        return price.toString();
    }

    /**
     * Compares dot-separated numeric versions part by part and returns -1, 0 or 1 when the first
     * argument is lower, equal or higher. For example, 3.10 against 3.9 gives 1 because 10 is
     * greater than 9 as a number. Both versions are also written to logcat directly, bypassing the
     * Log wrapper's switches.
     */
    public static int compareVersions(String systemVersion, String webServiceVersion) {
        int result = 0;
        android.util.Log.d("DEBUG Version", "version webService: " + webServiceVersion);
        android.util.Log.d("DEBUG Version", "version app: " + systemVersion);

        String[] chromeVersionParts = systemVersion.split("\\.");
        String[] webserviceVersionParts = webServiceVersion.split("\\.");

        int pairsToIterate = Math.min(chromeVersionParts.length, webserviceVersionParts.length);

        for (int i = 0; i < pairsToIterate; ++i) {
            int leftVersionPart, rightVersionPart;
            // A pair that fails to parse is skipped and comparison moves on to the next pair, so
            // 1.a.3 against 1.b.2 gives 1.
            try {

                leftVersionPart = Integer.valueOf(chromeVersionParts[i]);
                rightVersionPart = Integer.valueOf(webserviceVersionParts[i]);

                if (leftVersionPart < rightVersionPart) {
                    result = -1;
                    break;
                } else if (leftVersionPart > rightVersionPart) {
                    result = 1;
                    break;
                }
            } catch (Exception e) {
                Log.debug(TAG, "no version number parse");
            }

        }

        // When every compared part matches, the version with fewer parts is lower: 2.1 against
        // 2.1.0 gives -1.
        if (result == 0 && chromeVersionParts.length != webserviceVersionParts.length) {
            result = chromeVersionParts.length <= webserviceVersionParts.length ? -1 : 1;
        }
        return result;
    }

    /**
     * Replaces {{placeHolder}} with newText in the address and in the county, city, country and
     * near fields of the structure. The address comes back as a new string, while the structure is
     * changed in place. A null placeHolder leaves both untouched.
     */
    public static String replaceInStructure(String placeHolder, String newText,
                                            String address, GeolocationStructure
                                                    resultGeolocationStructure) {
        if (placeHolder != null) {
            // Each field is first tested for the bare placeholder text, and the replacement then
            // targets the braced form; with placeholder city and text X, Calle {{city}} becomes
            // Calle X.
            if (address.contains(placeHolder)) {
                address = replacePlaceholder(address, newText, placeHolder);
            }
            if (resultGeolocationStructure.getCounty().contains(placeHolder)) {
                resultGeolocationStructure.setCounty(replacePlaceholder(resultGeolocationStructure
                        .getCounty(), newText, placeHolder));
            }
            if (resultGeolocationStructure.getCity().contains(placeHolder)) {
                resultGeolocationStructure.setCity(replacePlaceholder(resultGeolocationStructure
                        .getCity(), newText, placeHolder));
            }
            if (resultGeolocationStructure.getCountry().contains(placeHolder)) {
                resultGeolocationStructure.setCountry(replacePlaceholder(resultGeolocationStructure
                        .getCountry(), newText, placeHolder));
            }
            // Only near is checked for null here; county, city and country are read without a
            // check.
            if (resultGeolocationStructure.getNear() != null) {
                if (resultGeolocationStructure.getNear().contains(placeHolder)) {
                    resultGeolocationStructure.setNear(replacePlaceholder(resultGeolocationStructure
                            .getNear(), newText, placeHolder));
                }
            }
        }
        return address;
    }

    private static String replacePlaceholder(String structure, String newText,
                                             String placeHolder) {
        return structure.replace("{{" + placeHolder + "}}", newText);
    }

}
