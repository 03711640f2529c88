package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class for serialize integers
 */
public class IntegerSerializer implements JsonDeserializer<Integer> {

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
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return toInteger(json, typeOfT, context);
    }

    /**
     * Serialized the value as integer
     *
     * @param jsonElement - the element
     * @param type        - the element type
     * @param context     The serialization context
     * @throws JsonParseException if element cant serialize
     */
    private Integer toInteger(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        Integer valueToDeserialize;
        try {
            valueToDeserialize = jsonElement.getAsInt();
        } catch (NumberFormatException | ClassCastException nfe) {
            // Failure gives -1, not null, so a malformed value and a real -1 look the same to
            // callers; exceptions other than these two still propagate.
            valueToDeserialize = -1;
        }
        return valueToDeserialize;
    }
}
