/*
 * Gson deserializer that turns a JSON array of packed integer colours into an int array of opaque
 * Android colours, one element per array item, in the same order.
 */
package com.zoho.charts;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import android.graphics.Color;

public class ColorArrayDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserializer) {
        JsonArray jsonArray = json.getAsJsonArray();
        int r, g, b ;
        int[] color = new int[jsonArray.size()];

        for(int i = 0; i < jsonArray.size(); i++) {
            int rgbColor = jsonArray.get(i).getAsInt();
            // Only the low 24 bits are kept, and Color.rgb always sets full alpha. For example,
            // 0x80FF0000 gives r 255, g 0, b 0, an opaque red.
            r = (rgbColor >> 16) & 0xFF;
            g = (rgbColor >> 8) & 0xFF;
            b = rgbColor & 0xFF;
            color[i] = Color.rgb(r, g, b);
        }

        return color;
    }
}
