package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.zoho.charts.plot.utils.PooledPoint;

import chart.data.Entry;
import chart.render.Drawer;

/**
 * A marker shape (point marker, bubble, legend key, slider thumb) placed at (x, y) with a size;
 * a custom Drawer draws it, else it is drawn as a circle of the given radius, or without one as a
 * circle filling its size.
 */
public class AnimatedItem extends StyledShape {

    public float x;
    public float y;
    public float radius;
    public float rotation;
    /** centre a custom Drawer draws the marker about, and turns it about: its x and y when drawn */
    public float centerX;
    public float centerY;
    /** width (pointX) and height (pointY) of the marker */
    public PooledPoint size = new PooledPoint(0f, 0f);
    /** current scaled size while animating */
    public PooledPoint point = new PooledPoint(0f, 0f);
    /** size of the bounds the marker grows from when animated */
    public PooledPoint boundSize = new PooledPoint(0f, 0f);
    public PooledPoint origin = new PooledPoint(0f, 0f);
    public int alpha = 255;
    public boolean started;
    public Entry entry;
    public String label;
    public Object data;
    /** the view the marker is drawn in, when it has its own */
    public View view;
    public Drawer renderer;

    private final RectF bound = new RectF();

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        super.draw(canvas, paint);
        if (renderer != null) {
            centerX = x;
            centerY = y;
            renderer.draw(this, canvas, paint);
        } else {
            canvas.drawCircle(x, y, radius > 0 ? radius : Math.min(size.pointX, size.pointY) / 2, paint);
        }
        if (children != null) {
            for (Shape child : children) {
                child.draw(canvas, paint);
            }
        }
    }

    @Override
    public boolean contains2(float touchX, float touchY) {
        return getBound().contains(touchX, touchY);
    }

    @Override
    public RectF getBound() {
        if (size.pointX > 0 || size.pointY > 0) {
            bound.set(x - size.pointX / 2, y - size.pointY / 2, x + size.pointX / 2, y + size.pointY / 2);
        } else {
            bound.set(x - radius, y - radius, x + radius, y + radius);
        }
        return bound;
    }

    public enum ShapeType {
        CIRCLE, CUSTOM
    }
}
