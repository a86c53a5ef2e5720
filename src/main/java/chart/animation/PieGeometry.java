package chart.animation;

import android.graphics.RectF;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PointF2;
import charts.style.PieOptions;

/**
 * Geometry helpers for pie/donut chart slice hit-testing and angle calculations.
 * Provides the math needed to determine which pie slice a point falls within.
 */
public final class PieGeometry {

    /**
     * Checks whether a polar angle falls within a pie slice defined by
     * {@code startAngle} and {@code sweepAngle}, accounting for direction
     * and the offset.
     *
     * @param angle      the angle to test, in degrees
     * @param startAngle the slice's start angle in degrees
     * @param sweepAngle the slice's sweep angle in degrees
     * @param offset     angular offset applied to the slice edges
     * @param clockwise  true if the chart draws clockwise
     */
    public static boolean isAngleInSector(float angle, float startAngle, float sweepAngle, float offset, boolean clockwise) {
        // Only values above 360 are wrapped. A negative angle passes unchanged, and 360 itself
        // stays 360.
        if (angle > 360.0f) {
            angle %= 360.0f;
        }

        // Worked numbers. Clockwise, start 350, sweep 20, offset 20: adjustedStart 350,
        // adjustedEnd 10, and angle 5 lies inside. Counter-clockwise, start 30, sweep 40, offset
        // 40: adjustedStart 30, adjustedEnd 350, and angle 355 lies inside.
        float endAngle = startAngle + sweepAngle;
        float adjustedStart = startAngle;
        if (clockwise) {
            adjustedStart = (endAngle - offset) % 360.0f;
        } else {
            adjustedStart = adjustedStart - (sweepAngle - offset);
        }
        // Java % keeps the sign of the dividend, so negatives are shifted by 360 into [0, 360).
        if (adjustedStart < 0.0f) {
            adjustedStart = (adjustedStart + 360.0f) % 360.0f;
        }

        float adjustedEnd = clockwise ? (endAngle % 360.0f) : (adjustedStart - offset);
        if (adjustedEnd < 0.0f) {
            adjustedEnd = (adjustedEnd + 360.0f) % 360.0f;
        }

        boolean inSector = false;
        if (clockwise) {
            // With start greater than end, the sector crosses 0°. It is then tested as two ranges,
            // up to 360 and from 0.
            if (offset >= 0.0f) {
                if (adjustedStart > adjustedEnd) {
                    if ((angle >= adjustedStart && angle <= 360.0f) || (angle >= 0.0f && angle <= adjustedEnd)) {
                        inSector = true;
                    }
                } else if (angle >= adjustedStart && angle <= adjustedEnd) {
                    inSector = true;
                }
            } else if (adjustedStart < 0.0f || (adjustedStart + offset) >= 0.0f) {
                if (angle <= adjustedStart && angle >= adjustedEnd) {
                    inSector = true;
                }
            } else if ((angle >= 0.0f && angle <= adjustedStart) || angle >= 360.0f + (adjustedStart + offset)) {
                inSector = true;
            }
        } else if (offset < 0.0f) {
            if (adjustedStart > adjustedEnd) {
                if ((angle >= adjustedStart && angle <= 360.0f) || (angle >= 0.0f && angle <= adjustedEnd)) {
                    inSector = true;
                }
            } else if (angle >= adjustedStart && angle <= adjustedEnd) {
                inSector = true;
            }
        } else if (adjustedStart < 0.0f || (adjustedStart - offset) >= 0.0f) {
            if (angle <= adjustedStart && angle >= adjustedEnd) {
                inSector = true;
            }
        } else if ((angle >= 0.0f && angle <= adjustedStart) || angle >= 360.0f + (adjustedStart - offset)) {
            inSector = true;
        }

        return inSector;
    }

    /** Returns the Euclidean distance from the chart center to the given point. */
    public static float distanceFromCenter(ChartView chart, float x, float y) {
        // The center comes from a pool and is recycled below; do not touch it after recycle.
        PointF2 center = chart.getViewPortHandler().getContentCenter();

        float seg;
        float seg2;
        if (x > center.x) {
            seg = x - center.x;
        } else {
            seg = center.x - x;
        }
        if (y > center.y) {
            seg2 = y - center.y;
        } else {
            seg2 = center.y - y;
        }

        // Example: center (100, 100), point (103, 104) gives sqrt(9 + 16) = 5.
        float distance = (float) Math.sqrt(Math.pow(seg, 2.0d) + Math.pow(seg2, 2.0d));

        PointF2.recycle(center);
        return distance;
    }

    /** Half the minimum dimension of the chart content rect. */
    public static float getPieRadius(ChartView chart) {
        RectF content = chart.getViewPortHandler().contentRect;
        // Example: an 800×600 content rect gives radius 300.
        return Math.min(content.width() / 2.0f, content.height() / 2.0f);
    }

    /** The hole radius: {@code pieRadius * holeRatio}, or 0 if no hole. */
    public static float getPieOffset(ChartView chart) {
        float radius = getPieRadius(chart);
        PieOptions options = (PieOptions) chart.getPlotOptions().get(ChartView.ChartType.PIE);
        // Example: radius 300 with holeRatio 0.5 gives 150. Plot options for PIE must be a
        // PieOptions.
        return options.holeEnabled ? (radius * options.holeRatio) : 0.0f;
    }
}
