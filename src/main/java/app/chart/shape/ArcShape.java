/*
 * Models a circular arc shape: drawing goes to a ShapeDrawer, while hit testing and bounds are
 * computed here. contains2 turns a touch point into an angle and passes it to isAngleInArc, which
 * tests it against a span of angleOffset degrees tied to startAngle and sweepAngle, laid out
 * differently when clockwise is false. getBound reuses that test to see which axis extremes of the
 * circle the arc reaches.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import app.chart.drawer.DrawerConstants;
import app.chart.drawer.ShapeDrawer;

public final class ArcShape extends StyledShape {

    public PointF center;
    public float radius;
    public float sweepAngle;
    public float startAngle;
    public float angleOffset;
    public boolean clockwise = true;

    public float startOffset;

    public boolean highlighted;
    public final boolean enabled2;
    public float innerRadius = 0;
    public ShapeDrawer renderer = DrawerConstants.ARC_RENDERER;

    /** Animated by legend taps (ObjectAnimator property "startAngle"). */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    /** Animated by legend taps (ObjectAnimator property "sweepAngle"). */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public ArcShape() {
        enabled2 = true;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        renderer.draw(this, canvas, paint);
    }

    @Override
    public final boolean contains2(float x, float y) {
        float dx = x - center.x;
        float dy = y - center.y;

        double distanceSq = Math.pow(dx, 2) + Math.pow(dy, 2);
        double radiusSq = Math.pow(radius, 2);

        if (distanceSq < radiusSq) {
            // acos of dy over the distance is the angle from the downward axis; mirroring points
            // right of center and adding 90 turns it into 0 at the right, growing clockwise on
            // screen. Examples: straight below gives 90, left 180, above 270, right 360.
            float angle = (float) Math.toDegrees(
                    Math.acos(dy / Math.sqrt((double) dy * dy + (double) dx * dx))
            );

            return isAngleInArc((x > center.x ? 360 - angle : angle) + 90);
        }
        return false;
    }

    public final boolean isAngleInArc(float angle) {
        // Only angles above 360 are reduced, so exactly 360 passes through unchanged.
        if (angle > 360) {
            angle %= 360;
        }

        // Clockwise, the span is the angleOffset degrees ending at startAngle plus sweepAngle.
        // Example: startAngle 330, sweepAngle 60, angleOffset 90 gives end 30 and start 300, so
        // the span wraps and angles 300 to 360 or 0 to 30 match.
        float end = (startAngle + sweepAngle) % 360;
        float start = (startAngle + sweepAngle - angleOffset) % 360;

        // Counter-clockwise, start becomes startAngle minus sweepAngle plus angleOffset, and end
        // is reset below to start minus angleOffset.
        if (!clockwise) {
            start = startAngle - (sweepAngle - angleOffset);
        }

        // Java's % keeps the sign, so negative values are moved into 0 to 360 here.
        if (start < 0) {
            start = 360 + start;
            start %= 360;
        }

        if (end < 0) {
            end = 360 + end;
            end %= 360;
        }

        if (!clockwise) {
            end = start - angleOffset;
        }

        if (end < 0) {
            end = 360 + end;
            end %= 360;
        }

        if (clockwise) {
            if (angleOffset >= 0) {
                return start > end
                        ? ((angle >= start && angle <= 360) || (angle >= 0 && angle <= end))
                        : (angle >= start && angle <= end);
            } else {
                // With a negative offset the span runs down from start; if start plus the offset
                // falls below 0, the wrapped part is matched just under 360.
                if (start >= 0) {
                    float adjustedEnd = start + angleOffset;
                    if (adjustedEnd < 0) {
                        return (angle >= 0 && angle <= start) || angle >= 360 + adjustedEnd;
                    }
                }
                return angle <= start && angle >= end;
            }
        } else {
            if (angleOffset < 0) {
                return start > end
                        ? ((angle >= start && angle <= 360) || (angle >= 0 && angle <= end))
                        : (angle >= start && angle <= end);
            } else {
                if (start >= 0) {
                    float adjustedEnd = start - angleOffset;
                    if (adjustedEnd < 0) {
                        return (angle >= 0 && angle <= start) || angle >= 360 + adjustedEnd;
                    }
                }
                return angle <= start && angle >= end;
            }
        }
    }

    @Override
    public final RectF getBound() {
        float angle = clockwise ? startAngle + sweepAngle : startAngle - sweepAngle + angleOffset;
        if (angle > 360) {
            angle %= 360;
        }
        float[] xCoordinates = new float[3];
        xCoordinates[0] = center.x + radius * (float) Math.cos(Math.toRadians(angle - angleOffset));
        xCoordinates[1] = center.x + radius * (float) Math.cos(Math.toRadians(angle));
        xCoordinates[2] = center.x;

        float[] yCoordinates = new float[3];
        yCoordinates[0] = center.y + radius * (float) Math.sin(Math.toRadians(angle - angleOffset));
        yCoordinates[1] = center.y + radius * (float) Math.sin(Math.toRadians(angle));
        yCoordinates[2] = center.y;

        float minX = xCoordinates[0];
        float minY = yCoordinates[0];
        float maxY = minY;
        float maxX = minX;

        for (int i = 1; i < 3; i++) {
            float x = xCoordinates[i];
            if (minX < x) {
                if (maxX < x) {
                    maxX = x;
                }
            } else {
                minX = x;
            }
            float y = yCoordinates[i];
            if (minY < y) {
                if (maxY < y) {
                    maxY = y;
                }
            } else {
                minY = y;
            }
        }

        // Each axis extreme inside the arc pushes its side out to the full radius. Example: center
        // (100,100), radius 50, startAngle 0, sweepAngle 90, angleOffset 90: endpoints (150,100)
        // and (100,150) plus the center give 100 to 150 on both axes, and the 0 and 90 checks keep
        // 150.
        if (isAngleInArc(0)) {
            maxX = center.x + radius;
        }

        if (isAngleInArc(90)) {
            maxY = center.y + radius;
        }

        if (isAngleInArc(180)) {
            minX = center.x - radius;
        }

        if (isAngleInArc(270)) {
            minY = center.y - radius;
        }

        RectF rect = new RectF();
        rect.left = minX;
        rect.right = maxX;
        rect.top = minY;
        rect.bottom = maxY;

        return rect;
    }
}
