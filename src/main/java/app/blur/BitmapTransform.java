package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A BitmapTransform is responsible for transforming an input {@link android.graphics.Bitmap}.
 */
public interface BitmapTransform {
    /**
     * Transform the input bitmap.
     *
     * @param context context
     * @param toTransform The {@link android.graphics.Bitmap} to be transformed.
     * @return The transformed {@link android.graphics.Bitmap}.
     */
    Bitmap transform(Context context, Bitmap toTransform);
}
