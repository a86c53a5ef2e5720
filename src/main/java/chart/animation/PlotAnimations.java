/*
 * Builds Android property animators that carry chart shapes from an earlier layout to the current
 * one. It pairs shapes by tag identity and equal id, then either moves each current shape from its
 * partner's geometry, slides unpaired shapes in from beyond the content area, or slides leftover
 * earlier shapes out. The add/remove builders temporarily append leftover earlier shapes to the
 * caller's current list and take them out again when the set ends, so that list is shared, mutable
 * state. The box-plot builder grows bars, whiskers and boxes from neighbouring bar edges, and a
 * lookup returns the element group stored for box-plot and bar-range layers. No returned set is
 * started here; the caller starts it.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.RectF;

import app.chart.shape.BaseLayer;
import app.chart.shape.CompositeLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.ExtendedLayer;
import app.chart.shape.FixedRectShape;
import app.chart.shape.Layer;
import app.chart.shape.SizedRectShape;
import app.drawing.ArrowLine;
import chart.data.DataSet;
import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * All plot.animation related functions is written here.
 */
public final class PlotAnimations {


    /**
     * Builds the current animation for points object.
     *
     * @param layer1Shapes  the earlier shapes.
     * @param layer2Shapes  the current shapes.
     * @return the {@link AnimatorSet} instance.
     */
    public static AnimatorSet buildPointMoveAnimations(List<FixedRectShape> layer1Shapes, List<FixedRectShape> layer2Shapes) {
        // Animators are collected first and played together at the end; with no pairs the set has
        // no children.
        List<Animator> animators = new LinkedList<>();
        AnimatorSet animatorSet = new AnimatorSet();
        // Matches are removed from this copy only, so the caller's earlier list is never changed.
        ArrayList<FixedRectShape> listCopy = new ArrayList<>(layer1Shapes);
        for (int layer2ShapesIndex = 0; layer2ShapesIndex < layer2Shapes.size(); layer2ShapesIndex++) {
            FixedRectShape shape2 = layer2Shapes.get(layer2ShapesIndex);
            for (int earlierShapeIndex = 0; earlierShapeIndex < listCopy.size(); earlierShapeIndex++) {
                FixedRectShape earlierShape = listCopy.get(earlierShapeIndex);
                // Tags are compared by reference and ids by Objects.equals, so two null ids count
                // as equal.
                if (shape2.tag == earlierShape.tag && Objects.equals(shape2.id, earlierShape.id)) {
                    float startX = earlierShape.left;
                    float endX = shape2.left;
                    // ObjectAnimator calls setters named from these strings, such as setStartX, on
                    // the target. The start values come from the earlier shape, so the current
                    // shape is redrawn from where its partner stood. For example, an earlier left
                    // of 10 and a current left of 40 make startX run from 10 to 40.
                    PropertyValuesHolder xPropertyHolder = PropertyValuesHolder.ofFloat("startX", startX, endX);
                    float startY = earlierShape.top;
                    float endY = shape2.top;
                    PropertyValuesHolder yPropertyHolder = PropertyValuesHolder.ofFloat("startY", startY, endY);
                    float startXWidth = earlierShape.right;
                    float endXWidth = shape2.right;
                    PropertyValuesHolder xEndPropertyHolder = PropertyValuesHolder.ofFloat("endX", startXWidth, endXWidth);
                    float startYHeight = earlierShape.bottom;
                    float endYHeight = shape2.bottom;
                    PropertyValuesHolder yEndPropertyHolder = PropertyValuesHolder.ofFloat("endY", startYHeight, endYHeight);
                    // Only the current shape is animated; the earlier shape serves as a source of
                    // numbers.
                    ObjectAnimator moveAnimation = ObjectAnimator.ofPropertyValuesHolder(shape2, xPropertyHolder, xEndPropertyHolder, yPropertyHolder, yEndPropertyHolder);
                    animators.add(moveAnimation);
                    // Dropping the paired earlier shape lets it pair at most once. If two current
                    // shapes share a tag and id, the first takes the first earlier match and the
                    // second takes the next one. The break leaves the scan, whose list has just
                    // shrunk.
                    listCopy.remove(earlierShape);
                    break;
                }
            }
        }
        // All moves start together; duration and start are left to the caller.
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * Builds the current animation for connector.
     *
     * @param earlierShapes  the earlier shapes.
     * @param currentShapes  the current shapes.
     * @return the {@link AnimatorSet} instance.
     */
    public static AnimatorSet buildConnectorMoveAnimations(List<ArrowLine> earlierShapes, List<ArrowLine> currentShapes) {
        List<Animator> animators = new LinkedList<>();
        AnimatorSet animatorSet = new AnimatorSet();
        // A working copy, so each earlier connector can be consumed by one match.
        ArrayList<ArrowLine> listCopy = new ArrayList<>(earlierShapes);
        for (int currentPosition = 0; currentPosition < currentShapes.size(); currentPosition++) {
            ArrowLine currentShape = currentShapes.get(currentPosition);
            for (int earlierPosition = 0; earlierPosition < listCopy.size(); earlierPosition++) {
                ArrowLine earlierShape = listCopy.get(earlierPosition);

                // This uses the same pairing rule as the point moves: tag by identity and id by
                // Objects.equals.
                if (currentShape.tag == earlierShape.tag && Objects.equals(currentShape.id, earlierShape.id)) {

                    float startX = earlierShape.left;
                    float endX = currentShape.left;
                    PropertyValuesHolder xPropertyHolder = PropertyValuesHolder.ofFloat("startX", startX, endX);

                    float startY = earlierShape.top;
                    float endY = currentShape.top;
                    PropertyValuesHolder yPropertyHolder = PropertyValuesHolder.ofFloat("startY", startY, endY);

                    // The local variables are reused for the right and bottom values; each holder
                    // has already captured its own pair.
                    startX = earlierShape.right;
                    endX = currentShape.right;
                    PropertyValuesHolder xEndPropertyHolder = PropertyValuesHolder.ofFloat("endX", startX, endX);

                    startY = earlierShape.bottom;
                    endY = currentShape.bottom;
                    PropertyValuesHolder yEndPropertyHolder = PropertyValuesHolder.ofFloat("endY", startY, endY);

                    // The arrow tip is animated through connectToX and connectToY, so the pointed
                    // end travels with the line.
                    startX = earlierShape.tipX;
                    endX = currentShape.tipX;
                    PropertyValuesHolder xConnectPropertyHolder = PropertyValuesHolder.ofFloat("connectToX", startX, endX);

                    startY = earlierShape.tipY;
                    endY = currentShape.tipY;
                    PropertyValuesHolder yConnectPropertyHolder = PropertyValuesHolder.ofFloat("connectToY", startY, endY);

                    ObjectAnimator moveAnimation = ObjectAnimator.ofPropertyValuesHolder(currentShape, xPropertyHolder, xEndPropertyHolder, yPropertyHolder, yEndPropertyHolder, xConnectPropertyHolder, yConnectPropertyHolder);
                    animators.add(moveAnimation);
                    // Consuming the match keeps the pairing one to one, as in the point version.
                    listCopy.remove(earlierShape);
                    break;
                }
            }
        }
        animatorSet.playTogether(animators);
        return animatorSet;
    }


    /**
     * Builds the animations for point object.
     * <p>
     * Current shapes without an earlier counterpart move in from outside the content area, earlier shapes without a
     * current counterpart are kept until the end and move out of it.
     *
     * @param chart           the chart.
     * @param excludedEntries the entries whose shapes are not moved in.
     * @param layer1Shapes    the earlier shapes.
     * @param layer2Shapes    the current shapes.
     * @return resultant animator set.
     */
    public static AnimatorSet buildPointAddRemoveAnimations(ChartView chart, List<Entry> excludedEntries, List<FixedRectShape> layer1Shapes, List<FixedRectShape> layer2Shapes) {
        AnimatorSet animatorSet = new AnimatorSet();


        // With no earlier shapes nothing is animated at all, so on a first layout new shapes do
        // not slide in either.
        if (layer1Shapes.isEmpty()) {
            return animatorSet;
        }
        // A null list is treated as no exclusions.
        if (excludedEntries == null)
            excludedEntries = new ArrayList<>();
        List<Animator> animatorList = new LinkedList<>();
        List<FixedRectShape> entryRectList = new LinkedList<>();

        // A rotated chart works on the vertical axis (top and bottom, startY and endY); otherwise
        // it uses left and right with startX and endX.
        boolean horizontal = chart.rotated;
        String startProperty = horizontal ? "startY" : "startX";

        String endProperty = horizontal ? "endY" : "endX";

        RectF contentRect = chart.getViewPortHandler().contentRect;
        float nearEdge = horizontal ? contentRect.top : contentRect.left;
        float farEdge = horizontal ? contentRect.bottom : contentRect.right;


        for (int layer2ShapeIndex = 0; layer2ShapeIndex < layer2Shapes.size(); layer2ShapeIndex++) {
            boolean shouldApplyAnimation = true;
            FixedRectShape shape = layer2Shapes.get(layer2ShapeIndex);
            // Excluded entries are matched with contains on the tag and get no slide-in, so they
            // appear at their final place.
            if (excludedEntries.contains(shape.tag))
                continue;
            // A shape with an earlier partner is left to the move animation, so it is skipped
            // here.
            for (int layer1ShapeIndex = 0; layer1ShapeIndex < layer1Shapes.size(); layer1ShapeIndex++) {
                FixedRectShape layer1Shape = layer1Shapes.get(layer1ShapeIndex);
                if ((shape.tag == layer1Shape.tag) && (Objects.equals(shape.id, layer1Shape.id))) {
                    shouldApplyAnimation = false;
                    break;
                }
            }
            if (shouldApplyAnimation) {

                float start = horizontal ? shape.top : shape.left;
                float end = horizontal ? shape.bottom : shape.right;

                float startOutside;
                float endOutside;
                // shift the shape by one content length towards its nearer edge
                if (start - BarAnimations.getStartEdge(horizontal, contentRect) <= farEdge - end) {
                    // For example, with content from 0 to 100 and a shape at 20..30 judged nearer
                    // the start, the outside values are -80 and -70. The shape keeps its size and
                    // enters from just past the near edge.
                    startOutside = nearEdge - (farEdge - start);
                    endOutside = nearEdge - (farEdge - end);
                } else {
                    // On the far side the shift is one content length the other way: a shape at
                    // 80..90 starts from 180..190.
                    startOutside = (start - nearEdge) + farEdge;
                    endOutside = farEdge + (end - nearEdge);
                }
                // The shape animates from outside to its own coordinates, so at the end it sits
                // exactly where the layout put it.
                PropertyValuesHolder pvhStart = PropertyValuesHolder.ofFloat(startProperty, startOutside, horizontal ? shape.top : shape.left);
                PropertyValuesHolder pvhEnd = PropertyValuesHolder.ofFloat(endProperty, endOutside, horizontal ? shape.bottom : shape.right);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(shape, pvhStart, pvhEnd);
                animatorList.add(animator);
            }
        }

        // The removal pass finds earlier shapes with no current partner.
        for (int layer1ShapeIndex = 0; layer1ShapeIndex < layer1Shapes.size(); layer1ShapeIndex++) {
            FixedRectShape layer1Shape = layer1Shapes.get(layer1ShapeIndex);
            FixedRectShape currentLayerShape = null;
            for (int layer2ShapeIndex = 0; layer2ShapeIndex < layer2Shapes.size(); layer2ShapeIndex++) {

                FixedRectShape localShape = layer2Shapes.get(layer2ShapeIndex);
                if ((layer1Shape.tag == localShape.tag) && (Objects.equals(layer1Shape.id, localShape.id))) {
                    currentLayerShape = localShape;
                    break;
                }
            }
            if (currentLayerShape == null) {
                // The leftover is appended to the caller's current list, so it stays drawn while
                // it leaves, and it is recorded for removal at the end.
                layer2Shapes.add(layer1Shape);

                entryRectList.add(layer1Shape);
                float start = horizontal ? layer1Shape.top : layer1Shape.left;
                float end = horizontal ? layer1Shape.bottom : layer1Shape.right;
                float startOutside;
                float endOutside;
                // Strict less-than here, against less-or-equal when adding, sends ties to the far
                // side.
                if (start - BarAnimations.getStartEdge(horizontal, contentRect) < farEdge - end) {
                    startOutside = nearEdge - start;
                    endOutside = nearEdge - end;
                } else {
                    // For example, with a far edge at 100, a shape at 80..90 ends at 180..190.
                    startOutside = farEdge + start;
                    endOutside = farEdge + end;
                }
                // Leaving shapes run the other way, from their own place to the outside value.
                PropertyValuesHolder pvhStart = PropertyValuesHolder.ofFloat(startProperty, horizontal ? layer1Shape.top : layer1Shape.left, startOutside);
                PropertyValuesHolder pvhEnd = PropertyValuesHolder.ofFloat(endProperty, horizontal ? layer1Shape.bottom : layer1Shape.right, endOutside);

                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(layer1Shape, pvhStart, pvhEnd);
                animatorList.add(animator);
            }
        }
        // An empty animator list means the removal list is empty too, because every recorded shape
        // gets an animator, so no listener is needed.
        if (!animatorList.isEmpty()) {
            animatorSet.playTogether(animatorList);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android calls onAnimationEnd after a cancel as well, so the appended shapes
                    // leave the caller's list either way.
                    layer2Shapes.removeAll(entryRectList);
                }
            });
        }
        return animatorSet;
    }

    /**
     * Builds the animations for the bars, whiskers and boxes of a box plot.
     *
     * @param type   the chart type whose plot object holds the whiskers.
     * @param chart  the chart.
     * @param bars   the bars to animate.
     * @param shapes the shapes grouped by data set and x value to find neighbouring bars.
     * @return resultant animator set.
     */
    public static AnimatorSet buildBoxPlotAnimations(ChartView.ChartType type, final ChartView chart, ArrayList<SizedRectShape> bars, List<SizedRectShape> shapes) {
        boolean horizontal = chart.rotated;
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        // The layer stored under the given type holds the whisker lines; the BOXPLOT layer holds
        // the boxes and may be null.
        final CompositeLayer boxPlotCompositeObject = (CompositeLayer) chart.getPlotObjects().get(type);
        final ExtendedLayer boxPlotLayer = (ExtendedLayer) chart.getPlotObjects().get(ChartView.ChartType.BOXPLOT);

        if (boxPlotCompositeObject == null) {
            return animatorSet;
        }
        // A working copy of the whisker lines; it shrinks as bars claim their whiskers.
        ArrayList<ArrowLine> arrowLines = new ArrayList<>(boxPlotCompositeObject.shapes);
        ArrayList<ArrowLine> arrowElements = new ArrayList<>();
        ArrayList<FixedRectShape> shapeList = new ArrayList<>();

        // Every bar is disabled before the set is built; AnimationStartListener later receives the
        // same list.
        for (SizedRectShape shape : bars) {
            shape.enabled = false;
        }

        // Shapes are grouped by data-set index and then by x value, giving the BarAnimations
        // lookups neighbouring bars. A set that is not found falls under index -1 via indexOf.
        HashMap<Integer, HashMap<Object, List<SizedRectShape>>> dataSetStackXValuesMap = new HashMap<>();
        for (SizedRectShape sizedRectShape : shapes) {
            Entry entry = (Entry) sizedRectShape.tag;
            DataSet set = chart.getData().findDataSetForEntry(entry);
            int dataSetIndex = chart.getData().dataSets.indexOf(set);

            HashMap<Object, List<SizedRectShape>> xValuesMap = dataSetStackXValuesMap.get(dataSetIndex);
            if (xValuesMap == null) {
                xValuesMap = new HashMap<>();
                dataSetStackXValuesMap.put(dataSetIndex, xValuesMap);
            }

            List<SizedRectShape> rectShapes = xValuesMap.get(entry.xValue);
            if (rectShapes == null) {
                rectShapes = new ArrayList<>();
                xValuesMap.put(entry.xValue, rectShapes);
            }
            rectShapes.add(sizedRectShape);
        }

        // With no bars the empty set comes back without listeners.
        if (bars.size() != 0) {

            HashMap<Entry, Float> startXPositionBarMap = new HashMap<>();
            HashMap<Entry, Float> infoMap = new HashMap<>();
            HashMap<Entry, Float> tempStartXMap = new HashMap<>();
            Collection<String> setValues = chart.getData().labels;
            ArrayList<Entry> internalStringList = new ArrayList<>();
            HashMap<DataSet, List<Entry>> stringListHashMap = new HashMap<>();
            HashMap<String, Float> referenceBarMap = new HashMap<>();
            // This first pass works per chart label and computes a shared start point for each
            // group of bars and a reference edge for the label.
            for (String valueSet : setValues) {
                ArrayList<SizedRectShape> shapeArrayList = BarAnimations.filterBarsByLabel(chart, valueSet, type);
                if (shapeArrayList == null) {
                    continue;
                }

                // NaN marks a label that has no bar yet.
                referenceBarMap.put(valueSet, Float.NaN);
                // Only bars that belong to this animation are kept from the label's bars.
                shapeArrayList.retainAll(bars);
                // The per-label grouping is reset, so data sets are grouped within one label only.
                internalStringList.clear();
                stringListHashMap.clear();

                for (SizedRectShape shape : shapeArrayList) {
                    Entry entry = (Entry) shape.tag;
                    DataSet set = chart.getData().findDataSetForEntry(entry);

                    if (stringListHashMap.get(set) == null) {
                        stringListHashMap.put(set, new ArrayList<>());
                    }
                    stringListHashMap.get(set).add(entry);
                    internalStringList.add(entry);

                    float startPoint;
                    float bar1EndPosition;
                    // Position and extent are read along the value axis: left and width when
                    // rotated, top and height otherwise.
                    if (chart.rotated) {
                        startPoint = shape.left;
                        bar1EndPosition = shape.width;
                    } else {
                        startPoint = shape.top;
                        bar1EndPosition = shape.height;
                    }
                    startXPositionBarMap.put(entry, startPoint);
                    infoMap.put(entry, bar1EndPosition);

                    float aFloat = referenceBarMap.get(valueSet);
                    // Positive entries raise the reference to their largest far end, and negative
                    // ones lower it to their smallest start. For example, positive bars at top 10
                    // with height 30 and at top 50 with height 20 leave 70.
                    if ((entry.yValue >= 0) && (Float.isNaN(aFloat) || (startPoint + bar1EndPosition) > aFloat)) {
                        referenceBarMap.put(valueSet, startPoint + bar1EndPosition);
                    } else if ((entry.yValue < 0) && (Float.isNaN(aFloat) || (startPoint < aFloat))) {
                        referenceBarMap.put(valueSet, startPoint);
                    }

                }
                Set<DataSet> dataSetSet1 = stringListHashMap.keySet();
                for (DataSet dataSet : dataSetSet1) {
                    // Both arms test the same inverted flag, so this reduces to whether y axis 0
                    // is inverted.
                    boolean isReverseDirectionEnabled = chart.getYAxis(0).inverted && !chart.rotated || (chart.getYAxis(0).inverted && chart.rotated);

                    // These sentinels are overwritten by the largest and smallest starts found
                    // below.
                    float negativeValue = -Float.MAX_VALUE;
                    float positiveValue = Float.MAX_VALUE;
                    // Without inversion this finds the largest start among the set's non-negative
                    // bars and the smallest among its negative bars; inversion swaps which sign
                    // takes which.
                    for (Entry entry : stringListHashMap.get(dataSet)) {
                        if (isReverseDirectionEnabled) {
                            if (entry.yValue < 0) {
                                if (startXPositionBarMap.get(entry) > negativeValue) {
                                    negativeValue = startXPositionBarMap.get(entry);
                                }
                            } else {
                                if (startXPositionBarMap.get(entry) < positiveValue) {
                                    positiveValue = startXPositionBarMap.get(entry);
                                }
                            }
                        }
                        else  {
                            if (entry.yValue >= 0) {
                                if (startXPositionBarMap.get(entry) > negativeValue) {
                                    negativeValue = startXPositionBarMap.get(entry);
                                }
                            } else {
                                if (startXPositionBarMap.get(entry) < positiveValue) {
                                    positiveValue = startXPositionBarMap.get(entry);
                                }
                            }

                        }
                    }
                    // Every bar of one data set, sign and label gets the same start. The map
                    // outlives the label loop and is read per bar below.
                    for (Entry entry : stringListHashMap.get(dataSet)) {
                        if (isReverseDirectionEnabled) {
                            if (entry.yValue < 0) {
                                tempStartXMap.put(entry, negativeValue);
                            } else {
                                tempStartXMap.put(entry, positiveValue);
                            }
                        } else {
                            if (entry.yValue >= 0) {
                                tempStartXMap.put(entry, negativeValue);
                            } else {
                                tempStartXMap.put(entry, positiveValue);
                            }
                        }

                    }
                }
            }
            // The second pass builds one animator per bar, plus its whiskers and box.
            for (SizedRectShape shape : bars) {

                float height;
                if (horizontal) {
                    height = shape.width;
                } else {
                    height = shape.height;
                }

                Entry entry = (Entry) shape.tag;
                ArrowLine maxArrow = null;
                ArrowLine minArrow = null;

                // Whiskers are found by tag identity with the bar's entry. The id
                // max_whisker_horizontal_line marks the max line and any other matching line is
                // taken as min; the scan stops once both are found.
                for (ArrowLine arrowLine : arrowLines) {

                    if (arrowLine.tag != entry) {
                        continue;
                    }
                    if (arrowLine.id.equals("max_whisker_horizontal_line")) {
                        maxArrow = arrowLine;
                    } else {
                        minArrow = arrowLine;
                    }
                    if (maxArrow != null && minArrow != null) {
                        break;
                    }
                }


                FixedRectShape boxBarRectShape = null;

                // The box is looked up only when the type's layer is an ExtendedLayer, in the
                // BOXPLOT layer's nested shapes. Without a break the last match wins.
                if (boxPlotCompositeObject instanceof ExtendedLayer) {
                    for (FixedRectShape rectShape : new ArrayList<FixedRectShape>(boxPlotLayer.nestedShapes)) {
                        if (rectShape.tag == entry) {
                            boxBarRectShape = rectShape;
                        }
                    }
                }

                // Claimed whiskers leave the working copy so later bars scan fewer lines; removing
                // null changes nothing.
                arrowLines.remove(maxArrow);
                arrowLines.remove(minArrow);
                // Whiskers and boxes are collected for AnimationStartListener, including null when
                // none was found.
                arrowElements.add(maxArrow);
                arrowElements.add(minArrow);
                shapeList.add(boxBarRectShape);
                ObjectAnimator barAnimation;

                String widthHeightState = horizontal ? "width" : "height";
                String xyPositionState = horizontal ? "x" : "y";
                String startXYState = horizontal ? "startX" : "startY";
                String endXYState = horizontal ? "endX" : "endY";
                String connectToXYState = horizontal ? "connectToX" : "connectToY";

                // The bar's size along the value axis grows from zero to its laid-out extent.
                final PropertyValuesHolder widthHeight = PropertyValuesHolder.ofFloat(widthHeightState, 0f, height);

                float startPoint;
                if (horizontal) {
                    startPoint = shape.left;
                } else {
                    startPoint = shape.top;
                }

                // The default start is the shared group start from the first pass.
                float tempStartXValue = tempStartXMap.get(entry);
                PropertyValuesHolder yPoint = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                double value = entry.yValue;
                // This lookup finds the neighbouring bar in the same data set and x value, by
                // sign.
                SizedRectShape nextXBarObject = BarAnimations.findPreviousBar(chart, shape, dataSetStackXValuesMap, value >= 0);

                // When yValue is NaN neither branch below matches, so this animator from the group
                // start is the one kept.
                barAnimation = ObjectAnimator.ofPropertyValuesHolder(shape, widthHeight, yPoint);
                String label = entry.label;
                // This branch covers positive bars on a rotated chart and negative bars otherwise.
                if (value >= 0 && horizontal || value < 0 && !horizontal) {
                    if (nextXBarObject == null) {
                        nextXBarObject = BarAnimations.findFirstBar(chart, shape, dataSetStackXValuesMap, !(value >= 0));
                    }
                    PropertyValuesHolder yPointNext;
                    if (nextXBarObject != null) {
                        // start at the far end of the neighbouring bar
                        float nextBarHeight = horizontal ? nextXBarObject.width : nextXBarObject.height;
                        // For example, a neighbour at top 40 with height 25 gives a start of 65.
                        tempStartXValue = (horizontal ? nextXBarObject.left : nextXBarObject.top) + nextBarHeight;
                        yPointNext = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                    } else {
                        // With no previous or first bar, the start is the near edge of the
                        // following bar.
                        SizedRectShape followingBar = BarAnimations.findNextBar(chart, shape, dataSetStackXValuesMap, entry.yValue >= 0);
                        if (followingBar != null) {
                            tempStartXValue = horizontal ? followingBar.left : followingBar.top;
                            yPointNext = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                        } else {
                            // The last fallback is the label's reference edge from the first pass,
                            // looked up by the entry's label.
                            tempStartXValue = referenceBarMap.get(label);
                            yPointNext = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                        }
                    }
                    barAnimation = ObjectAnimator.ofPropertyValuesHolder(shape, widthHeight, yPointNext);
                } else if (value >= 0 && !horizontal || value < 0 && horizontal) {
                    PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue + height, startPoint);
                    if (nextXBarObject == null) {
                        nextXBarObject = BarAnimations.findFirstBar(chart, shape, dataSetStackXValuesMap, !(entry.yValue >= 0));
                    }
                    PropertyValuesHolder yPointNext;
                    if (nextXBarObject != null) {
                        // Here the neighbour's near edge is used rather than its far end.
                        tempStartXValue = horizontal ? nextXBarObject.left : nextXBarObject.top;
                        yPointNext = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                    } else {
                        SizedRectShape followingBar = BarAnimations.findNextBar(chart, shape, dataSetStackXValuesMap, entry.yValue >= 0);
                        if (followingBar != null) {
                            // start at the far end of the following bar
                            tempStartXValue = (horizontal ? followingBar.left : followingBar.top) + (horizontal ? followingBar.width : followingBar.height);
                            yPointNext = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                        } else {
                            // The fallback is the same label reference edge.
                            tempStartXValue = referenceBarMap.get(label);
                            yPointNext = PropertyValuesHolder.ofFloat(xyPositionState, tempStartXValue, startPoint);
                        }
                    }
                    barAnimation = ObjectAnimator.ofPropertyValuesHolder(shape, widthHeight, yPointNext);
                }
                // Whiskers start at the same point chosen for the bar, so they spread out with it.
                // Start, end and tip all move from that point to the line's own values.
                if (minArrow != null) {
                    float arrowStart = horizontal ? minArrow.left : minArrow.top;
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(minArrow,
                            PropertyValuesHolder.ofFloat(startXYState, tempStartXValue, arrowStart),
                            PropertyValuesHolder.ofFloat(endXYState, tempStartXValue, horizontal ? minArrow.right : minArrow.bottom),
                            PropertyValuesHolder.ofFloat(connectToXYState, tempStartXValue, horizontal ? minArrow.tipX : minArrow.tipY)));
                }
                if (maxArrow != null) {
                    float arrowStart = horizontal ? maxArrow.left : maxArrow.top;
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(maxArrow,
                            PropertyValuesHolder.ofFloat(startXYState, tempStartXValue, arrowStart),
                            PropertyValuesHolder.ofFloat(endXYState, tempStartXValue, horizontal ? maxArrow.right : maxArrow.bottom),
                            PropertyValuesHolder.ofFloat(connectToXYState, tempStartXValue, horizontal ? maxArrow.tipX : maxArrow.tipY)));
                }
                // The box grows from the same point; only its start and end along the value axis
                // are animated.
                if (boxBarRectShape != null) {
                    float boxStart = horizontal ? boxBarRectShape.left : boxBarRectShape.top;
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(boxBarRectShape,
                            PropertyValuesHolder.ofFloat(startXYState, tempStartXValue, boxStart),
                            PropertyValuesHolder.ofFloat(endXYState, tempStartXValue, horizontal ? boxBarRectShape.right : boxBarRectShape.bottom)));
                }
                animatorList.add(barAnimation);
            }

            ((ValueAnimator) animatorList.get(0)).addUpdateListener(new ChartInvalidateListener(chart));
            animatorSet.playTogether(animatorList);
            // AnimatorSet.setDuration sets every child's length, so unless the caller changes it
            // the values jump straight to their end.
            animatorSet.setDuration(0L);
            animatorSet.addListener(new AnimationStartListener(bars, boxPlotCompositeObject, arrowElements, boxPlotLayer, shapeList));
        }
        return animatorSet;
    }


    /**
     * The casts throw ClassCastException if the layer stored under the type is of another class. The result is never null: a fresh empty ElementGroup comes back when no
     * layer, no content or no children is found.
     */
    public static ElementGroup findPlotSettings(HashMap<ChartView.ChartType, Layer> plotObjects, ChartView.ChartType type) {
        ElementGroup settings = null;
        // Only BOXPLOT and BAR_RANGE read a stored layer; every other type gets a fresh empty
        // group. A null type throws NullPointerException at the switch.
        switch (type) {
            case BOXPLOT:
                // The layer is cast to its concrete class but only the content of BaseLayer is
                // read.
                BaseLayer extendedLayer = (ExtendedLayer) plotObjects.get(type);
                if (extendedLayer != null && extendedLayer.content != null && extendedLayer.content.children != null) {
                    settings = extendedLayer.content;
                }
                break;
            case BAR_RANGE:
                BaseLayer compositeLayer = (CompositeLayer) plotObjects.get(type);
                if (compositeLayer != null && compositeLayer.content != null && compositeLayer.content.children != null) {
                    settings = compositeLayer.content;
                }

                break;
        }
        if (settings == null) {
            settings = new ElementGroup();
        }
        return settings;
    }

    /**
     * Builds animations to remove old item and adds the new item.
     * <p>
     * The new items are moved in from outside the content area and the old items are moved out of it and removed at
     * the end.
     *
     * @param chart           the chart.
     * @param excludedEntries the entries whose shapes are not moved in.
     * @param layer1Shapes    the earlier shapes.
     * @param layer2Shapes    the current shapes.
     * @return resultant animator set.
     */
    public static AnimatorSet buildConnectorAddRemoveAnimations(ChartView chart, List<Entry> excludedEntries, List<ArrowLine> layer1Shapes, List<ArrowLine> layer2Shapes) {
        AnimatorSet animatorSet = new AnimatorSet();

        if (layer1Shapes.isEmpty()) {
            return animatorSet;
        }
        if (excludedEntries == null)
            excludedEntries = new ArrayList<>();
        List<Animator> animatorList = new LinkedList<>();
        List<ArrowLine> entryRectList = new LinkedList<>();

        boolean horizontal = chart.rotated;
        // Connectors add the tip coordinate on the same axis, so the line and its point shift as
        // one.
        String startXYState = horizontal ? "startY" : "startX";
        String endXYState = horizontal ? "endY" : "endX";
        String connectToXYState = horizontal ? "connectToY" : "connectToX";

        // The content-rect edges along the chosen axis bound the slide-in and slide-out distances.
        RectF rectF = chart.getViewPortHandler().contentRect;
        float nearEdge = horizontal ? rectF.top : rectF.left;
        float farEdge = horizontal ? rectF.bottom : rectF.right;

        for (int currentShapeIndex = 0; currentShapeIndex < layer2Shapes.size(); currentShapeIndex++) {
            ArrowLine shape = layer2Shapes.get(currentShapeIndex);
            // Excluded entries get no slide-in and simply appear in place.
            if (excludedEntries.contains(shape.tag))
                continue;
            ArrowLine matchingShape = null;
            for (int earlierShapeIndex = 0; earlierShapeIndex < layer1Shapes.size(); earlierShapeIndex++) {
                ArrowLine earlierShape = layer1Shapes.get(earlierShapeIndex);
                // Tags are compared by identity and ids by Objects.equals; a paired connector is
                // left to the move animation.
                if (shape.tag == earlierShape.tag && Objects.equals(shape.id, earlierShape.id)) {
                    matchingShape = earlierShape;
                    break;
                }
            }

            if (matchingShape == null) {
                float startXY = horizontal ? shape.top : shape.left;
                float endXY = horizontal ? shape.bottom : shape.right;
                float connectToXY = horizontal ? shape.tipY : shape.tipX;

                float startXOutside;
                float endXOutside;
                float toXOutside;
                // shift the shape by one content length towards its nearer edge
                if (startXY - BarAnimations.getStartEdge(horizontal, rectF) <= farEdge - endXY) {
                    startXOutside = nearEdge - (farEdge - startXY);
                    endXOutside = nearEdge - (farEdge - endXY);
                    // The tip shifts by the same offset. With content from 0 to 100, a tip at 25
                    // starts from -75, keeping the arrow's shape.
                    toXOutside = nearEdge - (farEdge - connectToXY);
                } else {
                    // On the far side everything moves one content length out; a tip at 85 starts
                    // from 185.
                    startXOutside = (startXY - nearEdge) + farEdge;
                    endXOutside = farEdge + (endXY - nearEdge);
                    toXOutside = farEdge + (connectToXY - nearEdge);
                }

                PropertyValuesHolder pvhStart = PropertyValuesHolder.ofFloat(startXYState, startXOutside, horizontal ? shape.top : shape.left);
                PropertyValuesHolder pvhEnd = PropertyValuesHolder.ofFloat(endXYState, endXOutside, horizontal ? shape.bottom : shape.right);
                PropertyValuesHolder pvhConnect = PropertyValuesHolder.ofFloat(connectToXYState, toXOutside, horizontal ? shape.tipY : shape.tipX);

                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(shape, pvhStart, pvhEnd, pvhConnect);
                animatorList.add(animator);
            }
        }

        for (int earlierShapeIndex = 0; earlierShapeIndex < layer1Shapes.size(); earlierShapeIndex++) {
            ArrowLine earlierShape = layer1Shapes.get(earlierShapeIndex);
            ArrowLine currentMatch = null;
            for (int currentShapeIndex = 0; currentShapeIndex < layer2Shapes.size(); currentShapeIndex++) {

                ArrowLine currentShape = layer2Shapes.get(currentShapeIndex);
                if (earlierShape.tag == currentShape.tag && Objects.equals(earlierShape.id, currentShape.id)) {
                    currentMatch = currentShape;
                    break;
                }
            }
            // An earlier connector with no current partner must leave the content area.
            if (currentMatch == null) {
                // It is appended to the caller's current list so it stays drawn while moving out,
                // and it is recorded for removal.
                layer2Shapes.add(earlierShape);

                entryRectList.add(earlierShape);
                float startXY = horizontal ? earlierShape.top : earlierShape.left;
                float endXY = horizontal ? earlierShape.bottom : earlierShape.right;
                float connectToXY = horizontal ? earlierShape.tipY : earlierShape.tipX;

                float startXOutside;
                float endXOutside;
                float toXOutside;
                // Strict less-than sends ties to the far side, unlike the less-or-equal used when
                // adding.
                if (startXY - BarAnimations.getStartEdge(horizontal, rectF) < farEdge - endXY) {
                    startXOutside = nearEdge - startXY;
                    endXOutside = nearEdge - endXY;
                    toXOutside = nearEdge - connectToXY;
                } else {
                    // For example, with a far edge at 100, a tip at 85 ends at 185.
                    startXOutside = farEdge + startXY;
                    endXOutside = farEdge + endXY;
                    toXOutside = farEdge + connectToXY;
                }
                PropertyValuesHolder pvhStart = PropertyValuesHolder.ofFloat(startXYState, horizontal ? earlierShape.top : earlierShape.left, startXOutside);
                PropertyValuesHolder pvhEnd = PropertyValuesHolder.ofFloat(endXYState, horizontal ? earlierShape.bottom : earlierShape.right, endXOutside);
                PropertyValuesHolder pvhConnect = PropertyValuesHolder.ofFloat(connectToXYState, horizontal ? earlierShape.tipY : earlierShape.tipX, toXOutside);

                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(earlierShape, pvhStart, pvhEnd, pvhConnect);
                animatorList.add(animator);
            }
        }
        // As with points, an empty animator list implies nothing was appended, so no listener is
        // added.
        if (!animatorList.isEmpty()) {
            animatorSet.playTogether(animatorList);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This runs after both normal end and cancel and removes the appended
                    // connectors from the caller's list.
                    layer2Shapes.removeAll(entryRectList);
                }
            });
        }
        return animatorSet;
    }
}
