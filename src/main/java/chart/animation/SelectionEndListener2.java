package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.Shape;
import app.chart.shape.StyledShape;

import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Animator listener for the start and end of a selection animation.
 * <p>
 * It toggles the enabled state of the children of the given shapes and the chart's
 * touch handling, and notifies the chart action listener when the animation ends.
 * </p>
 */
public final class SelectionEndListener2 extends AnimatorListenerAdapter {
    public final ArrayList paths;
    public final ChartView container;
    public final Entry item;
    public final boolean select;

    /**
     * Creates a new SelectionEndListener2.
     *
     * @param paths     List of shapes whose children are toggled
     * @param container The chart being animated
     * @param item      The entry being selected or deselected
     * @param select    Whether the item is being selected (true) or deselected (false)
     */
    public SelectionEndListener2(ArrayList paths, ChartView container, Entry item, boolean select) {
        this.paths = paths;
        this.container = container;
        this.item = item;
        this.select = select;
    }

    /**
     * Called when the animation starts.
     * <p>
     * Disables the children of each shape and disables touch events
     * while the animation is running.
     * </p>
     *
     * @param animation The animator that started
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Only the children of each shape are disabled, not the shape itself. Shapes with null
        // children are skipped. Every element must be a StyledShape.
        Iterator it = this.paths.iterator();

        while(it.hasNext()) {
            Shape shape = (Shape)it.next();
            StyledShape s = (StyledShape)shape;
            if (s.children != null) {
                Iterator childIt = s.children.iterator();

                while(childIt.hasNext()) {
                    Shape child = (Shape)childIt.next();
                    StyledShape c = (StyledShape)child;
                    c.enabled = false;
                }
            }
        }

        // Touch stays off until onAnimationEnd turns it back on.
        this.container.setTouchEnabled(false);
    }

    /**
     * Called when the animation ends.
     * <p>
     * Re-enables the children and touch events, then notifies the chart action listener
     * about the selection/deselection change.
     * </p>
     *
     * @param animation The animator that ended
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Iterator it = this.paths.iterator();

        while(it.hasNext()) {
            Shape shape = (Shape)it.next();
            StyledShape s = (StyledShape)shape;
            if (s.children != null) {
                Iterator childIt = s.children.iterator();

                while(childIt.hasNext()) {
                    Shape child = (Shape)childIt.next();
                    StyledShape c = (StyledShape)child;
                    c.enabled = true;
                }
            }
        }

        // Turns touch and the animating flag back off before redrawing, so the chart is
        // interactive again by the time the listener is told.
        ChartView view = this.container;
        view.setTouchEnabled(true);
        view.setAnimating(false);
        view.invalidate();
        // The listener always gets a one-element list that holds only this item.
        ArrayList items = new ArrayList();
        items.add(this.item);
        // The current selected item is cleared whether this was a select or a deselect.
        view.setSelection(null);
        if (view.getChartActionListener() != null) {
            if (this.select) {
                // A shown entry makes its legend row visible again; a hidden one greys it.
                view.getChartActionListener().onMultiSelected(view, items, null, false);
            } else {
                view.getChartActionListener().onDataHighlighted(view, items, null, false);
            }
        }
    }
}
