/*
 * Gson adapter that reads an InventoryWrapper back from JSON. It decodes the element as a plain
 * string and passes that string to InventoryWrapper.deserialize. If the payload cannot be read, it
 * returns null rather than throwing.
 */
package de.pelvarex.lib.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.pelvarex.lib.wrapper.InventoryWrapper;

import java.lang.reflect.Type;

public class InventoryWrapperDeserializer implements JsonDeserializer<InventoryWrapper> {

    /**
     * Type token for String, built once and reused so the context decodes the element as text.
     */
    private static final Type STRING_TYPE = new TypeToken<String>() {
    }.getType();

    @Override
    public InventoryWrapper deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return InventoryWrapper.deserialize(context.deserialize(json, STRING_TYPE));
    }
}
