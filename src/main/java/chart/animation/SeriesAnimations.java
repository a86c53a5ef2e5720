package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.chart.shape.AnimatedItem;
import app.chart.shape.AxisContainer;
import app.chart.shape.ElementGroup;
import app.chart.shape.KeyLayer;
import app.chart.shape.Layer;
import app.chart.shape.SeriesContainer;
import app.chart.shape.Shape;
import app.chart.shape.StyledShape;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.PooledPointEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility class that manages series-level animations for scatter, bubble and
 * packed bubble series.
 *
 * Data series are located in the chart's plot objects by chart type:
 *
 * - Scatter: AxisContainer > ElementGroup (group)
 * - Bubble: KeyLayer > ElementGroup (group)
 * - Packed bubble: SeriesContainer > ElementGroup (group)
 *
 * Static factory methods return Animator or AnimatorSet instances that
 * animate the series' shapes rather than their parent containers.
 */
public final class SeriesAnimations
{
    static { ChartUtils.convertDpToPixel(2.0f); }

    public static final int ZERO_VALUE = 0;

    /**
     * Locates the data group for a specific chart type within the plot
     * objects.
     *
     * @param plotObjects The root map of plot layers organized by chart type.
     * @param type        The chart type to locate (SCATTER, BUBBLE or PACKED_BUBBLE).
     * @return {@link ElementGroup} for the series, or 'null' if the chart type has no layer.
     */
    public static ElementGroup findSeriesData(HashMap<ChartView.ChartType, Layer> plotObjects, ChartView.ChartType type)
    {
        // Absent types return null, so callers must check the result before reading children.
        if (!plotObjects.containsKey(type))
            return null;

        // Each chart type keeps its group in a different container class. Any type other than
        // SCATTER or BUBBLE falls through to the packed bubble layer.
        if (type == ChartView.ChartType.SCATTER)
            return ((AxisContainer) plotObjects.get(ChartView.ChartType.SCATTER)).content;
        else if (type == ChartView.ChartType.BUBBLE)
            return ((KeyLayer) plotObjects.get(ChartView.ChartType.BUBBLE)).content;
        else
            return ((SeriesContainer) plotObjects.get(ChartView.ChartType.PACKED_BUBBLE)).content;
    }

    /**
     * Creates a fade-in animation for the given shapes.
     *
     * The shapes are disabled first and enabled again when the fade from
     * transparent to opaque starts.
     *
     * @param chart    The chart whose shapes are animated.
     * @param dataSets The datasets to check for the series type.
     * @param shapes   The shapes to fade in.
     * @param series   The series identifier.
     * @return A {@link AnimatorSet} playing the fade-in, or an empty set if
     * there is nothing to animate.
     */
    public static AnimatorSet createFadeInAnimations(final ChartView chart, final List<DataSet> dataSets, List<Shape> shapes, ChartView.ChartType series)
    {
        AnimatorSet draw = new AnimatorSet();
        // Only datasets of this series type count. With none, the returned set has no children and
        // plays nothing.
        final List<DataSet> filteredSets = ChartData.filterByType(dataSets, series);
        if (filteredSets.isEmpty() || shapes == null || shapes.isEmpty())
            return draw;

        ArrayList<StyledShape> items = new ArrayList<>();

        // Every shape must be a StyledShape, or the cast throws.
        for (Shape item : shapes)
        {
            ((StyledShape) item).enabled = false;
            items.add((StyledShape) item);
        }
        // Alpha runs from 0 to 1.
        draw.play(ChartAnimations.createFadeAnimator(items, chart, 0, 1));

        // Shapes are enabled on start rather than on creation, so none are drawn at full opacity
        // while the set waits to start.
        draw.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator a)
            {
                super.onAnimationStart(a);
                for (StyledShape item : items)
                    item.enabled = true;
            }
        });
        return draw;
    }

    /**
     * Creates grow animations for newly shown shapes.
     *
     * For series other than packed bubble, each item's y-property is animated
     * from the bottom of the view port to its own value in a set with zero
     * duration; the items are enabled when it starts. Packed bubble shapes
     * fade in from transparent to opaque instead and are enabled when the
     * fade starts.
     *
     * @param chart  The chart whose shapes are animated.
     * @param items  The shapes to animate.
     * @param series The series identifier.
     * @return A list holding the single animator, or an empty list if there
     * are no items.
     */
    public static ArrayList createGrowAnimations(final ChartView chart, List items, ChartView.ChartType series)
    {
        // A raw list of Animator. It is empty when there is nothing to show.
        ArrayList animations = new ArrayList();
        if (items == null || items.isEmpty())
            return animations;

        if (series != ChartView.ChartType.PACKED_BUBBLE)
        {
            // Every item must be an AnimatedItem for the y animation.
            ArrayList<AnimatedItem> array = new ArrayList<>();
            for(Object item: items) {
                array.add((AnimatedItem) item);
            }

            chart.prepareForAnimation();
            AnimatorSet draw = new AnimatorSet();
            {
                // Items are disabled here so that nothing draws before the set starts.
                for (AnimatedItem item : array)
                    item.enabled = false;
                ValueAnimator[] yAnimations = new ValueAnimator[array.size()];
                int counter = 0;
                if (array.size() != ZERO_VALUE)
                {
                    for (AnimatedItem item : array)
                    {
                        // Each item starts at the view port's bottom edge and ends at its own y.
                        // ValueUpdateListener writes every value back into the item and redraws.
                        ValueAnimator yAnimation = ValueAnimator.ofFloat(chart.getViewPortHandler().contentRect.bottom, item.y);
                        yAnimation.addUpdateListener(new ValueUpdateListener(item, chart));
                        yAnimations[counter++] = yAnimation;
                    }
                    draw.playTogether(yAnimations);
                    // With zero duration, the set reaches each item's final y on its first frame,
                    // so no rise is seen as motion.
                    draw.setDuration(0);
                    draw.addListener(new ActivateOnStartListener(array));
                }
            }
            animations.add(draw);
        }
        else
        {
            // Packed bubbles fade instead of rising, and ItemVisibilityListener enables them when
            // the fade starts.
            final ArrayList<StyledShape> shapes = new ArrayList<>();

            for (Object item : items)
            {
                ((StyledShape) item).enabled = false;
                shapes.add((StyledShape) item);
            }
            Animator animator = ChartAnimations.createFadeAnimator(shapes, chart, 0, 1);
            animator.addListener(new ItemVisibilityListener(shapes));
            animations.add(animator);
        }
        return animations;
    }

    /**
     * Creates a fade-out animation for the shapes of the given entries.
     *
     * @param chart  The chart whose shapes are animated.
     * @param ys     The entries whose shapes fade out.
     * @param series The series identifier.
     * @return A list holding the fade-out animator, or an empty list if
     * there is nothing to animate.
     */
    public static ArrayList createFadeOutAnimations(final ChartView chart, List ys, ChartView.ChartType series)
    {
        ArrayList animations = new ArrayList();
        // Shapes are matched to entries by tag, using the entries' equals.
        if (ys == null || ys.isEmpty()) return animations;

        ElementGroup plotParent = findSeriesData(chart.getPlotObjects(), series);
        if (plotParent == null)
            return animations;
        // Every child must be an AnimatedItem whose tag is an Entry.
        ArrayList<Shape> shapes = plotParent.children;
        ArrayList shapesToAnimate = new ArrayList();
        for (Shape shape : shapes)
        {
            Entry tag = (Entry) ((AnimatedItem) shape).tag;
            if (ys.contains(tag))
                shapesToAnimate.add((AnimatedItem) shape);
        }

        // An animator is added even when no shape matched, fading from 1 to 0.
        animations.add(ChartAnimations.createFadeAnimator(shapesToAnimate, chart, 1, 0));

        return animations;
    }

    /**
     * Creates a fade-out animation for the shapes of datasets being removed
     * from the chart, with a listener on the series group attached.
     *
     * @param chart    The chart whose shapes are animated.
     * @param dataSets The list of datasets to remove.
     * @param series   The series identifier.
     * @return A list holding the fade-out animator, or an empty list if
     * there is nothing to animate.
     */
    public static ArrayList createRemoveAnimations(final ChartView chart, List dataSets, ChartView.ChartType series)
    {
        final List<DataSet> filteredSets = ChartData.filterByType(dataSets, series);
        final ArrayList<Animator> animations = new ArrayList<>();

        final ElementGroup items = findSeriesData(chart.getPlotObjects(), series);
        // There is nothing to remove without datasets of this type or without shapes.
        if (filteredSets.isEmpty() || items == null || items.children == null || items.children.isEmpty())
            return animations;

        ArrayList<Shape> array = items.children;
        ArrayList shapes = new ArrayList();
        for (Shape shape : array)
        {
            Entry tag = (Entry) ((AnimatedItem) shape).tag;
            for (DataSet dataSet : filteredSets)
            {
                // Packed bubble entries are checked with containsPackedEntry and all others with
                // containsEntry. A shape is added once for each dataset that holds its entry.
                if (series != ChartView.ChartType.PACKED_BUBBLE && dataSet.contains(tag))
                    shapes.add((AnimatedItem) shape);
                else if (series == ChartView.ChartType.PACKED_BUBBLE && dataSet.contains(tag))
                    shapes.add((AnimatedItem) shape);
            }
        }
        Animator draw = ChartAnimations.createFadeAnimator(shapes, chart, 1, 0);
        animations.add(draw);
        // The listener gets the whole series group, not only the fading shapes.
        draw.addListener(new SankeyStateAltListener(items));

        return animations;
    }

    /**
     * Creates move animations for shapes whose data has changed.
     *
     * Shapes that have a matching replacement move from the replacement's
     * position to their own (and, for packed bubbles, from its bound size to
     * their own). Replacement shapes without a match are appended and slide
     * along x to their transformed x value. The other shapes slide in
     * horizontally by the width of the view port, from the left if their x
     * value is not above the given threshold and the x axis flag is unset,
     * else from the right. Both groups play together.
     *
     * @param chart        The chart whose shapes are animated.
     * @param replaceShape The shapes representing updated data values.
     * @param series       The series identifier.
     * @param area         The x value up to which unmatched shapes slide in
     *                     from the left.
     * @return A list holding the combined animator set, or an empty list if
     * the series has no shapes.
     */
    public static ArrayList createMoveAnimations(final ChartView chart, List replaceShape, ChartView.ChartType series, final double area)
    {
        ArrayList animations = new ArrayList();
        final ElementGroup items = findSeriesData(chart.getPlotObjects(), series);
        if (items == null || items.children == null || items.children.isEmpty())
            return animations;

        ArrayList<Shape> array = items.children;
        chart.prepareForAnimation();
        AnimatorSet moveAnimations = new AnimatorSet();
        {
            List<Animator> animationList = null;

            // Part one: shapes with a matching replacement move from the replacement's position
            // back to their own.
            if (replaceShape != null && array != null)
            {
                animationList = new LinkedList<Animator>();

                for (int i = 0; i < array.size(); ++i)
                {
                    if (i < array.size())
                    {
                        AnimatedItem oldShape = (AnimatedItem) array.get(i);
                        AnimatedItem newShape = ChartView.findMatchingShape(replaceShape, oldShape);
                        // A null result means the shape has no replacement. The slide-in pass
                        // below handles such shapes.
                        if (newShape == null)
                            continue;

                        PropertyValuesHolder mx, my;
                        // Values run from the replacement to the old shape, so the old shape ends
                        // where it already was.
                        mx = PropertyValuesHolder.ofFloat("x", (float) newShape.x, (float) oldShape.x);
                        my = PropertyValuesHolder.ofFloat("y", (float) newShape.y, (float) oldShape.y);
                        ObjectAnimator animation;
                        if (series == ChartView.ChartType.PACKED_BUBBLE)
                        {
                            PropertyValuesHolder adjustScale;
                            // Packed bubbles also animate boundSize, from the replacement's size
                            // to a new point built from the old size.
                            PooledPointEvaluator evaluator = new PooledPointEvaluator();
                            evaluator.target = oldShape.boundSize;
                            adjustScale = PropertyValuesHolder.ofObject("boundSize", evaluator,
                                    newShape.boundSize,
                                    new PooledPoint(oldShape.boundSize.pointX, oldShape.boundSize.pointY));
                            animation = ObjectAnimator.ofPropertyValuesHolder(oldShape, adjustScale, mx, my);
                        }
                        else
                        {
                            animation = ObjectAnimator.ofPropertyValuesHolder(oldShape, mx, my);
                        }
                        animationList.add(animation);
                    }
                }
                // A single update listener on the last animator redraws the chart once per frame
                // for the whole set.
                if (!animationList.isEmpty())
                {
                    ((ObjectAnimator) animationList.get(animationList.size() - 1)).addUpdateListener(new InvalidateOnUpdateListener(chart));
                    moveAnimations.playTogether(animationList);
                }
            }
            // removeAllListeners drops Animator listeners only. Update listeners, such as the one
            // added above, stay.
            if (moveAnimations.getChildAnimations().isEmpty() == false)
                ((Animator) moveAnimations.getChildAnimations().get(0)).removeAllListeners();
        }
        AnimatorSet moveAnim = new AnimatorSet();
        {
            ArrayList<Entry> dataStructureChanged = new ArrayList<>();

            // Appending new shapes
            chart.prepareForAnimation();
            List<Animator> animationList;
            final int forwardEdge = -1;
            animationList = new LinkedList<Animator>();
            LinkedList appendedItems = new LinkedList();
            if (replaceShape != null)
            {
                // Part two: replacements with no counterpart in array are appended to the children
                // so they draw during the slide. They are tracked for removal when the set ends.
                for (int i = forwardEdge + 1; i < replaceShape.size(); ++i)
                {
                    AnimatedItem replacedShape = (AnimatedItem) replaceShape.get(i);
                    AnimatedItem replacedParent = ChartView.findMatchingShape(array, replacedShape);
                    if (replacedParent == null)
                    {
                        array.add(replacedShape);
                        appendedItems.add(replacedShape);
                        Entry tag = (Entry) replacedShape.tag;
                        // Appended shapes without an Entry tag are taken back out and not
                        // animated.
                        if (tag == null)
                        {
                            array.remove(replacedShape);
                            appendedItems.remove(replacedShape);
                            continue;
                        }

                        // The target is the entry's x value mapped through the x transformer into
                        // pixels.
                        double targetPos = tag.xValue;
                        float sourcePos = replacedShape.x;
                        Object animation = ObjectAnimator.ofFloat(replacedShape, "x", new float[]{sourcePos,
                                chart.getPlotTransformerX().transform(targetPos)});
                        animationList.add((Animator) animation);
                    }
                }
            }
            // This loop also visits the shapes appended above.
            for (int i = forwardEdge + 1; i < array.size(); ++i)
            {
                if (i < array.size())
                {
                    AnimatedItem existingShape = (AnimatedItem) array.get(i);
                    Entry tag = (Entry) existingShape.tag;
                    if (tag == null)
                        continue;

                    AnimatedItem matchingShape;
                    // Shapes that have a replacement were already animated in part one.
                    matchingShape = replaceShape != null ? ChartView.findMatchingShape(replaceShape, existingShape) : null;
                    if (matchingShape != null)
                        continue;

                    boolean matched = dataStructureChanged.contains(existingShape.tag);
                    if (matched)
                        continue;

                    float offsetX = existingShape.x;
                    float startX = 0, endX = 0;
                    // The shape slides in from the left when its x is not above area and the x
                    // axis flag is unset. Otherwise it slides in from the right.
                    if (tag.xValue <= area && !chart.getXAxis().inverted)
                    {
                        startX = chart.getViewPortHandler().contentRect.left;
                        endX = chart.getViewPortHandler().contentRect.right;
                    }
                    else
                    {
                        startX = chart.getViewPortHandler().contentRect.right;
                        endX = chart.getViewPortHandler().contentRect.left;
                    }

                    // The start is offset by the port width. With left 10, right 310 and x 120,
                    // from the left the shape starts at 120 - 310 + 10 = -180; from the right it
                    // starts at 120 - 10 + 310 = 420. Both end at 120.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(existingShape, "x", new float[]{offsetX - endX + startX,
                            offsetX});
                    animationList.add(animation);
                }
            }
            if (!animationList.isEmpty())
            {
                ((ObjectAnimator) animationList.get(0)).addUpdateListener(new ViewRefreshUpdateListener(chart));
                moveAnim.playTogether(animationList);
                // Appended replacements are removed from the children when the set ends. This also
                // happens after a cancel, because Android calls onAnimationEnd after
                // onAnimationCancel.
                moveAnim.addListener(new RemoveOnEndListener2(array, appendedItems));
            }
            if (moveAnim.getChildAnimations().isEmpty() == false)
                ((Animator) moveAnim.getChildAnimations().get(0)).removeAllListeners();
        }
        final AnimatorSet draw = new AnimatorSet();
        {
            // Both parts start together.
            draw.play(moveAnimations).with(moveAnim);
            draw.addListener(new StateAnimatorListener(items));

            animations.add(draw);
        }
        return animations;
    }

    /**
     * Tests if the specified data entry exists in any dataset within the
     * collection.
     *
     * @param entry    The dataset entry to search for.
     * @param dataSets The collection of datasets to search through.
     * @return 'true' if the entry is found in any dataset, 'false'
     * otherwise.
     */
    public static boolean containsInSeries(Entry entry, List<DataSet> dataSets)
    {
        // This checks containsEntry only, never containsPackedEntry. An empty list gives false.
        for (DataSet set : dataSets)
            if (set.contains(entry))
                return true;
        return false;
    }

    /**
     * Hides the shapes of the given datasets' entries by either removing
     * them from the series group or disabling them.
     *
     * When 'true', matching shapes are removed from the children list once
     * all shapes have been checked. When 'false', matching shapes stay in
     * the group with {@link StyledShape#enabled} set to false.
     *
     * @param chart  The chart being modified.
     * @param list   The list of datasets containing entries to hide.
     * @param series The chart type being processed.
     * @param remove If 'true', shapes are removed; if 'false', shapes are
     *               disabled.
     */
    public static void hideEntries(ChartView chart, List<DataSet> list, ChartView.ChartType series, boolean remove)
    {
        final ElementGroup items = findSeriesData(chart.getPlotObjects(), series);
        if (list == null || list.isEmpty() || items == null || items.children == null || items.children.isEmpty())
            return;

        // Removal waits until the loop ends, because removing from children while iterating over
        // it throws ConcurrentModificationException.
        ArrayList<Shape> toRemove = new ArrayList<>();

        for (Shape shape : items.children)
        {
            Entry tag = (Entry) ((StyledShape) shape).tag;
            for (DataSet set : list)
            {
                // A shape can be listed more than once when several datasets hold its entry;
                // removeAll handles the repeats.
                if (series != ChartView.ChartType.PACKED_BUBBLE && set.contains(tag) || series == ChartView.ChartType.PACKED_BUBBLE && set.contains(tag))
                {
                    if (remove)
                        toRemove.add(shape);
                    else
                        ((StyledShape) shape).enabled = false;
                }
            }
        }
        // With remove false, the list is empty and this changes nothing.
        items.children.removeAll(toRemove);
    }

    /**
     * Hides the shapes of specific entries.
     *
     * Similar to {@link #hideEntries} but operates on a list of entries
     * rather than datasets.
     *
     * @param chart     The chart being modified.
     * @param ys        The entries whose shapes are hidden.
     * @param series    The chart type being processed.
     * @param stateless If 'true', shapes are physically removed; if
     *                  'false', shapes are disabled.
     */
    public static void hideEntriesInList(final ChartView chart, List<Entry> ys, ChartView.ChartType series, boolean stateless)
    {
        final ElementGroup items = findSeriesData(chart.getPlotObjects(), series);
        // An empty ys does not return early; it simply matches nothing.
        if (ys == null || items == null || items.children == null || items.children.isEmpty())
            return;

        ArrayList<Shape> array = new ArrayList<Shape>();
        for (Shape shape : items.children)
        {
            StyledShape asShape = (StyledShape) shape;
            // Shapes are matched by tag equality against the entry list.
            if (ys.contains(asShape.tag))
            {
                if (stateless)
                    array.add(shape);
                else
                    asShape.enabled = false;
            }
        }
        // Removal happens after the loop so the children are not changed while being iterated.
        if (stateless)
            items.children.removeAll(array);
    }
}
