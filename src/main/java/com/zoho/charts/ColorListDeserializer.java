/*
 * Gson deserializer that turns a JSON array of packed integer colours into a List of opaque
 * Android colours. It does the same per-item conversion as ColorArrayDeserializer but returns
 * boxed values.
 */
package com.zoho.charts;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ColorListDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserializer) {
        JsonArray jsonArray = json.getAsJsonArray();
        List<Integer> color = new ArrayList<Integer>();
        int r, g, b ;

        // Each item must be a JSON number that fits getAsInt. The top byte is discarded, so
        // 0x00123456 and 0xFF123456 both yield the same opaque colour.
        for(int i = 0; i < jsonArray.size(); i++) {
            int rgbColor = jsonArray.get(i).getAsInt();
            r = (rgbColor >> 16) & 0xFF;
            g = (rgbColor >> 8) & 0xFF;
            b = rgbColor & 0xFF;
            color.add(Color.rgb(r, g, b));
        }

        return color;
    }
}
