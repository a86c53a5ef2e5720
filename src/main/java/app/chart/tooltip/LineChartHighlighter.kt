/*
 * Turns a touch on a line-chart shape into a highlight that the chart draws. onTouch maps the
 * touch point to data values and takes the closest entry of the touched data set as the key. It
 * then collects, from every visible LINE data set, the entries at the key's x, using a binary
 * search that steps around entries whose x is NaN. From those entries it builds a highlight line
 * across the content rect, a filled marker for each qualifying entry, and a text callout placed to
 * stay inside the content rect. The result goes into the chart's highlightedObjects and
 * lastSelectedEntries, and a touch that yields the stored selection again clears it.
 */
package app.chart.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import app.chart.shape.AnimatedItem
import app.chart.shape.PathShape
import app.chart.shape.Shape
import app.chart.shape.StyledShape
import app.chart.shape.TextShape
import app.touch.TouchHandler
import chart.data.DataSet
import chart.data.Entry
import chart.series.SeriesStyle
import com.zoho.charts.plot.utils.ChartUtils
import com.zoho.charts.plot.utils.PooledPoint
import app.chart.selection.SelectionInfo
import kotlin.math.min

/**
 * A TouchHandler whose only behaviour is onTouch. Its three pixel sizes are read from dimension
 * resources once, at construction, and are each passed through ChartUtils.convertDpToPixel.
 */
class LineChartHighlighter(val context: Context, chartEntries: ArrayList<*>) : TouchHandler {
    init {
        ChartUtils.convertDpToPixel(context.resources.getDimension(R.dimen._2sdp))
    }

    /**
     * Stroke width of the highlight line when the key entry is the first or the last entry of the
     * touched set, but not its only entry.
     */
    val edgeStrokeWidth: Float = ChartUtils.convertDpToPixel(context.resources.getDimension(R.dimen._4sdp))
    /**
     * Stroke width of the highlight line for an interior key entry and for a set that holds a
     * single entry.
     */
    val strokeWidth: Float = ChartUtils.convertDpToPixel(context.resources.getDimension(R.dimen._6sdp))
    /**
     * Pixel shift of the highlight line's x: added when the key entry is at index 0, subtracted
     * when it is at the last index.
     */
    val edgeOffset: Float = ChartUtils.convertDpToPixel(context.resources.getDimension(R.dimen._5sdp))

    /**
     * Does nothing when shape is null. Otherwise chartView and event must be non-null, and shape
     * must be a StyledShape whose tag is a DataSet; if any of these fails, the !! or the cast
     * throws.
     */
    override fun onTouch(event: MotionEvent?, shape: Shape?, chartView: com.zoho.charts.plot.charts.ChartView?, selectionInfo: SelectionInfo?) {
        if (shape != null) {
            // This bare expression throws if chartView is null and smart-casts it to non-null for
            // the rest of the method.
            chartView!!
            // The touched set gives the key entry and its index, and it is the only set counted
            // for the edge tests further down.
            val shapeSet = (shape as StyledShape).tag as DataSet
            val searchMode = DataSet.SearchMode.CLOSEST

            // When chartView.rotated is set, the touch's y goes through xTransformer and its x through
            // y(), so pixels is always ordered (x value, y value).
            val pixels = if (chartView.rotated) {
                doubleArrayOf(chartView.plotTransformerX.toValue(event!!.y), chartView.plotTransformerY.toValue(event.x))
            } else {
                doubleArrayOf(chartView.plotTransformerX.toValue(event!!.x), chartView.plotTransformerY.toValue(event.y))
            }
            // The key entry is looked up by both the x and the y value of the touch. Its x decides
            // which entries are collected from every set, and its y filters them.
            val nearestEntry = shapeSet.getEntryForXValue(pixels[0], pixels[1], searchMode)
            // Index of the key within the touched set. It is used only to decide whether the
            // highlight line sits at the first or the last entry.
            val distShorterIndex = shapeSet.getEntryIndex(nearestEntry)

            // Filled set by set, in the order getDataSetsByType returns the sets, and within a set
            // in ascending index order.
            val finalHighlightedEntries = ArrayList<Entry>()

            // Only LINE data is searched. Hidden sets add nothing, and sets with no visible
            // entry skip the search and also add nothing.
            chartView.data.getDataSetsByType(com.zoho.charts.plot.charts.ChartView.ChartType.LINE).forEach { data ->
                if (data.visible) {
                    // Key coordinates. x is matched with exact double equality; a NaN y turns the
                    // y filter off.
                    val x = nearestEntry.xValue
                    val y = nearestEntry.yValue
                    // Matches for the current set only. They are appended to the shared result
                    // after the search.
                    val entriesForHighlightMode = ArrayList<Entry>()
                    // Binary search over the entries for the ones lying at x
                    if (!data.empty) {
                        // The search assumes the entries are sorted by x, apart from entries whose
                        // x is NaN, which are handled as they are met.
                        var high = data.entries.size - 1
                        var low = 0
                        while (low <= high) {
                            // Integer midpoint. For example, low 0 and high 9 give mid 4.
                            var mid = (high + low) / 2
                            val midEntry = data.getEntryForIndex(mid)
                            var midX = midEntry.xValue
                            if (midX.isNaN()) {
                                // A NaN x at mid is replaced by the x of the nearest entry with a
                                // real x. A result of -1 ends the search for this set with no matches.
                                val valid = data.nearestIndexWithX(Double.NaN, mid)
                                if (valid == -1) {
                                    break
                                }
                                midX = data.getEntryForIndex(valid).xValue
                            }
                            // Exact equality: only entries with the very same x as the key count,
                            // so a near value never matches.
                            if (x == midX) {
                                if (midEntry.xValue.isNaN()) {
                                    // The match came through a substituted index, so mid moves to
                                    // the nearest entry at x. A result of -1 ends the
                                    // search.
                                    mid = data.nearestIndexWithX(x, mid)
                                    if (mid == -1) {
                                        break
                                    }
                                }
                                // Walk back to the first entry at x
                                var previous = data.getEntryForIndex(mid - 1)
                                // start holds the lowest index seen with a real x equal to the
                                // key's. Entries with a NaN x are walked past but never become
                                // start.
                                var start = mid
                                // Stops at index 0 or at the first earlier entry with a real x
                                // different from the key's. Example with x values [1, 2, NaN, 2,
                                // 2, 3], key 2 and mid 3: index 2 is NaN and is passed over, index
                                // 1 is 2 so start becomes 1, and index 0 has x 1, which ends the
                                // walk.
                                while (mid > 0) {
                                    val previousX = previous.xValue
                                    if (previousX != x && !previousX.isNaN()) {
                                        break
                                    }
                                    if (!previous.xValue.isNaN()) {
                                        start = mid - 1
                                    }
                                    mid--
                                    previous = data.getEntryForIndex(mid - 1)
                                }
                                // Scans forward from start, collecting entries at x. Continuing
                                // the example, it keeps indices 1, 3 and 4 if their y passes,
                                // skips the NaN at index 2, and stops at index 5, whose x is 3.
                                var index = start
                                val count = data.entries.size
                                while (index < count) {
                                    val entry = data.getEntryForIndex(index)
                                    val entryX = entry.xValue
                                    if (entryX == x) {
                                        // An entry is kept only if it is visible and, unless
                                        // the key y is NaN, its y equals the key y exactly.
                                        if (entry.visible && (y.isNaN() || entry.yValue == y)) {
                                            entriesForHighlightMode.add(entry)
                                        }
                                    } else {
                                        // An entry with a NaN x never ends the run, so matches on
                                        // either side of it are still reached.
                                        if (!entryX.isNaN()) {
                                            break
                                        }
                                    }
                                    index++
                                }
                                // Once the run at x has been scanned, the search over this set
                                // ends, so each set adds at most one contiguous run of matches.
                                break
                            }
                            // Halves the range using midX, which may be the substituted x of a
                            // nearby entry rather than the x of the entry at mid.
                            if (x > midX) {
                                low = mid + 1
                            } else {
                                high = mid - 1
                            }
                        }
                    }
                    // A set with no match, or with every match filtered out by visibility or y,
                    // adds nothing.
                    finalHighlightedEntries.addAll(entriesForHighlightMode)
                }
            }

            // The touched set under a second name, compared by identity when entries are counted.
            val dataSet = shapeSet
            val oldSelectedEntry = chartView.lastSelectedEntries
            // The chart's list of highlight shapes. Both branches below clear it, and only the
            // first refills it.
            val highlightedObject = chartView.highlightedObjects
            // The lists are compared with != on lists, that is, element-wise equals. When a
            // selection is stored and equals the new one, the touch repeats it and the else branch
            // clears it; in any other case the highlight is rebuilt.
            if (oldSelectedEntry == null || chartView.lastSelectedEntries != finalHighlightedEntries) {
                // Removes the previous highlight so that only the new one is drawn.
                highlightedObject.clear()
                // Size of the touched set, used in the edge tests. For example, 10 entries make
                // index 9 the last entry.
                var totalNumberOfEntries = 0
                // Counts entries in the touched set only, the same set distShorterIndex comes
                // from. The edge tests below compare against this count.
                chartView.data.dataSets.forEach { set ->
                    if (set === dataSet) {
                        // Identity comparison, so only the exact touched set instance is counted,
                        // even when another set would be equal to it.
                        totalNumberOfEntries += set.entries.size
                    }
                }
                val set = chartView.data.findDataSetForEntry(finalHighlightedEntries[0])
                // First holds the screen position of the highlight line. The marker loop then
                // replaces it with a new array for each marker, and the callout anchors at
                // whatever it holds last.
                var entryPosition = FloatArray(2)
                // Parent shape of the highlight. The markers and the callout become its children,
                // and it is the only object added to highlightedObjects.
                val highlightPath = PathShape()
                // Precomputed positions, indexed as [0][setIndex][entryIndex] with element 0 sent
                // through the X transformer and element 1 through the Y transformer. When it is
                // null the let block is skipped, and highlightPath is added with no line and no
                // children.
                val finalYValues = chartView.finalYDataValues
                finalYValues?.let {
                    // A single entry is both first and last, so it gets no offset. Example: with
                    // 10 entries in the touched set, index 9 is the last one and its x moves left by
                    // edgeOffset.
                    if (totalNumberOfEntries == 1) {
                        entryPosition[0] = chartView.plotTransformerX.transform(finalHighlightedEntries[0].xValue)
                    } else if (distShorterIndex == 0) {
                        entryPosition[0] = chartView.plotTransformerX.transform(finalHighlightedEntries[0].xValue) + edgeOffset
                    } else if (distShorterIndex == totalNumberOfEntries - 1) {
                        entryPosition[0] = chartView.plotTransformerX.transform(finalHighlightedEntries[0].xValue) - edgeOffset
                    } else {
                        entryPosition[0] = chartView.plotTransformerX.transform(finalHighlightedEntries[0].xValue)
                    }

                    entryPosition[1] = chartView.plotTransformerY.transform(finalHighlightedEntries[0].yValue)
                    val path = Path()
                    // The line spans the content rect. When rotated it is horizontal at y =
                    // entryPosition[0], from left to right; otherwise it is vertical at x =
                    // entryPosition[0], from top to bottom.
                    val lineRect = chartView.viewPortHandler.contentRect
                    if (chartView.rotated) {
                        path.moveTo(lineRect.left, entryPosition[0])
                        path.lineTo(lineRect.right, entryPosition[0])
                    } else {
                        path.moveTo(entryPosition[0], lineRect.top)
                        path.lineTo(entryPosition[0], lineRect.bottom)
                    }
                    highlightPath.linePath = path
                    highlightPath.id = "highlight"
                    // The highlight colour is resolved against the context's theme.
                    highlightPath.strokeColor = context.resources.getColor(R.color.highlighted_line_color, context.theme)
                    highlightPath.paintStyle = Paint.Style.STROKE
                    // The tests run in the same order as the offset tests above, so a single-entry
                    // set takes the check for a sole entry first and gets strokeWidth, even though
                    // its index is both 0 and the last.
                    if (totalNumberOfEntries == 1) {
                        highlightPath.strokeWidth = strokeWidth
                    } else if (distShorterIndex == 0) {
                        highlightPath.strokeWidth = edgeStrokeWidth
                    } else if (distShorterIndex == totalNumberOfEntries - 1) {
                        highlightPath.strokeWidth = edgeStrokeWidth
                    } else {
                        highlightPath.strokeWidth = strokeWidth
                    }

                    // One marker per highlighted entry whose set is visible and has a non-null shape
                    // style. Other entries get no marker.
                    val updatedShapeAnimatedItems = ArrayList<Shape>(finalHighlightedEntries.size)
                    // Labels for the callout. A label is added only for an entry that also
                    // produced a marker and whose y is not exactly 0.0.
                    val highLightedLabels = arrayListOf<String>()
                    // run keeps i and length scoped to this loop.
                    run {
                        var i = 0
                        val length = finalHighlightedEntries.size
                        while (i < length) {
                            val e = finalHighlightedEntries[i]
                            // Each highlighted entry must belong to a set that findDataSetForEntry
                            // can find, or !! throws.
                            val set = chartView.data.findDataSetForEntry(e)
                            // indexOf uses equals and returns the first match. curIndex and
                            // setIndex together address the precomputed positions in finalYValues.
                            val curIndex = set!!.entries.indexOf(e)
                            val setIndex = chartView.data.dataSets.indexOf(set)
                            // A fresh array for each marker, so after the loop the callout anchors
                            // at the last entry that produced a marker.
                            val option = set.style
                            // The set's style must be a SeriesStyle, or the cast throws.
                            val seriesStyle = option as SeriesStyle
                            if (set.visible) {
                                val shapeStyle = seriesStyle.shape
                                shapeStyle?.let {
                                    entryPosition = FloatArray(2)
                                    val size = shapeStyle.size
                                    // Marker radius is the smaller of size.pointX and size.pointY, plus
                                    // ChartUtils.convertDpToPixel(2F).
                                    var radius = min(size.pointX, size.pointY)
                                    radius += ChartUtils.convertDpToPixel(2F)
                                    // The marker is placed from the precomputed values, not from
                                    // the entry's raw x and y.
                                    entryPosition[0] = chartView.plotTransformerX.transform(finalYValues[0]!![setIndex]!![curIndex]!![0])
                                    entryPosition[1] = chartView.plotTransformerY.transform(finalYValues[0]!![setIndex]!![curIndex]!![1])
                                    // An entry with y exactly 0.0 still gets a marker but gives no
                                    // label. If every highlighted entry has y 0.0, no callout is
                                    // drawn.
                                    if (e.yValue != 0.0) {
                                        highLightedLabels.add(e.text)
                                    }
                                    // Under rotated the screen x and y are swapped for the
                                    // marker, matching the swap done when reading the touch.
                                    val animatedItem = if (chartView.rotated) {
                                        AnimatedItem().also {
                                            it.x = entryPosition[1]
                                            it.y = entryPosition[0]
                                        }
                                    } else {
                                        AnimatedItem().also {
                                            it.x = entryPosition[0]
                                            it.y = entryPosition[1]
                                        }
                                    }
                                    // Width and height are both the radius, so the marker is as
                                    // tall as it is wide.
                                    animatedItem.size = PooledPoint.obtain(radius, radius)
                                    // The outline colour comes from the series' shape style; the
                                    // fill colour comes from the data set.
                                    animatedItem.strokeColor = seriesStyle.shape.strokeColor
                                    animatedItem.paintStyle = Paint.Style.FILL
                                    animatedItem.fillColor = set.getFillColor()
                                    updatedShapeAnimatedItems.add(animatedItem)
                                }
                            }
                            ++i
                        }
                    }

                    // Labels are added only where markers are made, so when this runs,
                    // entryPosition holds the position of the last marker.
                    if (highLightedLabels.isNotEmpty()) {
                        // path, textPaint and textBounds are read through Callout itself, so every
                        // callout shares them. The path is reset further down before it is
                        // rebuilt.
                        val path = Callout.path
                        val anchorX = entryPosition[0]
                        val anchorY = entryPosition[1]
                        val chartRect = chartView.contentRect
                        val callout = Callout()

                        val textPaint = Callout.textPaint
                        // The shared paint is set to size 30 before measuring, the same size each
                        // TextShape below is given, so the measured and drawn text agree.
                        textPaint.textSize = 30f
                        val padding = Callout.padding
                        var totalHeight = padding
                        val textBounds = Callout.textBounds

                        // Starts below any real width, so the first label sets it.
                        var maxWidth = -Int.MAX_VALUE
                        for (label in highLightedLabels) {
                            // Writes the label's measured width and height into textBounds as
                            // pointX and pointY.
                            ChartUtils.calcTextSize(Callout.textPaint, label, textBounds)
                            maxWidth = maxWidth.coerceAtLeast(textBounds.pointX.toInt())
                            // Each label adds its height plus Callout.lineSpacing.
                            totalHeight += textBounds.pointY.toInt() + Callout.lineSpacing
                        }
                        // Example: with padding 10, labels 80 and 60 wide, each 20 tall, and
                        // lineSpacing 4, totalHeight is 10 + 24 + 24 = 58, contentHeight is 68 and
                        // contentWidth is 100.
                        val contentWidth = maxWidth + 2 * padding
                        val contentHeight = totalHeight + Callout.padding

                        // A trial box used only to choose the placement. It is centred on anchorX,
                        // top tests a box that sits wholly above the anchor, and middleTop and
                        // bottom test a box centred on the anchor vertically. Example: anchorX 50
                        // and width 100 give left 0 and right 100.
                        val left = anchorX - contentWidth / 2
                        val right = anchorX + contentWidth / 2
                        val top = anchorY - contentHeight
                        val middleTop = anchorY - contentHeight / 2
                        val bottom = anchorY + contentHeight / 2

                        // The first test asks whether a box above the anchor would cross the top
                        // of the content rect. Example: anchorY 40, contentHeight 68 and a rect
                        // top of 0 give top = -28, so a TOP placement is chosen, and TOP_LEFT if
                        // left is also below the rect's left edge.
                        if (top < chartRect.top) {
                            callout.placement = Callout.Placement.TOP_CENTER
                            if (left < chartRect.left) {
                                callout.placement = Callout.Placement.TOP_LEFT
                            } else if (right > chartRect.right) {
                                callout.placement = Callout.Placement.TOP_RIGHT
                            }
                        } else if (middleTop > chartRect.top && bottom < chartRect.bottom && left < chartRect.left) {
                            callout.placement = Callout.Placement.LEFT_CENTER
                        } else if (middleTop > chartRect.top && bottom < chartRect.bottom && right > chartRect.right) {
                            callout.placement = Callout.Placement.RIGHT_CENTER
                        } else {
                            // The fallback when nothing above applies. It still moves to the left
                            // or right variant when the centred box would overflow horizontally.
                            callout.placement = Callout.Placement.BOTTOM_CENTER
                            if (left < chartRect.left) {
                                callout.placement = Callout.Placement.BOTTOM_LEFT
                            } else if (right > chartRect.right) {
                                callout.placement = Callout.Placement.BOTTOM_RIGHT
                            }
                        }

                        // Clears the shape left by the previous callout in the shared path.
                        path.reset()
                        // Filled with one TextShape per label, in the order the labels were
                        // collected.
                        val textShapes = callout.textShapes
                        // BOTTOM_CENTER falls to the else branch.
                        when (callout.placement) {
                            // The path starts at the anchor as the arrow tip, runs to the box's
                            // top edge arrowSize in from its left corner, goes around the box, and
                            // closes back to the anchor, leaving a wedge at the top-left corner.
                            // Example: anchor (5, 30), arrowOffset 10, gap 8 and width 100 give
                            // boxLeft 15, boxTop 38 and boxRight 115.
                            Callout.Placement.TOP_LEFT -> {
                                // Box below the anchor, to its right
                                val gap = Callout.gap
                                path.moveTo(anchorX, anchorY)
                                val boxLeft = Callout.arrowOffset + anchorX
                                val arrowSize = 20f
                                val boxTop = gap + anchorY
                                path.lineTo(boxLeft + arrowSize, boxTop)
                                val boxRight = contentWidth + boxLeft
                                path.lineTo(boxRight, boxTop)
                                val boxBottom = anchorY + (contentHeight + gap)
                                path.lineTo(boxRight, boxBottom)
                                path.lineTo(boxLeft, boxBottom)
                                path.lineTo(boxLeft, arrowSize + boxTop)
                                path.close()

                                // Lines start padding below the box top. Each originY is a
                                // baseline at curY plus the measured height, and the next line
                                // starts lineSpacing below that baseline.
                                var curY = boxTop + padding
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        // Left-aligned text, padding in from boxLeft.
                                        originX = Callout.padding + anchorX + Callout.arrowOffset
                                        textAlign = Paint.Align.LEFT
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            // The TOP_LEFT layout mirrored upward: the box bottom sits gap above
                            // the anchor and its top sits contentHeight + gap above it, with the
                            // wedge at the bottom-left corner.
                            Callout.Placement.BOTTOM_LEFT -> {
                                // Box above the anchor, to its right
                                val gap = Callout.gap
                                val boxHeight = contentHeight + gap
                                path.moveTo(anchorX, anchorY)
                                val boxLeft = Callout.arrowOffset + anchorX
                                val boxBottom = anchorY - gap
                                val arrowSize = 20f
                                path.lineTo(boxLeft, boxBottom - arrowSize)
                                val boxTop = anchorY - boxHeight
                                path.lineTo(boxLeft, boxTop)
                                val boxRight = contentWidth + boxLeft
                                path.lineTo(boxRight, boxTop)
                                path.lineTo(boxRight, boxBottom)
                                path.lineTo(boxLeft + arrowSize, boxBottom)
                                path.close()

                                // Equals boxTop + padding, so the text starts padding below the
                                // top of the box.
                                var curY = anchorY - (boxHeight - padding)
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        originX = Callout.padding + anchorX + Callout.arrowOffset
                                        textAlign = Paint.Align.LEFT
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            // The TOP_LEFT layout mirrored sideways: boxRight is arrowOffset left
                            // of the anchor, the box extends contentWidth further left, and the
                            // wedge is at the top-right corner.
                            Callout.Placement.TOP_RIGHT -> {
                                // Box below the anchor, to its left
                                val gap = Callout.gap
                                path.moveTo(anchorX, anchorY)
                                val boxRight = anchorX - Callout.arrowOffset
                                val arrowSize = 20f
                                val boxTop = gap + anchorY
                                path.lineTo(boxRight - arrowSize, boxTop)
                                val boxLeft = boxRight - contentWidth
                                path.lineTo(boxLeft, boxTop)
                                val boxBottom = anchorY + (contentHeight + gap)
                                path.lineTo(boxLeft, boxBottom)
                                path.lineTo(boxRight, boxBottom)
                                path.lineTo(boxRight, arrowSize + boxTop)
                                path.close()

                                var curY = boxTop + padding
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        // Right-aligned text, padding in from boxRight.
                                        originX = anchorX - Callout.padding - Callout.arrowOffset
                                        textAlign = Paint.Align.RIGHT
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            // Box above and to the left of the anchor, with the wedge at its
                            // bottom-right corner. The box top is contentHeight + gap above the
                            // anchor.
                            Callout.Placement.BOTTOM_RIGHT -> {
                                // Box above the anchor, to its left
                                val gap = Callout.gap
                                val boxHeight = contentHeight + gap
                                path.moveTo(anchorX, anchorY)
                                val boxRight = anchorX - Callout.arrowOffset
                                val boxBottom = anchorY - gap
                                val arrowSize = 20f
                                path.lineTo(boxRight, boxBottom - arrowSize)
                                val boxTop = anchorY - boxHeight
                                path.lineTo(boxRight, boxTop)
                                val boxLeft = boxRight - contentWidth
                                path.lineTo(boxLeft, boxTop)
                                path.lineTo(boxLeft, boxBottom)
                                path.lineTo(boxRight - arrowSize, boxBottom)
                                path.close()

                                var curY = anchorY - (boxHeight - padding)
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        // Right-aligned against boxRight minus padding, as in
                                        // TOP_RIGHT.
                                        originX = anchorX - Callout.padding - Callout.arrowOffset
                                        textAlign = Paint.Align.RIGHT
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            // Reuses left and right from the placement test, so the box is centred
                            // on anchorX. The arrow is a notch from the anchor to points
                            // arrowOffset on either side along the box's top edge.
                            Callout.Placement.TOP_CENTER -> {
                                // Box below the anchor, centered
                                val gap = Callout.gap
                                path.moveTo(anchorX, anchorY)
                                val arrowOffset = Callout.arrowOffset
                                val boxTop = gap + anchorY
                                path.lineTo(anchorX - arrowOffset, boxTop)
                                path.lineTo(left, boxTop)
                                val boxBottom = anchorY + (contentHeight + gap)
                                path.lineTo(left, boxBottom)
                                path.lineTo(right, boxBottom)
                                path.lineTo(right, boxTop)
                                path.lineTo(arrowOffset + anchorX, boxTop)
                                path.close()

                                var curY = boxTop + padding
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        // Centre-aligned on anchorX, the box's horizontal centre.
                                        originX = anchorX
                                        textAlign = Paint.Align.CENTER
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            // The box's right edge is gap left of the anchor, and the box spans
                            // contentHeight centred on anchorY. The arrow notch meets that edge at
                            // anchorY ± arrowOffset.
                            Callout.Placement.RIGHT_CENTER -> {
                                // Box left of the anchor, vertically centered
                                val gap = Callout.gap
                                path.moveTo(anchorX, anchorY)
                                val boxRight = anchorX - gap
                                val arrowOffset = Callout.arrowOffset
                                path.lineTo(boxRight, anchorY - arrowOffset)
                                val halfHeight = contentHeight / 2
                                val boxTop = anchorY - halfHeight
                                path.lineTo(boxRight, boxTop)
                                val boxLeft = anchorX - (contentWidth + gap)
                                path.lineTo(boxLeft, boxTop)
                                val boxBottom = halfHeight + anchorY
                                path.lineTo(boxLeft, boxBottom)
                                path.lineTo(boxRight, boxBottom)
                                path.lineTo(boxRight, anchorY + arrowOffset)
                                path.close()

                                var curY = boxTop + padding
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        // Right-aligned text, padding in from the box's right
                                        // edge, which sits gap left of the anchor.
                                        originX = anchorX - Callout.gap - Callout.padding
                                        textAlign = Paint.Align.RIGHT
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            // The mirror of RIGHT_CENTER: the box's left edge is gap right of the
                            // anchor, and the notch is on that edge.
                            Callout.Placement.LEFT_CENTER -> {
                                // Box right of the anchor, vertically centered
                                val gap = Callout.gap
                                path.moveTo(anchorX, anchorY)
                                val boxLeft = gap + anchorX
                                val arrowOffset = Callout.arrowOffset
                                path.lineTo(boxLeft, anchorY - arrowOffset)
                                val halfHeight = contentHeight / 2
                                val boxTop = anchorY - halfHeight
                                path.lineTo(boxLeft, boxTop)
                                val boxRight = contentWidth + gap + anchorX
                                path.lineTo(boxRight, boxTop)
                                val boxBottom = halfHeight + anchorY
                                path.lineTo(boxRight, boxBottom)
                                path.lineTo(boxLeft, boxBottom)
                                path.lineTo(boxLeft, anchorY + arrowOffset)
                                path.close()

                                var curY = boxTop + padding
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        // Left-aligned text, padding in from the box's left edge.
                                        originX = Callout.gap + anchorX + Callout.padding
                                        textAlign = Paint.Align.LEFT
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }

                            else -> {
                                // Box above the anchor, centered
                                val gap = Callout.gap
                                // The box sits above the anchor, with its bottom gap above it,
                                // centred horizontally between left and right. The notch is on the
                                // bottom edge at anchorX ± arrowOffset.
                                val boxHeight = contentHeight + gap
                                path.moveTo(anchorX, anchorY)
                                val arrowOffset = Callout.arrowOffset
                                val boxBottom = anchorY - gap
                                path.lineTo(anchorX - arrowOffset, boxBottom)
                                path.lineTo(left, boxBottom)
                                val boxTop = anchorY - boxHeight
                                path.lineTo(left, boxTop)
                                path.lineTo(right, boxTop)
                                path.lineTo(right, boxBottom)
                                path.lineTo(arrowOffset + anchorX, boxBottom)
                                path.close()

                                // Equals boxTop + padding, as in the other placements that put the
                                // box above the anchor.
                                var curY = anchorY - (boxHeight - padding)
                                for (label in highLightedLabels) {
                                    ChartUtils.calcTextSize(Callout.textPaint, label, Callout.textBounds)
                                    TextShape().apply {
                                        text = label
                                        originX = anchorX
                                        textAlign = Paint.Align.CENTER
                                        originY = curY + Callout.textBounds.pointY.toInt()
                                        textSize = 30f
                                        fillColor = Color.WHITE
                                    }.also {
                                        textShapes.add(it)
                                        curY = it.originY + Callout.lineSpacing
                                    }
                                }
                            }
                        }

                        // The callout is added after all markers, so it is the last child.
                        updatedShapeAnimatedItems.add(callout)
                    }

                    // Replaces any earlier children with this touch's markers and callout.
                    highlightPath.children = updatedShapeAnimatedItems
                }

                // The new selection is stored on the chart and passed to the action listener, if one
                // is set.
                highlightedObject.add(highlightPath)
                chartView.lastSelectedEntries = finalHighlightedEntries
                chartView.chartActionListener?.onSelectionCleared(chartView, finalHighlightedEntries)
            } else {
                // Second touch on the same selection: the highlight shapes are removed.
                highlightedObject.clear()
                // Passing null clears the stored selection and tells the action listener that
                // nothing is selected.
                chartView.lastSelectedEntries = null
                chartView.chartActionListener?.onSelectionCleared(chartView, null)
            }
            // Runs after either branch, so the chart redraws both a new highlight and a cleared
            // one.
            chartView.invalidate()
        }
    }

}
