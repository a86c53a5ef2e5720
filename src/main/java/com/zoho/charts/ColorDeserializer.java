/*
 * Gson deserializer that turns one packed integer into an opaque Android colour by taking its red,
 * green and blue bytes and dropping any alpha byte.
 */
package com.zoho.charts;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import android.graphics.Color;

public class ColorDeserializer implements JsonDeserializer<Integer> {

    @Override
    public final Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserializer) {
        int rgbColor = json.getAsInt();
        int r = (rgbColor >> 16) & 0xFF;
        int g = (rgbColor >> 8) & 0xFF;
        int b = rgbColor & 0xFF;

        return Color.rgb(r, g, b);
    }
}
