// Stand-in for the colour picker library's wheel renderer builder (sign.color.ColorRendererFactory):
// the renderer of each wheel shape draws the palette's dots, with a ring round the selected colour.
package sign.color;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import colorpicker.ColorPalette;

public final class ColorRendererFactory {
    private ColorRendererFactory() {
    }

    public static ColorPalette.Renderer create(ColorPalette.ColorPickerShape shape) {
        return shape == ColorPalette.ColorPickerShape.FLOWER ? new FlowerRenderer() : new CircleRenderer();
    }

    private static class CircleRenderer implements ColorPalette.Renderer {
        @Override
        public void draw(ColorPalette palette, Canvas canvas) {
            Paint fill = palette.fillPaint;
            ColorPalette.ColorDot selected = null;
            for (ColorPalette.ColorDot dot : palette.dots()) {
                int color = palette.colorOf(dot.hsv);
                fill.setColor(color);
                canvas.drawCircle(dot.x, dot.y, dot.radius, fill);
                if (palette.isShowBorder()) {
                    palette.borderPaint.setStyle(Paint.Style.STROKE);
                    palette.borderPaint.setColor(Color.LTGRAY);
                    canvas.drawCircle(dot.x, dot.y, dot.radius, palette.borderPaint);
                }
                if (color == palette.selectedColor) selected = dot;
            }
            if (selected != null) {
                palette.selectedPaint.setStyle(Paint.Style.STROKE);
                palette.selectedPaint.setStrokeWidth(selected.radius / 3f);
                palette.selectedPaint.setColor(Color.DKGRAY);
                canvas.drawCircle(selected.x, selected.y, selected.radius * 1.3f, palette.selectedPaint);
            }
        }
    }

    private static final class FlowerRenderer extends CircleRenderer implements ColorPalette.FlowerMarker {
    }
}
