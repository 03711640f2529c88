package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class for serialize float
 */
public class FloatSerializer implements JsonDeserializer<Float> {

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
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toFloat(json, typeOfT, context);
    }

    /**
     * Serialized the value as float
     *
     * @param jsonElement - the element
     * @param type        - the element type
     * @param context     The serialization context
     * @throws JsonParseException if element cant serialize
     */
    private Float toFloat(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        Float valueToDeserialize;
        try {
            // A NumberFormatException or ClassCastException from the read yields null instead of a
            // JsonParseException, so one malformed number does not abort the whole parse; other
            // exceptions still propagate.
            valueToDeserialize = jsonElement.getAsFloat();
        } catch (NumberFormatException | ClassCastException nfe) {
            valueToDeserialize = null;
        }
        return valueToDeserialize;
    }
}
