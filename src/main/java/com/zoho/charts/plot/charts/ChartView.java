package com.zoho.charts.plot.charts;

import chart.axis.ColorAxis;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import app.chart.data.PackedBubbleController;
import app.chart.data.SankeyWebManager;
import app.chart.data.WordCloudWebManager;
import com.zoho.charts.plot.utils.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.chart.axis.AxisOptions;
import app.chart.axis.AxisScaleRenderer;
import app.chart.axis.LabelFormatter;
import app.chart.data.GeoLayerState;
import app.chart.shape.BaseLayer;
import app.chart.shape.CompositeContainer;
import app.chart.shape.KeyLayer;
import app.chart.shape.ListContainer;
import app.chart.shape.PackedBubblePlotObject;
import app.chart.shape.QueueLayer;
import app.chart.shape.SheetLayer;
import app.chart.shape.TooltipContainer;
import app.chart.shape.ContentLayer;
import app.chart.shape.Element2;
import app.chart.shape.FixedRectShape;
import app.chart.shape.FrameLayer;
import app.chart.shape.Layer;
import app.chart.shape.Shape;
import app.chart.shape.ShapeState;
import app.chart.shape.StyledShape;
import app.chart.shape.WindowLayer;
import app.highlight.AreaRangeHighlighter;
import app.highlight.ChartHighlighter;
import app.highlight.SliceHighlighter;
import app.highlight.Highlight;
import app.highlight.StackedHighlighter;
import chart.gesture.ZoomGestureListener;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.data.LegendEntry;
import chart.render.AxisLabelHelper;
import chart.render.BarSeriesBuilder;
import chart.render.BubbleLabelRenderer;
import chart.render.FunnelRenderer;
import chart.render.HeatMapRenderer;
import chart.render.HorizontalAxisRenderer;
import chart.render.LinePathBuilder;
import chart.render.PieRenderer;
import chart.render.XAxisRenderer;
import chart.render.YAxisRenderer;
import charts.style.BarPlotOptions;
import charts.style.ColorStyle;
import charts.style.FunnelPlotOptions;
import charts.style.LineStyle;
import charts.style.SankeyOptions;
import options.PackedBubbleOptions;
import charts.style.PieOptions;
import charts.style.PlotOptions;

/**
 * The chart view: keeps the data, the axes and the plot objects built for each ChartType its data
 * holds, and draws them.
 */
public class ChartView extends ChartBase {
    /** the holder of the marker shown over a highlighted entry; none unless one is set */
    public MarkerHolder markerHolder;

    /** the states of the shapes an animation runs between: each axis' shapes, as generateAxes builds them */
    public final ChartState chartState = new ChartState();
    /** the grid lines of the axes that have them on, drawn under the plots */
    public final ArrayList<FixedRectShape> gridLines = new ArrayList<>();
    /** computes each axis' tick interval and values */
    final AxisScaleRenderer axisScaleRenderer = new AxisScaleRenderer();
    public GeoLayerState geoLayerState;
    /** data sets being removed, newest first */
    public final LinkedList<Object> removalStack = new LinkedList<>();
    /** the highlight waiting for the axes to be laid out */
    public Highlight pendingHighlight;

    public boolean animationEnabled = true;
    public boolean animating;
    public boolean selectionEnabled = true;
    public boolean drawingEnabled = true;
    public boolean labelsVisible = true;
    public boolean boxplotsEnabled = true;
    /** bars of the same x are stacked instead of grouped */
    public boolean stack;
    /** the chart is drawn rotated, its bars running across; setRotated keeps it in step for the builders that read it */
    public boolean inverted;
    public boolean useLabelCache;
    public boolean useNumberFormatter;
    public int maxVisibleCount = 100;

    /** fling state of the pan gesture, pixels per second */
    public boolean flingActive;
    public float flingVelocityX;
    public float flingVelocityY;

    /** the selected object, or null */
    public Object selection;
    WordCloudWebManager wordCloudManager;
    /** the sankey's and the packed bubbles' layout runners, made when their plot is first built */
    SankeyWebManager sankeyWebManager;
    PackedBubbleController packedBubbleController;
    /** the labels of the packed bubbles' data sets */
    public LabelFormatter labelFormatter = new LabelFormatter();

    /** colours and labels of the chart's categories */
    public final ColorAxis colorAxis = new ColorAxis();

    public ChartView(Context context) {
        super(context);
        xAxis = new AxisOptions();
        xAxis.position = AxisOptions.Position.BOTTOM;
        AxisOptions yAxis = new AxisOptions();
        yAxis.position = AxisOptions.Position.LEFT;
        yAxisList.add(yAxis);
        xAxis.viewPortHandler = viewPortHandler;
        yAxis.viewPortHandler = viewPortHandler;
        plotTransformerX = xAxis.transformer;
        plotTransformerY = yAxis.transformer;
        // The chart's touches go to its gesture listener, which hands taps, pans, long presses and
        // pinches to the touch holders
        legendRenderer = new ZoomGestureListener(this);
        setOnTouchListener((v, event) -> touchEnabled && legendRenderer.onTouch(v, event));
    }

    public void setData(ChartData data) {
        chartData = data;
        dataMissing = data == null || data.dataSets.isEmpty();
        offsetCalculated = false;
        // Each type's layer and plot options exist from here on, so callers can set the options
        // before the plots are built
        if (data != null) {
            for (ChartType type : new ArrayList<>(data.dataSetsByType.keySet())) {
                preparePlotObjects(type);
            }
            // Touches find their entry through the highlighter of the data's kind, unless one is set
            // (a pie's through the slice shapes)
            ChartType type = data.dataSets.isEmpty() ? null : data.dataSets.get(0).chartType;
            if (highlighter == null && type != null) {
                highlighter = type == ChartType.PIE ? new SliceHighlighter(this)
                        : type == ChartType.BAR ? new StackedHighlighter(this)
                        : type == ChartType.AREA_RANGE ? new AreaRangeHighlighter(this)
                        : new ChartHighlighter(this);
            }
            handLegendEntries(data);
        }
        // A chart laid out before its data came gets no size change, so its plots are built here
        if (getWidth() > 0 && getHeight() > 0) {
            refresh(false);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * The legend's rows, one per data set with its label and colour (the set as its tag), go to
     * the action listener, which builds the legend from them (ChartContainer.onEntrySelected)
     */
    void handLegendEntries(ChartData data) {
        if (chartActionListener == null) {
            return;
        }
        ArrayList rows = new ArrayList<>();
        for (DataSet set : data.dataSets) {
            LegendEntry row = new LegendEntry();
            row.label = set.label;
            row.dashPattern = new int[]{set.getColor()};
            row.tag = set;
            rows.add(row);
        }
        chartActionListener.onEntrySelected(this, rows);
    }

    @Override
    public void setRotated(boolean value) {
        super.setRotated(value);
        inverted = value;
    }

    /**
     * Once the chart has its size, the plots of the data it holds are built, before the pre-draw
     * (entry animations) and the first draw
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (chartData != null && !dataMissing && w > 0 && h > 0) {
            refresh(false);
        }
    }

    public List<AxisOptions> getYAxisList() {
        return yAxisList;
    }

    public AxisOptions getYAxis(int index) {
        return yAxisList.get(index);
    }

    public AxisOptions getYAxis() {
        return getYAxis(0);
    }

    /** y value the bars and areas start from: 0 when the y range holds it, else the nearer end */
    public double getBaseLine() {
        AxisOptions y = getYAxis();
        return Math.max(y.axisMinimum, Math.min(0.0, y.axisMaximum));
    }

    /**
     * The values the plot builders and highlighters read: under y axis 0, per data set index, per
     * entry index, {x, y} of each visible entry
     */
    public void computeFinalValues() {
        cachedValues.clear();
        HashMap<Integer, java.util.LinkedHashMap<Integer, double[]>> bySet = new HashMap<>();
        for (int i = 0; i < chartData.dataSets.size(); i++) {
            DataSet set = chartData.dataSets.get(i);
            java.util.LinkedHashMap<Integer, double[]> byEntry = new java.util.LinkedHashMap<>();
            for (int j = 0; j < set.entries.size(); j++) {
                Entry e = set.entries.get(j);
                if (e.visible) {
                    byEntry.put(j, new double[]{e.xValue, e.yValue});
                }
            }
            bySet.put(i, byEntry);
        }
        cachedValues.put(0, bySet);
    }

    public HashMap<Integer, HashMap<Integer, java.util.LinkedHashMap<Integer, double[]>>> getFinalYDataValues() {
        return cachedValues;
    }

    @Override
    public double getYChartMax() {
        return getYAxis().axisMaximum;
    }

    @Override
    public double getYChartMin() {
        return getYAxis().axisMinimum;
    }

    @Override
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    /** recomputes the data bounds and the axes from the data */
    public void notifyDataChanged() {
        ChartData data = chartData;
        if (data == null) {
            dataMissing = true;
            return;
        }
        // sets added or removed since the data was built change the types it holds
        data.rebuildDataSetsByType();
        data.calcMinMax();
        layOutCategories(data);
        dataMissing = data.dataSets.isEmpty();
        calculateMinMax(true);
    }

    /**
     * Entries given by label stand on the x axis by their label's index, in the order the sets give
     * their labels; two or more bar sets stand side by side within each label's slot, laid out by
     * groupBars with the bar plot options' width, offset and spacing.
     */
    void layOutCategories(ChartData data) {
        data.labels.clear();
        for (DataSet set : data.dataSets) {
            int at = 0;
            for (Entry e : set.entries) {
                if (e.label == null) {
                    continue;
                }
                int index = data.labels.indexOf(e.label);
                if (index < 0) {
                    data.labels.add(at, e.label);
                    index = at;
                }
                at = index + 1;
            }
        }
        data.updateLabelValues(data.dataSets);
        xAxis.labels = data.labelToIndex.keySet().toArray(new String[0]);
        xAxis.transformer.labels = xAxis.labels;
        data.groupIndices = new int[0][];
        int groups = 0;
        for (DataSet set : data.getDataSetsByType(ChartType.BAR)) {
            groups += set.visible && !set.empty ? 1 : 0;
        }
        PlotOptions bars = (PlotOptions) plotOptions.get(ChartType.BAR);
        if (groups > 1 && bars != null && !data.labelToIndex.isEmpty()) {
            data.groupIndices = new int[groups][];
            for (int i = 0; i < groups; i++) {
                data.groupIndices[i] = new int[]{i};
            }
            data.groupBars(ChartType.BAR, bars.barWidth, bars.barOffset, bars.barSpacing);
        }
    }

    /**
     * Sets each axis' range from the data (x from the x values, y from the y values, 0 kept in
     * range), and each transformer's domain and pixel range from the content area.
     */
    @Override
    public void calculateMinMax(boolean autoScale) {
        ChartData data = chartData;
        if (data != null && autoScale) {
            double xMin = data.xMin;
            double xMax = data.xMax;
            if (xMin > xMax) {
                xMin = 0;
                xMax = 0;
            }
            // half a category of room at each end, unless groupBars has laid out the slots' edges
            double xPadding = data.groupIndices.length > 1 ? 0 : 0.5;
            xAxis.axisMinimum = xMin - xPadding;
            xAxis.axisMaximum = xMax + xPadding;
            xAxis.axisRange = xAxis.axisMaximum - xAxis.axisMinimum;
            double yMin = data.yMin;
            double yMax = data.yMax;
            if (yMin > yMax) {
                yMin = 0;
                yMax = 0;
            }
            yMin = Math.min(0, yMin);
            yMax = Math.max(0, yMax);
            if (yMax == yMin) {
                yMax = yMin + 1;
            }
            for (AxisOptions y : yAxisList) {
                if (y.limitMode == AxisOptions.LimitMode.CUSTOM) {
                    y.axisMinimum = Double.isNaN(y.minLimit) ? yMin : y.minLimit;
                    y.axisMaximum = Double.isNaN(y.maxLimit) ? yMax : y.maxLimit;
                } else {
                    y.axisMinimum = yMin;
                    y.axisMaximum = yMax + (yMax - yMin) * 0.1;
                }
                y.axisRange = y.axisMaximum - y.axisMinimum;
            }
        }
        updateTransformers();
    }

    /** maps the x axis across the content area (down it when rotated) and the y axes along the other side */
    public void updateTransformers() {
        RectF content = viewPortHandler.contentRect;
        Transformer x = xAxis.transformer;
        x.setDomain(xAxis.axisMinimum, xAxis.axisMaximum);
        if (rotated) {
            x.setRange(content.top, content.bottom);
        } else {
            x.setRange(content.left, content.right);
        }
        for (AxisOptions y : yAxisList) {
            Transformer t = y.transformer;
            t.setDomain(y.axisMinimum, y.axisMaximum);
            if (rotated) {
                t.setRange(content.left, content.right);
            } else {
                t.setRange(content.bottom, content.top);
            }
        }
        plotTransformerX = x;
        plotTransformerY = getYAxis().transformer;
    }

    /** content area: the view less the extra offsets and room for the axis labels */
    @Override
    public void calculateOffsets() {
        float labelRoom = ChartUtils.convertDpToPixel(24f);
        float left = extraLeftOffset + (getYAxis().enabled && !rotated ? labelRoom * 1.5f : 0f);
        float bottom = extraBottomOffset + (xAxis.enabled ? labelRoom : 0f);
        float top = extraTopOffset + ChartUtils.convertDpToPixel(8f);
        float right = extraRightOffset + ChartUtils.convertDpToPixel(8f);
        if (rotated) {
            left = extraLeftOffset + (xAxis.enabled ? labelRoom * 1.5f : 0f);
            bottom = extraBottomOffset + (getYAxis().enabled ? labelRoom : 0f);
        }
        viewPortHandler.restrainViewPort(left, top, right, bottom);
        updateTransformers();
    }

    public void refresh() {
        refresh(false);
    }

    /** recomputes data, layout and plot objects and redraws */
    public void refresh(boolean animate) {
        notifyDataChanged();
        offsetCalculated = false;
        if (getWidth() > 0 && getHeight() > 0) {
            calculateOffsets();
            offsetCalculated = true;
        }
        generatePlotObjects(animate);
        invalidate();
    }

    /** drops highlights before the plot objects are rebuilt for an animation */
    public void prepareForAnimation() {
        clearHighlights();
        offsetCalculated = false;
    }

    public void generatePlotObjects() {
        generatePlotObjects(false);
    }

    /** rebuilds the plot objects of every chart type the data holds */
    public void generatePlotObjects(boolean animate) {
        if (chartData == null) {
            return;
        }
        computeFinalValues();
        for (ChartType type : new ArrayList<>(chartData.dataSetsByType.keySet())) {
            preparePlotObjects(type);
            Layer layer = plotObjects.get(type);
            switch (type) {
                case BAR:
                    ((BaseLayer) layer).content = BarSeriesBuilder.buildBarSeries(this, type);
                    break;
                case LINE:
                case AREA_RANGE:
                    ((BaseLayer) layer).content = LinePathBuilder.buildSeries(this, type);
                    break;
                case PIE:
                    computePieAngles();
                    PieRenderer.createPlotObjects(this);
                    break;
                case FUNNEL:
                    FunnelRenderer.generateSeries(this);
                    break;
                case HEAT_MAP:
                    HeatMapRenderer.generateBars(this);
                    break;
                case BUBBLE:
                    BubbleLabelRenderer.drawValues(this);
                    break;
                case SANKEY:
                    // the layout script places nodes and links; its result builds the shapes
                    getSankeyDataWrapper().new SankeyLayoutTask(true).run();
                    break;
                case PACKED_BUBBLE:
                    getPackedBubbleDataWrapper().runLayout(true);
                    break;
                default:
                    break;
            }
        }
        generateAxes();
    }

    /**
     * Builds each axis' shapes into chartState.states, where ChartAnimations reads them and onDraw
     * draws them: first the axis' ticks (AxisScaleRenderer: the interval its maxLabelCount allows,
     * then the values), then its line, labels and title by XAxisRenderer and YAxisRenderer, or on a
     * rotated chart by AxisLabelHelper down the side and HorizontalAxisRenderer across; and a grid
     * line at each tick of an axis with grid lines on. A pie has no axes.
     */
    public void generateAxes() {
        chartState.states.clear();
        gridLines.clear();
        RectF content = viewPortHandler.contentRect;
        if (chartData.dataSetsByType.containsKey(ChartType.PIE) || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        List<AxisOptions> axes = new ArrayList<>(yAxisList);
        axes.add(0, xAxis);
        for (AxisOptions axis : axes) {
            axisScaleRenderer.computeAxisPositions(this, axis, axis.getLabelWidth(), axis.getLabelHeight());
            axisScaleRenderer.computeEntries(axis.axisMinimum, axis.axisMaximum, axis);
            if (axis == xAxis) {
                chartState.states.add(rotated ? AxisLabelHelper.createRenderData(this, axis) : XAxisRenderer.buildAxisShapes(this, axis));
            } else if (rotated) {
                // the rotated y axis' builder reads its labels' flag as showTicks
                axis.showTicks = axis.drawLabels;
                chartState.states.add(HorizontalAxisRenderer.generateHorizontalYAxis(this, axis));
            } else {
                chartState.states.add(YAxisRenderer.createAxis(this, axis));
            }
            if (!axis.gridLinesEnabled || !axis.enabled) {
                continue;
            }
            // the axis maps its values across the chart (x, or y when rotated) or up it
            boolean across = (axis == xAxis) != rotated;
            for (int i = 0; i < axis.tickCount; i++) {
                float p = axis.transformer.transform(axis.values[i]);
                if (across ? !viewPortHandler.isInBoundsX(p) : !viewPortHandler.isInBoundsY(p)) {
                    continue;
                }
                FixedRectShape line = new FixedRectShape();
                line.left = across ? p : content.left;
                line.right = across ? p : content.right;
                line.top = across ? content.top : p;
                line.bottom = across ? content.bottom : p;
                line.setFillColor(axis.lineColor);
                line.strokeWidth = axis.lineWidth;
                line.tag = axis.values[i];
                gridLines.add(line);
            }
        }
    }

    /**
     * The pie options' per-slice angles PieRenderer reads: for each entry it steps its index over
     * (all but hidden labelled ones), the slice's own angle (angleOffsets) and the angle up to its
     * end from the start angle (sweepAngles); visible entries share 360 degrees by value.
     */
    public void computePieAngles() {
        PieOptions options = (PieOptions) plotOptions.get(ChartType.PIE);
        List<DataSet> sets = chartData.getDataSetsByType(ChartType.PIE);
        if (options == null || sets == null || sets.isEmpty()) {
            return;
        }
        List<Entry> slices = new ArrayList<>();
        double total = 0;
        for (Entry e : sets.get(sets.size() - 1).entries) {
            boolean drawn = e.label != null && !Double.isNaN(e.yValue);
            if (!drawn || e.visible) {
                slices.add(e);
                total += drawn ? Math.abs(e.yValue) : 0;
            }
        }
        options.angleOffsets = new float[slices.size()];
        options.sweepAngles = new float[slices.size()];
        float end = 0f;
        for (int i = 0; i < slices.size(); i++) {
            Entry e = slices.get(i);
            boolean drawn = e.label != null && !Double.isNaN(e.yValue) && total > 0;
            options.angleOffsets[i] = drawn ? (float) (Math.abs(e.yValue) / total * 360.0) : 0f;
            end += options.angleOffsets[i];
            options.sweepAngles[i] = end;
        }
    }

    public void preparePlotObjects() {
        generatePlotObjects(false);
    }

    /**
     * Makes sure the chart type has its plot layer (the layer class each builder fills: a frame layer
     * for bars, a window layer for lines, a composite container for pies, and so on for funnels, heat
     * maps, bubbles, sankeys, packed bubbles and word clouds; a content layer otherwise) and its plot
     * options, and records the type's data sets.
     */
    public void preparePlotObjects(ChartType type) {
        if (!plotObjects.containsKey(type)) {
            BaseLayer layer;
            switch (type) {
                case BAR:
                    layer = new FrameLayer();
                    break;
                case LINE:
                    layer = new WindowLayer();
                    break;
                case PIE:
                    layer = new CompositeContainer();
                    break;
                case FUNNEL:
                    layer = new QueueLayer();
                    break;
                case HEAT_MAP:
                    layer = new SheetLayer();
                    break;
                case BUBBLE:
                    layer = new KeyLayer();
                    break;
                case SANKEY:
                    layer = new ListContainer();
                    break;
                case PACKED_BUBBLE:
                    layer = new PackedBubblePlotObject();
                    break;
                case WORD_CLOUD:
                    layer = new TooltipContainer();
                    break;
                default:
                    layer = new ContentLayer();
                    break;
            }
            plotObjects.put(type, layer);
        }
        if (!plotOptions.containsKey(type)) {
            switch (type) {
                case BAR:
                    plotOptions.put(type, new BarPlotOptions());
                    break;
                case PIE:
                    plotOptions.put(type, new PieOptions());
                    break;
                case FUNNEL:
                    plotOptions.put(type, new FunnelPlotOptions());
                    break;
                case HEAT_MAP:
                    plotOptions.put(type, new LineStyle());
                    break;
                case BUBBLE:
                    plotOptions.put(type, new ColorStyle());
                    break;
                case SANKEY:
                    plotOptions.put(type, new SankeyOptions());
                    break;
                case PACKED_BUBBLE:
                    plotOptions.put(type, new PackedBubbleOptions());
                    break;
                default:
                    break;
            }
        }
        List<DataSet> sets = chartData == null ? null : chartData.getDataSetsByType(type);
        dataSetsByPlot.put(type, sets == null ? new ArrayList<>() : new ArrayList<>(sets));
    }

    /** lays the chart out before a gesture reads its shapes */
    public void prepareForGesture() {
        if (!offsetCalculated && getWidth() > 0 && getHeight() > 0) {
            calculateOffsets();
            offsetCalculated = true;
        }
    }

    public void clearRenderers() {
        plotObjects.clear();
    }

    public void clearHighlights() {
        highlightedObjects.clear();
        lastSelectedDataSet = null;
        lastSelectedEntries = null;
        selection = null;
    }

    public void setSelection(Object selection) {
        this.selection = selection;
        invalidate();
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setBoxplotsEnabled(boolean enabled) {
        this.boxplotsEnabled = enabled;
    }

    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
        invalidate();
    }

    public void setLabelsVisible(boolean visible) {
        this.labelsVisible = visible;
        invalidate();
    }

    /** the shape in list with the same tag as shape, or null */
    @SuppressWarnings("unchecked")
    public static <T extends Element2> T findMatchingShape(List list, T shape) {
        if (list == null || shape == null) {
            return null;
        }
        for (Object o : list) {
            if (o instanceof Element2 && ((Element2) o).tag == shape.tag) {
                return (T) o;
            }
        }
        return null;
    }

    /** the first entry of the set after xValue, or null */
    public static Entry findNextEntry(DataSet set, double xValue) {
        Entry best = null;
        for (Entry e : set.entries) {
            if (e.xValue > xValue && (best == null || e.xValue < best.xValue)) {
                best = e;
            }
        }
        return best;
    }

    /** the last entry of the set before xValue, or null */
    public static Entry findPreviousEntry(DataSet set, double xValue) {
        Entry best = null;
        for (Entry e : set.entries) {
            if (e.xValue < xValue && (best == null || e.xValue > best.xValue)) {
                best = e;
            }
        }
        return best;
    }

    /** the colour axis' colour for the entry's label where the axis names it, else its set's colour for its index */
    public int getEntryColor(DataSet set, Entry entry) {
        int category = Arrays.asList(colorAxis.labels).indexOf(entry.label);
        if (category >= 0 && category < colorAxis.colors.length) {
            return colorAxis.colors[category];
        }
        int index = set.getEntryIndex(entry);
        return set.getColor(Math.max(index, 0));
    }

    public int getEntryColor(Entry entry) {
        DataSet set = chartData == null ? null : chartData.findDataSetForEntry(entry);
        return set == null ? 0 : getEntryColor(set, entry);
    }

    /** the entry's value text, from its set's formatter or the chart's default one */
    public String getEntryLabel(Entry entry) {
        DataSet set = chartData == null ? null : chartData.findDataSetForEntry(entry);
        if (set != null && set.getValueFormatter() != null) {
            return set.getValueFormatter().formatDouble(entry.yValue);
        }
        return defaultValueFormatter.formatDouble(entry.yValue);
    }

    /** the plot shape drawn for the set, or null */
    public StyledShape getPlotObject(DataSet set) {
        return getPlotObjectValue(set, set.chartType);
    }

    @Override
    public Shape buildHighlight(Highlight highlight) {
        if (chartData == null) {
            return null;
        }
        DataSet set = chartData.getDataSetByIndex(highlight.dataSetIndex);
        if (set == null) {
            return null;
        }
        // the highlighter knows what its entry index counts (a set's entries, or those at its x)
        Entry entry = highlighter != null ? highlighter.getEntryForHighlight(highlight) : set.getEntryForIndex(highlight.entryIndex);
        if (entry == null) {
            return null;
        }
        // A line's points stand inside its path, which carries the set its touch handler reads
        Shape shape = getHighlightForObject(entry);
        return shape != null ? shape : getPlotObject(set);
    }

    public void hideDataSet(DataSet set, long duration) {
        set.visible = false;
        set.hidden = true;
        refresh(duration > 0);
        ArrayList<DataSet> sets = new ArrayList<>();
        sets.add(set);
        // the legend greys the rows of hidden sets
        if (chartActionListener != null) {
            chartActionListener.onDataHighlighted(this, null, sets, true);
        }
    }

    public void showDataSets(ArrayList sets) {
        for (Object o : sets) {
            ((DataSet) o).visible = true;
            ((DataSet) o).hidden = false;
        }
        refresh(false);
        // the legend shows the rows of these sets as visible again
        if (chartActionListener != null) {
            chartActionListener.onMultiSelected(this, null, sets, true);
        }
    }

    public void hideEntries(ArrayList entries, long duration) {
        for (Object o : entries) {
            ((Entry) o).visible = false;
        }
        refresh(duration > 0);
    }

    public void showEntries(ArrayList entries, long duration) {
        for (Object o : entries) {
            ((Entry) o).visible = true;
        }
        refresh(duration > 0);
    }

    public void removeDataSets(ArrayList<DataSet> sets, long duration) {
        if (chartData != null) {
            chartData.dataSets.removeAll(sets);
        }
        refresh(duration > 0);
    }

    /** redraws after the values of the given entries changed, animated when a duration is given */
    public void updateDataSetsTimed(ArrayList<Entry> entries, long duration) {
        refresh(duration > 0);
    }

    /** takes the given entries out of their data sets and redraws */
    public void removeDataSetsTimed(ArrayList<Entry> entries, long duration) {
        if (chartData != null) {
            for (Entry entry : entries) {
                DataSet set = chartData.findDataSetForEntry(entry);
                if (set != null) {
                    set.entries.remove(entry);
                }
            }
        }
        refresh(duration > 0);
    }

    /** the offset, in pixels, of an entry's label from its point: the data set's label offset */
    public PointF2 getLabelAlignment(DataSet set, Entry entry) {
        return PointF2.getInstance(ChartUtils.convertDpToPixel(set.labelOffset.x), ChartUtils.convertDpToPixel(set.labelOffset.y));
    }

    /** the word cloud's layout runner, made when a word cloud first needs it */
    public WordCloudWebManager getWordCloudManager() {
        if (wordCloudManager == null) {
            wordCloudManager = new WordCloudWebManager(this);
        }
        return wordCloudManager;
    }

    /** the sankey's layout runner; the chart must hold sankey data when it is first asked for */
    public SankeyWebManager getSankeyDataWrapper() {
        if (sankeyWebManager == null) {
            sankeyWebManager = new SankeyWebManager(this);
        }
        return sankeyWebManager;
    }

    /** the packed bubbles' layout runner */
    public PackedBubbleController getPackedBubbleDataWrapper() {
        if (packedBubbleController == null) {
            packedBubbleController = new PackedBubbleController(this);
        }
        return packedBubbleController;
    }

    public ColorAxis getColorAxis() {
        return colorAxis;
    }

    /** replaces the data's sets and redraws */
    @SuppressWarnings("unchecked")
    public void updateDataSets(ArrayList<DataSet> sets) {
        if (chartData == null) {
            setData(new ChartData(sets));
        } else {
            chartData.dataSets.clear();
            chartData.dataSets.addAll(sets);
        }
        refresh(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null || dataMissing || !drawingEnabled) {
            return;
        }
        Paint paint = drawPaint;
        drawShapes(gridLines, canvas, paint);
        for (Object type : plotObjects.keySet()) {
            // only the layers of types the data still holds; others keep shapes of the old data
            if (chartData.dataSetsByType.containsKey(type)) {
                plotObjects.get(type).draw(canvas, paint);
            }
        }
        // The axes over the plots: each one's line, labels, limit-line labels and title
        for (ShapeState state : chartState.states) {
            drawShapes(Arrays.asList(state.element, state.style, state.title), canvas, paint);
            drawShapes(state.shapes, canvas, paint);
            drawShapes(state.elements, canvas, paint);
        }
        // Highlights, such as tap tooltips, draw over the plots.
        for (Shape shape : highlightedObjects) {
            shape.draw(canvas, paint);
        }
    }

    /** draws each shape of the list that is there, if the list is */
    private static void drawShapes(List<?> shapes, Canvas canvas, Paint paint) {
        if (shapes == null) {
            return;
        }
        for (Object shape : shapes) {
            if (shape != null) {
                ((Shape) shape).draw(canvas, paint);
            }
        }
    }

    /** the states of the shapes an animation runs between */
    public static final class ChartState {
        public final ArrayList<ShapeState> states = new ArrayList<>();
    }

    /** The plot types a chart can draw; LegendClickListener reads PIE, BAR and FUNNEL by position (0, 1, 6). */
    public enum ChartType {
        PIE, BAR, LINE, BUBBLE, SCATTER, RADAR, FUNNEL, PACKED_BUBBLE, BOXPLOT, DIAL, AREA_RANGE,
        WORD_CLOUD, WATERFALL, MARIMEKKO, SANKEY, HEAT_MAP, GEO_HEATMAP, BUBBLE_PIE, BAR_RANGE
    }
}
