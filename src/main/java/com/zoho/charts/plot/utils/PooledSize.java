/*
 * Reuses width-and-height holders through a static, synchronized pool: obtain reuses a pooled one
 * or allocates it and sets both sizes, and recycle returns it.
 */
package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A pooled width and height: obtain hands one out, recycle gives it back.
 */
public class PooledSize {

    private static final ArrayDeque<PooledSize> pool = new ArrayDeque<>();

    public float width;
    public float height;

    public static PooledSize obtain(float width, float height) {
        PooledSize size;
        synchronized (pool) {
            size = pool.poll();
        }
        if (size == null) {
            size = new PooledSize();
        }
        size.width = width;
        size.height = height;
        return size;
    }

    public static void recycle(PooledSize size) {
        if (size == null) {
            return;
        }
        synchronized (pool) {
            // With 500 already pooled the size is dropped, so the pool never holds more than 500.
            if (pool.size() < 500) {
                pool.push(size);
            }
        }
    }
}
