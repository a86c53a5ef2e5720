package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

import java.util.List;

import app.chart.shape.BaseLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.Layer;
import app.chart.shape.PathShape;

/**
 * Funnel transitions: a funnel's sections live in its plot layer's group; a hidden or shown
 * section fades while the chart redraws the remaining sections in their new layout.
 */
public final class FunnelAnimator {

    private FunnelAnimator() {
    }

    /** The funnel layer's group of section shapes (an empty group when the chart has no funnel). */
    public static ElementGroup getFunnel(ChartView chart) {
        Layer layer = chart.getPlotObjects().get(ChartView.ChartType.FUNNEL);
        if (layer instanceof BaseLayer && ((BaseLayer) layer).content != null) {
            return ((BaseLayer) layer).content;
        }
        return new ElementGroup();
    }

    /**
     * Builds an animator that only redraws the chart on each update; it moves no shape itself.
     */
    public static ValueAnimator createRedrawAnimator(ChartView chartView) {
        ValueAnimator plotRedraw = ValueAnimator.ofFloat(0f, 1f);
        plotRedraw.addUpdateListener(new ChartRedrawListener(chartView));
        return plotRedraw;
    }

    /**
     * Fades the selected section out (show false) or in (show true) over 400 ms, redrawing the chart
     * on each frame; the other sections already stand in newShapes.
     */
    public static void animate(PathShape selected, ChartView chart, List oldShapes, List newShapes, boolean show) {
        if (selected == null) {
            chart.invalidate();
            return;
        }
        ValueAnimator fade = ValueAnimator.ofInt(show ? 0 : 255, show ? 255 : 0);
        fade.setDuration(400L);
        fade.addUpdateListener(animation -> {
            selected.fillAlpha = (Integer) animation.getAnimatedValue();
            chart.invalidate();
        });
        fade.start();
    }
}
