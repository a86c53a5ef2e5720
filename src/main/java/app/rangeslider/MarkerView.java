/*
 * A plain View that draws its model item with one fill Paint on each onDraw. It draws nothing
 * while model is null, and setting model does not trigger a redraw by itself.
 */
package app.rangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.chart.shape.AnimatedItem;

public final class MarkerView extends View {

    public final Paint paint = new Paint();
    public AnimatedItem model;

    public MarkerView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model != null)
            model.draw(canvas, paint);
    }
}
