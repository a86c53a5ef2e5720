/*
 * Reuses points through one static pool shared by all threads: of takes a pooled point or makes
 * one and sets both coordinates, and recycle hands a point back.
 */
package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A pooled double point, used for values read back from pixels.
 */
public class PointD {

    private static final ArrayDeque<PointD> pool = new ArrayDeque<>();

    public double x;
    public double y;

    public PointD() {
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PointD of(double x, double y) {
        PointD p;
        synchronized (pool) {
            p = pool.poll();
        }
        if (p == null) {
            p = new PointD();
        }
        p.x = x;
        p.y = y;
        return p;
    }

    public static void recycle(PointD point) {
        if (point == null) {
            return;
        }
        synchronized (pool) {
            // Once 500 points are pooled, further ones are dropped and left to the garbage
            // collector.
            if (pool.size() < 500) {
                pool.push(point);
            }
        }
    }
}
