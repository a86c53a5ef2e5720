/*
 * Brackets a series show or hide animation. At the start it disables the children of each given
 * shape and turns touch off. At the end it enables them again, turns touch back on, clears the
 * animating flag and the selection, and redraws. It then reports the selected items to the chart
 * action listener. The select flag picks onMultiSelected or onDataHighlighted for that report.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.Shape;
import app.chart.shape.StyledShape;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Iterator;

public final class SeriesEndListener extends AnimatorListenerAdapter {
    public final ArrayList items;
    public final ArrayList selectedItems;
    public final boolean select;
    public final ChartView chart;

    public SeriesEndListener(ChartView chart, ArrayList items,
                      ArrayList selectedItems, boolean select) {
        this.items = items;
        this.chart = chart;
        this.select = select;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        final Iterator it = items.iterator();
        while(it.hasNext()) {
            Shape s = (Shape) it.next();
            final StyledShape ss = (StyledShape) s;
            // Shapes with null children are skipped; each child must be a StyledShape, or the cast
            // throws.
            if (ss.children != null) {
                final Iterator itt = ss.children.iterator();
                while(itt.hasNext()) {
                    ((StyledShape) itt.next()).enabled = false;
                }
            }
        }
        // Touch stays off until onAnimationEnd, so the chart cannot be touched while the children
        // are disabled.
        chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The framework also calls this after a cancel, so the children and touch are restored
        // either way.
        super.onAnimationEnd(animator);
        final Iterator it = items.iterator();
        while(it.hasNext()) {
            Shape s = (Shape) it.next();
            final StyledShape ss = (StyledShape) s;
            if (ss.children != null) {
                final Iterator itt = ss.children.iterator();
                while(itt.hasNext()) {
                    ((StyledShape) itt.next()).enabled = true;
                }
            }
        }
        // Touch is turned on, the animating flag cleared and a redraw requested before the
        // selection is cleared and the listener is told.
        chart.setTouchEnabled(true);
        chart.setAnimating(false);
        chart.invalidate();
        chart.setSelection(null);
        // A null action listener means no notification is sent.
        if (chart.getChartActionListener() != null) {
            if (select) {
                // Shown entries make their legend rows visible again; hidden ones grey them.
                chart.getChartActionListener().onMultiSelected(chart, selectedItems, null, false);
            } else {
                // Deselection reports the same items, with null and false, through
                // onDataHighlighted.
                chart.getChartActionListener().onDataHighlighted(chart, selectedItems, null, false);
            }
        }
    }
}
