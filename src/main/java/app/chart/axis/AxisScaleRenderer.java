/*
 * Computes tick values and label layout for a chart axis, reading and writing the public fields of
 * an AxisOptions object. computeAxisPositions picks a tick interval and a label rotation and
 * stores the label's start point (originX/originY) and its rotated end point (targetX/targetY).
 * computeEntries then fills the values array with interval multiples between two bounds, clipped
 * to the axis limits, and yields no entries while interval is still zero. The static helpers
 * supply the geometry: step size from label size, where a rotated label meets a bound, and whether
 * rotated labels at a given spacing collide. Point objects come from a pool and are handed back
 * with recycle once their coordinates have been copied into the scale.
 */
package app.chart.axis;

import chart.data.ChartData;
import chart.render.AxisRendererBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PooledPoint;

/**
 * Declares no fields of its own, so every result of a call is written into the AxisOptions
 * argument.
 */
public final class AxisScaleRenderer extends AxisRendererBase {
    /**
     * Starts from how many labels of labelSize fit in axisSize, then caps the label count near
     * labelCount. Example: labelSize 20, axisSize 200, range 50, labelCount 5 gives 10 slots and
     * step 5, but 50/5 = 10 labels exceeds 5 + 2, so the step becomes ceil(50/5) = 10.
     */
    public static double computeStepSize(float labelSize, float axisSize, double range, int labelCount) {
        // floor(axisSize/labelSize) is the number of labels that fit side by side; max with 1
        // keeps the step positive when range is tiny.
        double stepSize = Math.max(Math.ceil(range / Math.floor(axisSize / labelSize)), 1);
        // Two labels of slack are tolerated before the step is widened to enforce labelCount.
        if (Math.ceil(range / stepSize) > labelCount + 2) {
            stepSize = Math.ceil(range / labelCount);
        }
        return stepSize;
    }

    /**
     * Finds the unrotated X at which a label rotated by rotation degrees reaches bound. Example:
     * bound 100, rotation 30, y 20 gives offset 20*cos30 = 17.32 and (100-17.32)/sin30 = 165.36.
     * Every caller first excludes rotations of 0, 180 and 360, where the sine is zero.
     */
    public static float computeIntersectionX(float bound, float rotation, float y) {
        // 0.017453292F converts degrees to radians.
        double radAngle = rotation * 0.017453292F;
        double sinAngle = Math.sin(radAngle);
        float cosAngle = (float) Math.cos(radAngle);
        float offset = Math.abs((float) (y * cosAngle));
        return Math.abs((float) ((bound - offset) / sinAngle));
    }

    /**
     * Decides whether two neighbouring rotated labels overlap when spaced upperBound apart. It
     * returns true for overlap, so callers keep widening the step while it holds.
     */
    public static boolean isInsideBounds(float upperBound, float rotation, PooledPoint tick, PooledPoint bound) {
        // A rotated end X inside the spacing means no overlap.
        if (bound.pointX <= upperBound) {
            return false;
        }

        // Labels with little vertical travel, or a spacing smaller than the tick height, are
        // treated as overlapping without any trigonometry.
        if (Math.abs(tick.pointY - bound.pointY) < tick.pointY || upperBound < tick.pointY) {
            return true;
        }

        float alternateAngle;
        // Java's % keeps the dividend's sign, so adding it to 360 maps -30 to 330 and the last
        // branch yields 30.
        float normalizedRotation = rotation < 0 ? 360 + (rotation % 360) : rotation;
        // Folds the angle into a 0 to 90 degree reference angle so the triangle below uses a
        // positive acute angle.
        if (normalizedRotation >= 0 && normalizedRotation <= 90) {
            alternateAngle = normalizedRotation;
        } else if (normalizedRotation > 90 && normalizedRotation <= 180) {
            alternateAngle = 180 - normalizedRotation;
        } else if (normalizedRotation > 180 && normalizedRotation <= 270) {
            alternateAngle = normalizedRotation - 180;
        } else {
            alternateAngle = 360 - normalizedRotation;
        }

        // The hypotenuse, opposite side, area and height steps reduce to height = upperBound *
        // sin(alternateAngle). Example: spacing 40 at 30 degrees gives height 20, which counts as
        // overlap only if tick.pointY exceeds 20.
        float hypotenuse = (float) (upperBound / Math.cos(alternateAngle * 0.017453292F));
        float opposite = (float) Math.sqrt(Math.pow(hypotenuse, 2) - Math.pow(upperBound, 2));
        float area = (opposite * upperBound) / 2;
        float height = (area * 2) / hypotenuse;
        return height < tick.pointY;
    }

    @Override
    public final void computeEntries(double begin, double finish, AxisOptions scale) {
        double interval = scale.interval;
        // The span is floored and never below 1, so very short ranges still count as non-empty.
        double range = Math.max(1, Math.floor(Math.abs(finish - begin)));

        // A zero interval or an infinite span leaves an empty array and zero ticks instead of
        // looping without end.
        if (interval == 0.0 || range <= 0.0 || Double.isInfinite(range)) {
            scale.values = new double[0];
            scale.tickCount = 0;
            return;
        }

        // Bounds are rounded to whole numbers and snapped inward to multiples. Example: begin 3.4,
        // finish 27.6, interval 5 gives first ceil(3/5)*5 = 5 and last floor(28/5)*5 = 25, so five
        // ticks: 5, 10, 15, 20, 25.
        double first = (interval == 0.0) ? 0.0 : Math.ceil(Math.round(begin) / interval) * interval;
        double last = (interval == 0.0) ? 0.0 : Math.floor(Math.round(finish) / interval) * interval;
        int n = 0;

        // Double.MAX_VALUE marks an unset minimum; otherwise first is stepped up to
        // floor(minLimit) in interval steps, keeping it on the same grid.
        if (scale.minLimit != Double.MAX_VALUE) {
            double min = Math.floor(scale.minLimit);
            while (first < min) {
                first += interval;
            }
        }

        // -Double.MAX_VALUE marks an unset maximum; last is stepped down to ceil(maxLimit).
        if (scale.maxLimit != -Double.MAX_VALUE) {
            double max = Math.ceil(scale.maxLimit);
            while (last > max) {
                last -= interval;
            }
        }

        // Counted by repeated addition, the same way the fill loop below advances, so n matches
        // the number of values written.
        if (interval != 0.0) {
            double curVal = first;
            while (curVal <= last) {
                n++;
                curVal += interval;
            }
        }

        // final value count
        scale.tickCount = n;

        // force the array to correct size
        if (scale.values.length != n) {
            // An array of the right length is reused and overwritten in place.
            scale.values = new double[n];
        }

        double curVal = first;
        for (int m = 0; m < n; m++) {
            // The test is true for both zeros, so the stored value is always positive zero and
            // never prints as "-0".
            if (curVal == -0.0) curVal = 0.0;
            scale.values[m] = curVal;
            curVal += interval;
        }
    }

    @Override
    public final void computeAxisPositions(ChartView chartView, AxisOptions axisScale, float unrotLabelPosX, float unrotAxisPositionY) {
        final float noGap = 0f;
        PooledPoint finalPosition, unrotatedPosition;
        float upperBound = axisScale.upperBound;
        float lowerBound = axisScale.lowerBound;
        float rotation;
        AxisOptions.LimitMode limitMode = axisScale.limitMode;
        if (axisScale.valueMode == AxisOptions.ValueMode.ORDINAL) {
            // Only the DEFAULT limit mode keeps the configured rotation; other modes lay labels
            // out unrotated.
            if (limitMode == AxisOptions.LimitMode.DEFAULT) {
                rotation = axisScale.rotation;
            } else {
                rotation = noGap;
            }
            float axisRotation = axisScale.rotation;
            boolean isXAxis = axisScale instanceof AxisOptions;
            float axisSize;
            boolean horizontalAxis;
            boolean adjustInterval;

            // While a highlight is pending, the method skips fitting: interval is 1, and the end
            // point equals the start point unless FORCED mode rotates it.
            if (isXAxis && chartView.pendingHighlight != null) {
                unrotatedPosition = PooledPoint.obtain(unrotLabelPosX, unrotAxisPositionY);
                finalPosition = PooledPoint.obtain(unrotatedPosition.pointX, unrotatedPosition.pointY);
                if (axisScale.adjustMode == AxisOptions.AdjustMode.AUTO) {
                    axisScale.rotation = 0f;
                    axisScale.rotation = 0f;
                } else if (axisScale.adjustMode == AxisOptions.AdjustMode.FORCED) {
                    axisScale.rotation = axisRotation;
                    axisScale.rotation = axisRotation;
                    finalPosition = ChartUtils.rotatePoint(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation * 0.017453292F);
                }
                axisScale.interval = 1f;
                axisScale.rotation = axisRotation;
                axisScale.originX = Math.round(unrotatedPosition.pointX);
                axisScale.originY = Math.round(unrotatedPosition.pointY);
                axisScale.targetX = Math.round(finalPosition.pointX);
                axisScale.targetY = Math.round(finalPosition.pointY);
                return;
            }

            // For an X axis, a data set whose minimum equals its maximum later sets lowerBound to
            // the full axis length.
            ChartData data = chartView.getData();
            double xRangeMin;
            double xRangeMax;
            if (isXAxis) {
                xRangeMin = data.xMin;
                xRangeMax = data.xMax;
            } else {
                xRangeMin = data.getMinValue();
                xRangeMax = data.getMaxValue();
            }
            double axisStart = axisScale.getStart();
            double axisEnd = axisScale.getEnd();
            // The span is rounded and at least 1. Example: start 0.2, end 9.7 gives round(9.5) =
            // 10.
            double range = Math.max(1, Math.round(Math.abs(axisEnd - axisStart)));
            // The inverted flag swaps which axis runs horizontally, and that choice picks width or
            // height as the axis length.
            if (isXAxis && !chartView.inverted || axisScale instanceof AxisOptions && chartView.inverted)
                horizontalAxis = true;
            else
                horizontalAxis = false;
            if (horizontalAxis) {
                axisSize = chartView.getViewPortHandler().contentRect.width();
            } else {
                axisSize = chartView.getViewPortHandler().contentRect.height();
            }

            // When both limits fall inside the axis span, the range counts the limit values
            // inclusively. Example: limits 2 and 8 give 7.
            if (axisStart < axisScale.minLimit && axisEnd > axisScale.maxLimit) {
                range = Math.round(Math.abs(axisScale.maxLimit - axisScale.minLimit)) + 1L;
            } else if (limitMode == AxisOptions.LimitMode.CUSTOM) {
                if (axisStart < axisScale.minLimit) {
                    range = Math.round(Math.abs(axisEnd - axisScale.minLimit));
                } else if (axisEnd > axisScale.maxLimit) {
                    range = Math.round(Math.abs(axisScale.maxLimit - axisStart));
                }
            }

            unrotatedPosition = PooledPoint.obtain(unrotLabelPosX, unrotAxisPositionY);
            finalPosition = PooledPoint.obtain(unrotatedPosition.pointX, unrotatedPosition.pointY);
            // Outside DEFAULT mode the bounds become NaN; every comparison against NaN is false,
            // so the clamps that use them are skipped.
            if (limitMode == AxisOptions.LimitMode.DEFAULT) {
                if (isXAxis && !chartView.inverted && xRangeMin == xRangeMax) {
                    lowerBound = axisSize;
                }
            } else {
                lowerBound = Float.NaN;
            }
            if (limitMode == AxisOptions.LimitMode.DEFAULT) {
                if (Double.isNaN(upperBound)) {
                    upperBound = Float.MAX_VALUE;
                }
            } else {
                upperBound = Float.NaN;
            }

            int maxVisibleLabelResult = axisScale.maxLabelCount;
            // Adjust-mode ordinals 0 and 1 get their own layouts; any other ordinal leaves
            // adjustInterval false and falls through to the plain interval rules.
            int ordinal = axisScale.adjustMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    finalPosition = ChartUtils.rotatePoint(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation * 0.017453292F);
                    // Only off-axis rotations can push the rotated end past upperBound; in that
                    // case the start X is pulled back with computeIntersectionX and the end is
                    // rotated again.
                    if (rotation != 0f && rotation != 180f && rotation != 360f) {
                        if ((horizontalAxis || isXAxis) && Float.isNaN(lowerBound)) {
                            if (finalPosition.pointY > upperBound) {
                                unrotatedPosition.pointX = computeIntersectionX(upperBound, rotation, unrotatedPosition.pointY);
                                ChartUtils.rotatePointInto(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation, finalPosition);
                            }
                            adjustInterval = true;
                        } else {
                            if (horizontalAxis && finalPosition.pointY > upperBound) {
                                unrotatedPosition.pointX = computeIntersectionX(upperBound, rotation, unrotatedPosition.pointY);
                                ChartUtils.rotatePointInto(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation, finalPosition);
                            } else if (!horizontalAxis && (finalPosition.pointY > upperBound || !Float.isNaN(lowerBound) && finalPosition.pointY > lowerBound)) {
                                // Vertical axes clamp at the tightest of the rotated Y, upperBound
                                // and lowerBound. Example: Y 120, upper 100, lower 80 clamps at
                                // 80.
                                float maskCheckPoint = Math.min(finalPosition.pointY, upperBound);
                                if (!Float.isNaN(lowerBound)) {
                                    maskCheckPoint = Math.min(maskCheckPoint, lowerBound);
                                }
                                unrotatedPosition.pointX = computeIntersectionX(maskCheckPoint, rotation, unrotatedPosition.pointY);
                                ChartUtils.rotatePointInto(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation, finalPosition);
                            }
                            adjustInterval = false;
                        }
                    } else {
                        // With an axis-aligned rotation, only the unrotated X needs clipping to
                        // lowerBound.
                        if (!Float.isNaN(lowerBound) && unrotatedPosition.pointX > lowerBound) {
                            unrotatedPosition.pointX = lowerBound;
                            ChartUtils.rotatePointInto(lowerBound, unrotatedPosition.pointY, rotation, finalPosition);
                        }
                        adjustInterval = false;
                    }
                } else {
                    adjustInterval = false;
                }
            } else {
                finalPosition = PooledPoint.obtain(unrotatedPosition.pointX, unrotatedPosition.pointY);
                // If the start X already lies within lowerBound, or that bound is NaN, the point
                // stays unrotated and the interval is fitted below.
                if (Float.isNaN(lowerBound) || !(unrotatedPosition.pointX > lowerBound)) {
                    adjustInterval = true;
                } else {
                    axisScale.rotation = rotation;
                    axisScale.rotation = rotation;
                    finalPosition = ChartUtils.rotatePoint(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation * 0.017453292F);
                    if (rotation != 0f && rotation != 180f && rotation != 360f) {
                        if (finalPosition.pointY > upperBound) {
                            unrotatedPosition.pointX = computeIntersectionX(upperBound, rotation, unrotatedPosition.pointY);
                            ChartUtils.rotatePointInto(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation, finalPosition);
                        }
                    } else {
                        unrotatedPosition.pointX = lowerBound;
                        ChartUtils.rotatePointInto(lowerBound, unrotatedPosition.pointY, rotation, finalPosition);
                    }
                    adjustInterval = false;
                }
            }

            // FORCED mode only limits the label count. Example: range 30 with 5 labels exceeds 5 +
            // 2, so interval = ceil(30/5) = 6; a range of 6 keeps interval 1.
            if (adjustInterval && axisScale.adjustMode == AxisOptions.AdjustMode.FORCED) {
                if (range > maxVisibleLabelResult) {
                    if (range > maxVisibleLabelResult + 2) {
                        axisScale.interval = Math.ceil(range / maxVisibleLabelResult);
                    } else {
                        axisScale.interval = 1.0;
                    }
                } else {
                    axisScale.interval = 1.0;
                }
            } else if (adjustInterval && axisScale.adjustMode == AxisOptions.AdjustMode.AUTO) {
                // The transformer's distance for one value unit is used as the spacing unit
                // between neighbouring labels.
                float labelSizePerPixel = axisScale.transformer.transformDistance(1.0);
                // A short label with at most maxLabelCount + 2 values keeps every label unrotated.
                if ((horizontalAxis ? unrotatedPosition.pointX : unrotatedPosition.pointY) < labelSizePerPixel && range <= (maxVisibleLabelResult + 2)) {
                    axisScale.interval = 1.0;
                    axisScale.rotation = 0f;
                    axisScale.rotation = 0f;
                } else if (range <= (maxVisibleLabelResult + 2)) {
                    axisScale.rotation = rotation;
                    axisScale.rotation = rotation;
                    finalPosition = ChartUtils.rotatePoint(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation * 0.017453292F);
                    // smallest step at which rotated labels no longer overlap
                    int step;
                    // Finds the smallest step at which isInsideBounds reports no overlap, capped
                    // at range.
                    for (step = 1; step < range; step++) {
                        if (!isInsideBounds(step * labelSizePerPixel, rotation, unrotatedPosition, finalPosition)) {
                            break;
                        }
                    }
                    axisScale.interval = step;
                    if (rotation != 0f && rotation != 180f && rotation != 360f && finalPosition.pointY > upperBound) {
                        unrotatedPosition.pointX = computeIntersectionX(upperBound, rotation, unrotatedPosition.pointY);
                        ChartUtils.rotatePointInto(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation, finalPosition);
                    }
                } else {
                    // Too many values for rotation to help, so labels lie flat and the step comes
                    // from the label extent along the axis.
                    axisScale.rotation = 0f;
                    axisScale.rotation = 0f;
                    axisScale.interval = computeStepSize(horizontalAxis ? finalPosition.pointX : finalPosition.pointY, axisSize, range, maxVisibleLabelResult);
                }
            } else {
                // Reads the rotation possibly written in the ordinal-0 branch above, not
                // necessarily the configured one.
                float labelRotation = axisScale.rotation;
                if (labelRotation != 0f && labelRotation != 180f && labelRotation != 360f) {
                    float labelSizePerPixel = axisScale.transformer.transformDistance(1.0);
                    int step;
                    for (step = 1; step < range; step++) {
                        // Stops at the first step that brings the label count within maxLabelCount
                        // + 2 or that separates the rotated labels.
                        double rowsNeeded = range / step;
                        double rowLimit = maxVisibleLabelResult + 2;
                        if (!(rowsNeeded > rowLimit) || !isInsideBounds(step * labelSizePerPixel, rotation, unrotatedPosition, finalPosition)) {
                            break;
                        }
                    }
                    axisScale.interval = step;
                } else {
                    axisScale.interval = computeStepSize(horizontalAxis ? finalPosition.pointX : finalPosition.pointY, axisSize, range, maxVisibleLabelResult);
                }
            }

            // Restores the caller's rotation and stores rounded endpoints before the pooled points
            // are released.
            axisScale.rotation = axisRotation;
            axisScale.originX = Math.round(unrotatedPosition.pointX);
            axisScale.originY = Math.round(unrotatedPosition.pointY);
            axisScale.targetX = Math.round(finalPosition.pointX);
            axisScale.targetY = Math.round(finalPosition.pointY);

            PooledPoint.recycle(finalPosition);
            PooledPoint.recycle(unrotatedPosition);

        } else {
            unrotatedPosition = PooledPoint.obtain(unrotLabelPosX, unrotAxisPositionY);
            if (limitMode == AxisOptions.LimitMode.DEFAULT) {
                rotation = axisScale.rotation;
            } else {
                rotation = noGap;
            }
            float axisRotation = axisScale.rotation;
            // The Degrees variant takes the angle in degrees, so no radian conversion is needed
            // here.
            finalPosition = ChartUtils.rotatePointDegrees(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation);
            double start = axisScale.getStart();
            double end = axisScale.getEnd();
            double range = Math.max(1, Math.round(Math.abs(end - start)));
            double axisSize;

            if (axisScale instanceof AxisOptions && chartView.inverted || axisScale instanceof AxisOptions && !chartView.inverted) {
                axisSize = chartView.getViewPortHandler().contentRect.height();
            } else {
                axisSize = chartView.getViewPortHandler().contentRect.width();
            }
            // When both limits lie inside the span, the axis length is scaled to the limited
            // share. Example: range 7 of an axisRange of 14 halves axisSize.
            if (start < axisScale.minLimit && end > axisScale.maxLimit) {
                range = Math.round(Math.abs(axisScale.maxLimit - axisScale.minLimit)) + 1L;
                axisSize *= range / axisScale.axisRange;
            }

            // Despite its name, this holds the maximum label count, used as the divisor for the
            // step.
            float labelsToSkip = axisScale.maxLabelCount;
            if (limitMode == AxisOptions.LimitMode.DEFAULT) {
                if (Double.isNaN(upperBound)) {
                    upperBound = Float.MAX_VALUE;
                }
            } else {
                upperBound = Float.NaN;
            }
            if (limitMode != AxisOptions.LimitMode.DEFAULT) {
                lowerBound = Float.NaN;
            }

            // A non-positive axis length leaves interval and rotation untouched; only the
            // endpoints are written.
            if (axisSize > 0.0) {
                int ordinal = axisScale.adjustMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        if (rotation != 0f && rotation != 180f && rotation != 360f) {
                            if (finalPosition.pointY > upperBound) {
                                unrotatedPosition.pointX = computeIntersectionX(upperBound, rotation, unrotatedPosition.pointY);
                                ChartUtils.rotatePointInto(unrotatedPosition.pointX, unrotatedPosition.pointY, rotation, finalPosition);
                            }
                        } else if (unrotatedPosition.pointX > lowerBound) {
                            unrotatedPosition.pointX = lowerBound;
                            finalPosition = ChartUtils.rotatePointDegrees(lowerBound, unrotatedPosition.pointY, rotation);
                        }
                        // Example: range 20 and 6 labels gives interval ceil(20/6) = 4.
                        axisScale.interval = Math.ceil(range / labelsToSkip);
                        axisScale.rotation = rotation;
                        axisScale.rotation = rotation;
                    }
                } else if (axisSize > 0.0) {
                    // Up to maxLabelCount + 2 values show every label with interval 1.
                    if (!(range <= 2.0F + labelsToSkip)) {
                        double stepSize = Math.ceil(range / labelsToSkip);
                        // grow the step until the last label is not too close to the axis end
                        while (true) {
                            double studyEnd;
                            if (stepSize == 0.0) {
                                studyEnd = 0.0;
                            } else {
                                // studyEnd is the last multiple of the step at or below end - 1.
                                // Example: end 21, labels 4 and range 20 start at step 5 with
                                // studyEnd 20 and gap 0, too small; step 6 gives 18 and gap 2 < 3;
                                // step 7 gives 14 and gap 6 ≥ 3.5, so the loop settles on 7.
                                studyEnd = Math.floor(Math.round(end - 1.0) / stepSize) * stepSize;
                            }
                            if (axisScale.maxLimit != -Double.MAX_VALUE) {
                                double max = Math.ceil(axisScale.maxLimit);
                                // The candidate end is pulled back below ceil(maxLimit) so the gap
                                // test measures the last tick that will actually show.
                                while (studyEnd > max) {
                                    studyEnd -= stepSize;
                                }
                            }
                            if (stepSize == 1.0 || end - 1.0 - studyEnd >= stepSize / 2.0) {
                                break;
                            }
                            stepSize += 1.0;
                        }
                        axisScale.interval = stepSize;
                        axisScale.rotation = 0.0f;
                        axisScale.rotation = 0.0f;
                        // Compares the raw argument, but clips the pooled start point that the
                        // endpoints are stored from.
                        if (unrotLabelPosX > lowerBound) {
                            unrotatedPosition.pointX = lowerBound;
                        }
                        // With rotation zero, the end point coincides with the start point.
                        finalPosition.pointX = unrotatedPosition.pointX;
                        finalPosition.pointY = unrotatedPosition.pointY;
                    } else {
                        axisScale.interval = 1.0f;
                        axisScale.rotation = 0.0f;
                        axisScale.rotation = 0.0f;
                        if (unrotLabelPosX > lowerBound) {
                            unrotatedPosition.pointX = lowerBound;
                        }
                        finalPosition.pointX = unrotatedPosition.pointX;
                        finalPosition.pointY = unrotatedPosition.pointY;
                    }
                }
            }
            // Endpoints are rounded to whole pixels and the caller's rotation is restored before
            // both points go back to the pool.
            axisScale.originX = Math.round(unrotatedPosition.pointX);
            axisScale.originY = Math.round(unrotatedPosition.pointY);
            axisScale.targetX = Math.round(finalPosition.pointX);
            axisScale.targetY = Math.round(finalPosition.pointY);
            axisScale.rotation = axisRotation;
            PooledPoint.recycle(finalPosition);
            PooledPoint.recycle(unrotatedPosition);
        }
    }
}
