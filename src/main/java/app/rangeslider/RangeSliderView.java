/*
 * Draws a RangeSlider's track and the shading outside its selected range. onDraw paints either a
 * shader-filled rectangle for a linear slider or one equal-width segment per slider color. It then
 * converts the lower and upper values to pixels and, when the config has a trackStyle, draws the
 * shared AnimatedItem twice, sized for the area left of the range and the area right of it. The
 * geometry fields are rewritten on every draw and are only valid after onDraw. BarRenderer is a
 * Drawer that paints an item as an optionally rotated rectangle with fill, stroke or both.
 */
package app.rangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import chart.render.Drawer;
import chart.render.ElementFactory;
import app.chart.shape.AnimatedItem;
import chart.item.ShapeStyle;

public final class RangeSliderView extends View
{
    public final AnimatedItem shape;
    public final RangeSlider slider;
    /**
     * Width and height of the left shaded area: lowerX is the lower end's pixel, and lowerY is the
     * view height.
     */
    public float lowerX;
    public float lowerY;
    /**
     * upperX is the distance from the upper end's pixel to the view's right edge, and upperY is
     * the view height.
     */
    public float upperX;
    public float upperY;
    public final Paint paint;
    /**
     * Used only for linear sliders. A null shader leaves the rectangle drawn with the reset
     * paint's defaults.
     */
    public Shader shader;
    public float originY;
    /**
     * Pixel of the upper end. It is passed to setup as the position of the right-hand shape, with
     * originY, which is always 0.
     */
    public float gapX;
    public final RectF bounds;

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Resetting clears color, shader and style left over from the previous frame's segment or
        // trackStyle drawing.
        this.paint.reset();
        int width = this.getWidth();
        int height = this.getHeight();
        int x = 0;
        RangeSlider slider = this.slider;
        if(this.slider.linear)
        {
            Paint paint = this.paint;
            paint.setShader(this.shader);
            RectF bounds = this.bounds;
            bounds.set((float) x, (float) x, (float) width, (float) height);
            canvas.drawRect(bounds, paint);
        }
        else
        {
            // One equally wide segment per color
            int count = slider.getColors().length;
            // Segment width is the tracker length divided by the color count, rounded. For
            // example, length 300 with 4 colors gives 75 each, while 7 colors give 43 each and end
            // at 301. With no colors the loop draws nothing.
            int segmentLength = Math.round((float) this.slider.getTrackerLength() / (float) count);
            for(int index = 0; index < count; ++index)
            {
                this.paint.reset();
                Paint paint = this.paint;
                paint.setColor(this.slider.getColors()[index]);
                int nextX = x + segmentLength;
                canvas.drawRect((float) x, (float) 0, (float) nextX, (float) height, paint);
                x = nextX;
            }
        }

        double lower;
        // Stepped sliders widen the drawn selection outward to whole steps: the lower value is
        // floored and the upper value is ceiled. For example, 2.5 and 4.5 draw as 2 and 5.
        if(this.slider.linear)
            lower = this.slider.getLowerValue();
        else
            lower = Math.floor(this.slider.getLowerValue());

        double upper;
        if(this.slider.linear)
            upper = this.slider.getUpperValue();
        else
            upper = Math.ceil(this.slider.getUpperValue());

        int lowerPx = this.slider.valueToPixel(lower);
        int upperPx = this.slider.valueToPixel(upper);

        // Swaps without a temporary by sum and difference, so that lowerPx ends as the smaller
        // pixel. For example, 120 and 40 give lowerPx 160, then upperPx 120, then lowerPx 40.
        if(lowerPx > upperPx)
        {
            lowerPx = lowerPx + upperPx;
            upperPx = lowerPx - upperPx;
            lowerPx = lowerPx - upperPx;
        }
        this.gapX = (float) upperPx;
        this.originY = (float) 0;
        this.lowerX = (float) lowerPx;
        Math.abs(this.gapX - this.lowerX);
        // For example, a width of 300 and gapX of 200 give an upperX of 100.
        this.upperX = Math.abs((float) width - this.gapX);
        // upperPx is reused to hold the view height, which both shaded shapes take as their
        // height.
        upperPx = height;
        this.lowerY = (float) upperPx;
        this.upperY = (float) upperPx;
        ShapeStyle shape;
        if(this.slider.getRangeSliderConfig().trackStyle != null)
        {
            // Shade the areas left and right of the selected range
            this.paint.reset();
            shape = this.slider.getRangeSliderConfig().trackStyle;
            // The left shape is set up at the origin and sized lowerX by lowerY. The right shape
            // is set up with gapX and originY and sized upperX by upperY. The paint is reset once
            // before both draws.
            ElementFactory.setup(shape, this.shape, (float) 0, (float) 0, (float) 0);

            AnimatedItem sliderBubble = this.shape;
            sliderBubble.size.pointX = this.lowerX;
            sliderBubble.size.pointY = this.lowerY;
            sliderBubble.draw(canvas, paint);
            shape = this.slider.getRangeSliderConfig().trackStyle;
            ElementFactory.setup(shape, this.shape, gapX, originY, (float) 0);

            sliderBubble = this.shape;
            sliderBubble.size.pointX = this.upperX;
            sliderBubble.size.pointY = this.upperY;
            sliderBubble.draw(canvas, paint);
        }

    }

    public void setShader(Shader shader)
    {
        this.shader = shader;
    }

    public RangeSliderView(RangeSlider slider, Context context)
    {
        super(context);
        this.shape = new AnimatedItem();
        this.bounds = new RectF();
        this.paint = new Paint();
        this.slider = slider;
    }

    /**
     * Drawer that paints an item as a rectangle from (x, y) sized by item.size. When rotation is
     * non-zero, the rectangle is turned around its (x, y) corner.
     */
    public static final class BarRenderer implements Drawer
    {

        @Override
        public void draw(AnimatedItem item, Canvas canvas, Paint paint)
        {
            float rotationX = item.x;
            float rotationY = item.y;

            if(item.rotation != 0.0f)
            {
                // save and restore are paired only when rotating, so the canvas transform is left
                // as it was found.
                canvas.save();
                canvas.rotate(item.rotation, rotationX, rotationY);
            }
            Paint.Style style = item.paintStyle;

            // FILL_AND_STROKE runs both branches: the fill first, with the paint's current color,
            // then the stroke. The stroke color and alpha stay set on the caller's paint
            // afterwards.
            if(style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE)
            {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(item.x, item.y, item.x + item.size.pointX, item.y + item.size.pointY, paint);
            }
            if(style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE)
            {
                float penWidth = item.strokeWidth;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(item.strokeColor);
                paint.setAlpha(item.strokeAlpha);
                // The stroke rectangle is inset by the stroke width on every side. For example, an
                // item at x 10 with width 50 and stroke 2 is stroked from 12 to 58.
                canvas.drawRect(item.x + penWidth, item.y + item.strokeWidth, item.x + item.size.pointX - penWidth, item.y + item.size.pointY - penWidth, paint);
            }
            if(item.rotation != 0.0f)
            {
                canvas.restore();
            }
        }
    }
}
