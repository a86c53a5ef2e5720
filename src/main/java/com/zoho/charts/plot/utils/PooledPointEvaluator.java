package com.zoho.charts.plot.utils;

import android.animation.TypeEvaluator;

/**
 * Moves a size fraction of the way from start to end, writing into the given point (a shape's own
 * boundSize, so the shape sees the value at once) or into a new point when none is given.
 */
public class PooledPointEvaluator implements TypeEvaluator<PooledPoint> {

    public PooledPoint target;

    @Override
    public PooledPoint evaluate(float fraction, PooledPoint start, PooledPoint end) {
        PooledPoint out = target != null ? target : new PooledPoint();
        out.pointX = start.pointX + (end.pointX - start.pointX) * fraction;
        out.pointY = start.pointY + (end.pointY - start.pointY) * fraction;
        return out;
    }
}
