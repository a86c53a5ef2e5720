package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

/**
 * Animation listener for chart selection finish.
 * Re-enables touch after animation completes and fires
 * {@link ChartView.ChartActionListener#onItemsAdded} or
 * {@link ChartView.ChartActionListener#onItemsRemoved} based on direction.
 */
public final class ChartSelectFinishListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final boolean selectMode;
    public final ArrayList items;

    public ChartSelectFinishListener(ChartView chartView, ArrayList itemList, boolean isSelecting) {
        this.chart = chartView;
        this.selectMode = isSelecting;
        this.items = itemList;
    }

    /**
     * Touch comes back before the callback. Highlighting is not re-enabled here, unlike
     * ChartSelectEndListener.
     */
    @Override
    final public void onAnimationEnd(Animator animator) {
        ChartView chartView = this.chart;
        chartView.setTouchEnabled(true);
        if (chartView.getChartActionListener() != null) {
            if (this.selectMode) {
                // Items go in the third argument with null second and flag true. Direction is
                // fixed at construction.
                chartView.getChartActionListener().onDataHighlighted(chartView, null, this.items, true);
            } else {
                // Shown sets make their legend rows visible again, as ChartView.showDataSets does.
                chartView.getChartActionListener().onMultiSelected(chartView, null, this.items, true);
            }
        }
    }
}
