package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A float point taken from a small pool: getInstance hands one out, recycle gives it back.
 */
public class PointF2 {

    private static final ArrayDeque<PointF2> pool = new ArrayDeque<>();

    public float x;
    public float y;
    /** a pair of values the point carries besides its position (a sankey link's two control x) */
    public float first;
    public float second;

    public PointF2() {
    }

    public PointF2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF2 getInstance(float x, float y) {
        PointF2 p;
        synchronized (pool) {
            p = pool.poll();
        }
        if (p == null) {
            p = new PointF2();
        }
        p.x = x;
        p.y = y;
        return p;
    }

    public static PointF2 getInstance() {
        return getInstance(0f, 0f);
    }

    public static void recycle(PointF2 point) {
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
