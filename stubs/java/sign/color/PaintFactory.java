// Stand-in for the colour picker library's paint builder (sign.color.PaintFactory): hands out a
// fresh anti-aliased paint.
package sign.color;

import android.graphics.Paint;

public final class PaintFactory {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintFactory() {
    }

    public static PaintFactory obtain() {
        return new PaintFactory();
    }
}
