/*
 * When the first stage of a sankey transition ends, hides the sankey items for the keys and copies
 * the current node and extra-child shapes. It then stores a SankeyStartRunnable holding those
 * copies as the data loader's post-render callback and disables drawing, so the grow stage runs
 * later from that callback rather than here.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.data.SankeyWebManager;
import app.chart.shape.ListContainer;
import app.chart.shape.Shape;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;

import java.util.ArrayList;
import java.util.HashSet;

public final class SankeyTransitionListener extends AnimatorListenerAdapter {
    public final ChartView chart;
    public final ArrayList<String> keys;
    public final HashSet<String> keySet;
    /**
     * Total transition time; the grow stage started by the runnable uses half of it.
     */
    public final long duration;

    public SankeyTransitionListener(ChartView chart, ArrayList<String> keys, HashSet<String> keySet, long duration) {
        this.chart = chart;
        this.keys = keys;
        this.keySet = keySet;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SankeyAnimations.hideSankeyItems(chart, keys, keySet, true);
        // New lists hold the shape references, so later changes to the container's own lists do
        // not change which shapes the runnable gets.
        ArrayList<Shape> list = new ArrayList<>();
        ArrayList<Shape> list2 = new ArrayList<>();
        ListContainer sankeyObject = (ListContainer) chart.getPlotObjects().get(ChartType.SANKEY);
        // Without a sankey plot object, both lists stay empty and the runnable is still stored.
        if(sankeyObject != null) {
            list.addAll(sankeyObject.content.children);
            list2.addAll(sankeyObject.extraChildren);
        }
        SankeyWebManager sankeyWrapper = chart.getSankeyDataWrapper();
        SankeyStartRunnable sankeyStartRunnable = new SankeyStartRunnable(this, list, list2);
        // The runnable is not run here; it is only stored on the loader, replacing any callback
        // already there.
        sankeyWrapper.dataLoader.postRenderCallback = sankeyStartRunnable;
        chart.setDrawingEnabled(false);
    }
}
