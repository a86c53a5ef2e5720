package com.zoho.charts;

import S6.JsonDeserializationContext;
import S6.JsonDeserializer;
import S6.JsonElement;

import android.graphics.Color;

public class ColorDeserializer implements JsonDeserializer<Integer> {

    @Override
    public final Object deserialize(JsonElement json, JsonDeserializationContext deserializer) {
        int rgbColor = json.getAsInt();
        // Any alpha byte is dropped and Color.rgb returns an opaque color, so 0x00336699 gives
        // 0xFF336699.
        int r = (rgbColor >> 16) & 0xFF;
        int g = (rgbColor >> 8) & 0xFF;
        int b = rgbColor & 0xFF;

        return Color.rgb(r, g, b);
    }
}
