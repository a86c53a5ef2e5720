package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import chart.data.ChartData;
import chart.data.DataSet;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * When the animation ends, removes the entries of the given data sets,
 * hides those data sets and runs the follow-up animations for the
 * remaining visible data sets at half the original duration.
 */
public final class ChartBoxplotAnimEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList items;
    public final long duration;

    public ChartBoxplotAnimEndListener(ChartView chartView, ArrayList selected, long animDuration) {
        this.chart = chartView;
        this.items = selected;
        this.duration = animDuration;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        ChartView ctx = this.chart;
        ctx.setTouchEnabled(true);
        // Follow-ups run at half duration: 600 ms gives 300, and an odd 301 truncates to 150.
        long animDuration = this.duration / 2;

        ArrayList boxplotSets = this.items;
        HashMap typeMap = ChartData.groupDataSetsByType(boxplotSets);
        ChartAnimations.removeEntries(ctx, typeMap, true);

        // Touch is off again before the follow-up animations start. ChartSelectEndListener2
        // restores it at their end.
        ctx.setTouchEnabled(false);

        // hide the given data sets, noting whether any of them is a box plot
        ArrayList nonBoxplot = new ArrayList();
        // Set to true if any of the given data sets is a box plot.
        boolean hasRemaining = false;
        Iterator it = boxplotSets.iterator();
        while (it.hasNext()) {
            DataSet ds = (DataSet) it.next();
            if (ds.chartType == ChartView.ChartType.BOXPLOT) {
                nonBoxplot.add(ds);
                hasRemaining = true;
            }
            ds.visible = false;
        }

        // Collected after hiding, so the given data sets are excluded.
        ArrayList visibleSets = new ArrayList();
        it = ctx.getData().dataSets.iterator();
        while (it.hasNext()) {
            DataSet ds = (DataSet) it.next();
            if (ds.visible) {
                visibleSets.add(ds);
            }
        }
        HashMap typeMapVisible = ChartData.groupDataSetsByType(visibleSets);
        HashMap plotObjectMap = ChartAnimations.getPlotObjectMap(ctx);
        HashMap rectMap = ChartAnimations.getSeriesRectMap(ctx);
        HashMap pointMap = ChartAnimations.getSeriesPointMap(ctx);
        ArrayList seriesList = ChartAnimations.getSeriesList(ctx);
        double xMin = ctx.getXAxis().getAxisMinimum();
        double xMax = ctx.getXAxis().getAxisMaximum();

        // Box plots are switched off only when none of the given sets was a box plot.
        if (!hasRemaining) {
            ctx.setBoxplotsEnabled(false);
        }

        AnimatorSet enterAnimator = ChartAnimations.createEnterAnimator(ctx, typeMapVisible, plotObjectMap,
            animDuration, xMin, xMax);
        AnimatorSet rectAnimator = ChartAnimations.createRectAnimator(ctx, rectMap, animDuration);
        AnimatorSet barAlphaAnimator = ChartAnimations.createBarAlphaAnimator(ctx, pointMap, animDuration);
        AnimatorSet boundsAnimator = ChartAnimations.createBoundsAnimator(ctx, seriesList, animDuration);

        // An empty set gets a progress animator, so there is still something to play.
        if (enterAnimator.getChildAnimations().isEmpty()) {
            Animator progressAnimator = ChartAnimations.createProgressAnimator(ctx);
            enterAnimator.play(progressAnimator);
        }
        enterAnimator.playTogether(rectAnimator);
        enterAnimator.playTogether(barAlphaAnimator);
        enterAnimator.playTogether(boundsAnimator);
        enterAnimator.start();
        // The end listener receives the same data-set list that was removed.
        enterAnimator.addListener(new ChartSelectEndListener2(ctx, boxplotSets));
    }
}
