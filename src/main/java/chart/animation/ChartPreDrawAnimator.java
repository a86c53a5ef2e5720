/*
 * Builds and starts the entrance animation that plays when a chart view is first drawn at a real
 * size. It runs as a pre-draw listener: on the first callback with a nonzero width and height it
 * unregisters itself and walks the chart types in the chart's plot-object map. For each handled
 * type it reads that type's layer of shapes and builds one AnimatorSet, which usually includes a
 * progress animator from ChartAnimations and a listener that receives the layer when the set
 * starts or ends. All per-type sets then play together in one combined set that turns touch off
 * while it runs and turns it back on and redraws the chart when it ends or is cancelled. A word
 * cloud instead hands the work to a WordCloudAnimator and returns before the combined set is
 * built.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.view.ViewTreeObserver;

import app.chart.axis.AxisOptions;
import app.chart.data.WordCloudWebManager;
import app.chart.shape.AnimatedItem;
import app.chart.shape.ArcShape;
import app.chart.shape.AxisContainer;
import app.chart.shape.BaseLayer;
import app.chart.shape.CompositeLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.ExtendedLayer;
import app.chart.shape.FrameLayer;
import app.chart.shape.GridContainer;
import app.chart.shape.KeyLayer;
import app.chart.shape.LegendContainer;
import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.WindowLayer;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.series.SeriesStyle;
import charts.style.BarPlotOptions;
import charts.style.BaseOptions;
import charts.style.PlotOptions;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PooledPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The chart given here should be the view whose tree observer this listener was added to, because
 * onPreDraw removes the listener from that view's observer and from no other.
 */
public final class ChartPreDrawAnimator implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Source of the plot objects, plot options, data and axes read while building animators; the
     * combined listener also switches this view's touch handling and invalidates it.
     */
    public final ChartView chart;

    public ChartPreDrawAnimator(ChartView chart) {
        this.chart = chart;
    }

    /**
     * Every path returns true, so the pending frame is never cancelled; only the setup work
     * depends on the checks below.
     */
    @Override
    public final boolean onPreDraw() {
        ChartView local = this.chart;
        // A zero width or height means layout has not yet given the view a size, so shape geometry
        // is not final; the listener stays registered and tries again on the next pre-draw pass.
        if (local.getHeight() == 0 || local.getWidth() == 0) {
            return true;
        }
        // Removed before any animator is built, so later pre-draw passes, including those caused
        // by the animation's own redraws, cannot build and start a second set.
        local.getViewTreeObserver().removeOnPreDrawListener(this);

        AnimatorSet combined = new AnimatorSet();
        // Collects one AnimatorSet per handled chart type, including empty sets for layers that
        // are missing or have no children.
        ArrayList<Animator> childSets = new ArrayList<>();

        // The order of chart types follows the map's iteration order; the order only matters when
        // a word cloud is reached, because that case ends the method.
        for (Object key : local.getPlotObjects().keySet()) {
            ChartView.ChartType ct = (ChartView.ChartType) key;
            switch (ct) {
                // Both types share this branch.
                case SCATTER:
                // Items are grouped by the x-value of their Entry, and the groups are revealed
                // left to right with staggered start times.
                case BUBBLE: {
                    BaseLayer scatter = (BaseLayer) local.getPlotObjects().get(ct);
                    AnimatorSet scatterSet = new AnimatorSet();

                    if (scatter != null) {
                        ElementGroup content = scatter.content;
                        if (content != null && content.children != null) {
                            // xMap holds items whose x-values are exactly equal as doubles;
                            // oldPoints keeps a copy of each item's point taken before any
                            // animator runs, and it is passed to every update listener.
                            HashMap<Double, List<AnimatedItem>> xMap = new HashMap<>();
                            ArrayList<Animator> scatterOperations = new ArrayList<>();
                            HashMap<AnimatedItem, PooledPoint> oldPoints = new HashMap<>();

                            for (Object node : content.children) {
                                // Each child must be an AnimatedItem whose tag is an Entry, or
                                // these casts throw ClassCastException.
                                AnimatedItem animatedItem = (AnimatedItem) node;
                                double xVal = ((Entry) animatedItem.tag).xValue;
                                List<AnimatedItem> nodesAtX = xMap.get(xVal);
                                if (nodesAtX == null) {
                                    nodesAtX = new ArrayList<>();
                                    xMap.put(xVal, nodesAtX);
                                }
                                nodesAtX.add(animatedItem);
                                PooledPoint pt = animatedItem.point;
                                oldPoints.put(animatedItem, PooledPoint.obtain(pt.pointX, pt.pointY));
                            }

                            // HashMap keys have no order, so the x-values are sorted to give the
                            // left-to-right stagger.
                            ArrayList<Double> sortedX = new ArrayList<>(xMap.keySet());
                            Collections.sort(sortedX);

                            // The one-second window is split evenly over the distinct x-values:
                            // with 4 values each step is 250 ms; with 3 it is 333 ms after integer
                            // division. Math.max keeps the divisor at least 1 when there are no
                            // items.
                            long stepDelay = 1000L / Math.max(1, sortedX.size());
                            long lastDelay = 0L;

                            for (int i = 0; i < sortedX.size(); i++) {
                                List<AnimatedItem> group = xMap.get(sortedX.get(i));
                                if (group == null || group.isEmpty()) continue;

                                // Group i waits i steps and runs for what is left of the second,
                                // so the groups end together. With 3 groups the delays are 0, 333
                                // and 666 ms and the durations are 1000, 667 and 334 ms, so each
                                // ends at about 1000 ms.
                                long startDelay = i * stepDelay;
                                long groupDuration = 1000L - startDelay;

                                for (AnimatedItem node : group) {
                                    // The items are disabled now, at build time, not when their
                                    // delay runs out; the same group is handed to
                                    // ActivateNodesListener on this group's animator.
                                    node.enabled = false;
                                }

                                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                animator.addUpdateListener(new ScaleUpdateListener(group, oldPoints));
                                animator.addListener(new ActivateNodesListener(group));
                                animator.setDuration(groupDuration);
                                animator.setStartDelay(startDelay);
                                scatterOperations.add(animator);
                                // After the loop this holds the start delay of the last
                                // (largest-x) group.
                                lastDelay = startDelay;
                            }

                            Animator progressAnimator = ChartAnimations.createProgressAnimator(local);
                            // The progress animator runs for 1000 ms plus the last delay. With 4
                            // groups that is 1000 + 750 = 1750 ms, longer than the item animators,
                            // which end near 1000 ms.
                            progressAnimator.setDuration(1000L + lastDelay);
                            scatterOperations.add(progressAnimator);

                            scatterSet.playTogether(scatterOperations);
                            // SankeyStateListener receives the content group and listens to the
                            // whole scatter set.
                            scatterSet.addListener(new SankeyStateListener(content));
                        }
                    }
                    // The set is added even when the layer or its children are missing, in which
                    // case it has no children of its own.
                    childSets.add(scatterSet);
                    break;
                }

                // Each line path is either scaled in or drawn along its length with a growing
                // dash, and the dash paths start one after another.
                case LINE: {
                    WindowLayer layer = (WindowLayer) local.getPlotObjects().get(ct);
                    Path sharedPath = PathAnimations.tempPath;
                    AnimatorSet windowSet = new AnimatorSet();

                    if (!(layer == null || layer.content == null || layer.content.children == null)) {
                        // The stagger step is based on all children, including scaled ones. With 4
                        // children each step is 250 ms; Math.max avoids dividing by zero.
                        long segmentDelay = 1000L / Math.max(1, layer.content.children.size());
                        long finalDelay = 0L;
                        ArrayList<Animator> windowOps = new ArrayList<>();
                        int index = 0;

                        for (Object shape : layer.content.children) {
                            PathBuilder path = (PathBuilder) shape;
                            DataSet dataSet = (DataSet) path.tag;
                            // Each child must be a PathBuilder whose tag is a DataSet with a
                            // SeriesStyle, or these casts throw ClassCastException.
                            SeriesStyle style = (SeriesStyle) dataSet.style;

                            // Scaled series run for 1000 ms with no delay and skip the index
                            // increment, so only dash-drawn paths take stagger slots.
                            if (style.useScale) {
                                AnimatorSet scaleAnim = PathAnimations.createScaleAnimation(path, local);
                                scaleAnim.setDuration(1000L);
                                windowOps.add(scaleAnim);
                                continue;
                            }

                            // tempPath is a static path shared through PathAnimations, so it is
                            // reset before this builder's geometry is copied into it.
                            Path tmp = PathAnimations.tempPath;
                            tmp.reset();
                            path.applyTo(tmp);
                            PathMeasure pm = new PathMeasure(tmp, false);
                            float total = pm.getLength();

                            // getLength measures only the current contour, and nextContour moves
                            // to the next one, so the loop adds up every contour. For contours of
                            // 100 and 50 px the total is 150.
                            while (pm.nextContour()) {
                                total += pm.getLength();
                            }

                            PathEffect oldEffect = path.effect;
                            // The pattern is a zero-length dash followed by a gap as long as the
                            // whole path, so nothing of the stroke shows until the animator moves
                            // it. The previous effect is kept so it can be handed to
                            // DashEffectUpdater.
                            float[] dashes = {0, total};
                            path.effect = new DashPathEffect(dashes, 0f);
                            // The path's child shapes are hidden before the first animated frame.
                            PathAnimations.setSeriesVisible(path.children, false);

                            ValueAnimator dashAnimator = ValueAnimator.ofFloat(0f, total);
                            dashAnimator.addUpdateListener(
                                    new DashEffectUpdater(total, oldEffect, path)
                            );
                            // With 3 dash paths among 3 children the delays are 0, 333 and 666 ms.
                            // Each runs 1000 ms, so the last ends at 1666 ms.
                            long pathDelay = index * segmentDelay;
                            dashAnimator.setDuration(1000L);
                            dashAnimator.setStartDelay(pathDelay);
                            windowOps.add(dashAnimator);
                            index++;
                            finalDelay = pathDelay;
                        }

                        Animator progress = ChartAnimations.createProgressAnimator(local);
                        // The progress animator lasts 1000 ms plus the last dash delay, so it ends
                        // with the last dash animator. If every series uses scale, finalDelay
                        // stays 0 and the length is 1000 ms.
                        progress.setDuration(1000L + finalDelay);
                        windowOps.add(progress);
                        windowSet.playTogether(windowOps);
                        // EndVisibilityListener receives the layer and listens to the whole line
                        // set.
                        windowSet.addListener(new EndVisibilityListener(layer));
                    }

                    childSets.add(windowSet);
                    break;
                }

                // For each category label, bars are grouped by stack key. Every bar in a stack
                // grows from length 0 while its position moves from one shared stack edge to its
                // own start.
                case BAR: {
                    FrameLayer frame = (FrameLayer) local.getPlotObjects().get(ct);
                    AnimatorSet frameSet = new AnimatorSet();

                    if (frame != null) {
                        ElementGroup barGroup = frame.content;
                        if (barGroup != null && barGroup.children != null) {
                            HashMap<ChartView.ChartType, BaseOptions> plotOptions = local.getPlotOptions();
                            ChartView.ChartType barType = ChartView.ChartType.BAR;
                            BarPlotOptions options = (BarPlotOptions) plotOptions.get(barType);
                            // A copy of the children, so the removeAll calls below shrink only
                            // this list and not the layer's content.
                            ArrayList<Shape> shapes = new ArrayList(frame.content.children);
                            ArrayList<Animator> frameAnims = new ArrayList<>(shapes.size());
                            ArrayList dataSets = local.getData().getDataSetsByType(barType);
                            ArrayList barDataSets = new ArrayList<>(dataSets);
                            // When the chart is rotated, bars lie horizontally and x and width are
                            // animated; otherwise y and height. ObjectAnimator resolves these
                            // names to setter methods on each bar.
                            boolean horizontal = local.rotated;
                            String shapesProperty = horizontal ? "x" : "y";
                            String dimension = horizontal ? "width" : "height";
                            HashMap<Integer, List<SizedRectShape>> groups = new HashMap<>();
                            HashMap<Integer, Float> barStarts = new HashMap<>();

                            // Labels are visited in the iteration order of the values of
                            // indexToLabel.
                            Iterator keyIterator = local.getData().indexToLabel.values().iterator();
                            while (keyIterator.hasNext()) {
                                String label = (String) keyIterator.next();
                                // Only bars still in shapes are passed, so a bar already grouped
                                // under an earlier label is not grouped again.
                                HashMap stacks = BarAnimations.groupBarsByStack(barDataSets, (ArrayList) shapes, label);
                                groups.clear();
                                barStarts.clear();

                                for (Integer idx : (Set<Integer>) stacks.keySet()) {
                                    // Key -1 is skipped in both passes, so bars grouped under it
                                    // get no animator here.
                                    if (idx == -1) continue;
                                    // The stack key is also used as the y-axis index, and that
                                    // axis's inverted flag decides which edge getStackEdge
                                    // returns.
                                    AxisOptions axis = local.getYAxis(idx.intValue());
                                    shapes.removeAll((Collection) stacks.get(idx));

                                    if (!groups.containsKey(idx)) {
                                        groups.put(idx, new ArrayList<>());
                                    }

                                    // NaN never equals anything, so the first bar of each stack
                                    // always stores its boundary in barStarts. Later bars store
                                    // one only when getStackEdge returns a different value.
                                    float start = Float.NaN;
                                    for (Object item : (ArrayList) stacks.get(idx)) {
                                        SizedRectShape bar = (SizedRectShape) item;
                                        groups.get(idx).add(bar);
                                        // Each call receives the previous bar's edge. Because a
                                        // value is stored only when it changes, barStarts ends up
                                        // holding the edge computed for the last bar. For edges
                                        // 200, 200 and 180 it ends at 180.
                                        float startVal = BarAnimations.getStackEdge(bar, start, axis.inverted, horizontal);
                                        if (start != startVal) {
                                            barStarts.put(idx, Float.valueOf(startVal));
                                            start = startVal;
                                        }
                                    }
                                }

                                // Animators are built in a second pass, after every stack's shared
                                // edge is known, so all bars in a stack start from the same edge.
                                for (Integer idx : (Set<Integer>) stacks.keySet()) {
                                    if (idx == -1) continue;
                                    for (Shape shape : (ArrayList<Shape>) stacks.get(idx)) {
                                        SizedRectShape bar = (SizedRectShape) shape;
                                        float endVal = BarAnimations.getBarStart(horizontal, bar);
                                        float length = horizontal ? bar.width : bar.height;
                                        PropertyValuesHolder barPvh1 = PropertyValuesHolder.ofFloat(dimension, 0f, length);
                                        PropertyValuesHolder barPvh2 = PropertyValuesHolder.ofFloat(shapesProperty,
                                                barStarts.get(idx).floatValue(), endVal);
                                        // The position holder comes first and the length holder
                                        // second; both run over the same duration, from the stack
                                        // edge to getBarStart and from 0 to the full width or
                                        // height.
                                        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(bar, barPvh2, barPvh1);
                                        frameAnims.add(oa);
                                    }
                                }
                            }

                            // The progress animator is added here without its own duration;
                            // setDuration on the set below applies 1000 ms to every child, this
                            // one included.
                            frameAnims.add(ChartAnimations.createProgressAnimator(local));
                            // HolderAnimListener receives the frame layer.
                            frameSet.addListener(new HolderAnimListener(frame));
                            frameSet.playTogether(frameAnims);
                            frameSet.setDuration(1000);
                        }
                    }

                    childSets.add(frameSet);
                    break;
                }

                case BOXPLOT:
                // Box plots read their content from the ExtendedLayer view of the composite, and
                // bar ranges from the composite itself; a missing composite gives a null group and
                // an empty set.
                case BAR_RANGE: {
                    CompositeLayer composite = (CompositeLayer) local.getPlotObjects().get(ct);
                    AnimatorSet compositeSet = new AnimatorSet();
                    ElementGroup compositeGroup = (composite == null) ? null : (ct == ChartView.ChartType.BOXPLOT)
                            ? ((ExtendedLayer) composite).content
                            : composite.content;

                    if (composite != null && compositeGroup != null && compositeGroup.children != null) {
                        ArrayList<Shape> compositeShapes = new ArrayList(compositeGroup.children);
                        ArrayList<Animator> compOperations = new ArrayList<>(compositeShapes.size());

                        // The composite's own shapes fade in from alpha 0 to 1 alongside the bars.
                        if (composite.shapes != null) {
                            compOperations.add(ChartAnimations.createFadeAnimator(composite.shapes, local, 0f, 1f));
                        }

                        // The ExtendedLayer path animates each bar on its own. Its position moves
                        // from an edge computed with a NaN seed against axis 0 to its own top or
                        // left, while its length grows from 0.
                        if (composite instanceof ExtendedLayer) {
                            ExtendedLayer extended = (ExtendedLayer) composite;
                            ArrayList<Animator> frameAnims = new ArrayList<>(compositeShapes.size());
                            ArrayList dataSets = local.getData().getDataSetsByType(ct);
                            ArrayList barDataSets = new ArrayList<>(dataSets);
                            boolean horizontal = local.rotated;
                            String shapesProperty = horizontal ? "x" : "y";
                            String dimension = horizontal ? "width" : "height";

                            for (Shape shape : compositeShapes) {
                                SizedRectShape bar = (SizedRectShape) shape;
                                DataSet barDataSet = ChartData.findDataSetContaining(
                                        barDataSets, (Entry) bar.tag);
                                // Here startVal is the bar's final position and endVal its final
                                // length; the position animation begins at the stack edge passed
                                // to barPvh2.
                                float startVal = horizontal ? bar.left : bar.top;
                                float endVal = horizontal ? bar.width : bar.height;
                                PropertyValuesHolder barPvh1 = PropertyValuesHolder.ofFloat(dimension, 0f, endVal);
                                PropertyValuesHolder barPvh2 = PropertyValuesHolder.ofFloat(shapesProperty,
                                        BarAnimations.getStackEdge(bar, Float.NaN, local.getYAxis(0).inverted, horizontal), startVal);
                                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(bar, barPvh2, barPvh1);
                                frameAnims.add(anim);
                            }

                            compOperations.addAll(frameAnims);
                            // The nested shapes fade in only on this path and only when present.
                            if (extended.nestedShapes != null) {
                                compOperations.add(ChartAnimations.createFadeAnimator(extended.nestedShapes, local, 0f, 1f));
                            }
                        } else {
                            // Other composites follow the same two-pass, per-label stacking used
                            // for plain bars, working on the local copy compositeShapes.
                            ArrayList<Animator> frameAnims = new ArrayList<>(compositeShapes.size());
                            ArrayList dataSets = local.getData().getDataSetsByType(ct);
                            ArrayList barDataSets = new ArrayList<>(dataSets);
                            boolean horizontal = local.rotated;
                            String shapesProperty = horizontal ? "x" : "y";
                            String dimension = horizontal ? "width" : "height";
                            HashMap<Integer, List<SizedRectShape>> groups = new HashMap<>();
                            HashMap<Integer, Float> barStarts = new HashMap<>();

                            Iterator keyIterator = local.getData().indexToLabel.values().iterator();
                            while (keyIterator.hasNext()) {
                                String label = (String) keyIterator.next();
                                HashMap stacks = BarAnimations.groupBarsByStack(barDataSets, (ArrayList) compositeShapes, label);
                                groups.clear();
                                barStarts.clear();

                                for (Integer idx : (Set<Integer>) stacks.keySet()) {
                                    if (idx == -1) continue;
                                    AxisOptions axis = local.getYAxis(idx.intValue());
                                    // Grouped bars are taken out of the copy so later labels do
                                    // not group them again.
                                    compositeShapes.removeAll((Collection) stacks.get(idx));

                                    if (!groups.containsKey(idx)) {
                                        groups.put(idx, new ArrayList<>());
                                    }

                                    float start = Float.NaN;
                                    for (Object item : (ArrayList) stacks.get(idx)) {
                                        SizedRectShape bar = (SizedRectShape) item;
                                        groups.get(idx).add(bar);
                                        float startVal = BarAnimations.getStackEdge(bar, start, axis.inverted, horizontal);
                                        if (start != startVal) {
                                            barStarts.put(idx, Float.valueOf(startVal));
                                            start = startVal;
                                        }
                                    }
                                }

                                for (Integer idx : (Set<Integer>) stacks.keySet()) {
                                    if (idx == -1) continue;
                                    for (Shape shape : (ArrayList<Shape>) stacks.get(idx)) {
                                        SizedRectShape bar = (SizedRectShape) shape;
                                        float endVal = BarAnimations.getBarStart(horizontal, bar);
                                        float length = horizontal ? bar.width : bar.height;
                                        PropertyValuesHolder barPvh1 = PropertyValuesHolder.ofFloat(dimension, 0f, length);
                                        PropertyValuesHolder barPvh2 = PropertyValuesHolder.ofFloat(
                                                shapesProperty,
                                                barStarts.get(idx).floatValue(),
                                                endVal);
                                        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(bar, barPvh2, barPvh1);
                                        frameAnims.add(anim);
                                    }
                                }
                            }

                            compOperations.addAll(frameAnims);
                        }

                        compOperations.add(ChartAnimations.createProgressAnimator(local));
                        // FlagToggleListener receives the composite, the chart and the chart type.
                        // The duration below gives every child, including the progress animator,
                        // 1000 ms.
                        compositeSet.addListener(new FlagToggleListener(composite, local, ct));
                        compositeSet.playTogether(compOperations);
                        compositeSet.setDuration(1000);
                    }

                    childSets.add(compositeSet);
                    break;
                }

                // Each slice animates absoluteAngle from 0 to its angleOffset and sliceAngle from
                // 0 to its sweepAngle, so every slice opens out from angle 0 while moving into
                // place.
                case PIE: {
                    BaseLayer pie = (BaseLayer) local.getPlotObjects().get(ct);
                    AnimatorSet pieSet = new AnimatorSet();

                    if (pie != null) {
                        ElementGroup pieGroup = pie.content;
                        if (pieGroup != null && pieGroup.children != null) {
                            ArrayList pieChildren = pieGroup.children;
                            int slices = pieChildren.size();
                            ObjectAnimator[] pieAnimations = new ObjectAnimator[slices];
                            for (int i = 0; i < pieChildren.size(); i++) {
                                ArcShape slice = (ArcShape) pieChildren.get(i);
                                float currentAbsoluteAngle = slice.angleOffset;
                                PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("absoluteAngle", 0f, currentAbsoluteAngle);
                                PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("sliceAngle", 0f, slice.sweepAngle);
                                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(slice, pvh2, pvh1);
                                pieAnimations[i] = anim;
                            }
                            // With no slices, no animators or listener are attached, but the empty
                            // set is still added below.
                            if (slices > 0) {
                                pieSet.addListener(new ToggleHolderListener(pie));
                                pieSet.playTogether(pieAnimations);
                                // A second playTogether call adds the progress animator to the
                                // same set, so it also starts when the set starts.
                                pieSet.playTogether(ChartAnimations.createProgressAnimator(local));
                                pieSet.setDuration(1000);
                            }
                        }
                    }
                    childSets.add(pieSet);
                    break;
                }

                case RADAR: {
                    // The layer is cast to LegendContainer, so a radar plot object of another type
                    // throws ClassCastException here.
                    BaseLayer radar = (LegendContainer) local.getPlotObjects().get(ct);
                    int radarDelay = RadarAnimations.DEFAULT_FLAG;
                    AnimatorSet radarSet = new AnimatorSet();

                    if (!(radar == null || radar.content == null || radar.content.children == null)) {
                        ElementGroup radarGroup = radar.content;
                        ArrayList<Animator> radarAnimators = new ArrayList<>();

                        for (Object obj : radarGroup.children) {
                            PathBuilder pathBuilder = (PathBuilder) obj;
                            // Each radar path gets its own morph set from RadarAnimations, fixed
                            // at 1000 ms and running alongside the others.
                            AnimatorSet toHolderSet = RadarAnimations.createPathMorph(pathBuilder, local);
                            toHolderSet.setDuration(1000);
                            radarAnimators.add(toHolderSet);
                        }

                        Animator progress = ChartAnimations.createProgressAnimator(local);
                        progress.setDuration(1000);
                        radarAnimators.add(progress);
                        radarSet.playTogether(radarAnimators);
                        // ControllerEndListener receives the radar content group.
                        radarSet.addListener(new ControllerEndListener(radarGroup));
                    }

                    childSets.add(radarSet);
                    break;
                }

                case WATERFALL: {
                    GridContainer grid = (GridContainer) local.getPlotObjects().get(ct);
                    AnimatorSet gridSet = new AnimatorSet();

                    // A missing layer or missing children still adds an empty set before leaving
                    // the switch.
                    if (grid == null || grid.content == null || grid.content.children == null) {
                        childSets.add(gridSet);
                        break;
                    }

                    HashMap<ChartView.ChartType, BaseOptions> plotOptions = local.getPlotOptions();
                    ChartView.ChartType waterfallType = ChartView.ChartType.WATERFALL;
                    BarPlotOptions gridOptions = (BarPlotOptions) plotOptions.get(waterfallType);
                    ArrayList<Shape> gridShapes = new ArrayList(grid.content.children);
                    ArrayList<Animator> gridAnimators = new ArrayList<>(gridShapes.size());
                    ArrayList dataSets = local.getData().getDataSetsByType(waterfallType);
                    ArrayList waterfallDataSets = new ArrayList<>(dataSets);
                    ChartView chartView = local;
                    boolean waterfallHorizontal = chartView.rotated;
                    String waterfallAxis = waterfallHorizontal ? "x" : "y";
                    String waterfallDimension = waterfallHorizontal ? "width" : "height";

                    // Waterfall bars are animated one by one, with no grouping by label. Each
                    // moves from an edge computed with a NaN seed against axis 0 to its own top or
                    // left, while its width or height grows from 0.
                    for (Shape shape : gridShapes) {
                        SizedRectShape bar = (SizedRectShape) shape;
                        DataSet set = ChartData.findDataSetContaining(waterfallDataSets, (Entry) bar.tag);
                        float startVal = waterfallHorizontal ? bar.left : bar.top;
                        float endVal = waterfallHorizontal ? bar.width : bar.height;

                        PropertyValuesHolder barPvh1 = PropertyValuesHolder.ofFloat(waterfallDimension, 0f, endVal);
                        PropertyValuesHolder barPvh2 = PropertyValuesHolder.ofFloat(
                                waterfallAxis,
                                BarAnimations.getStackEdge(bar, Float.NaN, chartView.getYAxis(0).inverted, waterfallHorizontal),
                                startVal);
                        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(bar, barPvh2, barPvh1);
                        gridAnimators.add(anim);
                    }

                    gridAnimators.add(ChartAnimations.createProgressAnimator(chartView));
                    // ToggleOnAnimationListener receives the grid. The 1000 ms duration set below
                    // also overrides the progress animator's length.
                    gridSet.addListener(new ToggleOnAnimationListener(grid));
                    gridSet.playTogether(gridAnimators);
                    gridSet.setDuration(1000);
                    childSets.add(gridSet);
                    break;
                }

                case WORD_CLOUD: {
                    // The word cloud starts its own animation once its layout is ready.
                    WordCloudWebManager wordCloudManager = local.getWordCloudManager();
                    WordCloudAnimator layoutListener = new WordCloudAnimator(local);
                    // The WordCloudAnimator is installed as the loader's onDataReady callback and
                    // is given the chart.
                    wordCloudManager.wordCloudLoader.onDataReady = layoutListener;
                    // Returning here skips the combined set: sets built earlier in this loop are
                    // not started by this method, and the touch-handling listener below is not
                    // attached.
                    return true;
                }

                // Unhandled chart types add nothing to childSets, not even an empty set.
                default:
                    break;
            }
        }

        // All per-type sets start at once, so the combined set lasts as long as its longest child.
        combined.playTogether(childSets);

        // End and cancel both turn touch back on and invalidate so the chart redraws in its final
        // state. Cancelling an Android animator also sends onAnimationEnd, so on cancel these
        // steps run twice.
        combined.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ChartPreDrawAnimator animator = ChartPreDrawAnimator.this;
                animator.chart.setTouchEnabled(true);
                animator.chart.invalidate();
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ChartPreDrawAnimator animator = ChartPreDrawAnimator.this;
                animator.chart.setTouchEnabled(true);
                animator.chart.invalidate();
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ChartPreDrawAnimator.this.chart.setTouchEnabled(false);
            }
        });

        // Pre-draw callbacks run on the UI thread, so the animators start on that thread's looper.
        combined.start();
        // Returning true lets this frame draw, showing the starting state set up above, such as
        // hidden dash strokes and disabled scatter items.
        return true;
    }
}
