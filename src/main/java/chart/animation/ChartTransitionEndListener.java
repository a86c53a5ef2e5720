/*
 * Builds and starts the animation that brings selected data sets back into view when an earlier
 * animation ends. It groups the selected sets by chart type and keeps only each type's current
 * plot shapes that belong to those sets. It then picks one animation per type: grow animations for
 * bar-like rects, a dash reveal or a scale for lines and area ranges, fades for bubble and
 * scatter, and box animations for box plot and bar range. Everything plays together for 350 ms
 * with a redraw animator, and a ChartSelectEndListener receives the selected sets.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;

import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.StyledShape;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.series.SeriesStyle;
import charts.style.PlotOptions;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChartTransitionEndListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final ArrayList<DataSet> selectedItems;
    /**
     * Shapes per chart type captured before the change; the bar-like and box cases use them as the
     * starting geometry (fromPoints).
     */
    public final HashMap<ChartView.ChartType, List<Shape>> previousValues;

    public ChartTransitionEndListener(ChartView chart, ArrayList<DataSet> selectedItems, HashMap<ChartView.ChartType, List<Shape>> previousValues) {
        this.chart = chart;
        this.selectedItems = selectedItems;
        this.previousValues = previousValues;
    }

    /**
     * The keys of the grouped map decide which chart types are animated at all; a type with no
     * selected set is left untouched.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ChartView chart = this.chart;

        chart.setTouchEnabled(true);

        chart.setTouchEnabled(false);

        ChartData data = chart.getData();
        ArrayList<DataSet> dataSets = selectedItems;
        HashMap<ChartView.ChartType, List<DataSet>> selectedMap =
                data.groupDataSetsByType(dataSets);


        if (selectedMap.containsKey(ChartView.ChartType.BAR)) {
            PlotOptions barOptions =
                    (PlotOptions) chart.getPlotOptions().get(ChartView.ChartType.BAR);
        } else if (selectedMap.containsKey(ChartView.ChartType.WATERFALL)) {

            PlotOptions plotOptions =
                    (PlotOptions) chart.getPlotOptions().get(ChartView.ChartType.WATERFALL);

        } else if (selectedMap.containsKey(ChartView.ChartType.MARIMEKKO)) {
            PlotOptions plotOptions =
                    (PlotOptions) chart.getPlotOptions().get(ChartView.ChartType.MARIMEKKO);
        }

        // The chart's current shapes, keyed by chart type; this file casts each value to a list of
        // Shape.
        HashMap allPlotObjectMap =
                ChartAnimations.getPlotObjectMap(chart);


        // An entry is put for every type in selectedMap, even one left empty, so finalValues.get
        // in the second loop never returns null for those types.
        HashMap<ChartView.ChartType, List<Shape>> finalValues = new HashMap<>();

        for (ChartView.ChartType plotType : selectedMap.keySet()) {
            List<DataSet> selectedSets = selectedMap.get(plotType);
            List<Shape> plotObjects = (List<Shape>) allPlotObjectMap.get(plotType);
            List<Shape> filteredObjects = new ArrayList<>();
            finalValues.put(plotType, filteredObjects);

            // A type with no selected sets or no shapes keeps its empty list, and its case below
            // then loops over nothing.
            if (selectedSets == null || plotObjects == null || plotObjects.isEmpty())
                continue;

            for (Shape shape : plotObjects) {
                StyledShape element = (StyledShape) shape;
                boolean selected = false;
                // Line and area range shapes are tagged with their DataSet, so membership is a
                // direct contains. Every other type tags each shape with an Entry, and the shape
                // counts when any selected set contains that entry.
                if (plotType == ChartView.ChartType.LINE || plotType == ChartView.ChartType.AREA_RANGE) {
                    selected = selectedSets.contains((DataSet) element.tag);
                } else if (plotType == ChartView.ChartType.PACKED_BUBBLE) {
                    Entry packedBubbleEntry = (Entry) element.tag;
                    for (DataSet set : selectedSets) {
                        if (set.contains(packedBubbleEntry)) {
                            selected = true;
                        }
                    }
                } else {
                    Entry rectEntry = (Entry) element.tag;
                    for (DataSet set : selectedSets) {
                        if (set.contains(rectEntry)) {
                            selected = true;
                        }
                    }
                }

                if (selected) {
                    filteredObjects.add(shape);
                }
            }
        }

        List<Animator> animators = new ArrayList<>();
        for (ChartView.ChartType plotType : selectedMap.keySet()) {
            List<DataSet> selectedSets = selectedMap.get(plotType);
            // This is the filtered list built above, not the full set of plot objects.
            List<Shape> plotObjects = finalValues.get(plotType);
            List<Shape> fromPoints = previousValues.get(plotType);

            List<Animator> playAnimators;

            switch (plotType) {
                case BAR:
                case WATERFALL:
                case MARIMEKKO:

                    playAnimators = new ArrayList<>();
                    PlotOptions plotOptions =
                            (PlotOptions) chart.getPlotOptions().get(plotType);

                    // Every filtered shape is cast to SizedRectShape; a shape of another class
                    // would throw ClassCastException here.
                    ArrayList<SizedRectShape> currentList = new ArrayList<>();
                    for (Shape shape : plotObjects)
                        currentList.add((SizedRectShape) shape);

                    Animator growAnim = BarAnimations.createGrowAnimation(plotType, chart, currentList, (List) fromPoints);
                    growAnim.addListener(new SeriesStateListener(chart, plotType));

                    playAnimators.add(growAnim);

                    animators.addAll(playAnimators);

                    break;
                case LINE:
                case AREA_RANGE:

                    // The static Path is shared and reused for each data set, so it is reset
                    // before each use to keep earlier contours out of the length.
                    Path tempPath = PathAnimations.tempPath;
                    playAnimators = new ArrayList<>();

                    List<DataSet> widthReducedDataSets = new ArrayList<>();
                    List<DataSet> fillDataSets = new ArrayList<>();

                    // Sets with fill enabled grow through a scale animation; the rest are drawn in
                    // with a dash reveal.
                    for (DataSet dataSet : selectedSets) {
                        if (((SeriesStyle) dataSet.style).fillEnabled) {
                            fillDataSets.add(dataSet);
                        } else {
                            widthReducedDataSets.add(dataSet);
                        }
                    }

                    for (Shape shape : plotObjects) {
                        shape.setEnabled(true);
                    }

                    if (!widthReducedDataSets.isEmpty()) {
                        List<Animator> animatorList = new ArrayList<>();

                        for (DataSet dataSet : widthReducedDataSets) {
                            PathBuilder path = (PathBuilder) chart.getPlotObject(dataSet);

                            if (path == null)
                                continue;


                            // The path's child shapes are disabled while the line is being
                            // revealed.
                            if (path.children != null) {
                                for (Shape shape : path.children) {
                                    shape.setEnabled(false);
                                }
                            }


                            tempPath.reset();
                            path.applyTo(tempPath);

                            // getLength covers only the current contour, and each nextContour call
                            // moves to the next one. Contours of 120 and 80 therefore give a total
                            // of 200.
                            PathMeasure pathMeasure = new PathMeasure(tempPath, false);
                            float totalLength = pathMeasure.getLength();
                            while (pathMeasure.nextContour()) {
                                totalLength += pathMeasure.getLength();
                            }

                            // The existing effect is saved before it is replaced and is handed to
                            // DashAnimationListener together with the length.
                            PathEffect pathEffect = path.effect;

                            // An interval of {0, totalLength} draws nothing and then leaves a gap
                            // as long as the whole path, so the line starts hidden. The animator
                            // then runs from 0 to that length and feeds each frame to the
                            // listener.
                            float[] dashInterval = new float[]{0, totalLength};
                            path.effect = new DashPathEffect(dashInterval, 0);

                            ValueAnimator animator = ValueAnimator.ofFloat(0, totalLength);
                            DashAnimationListener listener = new DashAnimationListener(totalLength, pathEffect, path);
                            animator.addUpdateListener(listener);
                            animator.addListener(new SeriesEnableListener(path));

                            animatorList.add(animator);
                        }

                        playAnimators.addAll(animatorList);
                    }

                    if (!fillDataSets.isEmpty()) {
                        List<Animator> animatorList = new ArrayList<>();
                        for (DataSet dataSet : fillDataSets) {
                            // Filled sets look up their path with getPlotObjectValue and the chart
                            // type, rather than getPlotObject.
                            PathBuilder path = (PathBuilder) chart.getPlotObjectValue(dataSet, plotType);

                            Animator growAnimation = PathAnimations.createScaleAnimation(path, chart);
                            animatorList.add(growAnimation);
                        }

                        playAnimators.addAll(animatorList);
                    }

                    animators.addAll(playAnimators);

                    break;

                case BUBBLE:
                case SCATTER:

                    // One fade animator covers all selected sets and filtered shapes of this type.
                    Animator alphaAnim = SeriesAnimations.createFadeInAnimations(chart, selectedSets, plotObjects, plotType);
                    animators.add(alphaAnim);
                    break;

                case BOXPLOT:
                case BAR_RANGE:

                    List<Animator> animatorList = new ArrayList<>();

                    // currentList was declared in the BAR case; switch cases share one scope, so
                    // it is reassigned here and that declaration must stay where it is.
                    currentList = new ArrayList<>();
                    for (Shape shape : plotObjects)
                        currentList.add((SizedRectShape) shape);
                    Animator boxAnim = PlotAnimations.buildBoxPlotAnimations(plotType, chart, currentList, (List) fromPoints);
                    boxAnim.addListener(new PlotCallbackAnimationListener(chart, plotType));

                    animatorList.add(boxAnim);
                    animators.addAll(animatorList);

                    break;
            }
        }
        // The redraw animator is added only when at least one type produced an animator.
        if (animators.size() > 0) {
            Animator redrawAnimator = FunnelAnimator.createRedrawAnimator(chart);
            animators.add(redrawAnimator);
        }
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(animators);
        // A duration set on an AnimatorSet applies to every child animator, so each of them runs
        // for 350 ms.
        animatorSet.setDuration(350);

        List<Animator> childAnimations = animatorSet.getChildAnimations();

        // When no type produced an animator, a progress animator gives the set a child to run.
        if (childAnimations.isEmpty()) {
            animatorSet.play(ChartAnimations.createProgressAnimator(chart));
        }

        animatorSet.start();

        // The listener receives the originally selected data sets, not the per-type map.
        animatorSet.addListener(new ChartSelectEndListener(chart, dataSets));
    }
}
