/*
 * Gson adapter that reads a boolean from either a number or a JSON boolean and always writes a
 * JSON boolean. GsonHolder registers it for primitive boolean.
 */
package com.seltarex.ntsmcqs.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    // Accepts numeric 1/0 as well as boolean values
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // Any number other than 1, for example 0 or 2, gives false. A JSON true makes getAsInt
            // fail to parse "true", so the catch reads it as a boolean.
            return json.getAsInt() == 1;
        } catch (NumberFormatException e) {
            return json.getAsBoolean();
        }
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // A null src is written as false, not as JSON null.
        return new JsonPrimitive(java.lang.Boolean.TRUE.equals(src));
    }
}
