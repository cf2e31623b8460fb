/*
 * Gson adapter that writes an InventoryWrapper as the Base64 string from its serialize method,
 * which is the format the matching deserializer reads.
 */
package de.pelvarex.lib.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.pelvarex.lib.wrapper.InventoryWrapper;

import java.lang.reflect.Type;

public class InventoryWrapperSerializer implements JsonSerializer<InventoryWrapper> {

    @Override
    public JsonElement serialize(InventoryWrapper inventoryWrapper, Type type, JsonSerializationContext context) {
        return context.serialize(inventoryWrapper.serialize());
    }
}
