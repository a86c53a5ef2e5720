/*
 * Starts the animation that hides the selected entries once an earlier animation ends. The entries
 * are grouped by chart type, marked removed and set invisible. The existing plot-object, rect,
 * point and series data and the x-axis range are captured, then plot objects are regenerated.
 * Path, rect, bar alpha and bounds animators then play together at half the given duration, and a
 * ChartDeselectEndListener is attached with the selected entries.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SelectionEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList<Entry> selectedItems;
    public final long duration;

    public SelectionEndListener(ChartView chart, ArrayList<Entry> selectedItems, long duration) {
        this.chart = chart;
        this.selectedItems = selectedItems;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ChartView chart = this.chart;

        chart.setTouchEnabled(true);

        // Integer division: 700 gives 350 and 701 also gives 350.
        long halfDuration = duration / 2;

        HashMap<ChartView.ChartType, ArrayList<Entry>> selectedMap =
                chart.getData().groupEntriesByType(selectedItems);

        // Entries are marked removed before their visible flags are cleared and before
        // regeneration.
        ChartAnimations.markEntriesRemoved(chart, selectedMap, true);

        chart.setTouchEnabled(false);

        for (Entry entry : selectedItems) {
            entry.visible = false;
        }

        // These maps and the axis range are captured before generatePlotObjects runs below.
        HashMap allPlotObjectMap =
                ChartAnimations.getPlotObjectMap(chart);

        HashMap rectSeriesMap =
                ChartAnimations.getSeriesRectMap(chart);

        HashMap barSeriesMap =
                ChartAnimations.getSeriesPointMap(chart);

        ArrayList series =
                ChartAnimations.getSeriesList(chart);

        double xRangeMax =
                chart.getXAxis().getAxisMaximum();

        double xRangeMin =
                chart.getXAxis().getAxisMinimum();


        // When box plot entries are among the selection, plot objects are not regenerated here.
        if (!selectedMap.containsKey(ChartView.ChartType.BOXPLOT)) {
            chart.generatePlotObjects(false);
        }

        AnimatorSet pathAnimator = ChartAnimations.createPathAnimator(chart, selectedMap, allPlotObjectMap,
                halfDuration, true, xRangeMax, xRangeMin);

        AnimatorSet rectAnimator = ChartAnimations.createRectAnimator(chart, rectSeriesMap, halfDuration);

        AnimatorSet barAnimator = ChartAnimations.createBarAlphaAnimator(chart, barSeriesMap, halfDuration);

        AnimatorSet boundAnimator = ChartAnimations.createBoundsAnimator(chart, series, halfDuration);

        List<Animator> animators = pathAnimator.getChildAnimations();

        // A progress animator gives the set a child when the path animator produced none.
        if(animators.isEmpty()) {
            pathAnimator.play(ChartAnimations.createProgressAnimator(chart));
        }

        // playTogether adds each set as a child of pathAnimator, so all four groups start
        // together.
        pathAnimator.playTogether(rectAnimator);
        pathAnimator.playTogether(barAnimator);
        pathAnimator.playTogether(boundAnimator);

        pathAnimator.start();

        pathAnimator.addListener(new ChartDeselectEndListener(chart, selectedItems));
    }
}
