package com.mivirel.android.domiciliosbogota.common.utils;

/**
 * The one setting that points the app's servers elsewhere. When the system property
 * {@value #PROPERTY} holds a base such as {@code http://127.0.0.1:8765}, a server URL keeps its
 * path and query and takes the setting's scheme, host and port. Unset, every URL stays as written.
 */
public final class BackendUrl {

    public static final String PROPERTY = "app.backend.url";

    private BackendUrl() {
    }

    /**
     * For example, with the setting http://127.0.0.1:8765, https://delivery.example/api/4.0/
     * becomes http://127.0.0.1:8765/api/4.0/.
     */
    public static String of(String defaultUrl) {
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return defaultUrl;
        }
        String base = setting.trim().replaceAll("/+$", "");
        int pathStart = defaultUrl.indexOf('/', defaultUrl.indexOf("://") + 3);
        return pathStart < 0 ? base : base + defaultUrl.substring(pathStart);
    }
}
