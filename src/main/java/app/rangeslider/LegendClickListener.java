/*
 * Reacts to a tap on a legend row by hiding or re-showing the chart content that the row stands
 * for. The row's tag is used as a label to fetch the legend entry; a visible entry takes the hide
 * path and a hidden one the show path. Both paths need legend callbacks that are a ChartContainer
 * whose chart has selectionEnabled set. Both walk the chart's data sets in order and stop at the
 * first match. Points hidden one by one are kept in the chart's pendingEntries as one-element
 * lists, which the show path removes again.
 */
package app.rangeslider;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.container.ChartContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.chart.shape.ArcShape;
import app.chart.shape.CompositeContainer;
import app.chart.shape.ElementGroup;
import app.chart.shape.PathShape;
import app.chart.shape.BaseLayer;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import chart.animation.ContainerRedrawListener;
import chart.animation.FunnelAnimator;
import chart.animation.InvalidateUpdateListener;
import chart.animation.NodeBoundsUpdateListener;
import chart.animation.NodeSelectionListener;
import chart.animation.ShowEntryRunnable;
import chart.animation.TouchLockListener;
import chart.data.DataSet;
import chart.data.Entry;
import chart.data.LegendEntry;
import charts.style.BaseOptions;

/**
 * One instance is attached to each legend row at bind time; it keeps only the legend, and all
 * chart work happens in onClick.
 */
public final class LegendClickListener implements View.OnClickListener{
    public final ChartLegend legend;

    public LegendClickListener(ChartLegend fetchCounterpartyRolesContinuation) {
        legend = fetchCounterpartyRolesContinuation;
    }

    @Override
    public void onClick(View view) {
        ChartLegend chartLegend = (ChartLegend) legend;
        // Without callbacks there is no chart to act on, so the tap does nothing.
        if (chartLegend.callbacks != null) {
            // The tag was set to the entry's label when the row was bound, so labels act as keys
            // here; the result is dereferenced straight away, so the tag must match a known entry.
            LegendEntry entry = chartLegend.getLegendEntry((String) view.getTag());
            // A visible entry is hidden by this branch; a hidden one is shown again by the else
            // branch.
            if (entry.visible) {
                ChartLegend.LegendActionListener listener = chartLegend.callbacks;
                if (listener != null) {
                    // The callbacks object must be a ChartContainer, or the cast throws
                    // ClassCastException; its chart is the one changed.
                    ChartView chartView = ((ChartContainer) listener).chart;
                    // With selection disabled on the chart, the tap changes nothing.
                    if (chartView.selectionEnabled) {
                        // Labelled so the entry scan below can jump straight to the next data set
                        // when none of this set's entries is the tagged one.
                        dataSets:
                        for (DataSet dataSet : (ArrayList<DataSet>) chartView.getData().dataSets) {
                            // Ordinals other than 0 and 6 are matched by comparing the whole data
                            // set with the entry's tag; ordinals 0 and 6 drop through to the
                            // per-entry scan after this block.
                            int ordinal = dataSet.chartType.ordinal();
                            if (ordinal != 0 && ordinal != 6) {
                                // Ordinals 1 and 14 collapse their bars with their own animation;
                                // any other ordinal matched in this block goes through
                                // hideDataSet.
                                if (ordinal == 1 || ordinal == 14) {
                                    // The match is by reference, not equals, so the tag must be
                                    // this very DataSet instance.
                                    if (dataSet == entry.tag) {
                                        HashMap<ChartView.ChartType, BaseOptions> plotOptions = chartView.getPlotOptions();
                                        ChartView.ChartType selectionType = dataSet.chartType;
                                        // the options for this chart type must be present
                                        ((BaseOptions) plotOptions.get(selectionType)).getClass();
                                        // The cast truncates 700 times 0.7, which is 490.0, to 490
                                        // ms, the delay before the runnable below; that is longer
                                        // than the 350 ms bar animation.
                                        long distance = (long) (700L * 0.7);
                                        // Highlights are cleared before any bar starts to move.
                                        chartView.clearHighlights();
                                        AnimatorSet set = new AnimatorSet();
                                        LinkedList<Animator> animators = new LinkedList<>();
                                        // On a rotated chart the bars' vertical extent (top,
                                        // height and centre Y) is animated instead of the
                                        // horizontal one.
                                        boolean horizontal = chartView.rotated;
                                        // Every child of this type's plot layer is cast to
                                        // SizedRectShape, so the layer must hold only such shapes;
                                        // only bars whose tagged entry belongs to this data set
                                        // get an animator.
                                        for (Shape shape : ((BaseLayer) chartView.getPlotObjects().get(selectionType)).content.children) {
                                            SizedRectShape bar = (SizedRectShape) shape;
                                            if (dataSet.contains((Entry) bar.tag)) {
                                                // Each bar shrinks to nothing about its centre. For
                                                // a vertical chart with left 100 and width 40,
                                                // xStartPx runs from 100 to 120 while width runs
                                                // from 40 to 0, so both edges meet at 120. With no
                                                // target object the property names are only keys;
                                                // NodeBoundsUpdateListener gets the values together
                                                // with the orientation and the bar.
                                                ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                                                        PropertyValuesHolder.ofFloat("xStartPx",
                                                                horizontal ? bar.top : bar.left,
                                                                horizontal ? bar.getCenterY() : bar.getCenterX()),
                                                        PropertyValuesHolder.ofFloat("width",
                                                                horizontal ? bar.height : bar.width, 0.0F));
                                                animator.addUpdateListener(new NodeBoundsUpdateListener(horizontal, bar));
                                                animators.add(animator);
                                            }
                                        }
                                        // With no matching bars no animation starts, but the
                                        // runnable is still posted. Only the last animator carries
                                        // the InvalidateUpdateListener; since all play together
                                        // over the same 350 ms, one per-frame listener covers
                                        // every bar.
                                        if (!animators.isEmpty()) {
                                            ((ValueAnimator) animators.get(animators.size() - 1))
                                                    .addUpdateListener(new InvalidateUpdateListener(chartView));
                                            set.playTogether(animators);
                                            // TouchLockListener is attached to the whole set
                                            // rather than to a single animator.
                                            set.addListener(new TouchLockListener(chartView));
                                            set.setDuration(350L);
                                            set.start();
                                        }
                                        // new Handler() binds to the calling thread's Looper,
                                        // which for a click callback is the main thread; the
                                        // runnable receives the chart and this data set.
                                        ShowEntryRunnable runnable = new ShowEntryRunnable(chartView, dataSet);
                                        new Handler().postDelayed(runnable, distance);
                                        // Only the first matching data set is handled.
                                        return;
                                    }
                                } else if (dataSet == entry.tag) {
                                    chartView.hideDataSet(dataSet, 700L);
                                    return;
                                }
                                // Reached when this data set is not the tagged one, so the loop
                                // moves on.
                                continue;
                            }
                            // Scans this data set's entries by reference for the tagged one; when
                            // the iterator runs out, the labelled continue moves to the next data
                            // set.
                            Iterator<Entry> iterator = dataSet.entries.iterator();
                            Entry selectedPoint;
                            do {
                                if (!iterator.hasNext()) {
                                    continue dataSets;
                                }
                                selectedPoint = iterator.next();
                            } while (selectedPoint != entry.tag);
                            // The owning data set is looked up from the chart data rather than
                            // taken from the loop; if none is found, touch is enabled again and
                            // the tap ends.
                            DataSet selectedGraph = chartView.getData().findDataSetForEntry(selectedPoint);
                            if (selectedGraph == null) {
                                selectedGraph = chartView.getData().findDataSetForEntry(selectedPoint);
                                if (selectedGraph == null) {
                                    chartView.setTouchEnabled(true);
                                    return;
                                }
                            }
                            // hideEntries takes a list, so the single point is wrapped in one.
                            ArrayList points = new ArrayList<>();
                            points.add(selectedPoint);
                            ChartView.ChartType selectionType = selectedGraph.chartType;
                            // The case is chosen by the owning data set's type. Both listed groups
                            // pass the point to hideEntries over 700 ms, and any unlisted ordinal,
                            // 6 among them, is handled in default.
                            switch (selectionType.ordinal()) {
                                case 0:
                                case 10:
                                case 11:
                                case 12:
                                case 18:
                                    chartView.hideEntries(points, 700L);
                                    return;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 9:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                    chartView.hideEntries(points, 700L);
                                    return;
                                default: {
                                    chartView.clearHighlights();
                                    // The point is flagged hidden, and a one-element list holding
                                    // it is pushed to the head of pendingEntries; the show path
                                    // removes an equal one-element list, so both must build it the
                                    // same way.
                                    selectedPoint.visible = false;
                                    ArrayList<Object> selectionState = new ArrayList<>();
                                    selectionState.add(selectedPoint);
                                    chartView.pendingEntries.add(0, selectionState);
                                    // Selection is cleared before the chart is refreshed.
                                    chartView.setSelection(null);
                                    // Ordinals other than 6 just refresh and redraw, with no
                                    // animation.
                                    if (selectionType.ordinal() != 6) {
                                        chartView.refresh(false);
                                        chartView.invalidate();
                                        return;
                                    }
                                    // For ordinal 6 the funnel's children are read before
                                    // refresh(false), and the hidden point's shape, found by tag
                                    // in the FUNNEL plot object, is dropped from that list. The
                                    // children read after the refresh become the new list, and
                                    // false is passed here where the show path passes true.
                                    ArrayList oldElementList = FunnelAnimator.getFunnel(chartView).children;
                                    Shape selectedElement = ((CompositeContainer) chartView.getPlotObjects()
                                            .get(ChartView.ChartType.FUNNEL)).findByTag(selectedPoint);
                                    oldElementList.remove(selectedElement);
                                    chartView.refresh(false);
                                    ArrayList newElementList = FunnelAnimator.getFunnel(chartView).children;
                                    FunnelAnimator.animate((PathShape) selectedElement, chartView, oldElementList, newElementList, false);
                                    return;
                                }
                            }
                        }
                    }
                }
            } else {
                // Show path for a hidden entry; the same conditions on callbacks and
                // selectionEnabled apply.
                ChartLegend.LegendActionListener listener = chartLegend.callbacks;
                if (listener != null) {
                    ChartView chartView = ((ChartContainer) listener).chart;
                    if (chartView.selectionEnabled) {
                        dataSets:
                        for (DataSet dataSet : (ArrayList<DataSet>) chartView.getData().dataSets) {
                            int ordinal = dataSet.chartType.ordinal();
                            // pendingEntries is shared with the hide path; some branches below
                            // take entries out of it as points and data sets are shown again.
                            LinkedList<ArrayList<Object>> selections = chartView.pendingEntries;
                            // Ordinals 0 and 6 are matched per entry, as on the hide path; other
                            // ordinals are matched as whole data sets further down.
                            if (ordinal == 0 || ordinal == 6) {
                                Iterator<Entry> iterator = dataSet.entries.iterator();
                                Entry selectedPoint;
                                do {
                                    if (!iterator.hasNext()) {
                                        continue dataSets;
                                    }
                                    selectedPoint = iterator.next();
                                } while (selectedPoint != entry.tag);
                                // As on the hide path, a point with no owning data set re-enables
                                // touch and ends the tap.
                                DataSet selectedGraph = chartView.getData().findDataSetForEntry(selectedPoint);
                                if (selectedGraph == null) {
                                    selectedGraph = chartView.getData().findDataSetForEntry(selectedPoint);
                                    if (selectedGraph == null) {
                                        chartView.setTouchEnabled(true);
                                        return;
                                    }
                                }
                                ChartView.ChartType selectionType = selectedGraph.chartType;
                                // The listed types fall through to the chart's showEntries
                                // below.
                                switch (selectionType.ordinal()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 9:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                        break;
                                    // Unlisted ordinals, including 0 and 6, clear highlights and
                                    // selection and take the point's one-element list out of
                                    // pendingEntries. LinkedList.remove(Object) compares lists
                                    // with equals and removes only the first match, or nothing if
                                    // there is none.
                                    default: {
                                        chartView.clearHighlights();
                                        chartView.setSelection(null);
                                        ArrayList hiddenPoint = new ArrayList<>();
                                        hiddenPoint.add(selectedPoint);
                                        selections.remove(hiddenPoint);
                                        int typeOrdinal = selectionType.ordinal();
                                        // For ordinal 6 the old list and the point's shape are
                                        // read after a refresh with the point visible. The chart
                                        // is then refreshed with the point hidden, and visible is
                                        // set back to true without another refresh. The shape is
                                        // dropped from the old list, and FunnelAnimator gets the
                                        // children read after the hidden refresh, with true as its
                                        // flag.
                                        if (typeOrdinal == 6) {
                                            selectedPoint.visible = true;
                                            chartView.refresh(false);
                                            ArrayList oldElementList = FunnelAnimator.getFunnel(chartView).children;
                                            PathShape selectedElement = (PathShape) chartView.getHighlightForObject(selectedPoint);
                                            selectedPoint.visible = false;
                                            chartView.refresh(false);
                                            selectedPoint.visible = true;
                                            oldElementList.remove(selectedElement);
                                            FunnelAnimator.animate(selectedElement, chartView, oldElementList,
                                                    FunnelAnimator.getFunnel(chartView).children, true);
                                            return;
                                        }
                                        // For ordinal 0 the old arcs are read from the PIE plot
                                        // object before the point is made visible and the chart
                                        // refreshed; the new arcs are read after. A missing
                                        // container or child list ends the tap without animating.
                                        if (typeOrdinal == 0) {
                                            CompositeContainer plotObj = (CompositeContainer) chartView.getPlotObjects()
                                                    .get(ChartView.ChartType.PIE);
                                            if (plotObj != null) {
                                                ElementGroup pieItem1 = plotObj.content;
                                                if (pieItem1 != null) {
                                                    ArrayList items = pieItem1.children;
                                                    if (items == null) {
                                                        return;
                                                    }
                                                    selectedPoint.visible = true;
                                                    chartView.refresh(false);
                                                    ElementGroup pieItem2 = plotObj.content;
                                                    if (pieItem2 != null) {
                                                        ArrayList items1 = pieItem2.children;
                                                        if (items1 == null) {
                                                            return;
                                                        }
                                                        // Children of the new arcs' group are disabled
                                                        // before the animation starts.
                                                        pieItem2.setChildrenEnabled(false);
                                                        // Every arc animator shares this 400 ms duration.
                                                        long defaultAnimationDuration = 400L;
                                                        ObjectAnimator[] animators = new ObjectAnimator[items1.size()];
                                                        int index = 0;
                                                        // i walks the new arcs while index walks the old
                                                        // ones. A new arc whose tag is the same object as
                                                        // the old arc's animates from the old angles and
                                                        // uses up that old arc. Example: with old arcs A and
                                                        // C and new arcs A, B and C, A matches old arc 0, B
                                                        // fails against C and is grown in, then C matches
                                                        // old arc 1. Each branch fills slot i, so every slot
                                                        // ends up with an animator.
                                                        for (int i = 0; i < items1.size(); ++i) {
                                                            ArcShape arc1 = (ArcShape) items1.get(i);
                                                            ArcShape arc2 = null;
                                                            if (index < items.size()) {
                                                                arc2 = (ArcShape) items.get(index);
                                                            }
                                                            if (index < items.size() && arc2.tag == arc1.tag) {
                                                                PropertyValuesHolder angle = PropertyValuesHolder.ofFloat("startAngle", arc2.startAngle, arc1.startAngle);
                                                                PropertyValuesHolder angleRatio = PropertyValuesHolder.ofFloat("sweepAngle", arc2.sweepAngle, arc1.sweepAngle);
                                                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(arc1, angle, angleRatio);
                                                                animator.setDuration(defaultAnimationDuration);
                                                                animators[i] = animator;
                                                                ++index;
                                                            } else if (i == 0) {
                                                                PropertyValuesHolder angleX = PropertyValuesHolder.ofFloat("sweepAngle", 0.0F, arc1.sweepAngle);
                                                                PropertyValuesHolder angleOne = PropertyValuesHolder.ofFloat("startAngle", 0.0F, arc1.startAngle);
                                                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(arc1, angleOne, angleX);
                                                                animator.setDuration(defaultAnimationDuration);
                                                                animators[i] = animator;
                                                            } else if (i == items1.size() - 1) {
                                                                ArcShape arc3 = (ArcShape) items1.get(i);
                                                                PropertyValuesHolder angleRatio = PropertyValuesHolder.ofFloat("sweepAngle", 0.0F, arc3.sweepAngle);
                                                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(arc3, angleRatio);
                                                                animator.setDuration(defaultAnimationDuration);
                                                                animators[i] = animator;
                                                            } else {
                                                                PropertyValuesHolder angle = PropertyValuesHolder.ofFloat("startAngle", arc2.startAngle - arc2.sweepAngle, arc1.startAngle);
                                                                PropertyValuesHolder angleRatio = PropertyValuesHolder.ofFloat("sweepAngle", 0.0F, arc1.sweepAngle);
                                                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(arc1, angle, angleRatio);
                                                                animator.setDuration(defaultAnimationDuration);
                                                                animators[i] = animator;
                                                            }
                                                        }
                                                        // Only the first animator carries the
                                                        // ContainerRedrawListener and the
                                                        // NodeSelectionListener; all start together with the
                                                        // same duration, so these fire in step with the
                                                        // rest.
                                                        animators[0].addUpdateListener(new ContainerRedrawListener(chartView));
                                                        animators[0].addListener(new NodeSelectionListener(chartView, plotObj, selectedPoint));
                                                        AnimatorSet set = new AnimatorSet();
                                                        set.playTogether(animators);
                                                        set.start();
                                                    }
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        // Ordinals 10, 11, 12 and 18 are shown through showEntries
                                        // over 700 ms; any other ordinal that reaches here gets
                                        // only the cleanup above.
                                        if (typeOrdinal == 10 || typeOrdinal == 11 || typeOrdinal == 12 || typeOrdinal == 18) {
                                            ArrayList points = new ArrayList<>();
                                            points.add(selectedPoint);
                                            chartView.showEntries(points, 700L);
                                        }
                                        return;
                                    }
                                }
                                // Types listed in the switch above are shown with the chart's showEntries.
                                ArrayList points = new ArrayList<>();
                                points.add(selectedPoint);
                                chartView.showEntries(points, 700L);
                                return;
                            }
                            // For ordinals other than 0 and 6 the whole data set is matched, again
                            // by reference.
                            if (dataSet == entry.tag) {
                                ChartView.ChartType selectionType = dataSet.chartType;
                                // The listed types use the chart's showDataSets below.
                                switch (selectionType.ordinal()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                        break;
                                    // Unlisted ordinals clear highlights and wrap the data set in
                                    // a one-element list.
                                    default: {
                                        if (!chartView.selectionEnabled) {
                                            return;
                                        }
                                        chartView.clearHighlights();
                                        chartView.clearHighlights();
                                        ArrayList hiddenDataSet = new ArrayList<>();
                                        hiddenDataSet.add(dataSet);
                                        switch (selectionType.ordinal()) {
                                            // Ordinal 9 also removes the data set's one-element
                                            // list from pendingEntries and marks it visible before
                                            // showing it.
                                            case 9:
                                                selections.remove(hiddenDataSet);
                                                dataSet.visible = true;
                                                chartView.showDataSets(hiddenDataSet);
                                                return;
                                            // Ordinals 10 to 12 are shown without touching
                                            // pendingEntries or visible.
                                            case 10:
                                            case 11:
                                            case 12:
                                                chartView.showDataSets(hiddenDataSet);
                                                return;
                                            // Any other ordinal returns with no change beyond the
                                            // cleared highlights.
                                            default:
                                                return;
                                        }
                                    }
                                }
                                // The listed types are shown as a one-element list of data sets.
                                ArrayList shownDataSets = new ArrayList<>();
                                shownDataSets.add(dataSet);
                                chartView.showDataSets(shownDataSets);
                                return;
                            }
                        }
                        // Reached when no data set matched the entry's tag, so the tap changes
                        // nothing.
                        return;
                    }
                }
            }
        }
    }
}
