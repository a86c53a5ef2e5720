/*
 * Gson deserializer that flattens every value of a JSON object into one list of Doubles, in the
 * object's entry order. Array values add each element in turn, an empty array adds null, and a
 * JSON null or an empty string adds NaN.
 */
package com.zoho.charts;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TempDataDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jsObject = jsonElement.getAsJsonObject();
        List<Double> tempData = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : jsObject.entrySet()) {
            JsonElement value = entry.getValue();
            if (value instanceof JsonArray) {
                List<JsonElement> tp = ((JsonArray) value).asList();
                // An empty array adds a single null rather than NaN, so callers can tell an empty
                // array from a null or blank value.
                if (tp.isEmpty()) {
                    tempData.add(null);
                } else {
                    // Arrays are flattened, so list positions do not map one-to-one to keys. For
                    // example, {"a":[1,2],"b":"","c":[]} gives [1.0, 2.0, NaN, null].
                    for (JsonElement val : tp) {
                        tempData.add(val.getAsDouble());
                    }
                }
            } else if (value instanceof JsonNull || value.getAsString().isEmpty()) {
                tempData.add(Double.NaN);
            } else {
                tempData.add(value.getAsDouble());
            }
        }
        return tempData;
    }
}
