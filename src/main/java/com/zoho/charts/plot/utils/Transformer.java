package com.zoho.charts.plot.utils;

import android.graphics.Matrix;

/**
 * Maps values of one axis to pixels: a linear map from the domain [domainMin, domainMax] onto the
 * range [rangeStart, rangeEnd]. With labels set (an ordinal axis), label i sits in the middle of
 * the i-th of labels.length equal bands.
 */
public class Transformer {

    public double domainMin = 0;
    public double domainMax = 1;
    public float rangeStart = 0f;
    public float rangeEnd = 1f;
    public String[] labels;
    /**
     * The maps a pixel rect goes through after the linear map, the value scaling and then the
     * content offset; identity, as the linear map already lands in the content area.
     */
    public final Matrix valueMatrix = new Matrix();
    public final Matrix offsetMatrix = new Matrix();

    public void setDomain(double min, double max) {
        domainMin = min;
        domainMax = max;
    }

    public void setRange(float start, float end) {
        rangeStart = start;
        rangeEnd = end;
    }

    public float getRangeStart() {
        return rangeStart;
    }

    /** signed length of the range */
    public float getSweep() {
        return rangeEnd - rangeStart;
    }

    private double domainLength() {
        double d = domainMax - domainMin;
        return d == 0 ? 1 : d;
    }

    public float transform(double value) {
        return (float) (rangeStart + (value - domainMin) / domainLength() * (rangeEnd - rangeStart));
    }

    public float[] transformValues(double[] values) {
        float[] out = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = transform(values[i]);
        }
        return out;
    }

    /** pixel length of a value distance */
    public float transformDistance(double distance) {
        return (float) Math.abs(distance / domainLength() * (rangeEnd - rangeStart));
    }

    /** the value at a pixel */
    public double toValue(float pixel) {
        float sweep = rangeEnd - rangeStart;
        if (sweep == 0) {
            return domainMin;
        }
        return domainMin + (pixel - rangeStart) / sweep * domainLength();
    }

    /** pixel width of one band of an ordinal axis, or of one value unit otherwise */
    public float getSpacing() {
        if (labels != null && labels.length > 0) {
            return Math.abs(getSweep()) / labels.length;
        }
        return transformDistance(1f);
    }

    /** the middle of the band of the label, or rangeStart when the label is unknown */
    public float getPosition(String label) {
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                if (labels[i] != null && labels[i].equals(label)) {
                    return rangeStart + Math.signum(getSweep()) * getSpacing() * (i + 0.5f);
                }
            }
        }
        return rangeStart;
    }

    public float[] labelsToPixels(String[] values) {
        float[] out = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = getPosition(values[i]);
        }
        return out;
    }
}
