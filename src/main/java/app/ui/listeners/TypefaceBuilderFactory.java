/*
 * Creates a Typeface.Builder for a font file path inside the given assets; Typeface.Builder itself
 * needs API level 26.
 */
package app.ui.listeners;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class TypefaceBuilderFactory {
    public static Typeface.Builder createBuilder(AssetManager assetManager, String str) {
        return new Typeface.Builder(assetManager, str);
    }
}
