/*
 * Draws its content group, then each extra sized rectangle on top; tag lookup is not supported and
 * always yields null.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class ListContainer extends BaseLayer {

    /**
     * Drawn after the content children, in list order.
     */
    public ArrayList<SizedRectShape> extraChildren = new ArrayList<>();

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        if (content != null) {
            content.drawChildren(canvas, paint);
        }
        for (SizedRectShape l : extraChildren) {
            l.draw(canvas, paint);
        }
    }

    @Override
    public final Shape findByTag(Object tag) {
        return null;
    }
}
