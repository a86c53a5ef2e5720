package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.shape.FixedRectShape;
import app.chart.shape.Shape;

import java.util.List;

/**
 * Draws a line across the shape's bounds plus a second line from that line's midpoint to (tipX,
 * tipY). Bounds 0,0 to 100,50 give a midpoint of (50,25).
 */
public final class ArrowLine extends FixedRectShape {
   public float tipX;
   public float tipY;

   // Draws the line, then a second line from its midpoint to the tip, then the children.
   @Override
   public final void draw(Canvas canvas, Paint paint) {
      // When disabled, nothing is drawn, including the children.
      if (this.enabled) {
         // These settings stay on the shared paint afterwards, so children start from this shape's
         // paint state.
         paint.setAntiAlias(this.antiAlias);
         paint.setColor(this.fillColor);
         paint.setStrokeWidth(this.strokeWidth);
         paint.setAlpha(this.fillAlpha);
         paint.setStyle(this.fillStyle);
         canvas.drawLine(this.left, this.top, this.right, this.bottom, paint);
         float left = this.left;
         float right = this.right;
         float top = this.top;
         float bottom = this.bottom;
         canvas.drawLine((left + right) / 2.0F, (top + bottom) / 2.0F, this.tipX, this.tipY, paint);
         List<Shape> children = this.children;
         // A null child list draws nothing further.
         if (children != null) {
            for (Shape child : children) {
               child.draw(canvas, paint);
            }
         }
      }

   }
}
