/*
 * Runs a Sankey data change as two timed phases. run() builds the move animation from the old
 * links and nodes, adds the chart's progress animator and hides the matching items. It then starts
 * the set for half the duration. When that set ends, the nested listener collects the links tagged
 * with the selected entries and the nodes whose id is in removedKeys, and passes them to a fade
 * animator for the other half. When the fade ends, touch is enabled and the chart action listener
 * is told about the selected items.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import app.chart.shape.ElementGroup;
import app.chart.shape.ListContainer;
import app.chart.shape.SizedRectShape;
import app.chart.shape.StyledShape;

import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SankeyTransitionRunnable implements Runnable {
    public final ArrayList oldPaths;
    public final ArrayList oldNodes;
    public final LinkedHashSet removedKeys;
    public final long duration;
    public final ArrayList selectedItems;
    public final ChartView chart;

    public SankeyTransitionRunnable(ChartView chart,
                             ArrayList oldPaths,
                             ArrayList oldNodes,
                             long animationDuration,
                             ArrayList selectedItems,
                             LinkedHashSet removedKeys) {
        this.chart = chart;
        this.oldPaths = oldPaths;
        this.oldNodes = oldNodes;
        this.duration = animationDuration;
        this.selectedItems = selectedItems;
        this.removedKeys = removedKeys;
    }

    @Override
    public void run() {
        // The old links and nodes give the starting geometry; the chart must already hold the new
        // Sankey shapes.
        final AnimatorSet set = SankeyAnimations.createSankeyAnimator(chart, oldPaths, oldNodes);
        set.playTogether(ChartAnimations.createProgressAnimator(chart));
        // Each phase gets half the total. With 800 ms, the move set and the fade take 400 ms each,
        // and integer division drops an odd millisecond.
        set.setDuration(duration / 2);
        // Called with remove false, so the matching links and nodes are only disabled and stay in
        // their lists for the fade phase to find.
        SankeyAnimations.hideSankeyItems(chart, selectedItems, removedKeys, false);
        // Adding this listener before start chains the fade phase to the end of this set.
        set.addListener(new SankeySetEndListener(this));
        set.start();
    }

    public final class SankeySetEndListener extends AnimatorListenerAdapter {
        public final SankeyTransitionRunnable transition;

        public SankeySetEndListener(SankeyTransitionRunnable transition) {
            this.transition = transition;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            final ChartView chart = transition.chart;
            final Set removed = transition.removedKeys;

            final ListContainer container = (ListContainer) chart.getPlotObjects().get(
                ChartView.ChartType.SANKEY);
            // fade stays null when there is no Sankey plot, no selected items, or no links.
            ValueAnimator fade = null;
            if (container != null) {
                final ElementGroup sankey = container.content;
                if (transition.selectedItems != null && !transition.selectedItems.isEmpty()
                        && sankey != null && sankey.children != null
                        && !sankey.children.isEmpty()) {
                    final ArrayList fadeList = new ArrayList();

                    final Iterator it = sankey.children.iterator();
                    while (it.hasNext()) {
                        StyledShape s = (StyledShape) it.next();
                        // Links match by their tag entry, as in hideSankeyItems.
                        if (transition.selectedItems.contains((Entry) s.tag)) {
                            fadeList.add(s);
                        }
                    }
                    final Iterator labelIt = container.extraChildren.iterator();
                    while (labelIt.hasNext()) {
                        SizedRectShape s = (SizedRectShape) labelIt.next();
                        if (removed.contains(s.id)) {
                            fadeList.add(s);
                        }
                    }
                    // Links and nodes are gathered in one list, so a single animator handles both.
                    fade = ChartAnimations.createFadeAnimator(fadeList, chart, 0, 1);
                    fade.addListener(new PlotItemsListener(sankey, fadeList));
                }
            }
            if (fade == null) {
                // A plain 0-to-1 animator keeps the second phase's timing and its end callback
                // even when nothing needs fading.
                fade = ValueAnimator.ofFloat(0, 1);
            }
            fade.setDuration(duration / 2);
            // The final step runs only after this second phase ends.
            fade.addListener(new SankeyFadeEndListener(this));
            fade.start();
        }

        public final class SankeyFadeEndListener extends AnimatorListenerAdapter {
            public final SankeySetEndListener setListener;

            public SankeyFadeEndListener(SankeySetEndListener setListener) {
                this.setListener = setListener;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                final ChartView chartView = setListener.transition.chart;
                // Touch is turned back on only after both phases finish.
                chartView.setTouchEnabled(true);

                if (chartView.getChartActionListener() != null) {
                    // A null listener is skipped; otherwise it receives the selected items with
                    // null and false.
                    chartView.getChartActionListener().onDataHighlighted(
                            chartView, setListener.transition.selectedItems,
                            null, false);
                }
            }
        }
    }
}
