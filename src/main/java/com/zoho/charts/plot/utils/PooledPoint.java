/*
 * Reuses float pairs through a static pool: obtain takes a pooled pair or makes one, then writes
 * both values, and recycle pushes a pair back while fewer than 500 are kept.
 */
package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A pooled float pair, used for sizes (pointX = width, pointY = height) and offsets.
 */
public class PooledPoint {

    private static final ArrayDeque<PooledPoint> pool = new ArrayDeque<>();

    public float pointX;
    public float pointY;

    public PooledPoint() {
    }

    public PooledPoint(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public static PooledPoint obtain(float pointX, float pointY) {
        PooledPoint p;
        // Only the poll is locked; a taken pair has left the pool, so its fields are set without
        // the lock.
        synchronized (pool) {
            p = pool.poll();
        }
        if (p == null) {
            p = new PooledPoint();
        }
        p.pointX = pointX;
        p.pointY = pointY;
        return p;
    }

    public static void recycle(PooledPoint point) {
        if (point == null) {
            return;
        }
        synchronized (pool) {
            if (pool.size() < 500) {
                pool.push(point);
            }
        }
    }
}
