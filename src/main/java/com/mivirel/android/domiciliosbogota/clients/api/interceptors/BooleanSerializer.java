package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class for serialize booleans
 */
public class BooleanSerializer implements JsonDeserializer<Boolean> {

    /**
     * Method to override for control if the serialization fails.
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     * @throws JsonParseException if json is not in the expected format of {@code typeofT}
     */
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toBoolean(json, typeOfT, context);
    }

    /**
     * Serialized the value as boolean
     *
     * @param jsonElement - the element
     * @param type        - the element type
     * @param context     The serialization context
     * @throws JsonParseException if element cant serialize
     */
    private Boolean toBoolean(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        Boolean valueToDeserialize;
        try {
            // A value of exactly 1 from getAsInt() gives true and any other number gives false, so
            // 0 and 2 both map to false.
            valueToDeserialize = jsonElement.getAsInt() == 1;
        } catch (NumberFormatException | ClassCastException nfe) {
            // Only a NumberFormatException or ClassCastException from the numeric read falls back
            // to getAsBoolean(); any other exception propagates to the caller.
            valueToDeserialize = jsonElement.getAsBoolean();
        }
        return valueToDeserialize;
    }
}
