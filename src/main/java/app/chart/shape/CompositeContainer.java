/*
 * Draws a layer made of optional arc and text layers around its content group, and finds content
 * children by tag.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CompositeContainer extends BaseLayer {
    public ArcShape markerLayer;
    public TextShape labelLayer;
    public ArcShape backLayer;
    public ArcShape frontLayer;

    @Override
    public final void draw(Canvas canvas, Paint paint) {

        // Nothing is drawn, not even the extra layers, when content is null.
        if (content == null) {
            return;
        }
        // Drawing order sets stacking: back and front arcs go under the content, and marker and
        // label are drawn last on top.
        if (backLayer != null) {
            backLayer.draw(canvas, paint);
        }
        if (frontLayer != null) {
            frontLayer.draw(canvas, paint);
        }
        content.drawChildren(canvas, paint);
        if (markerLayer != null) {
            markerLayer.draw(canvas, paint);
        }
        if (labelLayer != null) {
            labelLayer.draw(canvas, paint);
        }
    }

    @Override
    public final Shape findByTag(Object tag) {
        if (content != null && content.children != null) {
            for (Shape shape : content.children) {
                Element2 element = (StyledShape) shape;
                // Matches on the same tag object, not an equal one.
                if (element.tag == tag) {
                    return element;
                }
            }
        }
        return null;
    }
}
