/*
 * Abstract chart view holding the data, axes, plot options and drawn shape layers shared by every
 * chart type. The constructor runs init, which sets display metrics, the animator, touch holders
 * and default flags. When the view gets a size, onSizeChanged updates the ViewPortHandler, asks
 * the subclass to recalculate min/max, and posts any queued jobs. onDraw calculates offsets once
 * when data is set and otherwise draws the no-data text. Touch lookups go from a pixel through the
 * viewport bounds check to the highlighter or multi-highlighter, and then to the subclass's
 * buildHighlight.
 */
package com.zoho.charts.plot.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.LabelCache;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import app.highlight.Highlight;
import app.highlight.Highlighter;
import app.highlight.HighlighterManager;
import animation.ChartAnimator;
import app.chart.axis.AxisOptions;
import app.chart.axis.Description;
import app.format.DecimalNumberFormat;
import app.format.NumberFormatter;
import app.touch.TouchHolder;
import app.chart.offset.OffsetCollection;
import charts.style.BaseOptions;
import chart.gesture.ZoomGestureListener;
import app.chart.shape.AnimatedItem;
import app.chart.shape.Layer;
import app.chart.shape.Shape;
import app.chart.shape.StyledShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Base-class of all Chart-View must extend this class.
 */
public abstract class ChartBase extends RelativeLayout {

    /** the default number formatter */
    public NumberFormatter defaultValueFormatter;

    /** object that holds all data of the chart */
    @SerializedName("data")
    protected ChartData chartData;

    /** x-axis object */
    @SerializedName("xAxis")
    protected AxisOptions xAxis;

    /** Indicates if the chart view has been rotated */
    public boolean rotated;

    /**
     * Runnables waiting for the view to get a size. onSizeChanged posts each one and then empties
     * the list, so a job added afterwards waits for the next size change.
     */
    public final ArrayList<Runnable> jobs = new ArrayList<>();
    /**
     * init sets this to 500 dp converted to pixels. setMaxHighlightDistance also takes dp.
     */
    public float maxHighlightDistance = 0f;

    /**
     * Used by getHighlightByTouch when multiHighlighter is null or holds at most one highlighter.
     * If this is also null, no highlight is found.
     */
    public Highlighter highlighter;

    /** the currently highlighted shapes */
    public final LinkedList<Shape> highlightedObjects = new LinkedList<>();

    /** true when the chart has no data to draw */
    public boolean dataMissing;

    /**
     * Options per chart type, read from the "plotOption" JSON key. init clears the map.
     */
    @SerializedName("plotOption")
    protected HashMap<ChartType, BaseOptions> plotOptions = new HashMap<>();

    /**
     * Drawn shape layers by chart type. getHighlightForObject and getPlotObjectValue search them
     * by tag.
     */
    public final HashMap<ChartType, Layer> plotObjects = new HashMap<>();

    public final HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> cachedValues = new HashMap<>();

    /** the animator object used to perform animations on the chart data */
    public ChartAnimator animator;

    /** used instead of the single highlighter when it holds more than one highlighter */
    public HighlighterManager multiHighlighter;

    /** the y-axes objects */
    @SerializedName("yAxis")
    protected List<AxisOptions> yAxisList = new ArrayList<>();

    public final HashMap<ChartType, List<DataSet>> dataSetsByPlot = new HashMap<>();

    public final Matrix touchMatrix = new Matrix();

    public final LinkedList<ArrayList<Object>> pendingEntries = new LinkedList<>();

    /** core class that handles all viewport related calculations */
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();

    /**
     * Extra padding around the content, stored in pixels. Each setter takes dp and converts, and
     * init resets all four to 0.
     */
    public float extraTopOffset;
    public float extraRightOffset;
    public float extraBottomOffset;
    public float extraLeftOffset;
    /**
     * Set after onDraw first calls calculateOffsets, so offsets are computed only once. init
     * resets it to false.
     */
    public boolean offsetCalculated;
    /**
     * init sets this to true.
     */
    public boolean drawUsingSecondaryBitmap;
    /**
     * The last size passed to onSizeChanged, stored even when that size was too small or too large
     * for the viewport.
     */
    public int chartWidth;
    public int chartHeight;
    public boolean dataLabelOverlappingDisabled;
    /**
     * Records whether LabelCache currently holds this chart's bounds. onSizeChanged uses it to
     * reset the bounds only once after overlap checking is turned off.
     */
    public boolean dimensionsSet;
    public boolean logEnabled;
    public boolean touchEnabled;
    /**
     * Kept in the range 0 to 0.999 by its setter. init sets 0.9.
     */
    public float dragDecelerationFrictionCoef;
    /**
     * When true, onDetachedFromWindow unbinds the view tree. init sets this to false.
     */
    public boolean unbindEnabled;

    /** Description object for the chart */
    public Description description;

    /** text and paint used when the chart has no data */
    public String noDataText;
    /**
     * If none was set, onDraw creates it on first use as black text at 15 dp.
     */
    public Paint noDataPaint;

    /** bounds of the no-data text */
    public final Rect textBoundsRect = new Rect();

    /**
     * init creates a fresh TouchHolder for each of these five fields, replacing any previous ones.
     */
    public TouchHolder primaryRenderer;
    public TouchHolder tertiaryRenderer;
    public TouchHolder secondaryRenderer;
    public TouchHolder quaternaryRenderer;
    public TouchHolder quinaryRenderer;

    public ChartActionListener chartActionListener;
    public PreRenderCallback preRenderCallback;
    public OffsetCollection gestureListener;

    public ZoomGestureListener legendRenderer;

    public List<Object> selectedColorObjects;

    public DataSet lastSelectedDataSet;
    public ArrayList lastSelectedEntries;

    public Bitmap secondaryBitmap;

    public Paint drawPaint;

    public Transformer plotTransformerX;
    public Transformer plotTransformerY;

    /**
     * Runs init at once, so the defaults are in place before any subclass constructor body runs.
     */
    public ChartBase(Context context) {
        super(context);
        init();
    }

    /**
     * Sets every field back to its default. A later call replaces the animator, description, touch
     * holders and paint, and drops the data, highlights, plot options and plot objects.
     */
    public void init() {
        // ViewGroups skip onDraw by default. Clearing the flag lets onDraw compute offsets and
        // draw the no-data text.
        setWillNotDraw(false);

        animator = new ChartAnimator();

        // initialize the utils
        Context context = getContext();
        // ChartUtils.metrics is static, so this replaces the metrics for every chart. It is set
        // before the dp values below are computed.
        DisplayMetrics metrics = ChartUtils.metrics;
        if (context == null) {
            ViewConfiguration.getMinimumFlingVelocity();
            ViewConfiguration.getMaximumFlingVelocity();
            Log.e("MPChartLib-Utils", "Utils.init(...) PROVIDED CONTEXT OBJECT IS NULL");
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            configuration.getScaledMinimumFlingVelocity();
            configuration.getScaledMaximumFlingVelocity();
            ChartUtils.metrics = context.getResources().getDisplayMetrics();
        }

        maxHighlightDistance = ChartUtils.convertDpToPixel(500f);

        // The default description is shifted down by 8 dp.
        Description DescriptionDefaults = new Description();
        Paint.Align align = Paint.Align.RIGHT;
        DescriptionDefaults.yOffset = ChartUtils.convertDpToPixel(8f);

        // default description
        description = DescriptionDefaults;

        primaryRenderer = new TouchHolder();
        this.tertiaryRenderer = new TouchHolder();
        this.secondaryRenderer = new TouchHolder();
        this.quaternaryRenderer = new TouchHolder();
        this.quinaryRenderer = new TouchHolder();

        drawPaint = new Paint();

        // This is read before logEnabled is reset below. On a repeated init, the previous setting
        // therefore decides whether this is logged.
        if (logEnabled)
            Log.i("", "Chart.init()");

        highlightedObjects.clear();
        plotOptions.clear();
        plotObjects.clear();
        rotated = false;
        dataMissing = false;
        drawUsingSecondaryBitmap = true;
        dataLabelOverlappingDisabled = false;
        logEnabled = false;
        // Data is cleared, so after init the chart shows the no-data text until data is set again.
        chartData = null;
        dragDecelerationFrictionCoef = 0.9f;
        defaultValueFormatter = new DecimalNumberFormat(0);
        touchEnabled = true;
        noDataText = "No chart data available.";
        multiHighlighter = null;

        extraTopOffset = 0f;
        extraRightOffset = 0f;
        extraBottomOffset = 0f;
        extraLeftOffset = 0f;
        offsetCalculated = false;

        dimensionsSet = false;
        unbindEnabled = false;
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        // Unbinding is opt-in. When it runs, it also removes this chart's child views.
        if (unbindEnabled) {
            unbindDrawables(this);
        }
    }

    /**
     * Walks the view tree depth first. Each background drawable's callback is cleared so it no
     * longer refers back to its view.
     */
    public static void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            // Children are visited before removeAllViews, because removing them first would leave
            // nothing to recurse into.
            for (int i = 0; i < vg.getChildCount(); i++) {
                unbindDrawables(vg.getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAttachedToWindow() {

        super.onAttachedToWindow();
    }

    /**
     * returns an object representing a data point on the touched coordinates
     */
    public final Shape getHighlightByTouch(float x, float y) {
        ViewPortHandler viewPortHandler = getViewPortHandler();
        Shape highlightedObject = null;
        // Touches outside the content rect return null without asking any highlighter.
        if (viewPortHandler.isInBoundsX(x) && viewPortHandler.isInBoundsY(y)) {
            Highlight obj = null;
            ChartData chartData = this.chartData;
            // This is the same data check as in onDraw: chartData must be set, dataMissing false,
            // and the prepared flag clear.
            if (chartData != null && !dataMissing && !chartData.prepared) {
                // On a rotated chart the axes swap, so y is passed as the x coordinate. With more
                // than one highlighter, the closest highlight across all of them wins. Otherwise
                // the single highlighter is used, or null if none is set.
                obj = multiHighlighter != null && multiHighlighter.highlighters.size() > 1 ? multiHighlighter.getClosestHighlight(rotated ? y : x, rotated ? x : y)
                    : getHighlighter() == null ? null : getHighlighter().getHighlight(rotated ? y : x, rotated ? x : y);
            } else {
                Log.e("ZChart", "Can't select by touch. No data set.");
            }
            // Only a found highlight is turned into a shape by the subclass. Otherwise the method
            // returns null.
            if (obj != null) {
                highlightedObject = this.buildHighlight(obj);
            }

        }

        return highlightedObject;
    }

    /**
     * Builds a highlight object at the data point represented by {@code highlight}
     */
    public abstract Shape buildHighlight(Highlight highlight);

    public List<Entry> getLastSelectedEntries() {
        return lastSelectedEntries;
    }

    public DataSet getLastSelectedDataSet() {
        return lastSelectedDataSet;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /**
     * The centre of the whole view in pixels, for example (200, 150) for a 400 x 300 view.
     */
    public PointF2 getCenter() {
        return PointF2.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Returns the center point of the chart (the whole View) in absolute pixels.
     */
    public PointF2 getCenterOfView() {
        return getCenter();
    }

    /**
     * The centre of the content rect, which differs from getCenter whenever the offsets are
     * uneven.
     */
    public PointF2 getCenterOffsets() {
        return viewPortHandler.getContentCenter();
    }

    public ChartActionListener getChartActionListener() {
        return chartActionListener;
    }

    /**
     * Returns the bitmap that represents the chart.
     */
    public Bitmap getChartBitmap() {

        // Needs a laid-out view, because Bitmap.createBitmap rejects a width or height of 0.
        // RGB_565 has no alpha channel.
        Bitmap bmOverlay = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bmOverlay);
        // The background, or white when there is none, is painted first so that areas the chart
        // leaves transparent get a defined colour in the alpha-less bitmap.
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);

        return bmOverlay;
    }

    /**
     * Returns the current y-max value across all DataSets
     */
    public double getYMax() {
        // These getters read chartData and xAxis directly, so data and the x axis must be set
        // before they are called.
        return chartData.yMax;
    }

    /**
     * Returns the current x-max value across all DataSets
     */
    public double getXChartMax() {
        return xAxis.axisMaximum;
    }

    /**
     * Returns the current x-min value across all DataSets
     */
    public double getXChartMin() {
        return xAxis.axisMinimum;
    }


    /**
     * Returns current x-axis range of the chart data.
     */
    public double getXRange() {
        return xAxis.axisRange;
    }

    /**
     * Returns the current y-min value across all DataSets
     */
    public double getYMin() {
        return chartData.yMin;
    }

    public abstract double getYChartMax();

    public abstract double getYChartMin();

    public RectF getContentRect() {
        return viewPortHandler.contentRect;
    }

    public ChartData getData() {
        return chartData;
    }

    public NumberFormatter getDefaultValueFormatter() {
        return defaultValueFormatter;
    }

    public Description getDescription() {
        return description;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public Highlight[] getHighlighted() {
        return null;
    }

    public Highlighter getHighlighter() {
        return highlighter;
    }

    public List<AnimatedItem> getNoteShapes() {
        return null;
    }

    public ArrayList<Runnable> getJobs() {
        return jobs;
    }

    public abstract int getMaxVisibleCount();

    public float getMaxHighlightDistance() {
        return maxHighlightDistance;
    }

    public Paint getNoDataPaint() {
        return noDataPaint;
    }

    public HashMap<ChartType, Layer> getPlotObjects() {
        return plotObjects;
    }

    public HashMap<ChartType, BaseOptions> getPlotOptions() {
        return plotOptions;
    }

    public Transformer getPlotTransformerX() {
        return plotTransformerX;
    }

    public Transformer getPlotTransformerY() {
        return plotTransformerY;
    }

    public PreRenderCallback getPreRenderCallBack() {
        return preRenderCallback;
    }

    public List<Object> getSelectedColorObject() {
        return selectedColorObjects;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public AxisOptions getXAxis() {
        return xAxis;
    }

    /**
     * calculates the offsets of the chart to the border
     */
    public abstract void calculateOffsets();

    /**
     * onSizeChanged calls this with true after a resize. ChartAnimationListener calls it with
     * false.
     */
    public abstract void calculateMinMax(boolean autoScale);

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A 50 dp floor is used for both width and height. resolveSize returns it under an
        // UNSPECIFIED spec, the spec size under EXACTLY, and the smaller of the two under AT_MOST.
        int minHeight = (int) ChartUtils.convertDpToPixel(50f);

        // For example, AT_MOST 30 px against a 100 px floor gives 30, which is then raised to the
        // suggested minimum width if that is larger.
        int width = Math.max(getSuggestedMinimumWidth(),
                resolveSize(minHeight, widthMeasureSpec));

        int height = Math.max(getSuggestedMinimumHeight(),
                resolveSize(minHeight, heightMeasureSpec));

        setMeasuredDimension(width, height);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (logEnabled)
            Log.i("ZChart", "OnSizeChanged()");

        // A width or height of 0, or of 10000 px and above, is not applied to the viewport. Width
        // and height are still stored, and min/max is still recalculated below.
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            if (logEnabled)
                Log.i("ZChart", "Setting chart dimens, width: " + w + ", height: " + h);

            float width = w;
            float height = h;
            // The current margins are measured against the old size before chartHeight and
            // chartWidth are overwritten. restrainViewPort then reapplies the same margins to the
            // new size. For example, an old height of 400 with content bottom at 380 keeps a 20 px
            // bottom margin.
            ViewPortHandler handler = viewPortHandler;
            RectF contentRect = handler.contentRect;
            float offsetLeft = contentRect.left;
            float offsetTop = contentRect.top;
            float offsetRight = handler.offsetRight();
            float offsetBottom = handler.chartHeight - handler.contentRect.bottom;
            handler.chartHeight = height;
            handler.chartWidth = width;
            handler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
        } else if (logEnabled) {
            Log.w("ZChart", "*Avoiding* setting chart dimens! width: " + w + ", height: " + h);
        }

        // setBounds is called on the LabelCache class itself, so the bounds are shared by all
        // charts. With overlap checking on, every resize updates them.
        if (dataLabelOverlappingDisabled) {
            LabelCache.setBounds(w, h);
            dimensionsSet = true;
        } else if (dimensionsSet) {
            LabelCache.setBounds(0, 0);
            dimensionsSet = false;
        }

        chartWidth = w;
        chartHeight = h;
        // Called after the new size is stored, so the subclass sees the current dimensions.
        calculateMinMax(true);

        // Jobs are posted rather than run inline, so each one runs after this layout pass.
        // Clearing the list means each job runs once.
        ArrayList<Runnable> jobs1 = jobs;
        for (Runnable r : jobs1) {
            post(r);
        }
        jobs1.clear();

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {

        ChartData chartData = this.chartData;
        // When data is set, onDraw only calculates offsets on the first draw and then returns
        // without drawing the no-data text.
        if (chartData != null && !dataMissing && !chartData.prepared) {

            if (!offsetCalculated) {

                calculateOffsets();
                offsetCalculated = true;
            }
            return;
        }

        // The text is drawn only when it is non-empty. Half its measured bounds are subtracted to
        // centre it. A 200 x 40 px text in a 400 x 300 view therefore starts at x 100 with its
        // baseline at y 170.
        if (!TextUtils.isEmpty(noDataText)) {

            PointF2 c = getCenter();
            if (noDataPaint == null) {
                noDataPaint = new Paint();
                noDataPaint.setColor(Color.BLACK);
                noDataPaint.setTextSize(ChartUtils.convertDpToPixel(15f));
            }
            Paint p = noDataPaint;
            p.getTextBounds(noDataText, 0, noDataText.length(), textBoundsRect);
            canvas.drawText(noDataText, c.x - textBoundsRect.width() / 2, c.y + textBoundsRect.height() / 2, noDataPaint);
        }
    }

    public void setChartActionListener(ChartActionListener enabled) {
        this.chartActionListener = enabled;
    }

    public void setDataLabelOverlappingDisabled(boolean enabled) {
        this.dataLabelOverlappingDisabled = enabled;
    }

    /**
     * Sets the description object of the chart.
     *
     * @param desc description object
     */
    public void setDescription(Description desc) {
        this.description = desc;
    }

    /**
     * set the default value formatter
     *
     * @param f formatter
     */
    public void setDefaultValueFormatter(NumberFormatter f) {
        this.defaultValueFormatter = f;
    }

    /**
     * Does nothing in the base class.
     */
    public void setDragDecelerationEnabled(boolean value) {


    }

    /**
     * Clamps the coefficient to the range [0, 0.999].
     */
    public void setDragDecelerationFrictionCoef(float newValue) {

        // For example, -0.2 becomes 0 and 1.5 becomes 0.999. 1.0 itself is also mapped to 0.999,
        // keeping the value strictly below 1.
        if (newValue < 0f) {
            newValue = 0f;
        }

        if (newValue >= 1f) {
            newValue = 0.999f;
        }

        dragDecelerationFrictionCoef = newValue;
    }

    public void setDrawUsingSecondaryBitmap(boolean enabled) {
        drawUsingSecondaryBitmap = enabled;
    }

    /**
     * These four setters take dp and store pixels, unlike setMinimumScaleX, which stores its value
     * unchanged.
     */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = ChartUtils.convertDpToPixel(offset);
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = ChartUtils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = ChartUtils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = ChartUtils.convertDpToPixel(offset);
    }

    /**
     * Enables or disables the hardware layer of this view.
     *
     * @param enabled
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {

        {
            if (enabled) {
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }


    public void setHighlighter(Highlighter highlight) {
        this.highlighter = highlight;
    }

    public void setLastSelectedDataSet(DataSet lastSelectedDataSet) {
        this.lastSelectedDataSet = lastSelectedDataSet;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = ChartUtils.convertDpToPixel(distance);
    }

    public void setMinimumScaleX(float scaleX) {
        viewPortHandler.minScaleX = scaleX;
    }

    /**
     * Set a new paint object for the no-data text.
     *
     * @param paint
     */
    public void setNoDataPaint(Paint paint) {
        this.noDataPaint = paint;
    }

    /**
     * Sets the text to be displayed when the chart is empty (no data)
     *
     * @param text
     */
    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setPreRenderCallBack(PreRenderCallback preRenderCallback) {
        this.preRenderCallback = preRenderCallback;
    }

    /**
     * Enables rotation for the chart
     */
    public void setRotated(boolean value) {
        // The chart and its ViewPortHandler each keep a rotated flag. getHighlightByTouch reads
        // the chart's copy to swap coordinates, so both are set together.
        rotated = value;
        viewPortHandler.rotated = value;
    }

    public void setSelectedColorObject(List<Object> value) {
        selectedColorObjects = value;
    }

    /**
     * enable or disable touch gestures on the chart (default: true)
     *
     * @param enabled
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Set this to true to unbind the drawables of the chart's views when it is detached from the window.
     *
     * @param enabled
     */
    public void setUnbindEnabled(boolean enabled) {
        this.unbindEnabled = enabled;
    }

    /**
     * Returns null when no options are stored for the type.
     */
    public final BaseOptions getPlotOption(ChartType type) {
        return plotOptions.get(type);
    }

    /**
     * Returns the first shape whose tag matches obj in any layer. HashMap iteration order is not
     * defined, so when several layers hold the same tag, which shape is returned is not fixed.
     */
    public final Shape getHighlightForObject(Object obj) {
        if (obj == null) {
            return null;
        }

        for (ChartType key : plotObjects.keySet()) {
            Shape s = plotObjects.get(key).findByTag(obj);
            if (s != null) {
                return s;
            }
        }

        return null;
    }

    /**
     * Searches only the layer for plotType and casts the match to StyledShape. It returns null
     * when the type has no layer, obj is null, or nothing matches.
     */
    public final StyledShape getPlotObjectValue(Object obj, ChartType plotType) {
        if (getPlotObjects().containsKey(plotType) && obj != null) {
            StyledShape p = (StyledShape) plotObjects.get(plotType).findByTag(obj);
            return p;
        }
        return null;
    }

    public interface PreRenderCallback {
        void onPreRender();
    }

    /**
     * Callbacks the chart sends to its host. ChartAnimationEndListener calls onDataHighlighted
     * with a null data-set list and gesture false after a word-cloud animation.
     */
    public interface ChartActionListener {
        boolean isGestureEnabled();

        void onDataHighlighted(ChartView chart, List entries, ArrayList<DataSet> dataSets, boolean gesture);

        void onEntrySelected(ChartView chart, ArrayList<DataSet> dataSets);

        void onMultiSelected(ChartView chart, ArrayList<DataSet> dataSets, ArrayList<List<Entry>> allEntries, boolean dragSelection);

        /** entries are the selected entries, or null when nothing is selected */
        void onSelectionCleared(ChartView chart, ArrayList<Entry> entries);

        void onScrollEnd();
    }
}
