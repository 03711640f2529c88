// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Small helpers to build and read Gson trees.
 */
final class Json {

    private Json() {
    }

    /** An object from name/value pairs; values are converted by {@link #of(Object)}. */
    static JsonObject obj(Object... pairs) {
        JsonObject result = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            result.add(String.valueOf(pairs[i]), of(pairs[i + 1]));
        }
        return result;
    }

    static JsonArray arr(Object... values) {
        JsonArray result = new JsonArray();
        for (Object value : values) {
            result.add(of(value));
        }
        return result;
    }

    static JsonElement of(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(of(item));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** A string member, or the fallback when absent or null. */
    static String str(JsonObject object, String name, String fallback) {
        JsonElement element = object == null ? null : object.get(name);
        if (element == null || element.isJsonNull()) {
            return fallback;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static String str(JsonObject object, String name) {
        return str(object, name, null);
    }

    static double num(JsonObject object, String name, double fallback) {
        String text = str(object, name);
        try {
            return text == null || text.trim().isEmpty() ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int integer(JsonObject object, String name, int fallback) {
        // Text such as "3.7" truncates to 3 here, where Gson's getAsInt on that string throws.
        return (int) num(object, name, fallback);
    }

    static int toInt(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject object, String name, boolean fallback) {
        String text = str(object, name);
        if (text == null) {
            return fallback;
        }
        // Only "true" in any case or "1" counts as true, so the number 1 reads true here, though
        // Gson's getAsBoolean gives false for it.
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }

    static JsonArray array(JsonObject object, String name) {
        JsonElement element = parseText(object == null ? null : object.get(name));
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static JsonObject object(JsonObject object, String name) {
        JsonElement element = parseText(object == null ? null : object.get(name));
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** A string holding JSON object or array text is parsed; anything else is returned as is. */
    static JsonElement parseText(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString().trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    return new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    // Malformed object or array text comes back as the original string, where
                    // Gson's parser throws.
                    return element;
                }
            }
        }
        return element;
    }

    /** Money as the app reads it: a whole number when it has no fraction. */
    static Number money(double value) {
        double rounded = Math.round(value * 100) / 100.0;
        if (rounded == Math.rint(rounded)) {
            return (long) rounded;
        }
        return rounded;
    }
}
