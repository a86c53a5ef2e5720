/*
 * Hosts a chart, its legend and a scroll view in one RelativeLayout and keeps the legend in step
 * with chart events. The constructor builds the three children and registers a pre-draw listener.
 * On the first pre-draw with a nonzero measured size, the listener removes itself, computes layout
 * parameters from the screen orientation and the legend's orientation and position, and adds the
 * children. Layout splits the container's size by fixed fractions and chains the children with
 * RelativeLayout rules that refer to their ids. The container also listens to both chart and
 * legend: it rebuilds the legend adapter when entries arrive and changes legend entry visibility
 * on highlight and multi-selection callbacks.
 */
package com.zoho.charts.plot.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chart.data.DataSet;
import chart.data.Entry;
import chart.data.LegendEntry;

import app.chart.axis.AxisOptions.ScaleType;

import app.rangeslider.ChartLegend;
import app.rangeslider.ChartLegend.LegendActionListener;
import app.rangeslider.ChartLegend.LegendOrientation;
import app.rangeslider.ChartLegend.LegendPosition;
import app.rangeslider.LegendAdapter;
import app.rangeslider.RangeSliderAdapter;

import com.zoho.charts.plot.charts.ChartBase.ChartActionListener;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;

import scroll.ChartScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the chart's and the legend's action listener, so chart callbacks drive the legend's
 * content. The three public child fields are assigned in the constructor through initViews.
 */
public class ChartContainer extends RelativeLayout implements LegendActionListener, ChartActionListener, Serializable {

    public static final int DEFAULT_ID = 0;
    public ChartLegend legend;
    public ChartScrollView secondaryView;
    public ChartView chart;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews registers it.
     */
    public final PreDrawListener preDrawListener = new PreDrawListener(this);

    public ChartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only builds the children and registers the pre-draw listener; nothing is added as a
        // child until the first pre-draw with a real size.
        initViews();
    }

    public ChartView getChart() {
        return chart;
    }

    public ChartLegend getLegend() {
        return legend;
    }

    @Override
    public final void onEntrySelected(ChartView chartview, ArrayList legendEntries) {
        ArrayList<LegendEntry> entries = legendEntries;
        if(legend.legendEnabled && !entries.isEmpty()) {
            if (legend.rangeSliderEnabled) {
                ArrayList<Object> values = new ArrayList<>();
                ArrayList<Integer> color = new ArrayList<>();
                RangeSliderAdapter rangeSliderAdapter;
                // With a LINEAR form only the first entry is read: its tag must be a double array,
                // or the cast throws, and its dashPattern holds all colors. For example, tag {0,
                // 50, 100} gives values 0.0, 50.0 and 100.0. Any other form takes one value per
                // entry, using the tag as is and the first dashPattern element as that entry's
                // color.
                if (entries.get(0).form == ScaleType.LINEAR) {
                    for (double d : (double[]) (entries.get(0).tag)) {
                        values.add(d);
                    }

                    for (int intcolor : entries.get(0).dashPattern) {
                        color.add(intcolor);
                    }
                } else {
                    for (LegendEntry entry : entries) {
                        values.add(entry.tag);
                        color.add(entry.dashPattern[0]);
                    }
                }
                // Unboxes the collected colors into the int array that the slider adapter
                // constructor takes.
                int[] colors = new int[color.size()];
                for (int i = 0; i < color.size(); i++) {
                    colors[i] = color.get(i);
                }

                // The boolean passes whether the first entry's form is LINEAR. After the adapter
                // is set, the legend's stored range selection is applied again so the new adapter
                // shows it.
                rangeSliderAdapter = new RangeSliderAdapter(legend.getContext(), values, colors, entries.get(0).form == ScaleType.LINEAR, legend.rangeSliderConfig);
                legend.setAdapter(rangeSliderAdapter);
                legend.applyRangeSelection(legend.rangeSelection);

            } else {
                LegendAdapter legendAdapter = new LegendAdapter(legend.getContext(), entries, legend.colorScheme, legend.shapeStyle, legend.legendCallbacks, legend.spacing, legend);
                legend.setAdapter(legendAdapter);
                legend.updateLayout();
            }

        }
    }

    @Override
    public final boolean isGestureEnabled() {
        return false;
    }

    @Override
    public final void onScrollEnd() {

    }

    @Override
    public final void onDataHighlighted(ChartView chartview, List highlightedEntries, ArrayList<DataSet> datasets, boolean selected) {
        List<Entry> selectedEntries = highlightedEntries;
        ChartType chartType = null;
        if(selected){
            for(DataSet set:datasets) {
                // Data sets whose label has no legend entry are skipped without error.
                LegendEntry legendEntry = legend.getLegendEntry(set.label);
                if(legendEntry != null) {
                    legendEntry.visible = false;
                }
            }
            // One notification after the loop redraws every changed row together; a legend with no
            // adapter is left untouched.
            RecyclerView.Adapter<?> legendAdapter = legend.getAdapter();
            if(legendAdapter != null) {
                legendAdapter.notifyDataSetChanged();
            }
        }else if(!selectedEntries.isEmpty()) {
            // The owning data set comes from the chart's data; if no set holds the entry, the
            // method changes nothing.
            DataSet set = chartview.getData().findDataSetForEntry(selectedEntries.get(0));
            if(set != null) {
                chartType = set.chartType;
                if(chartType == ChartType.PIE || chartType == ChartType.FUNNEL) {
                    String label = selectedEntries.get(0).label;
                    // An entry without a label cannot match a legend entry, so the method returns
                    // before any lookup.
                    if(label == null) {
                        return;
                    }
                    LegendEntry legendEntry = legend.getLegendEntry(label);
                    if(legendEntry != null) {
                        legendEntry.visible = false;
                        RecyclerView.Adapter<?> legendAdapter = legend.getAdapter();
                        if(legendAdapter != null) {
                            legendAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }
    }

    @Override
    public final void onMultiSelected(ChartView chartview, ArrayList multiSelectedEntries, ArrayList selectedDataSets, boolean selected) {
        ArrayList<Entry> selectedEntries = multiSelectedEntries;
        ArrayList<DataSet> datasets = selectedDataSets;
        ChartType chartType = null;
        if(selected){
            for(DataSet set:datasets) {
                LegendEntry legendEntry = legend.getLegendEntry(set.label);
                if(legendEntry != null) {
                    legendEntry.visible = true;
                }
            }
            RecyclerView.Adapter<?> legendAdapter = legend.getAdapter();
            if(legendAdapter != null) {
                legendAdapter.notifyDataSetChanged();
            }
        }else if(!selectedEntries.isEmpty()) {
            // Only the first multi-selected entry decides the data set and label; the rest of the
            // list is not read in this branch.
            DataSet set = chartview.getData().findDataSetForEntry(selectedEntries.get(0));
            if(set != null) {
                chartType = set.chartType;
                if(chartType == ChartType.PIE || chartType == ChartType.FUNNEL) {
                    String label = selectedEntries.get(0).label;
                    if(label == null) {
                        return;
                    }
                    LegendEntry legendEntry = legend.getLegendEntry(label);
                    if(legendEntry != null) {
                        legendEntry.visible = true;
                        RecyclerView.Adapter<?> legendAdapter = legend.getAdapter();
                        if(legendAdapter != null) {
                            legendAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }
    }

    @Override
    public final void onSelectionCleared(ChartView chartView,ArrayList selectedEntries) {
        // The scroll adapter is refreshed only for a null list; any non-null list, even an empty
        // one, is ignored, as is a scroll view without an adapter.
        if(selectedEntries == null && secondaryView.scrollAdapter != null) {
            secondaryView.scrollAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The lint suppression covers passing plain integer literals to setId below.
     */
    @SuppressLint("ResourceType")
    public final void initViews() {
        Context context = getContext();
        // The anonymous subclass only forwards refresh to the base class, so it behaves like a
        // plain ChartView.
        chart = new ChartView(context) {
            @Override
            public final void refresh(boolean animate) {
                super.refresh(animate);
            }
        };
        chart.setId(1);
        // Registers this container as the chart's action listener, whose callbacks are the
        // overridden methods above.
        chart.setChartActionListener(this);
        legend = new ChartLegend(getContext());
        legend.setId(2);
        legend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The legend reports its actions back to this container as well.
        legend.setLegendActionListener(this);
        legend.setOverScrollMode(OVER_SCROLL_NEVER);

            secondaryView = new ChartScrollView(getContext());
            secondaryView.setId(3);
            secondaryView.setOverScrollMode(OVER_SCROLL_NEVER);

        // Removing before adding keeps the listener from being registered twice if initViews is
        // called again.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);

    }


    /**
     * Defers child layout until the container has a real size, because layoutViews derives every
     * child size from getWidth and getHeight.
     */
    public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final ChartContainer container;

        public PreDrawListener(ChartContainer container) {
            this.container = container;
        }

        @Override
        public final boolean onPreDraw() {
            final int h = container.getMeasuredHeight();
            final int w = container.getMeasuredWidth();

            // lay out the child views once the container has been measured
            if (h > 0 && w > 0) {

                container.getViewTreeObserver().removeOnPreDrawListener(this);

                // Clearing the children first means a repeated run cannot add a view that already
                // has a parent, which addView rejects with an exception.
                removeAllViews();

                layoutViews();

                // Each child is added after its layout params are set, so addView keeps those
                // params. The order legend, scroll view, chart is also the drawing order, with the
                // chart drawn last.
                addView(legend);

                addView(secondaryView);
                addView(chart);

            }
            // Returning true lets the current frame go on drawing.
            return true;
        }
    }

    /**
     * Chooses a layout from the screen orientation and the legend orientation, gives each child a
     * fraction of the container size, and anchors it with RelativeLayout rules. A disabled legend
     * or scroll view gets a zero fraction. Portrait stacks legend, chart and scroll view across
     * the full width. Landscape puts the scroll view or the legend beside the chart.
     */
    public final void layoutViews() {
        Configuration configuration = getContext().getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Vertical and zigzag legends fade at their top and bottom edges and take 20 percent
            // of the height.
            if (legend.getOrientation() == LegendOrientation.VERTICAL || legend.getOrientation() == LegendOrientation.HORIZONTAL_ZIGZAG) {
                if (legend.legendEnabled) {
                    legend.setVerticalFadingEdgeEnabled(true);
                    legend.setHorizontalFadingEdgeEnabled(false);
                }
                float legendLayoutSize = legend.legendEnabled ? 0.2f : 0f;

                // Example: height 1000 with both legend and scroll view on gives legend 200,
                // scroll view 200 and chart 600 pixels. With only the legend on, the chart gets
                // 800. The int casts truncate, so the heights can add up to slightly less than the
                // container.
                float chartLayoutSize = 1f - legendLayoutSize;
                chartLayoutSize -= secondaryView.scrollEnabled ? 0.2f : 0f;
                float secondaryLayoutSize = secondaryView.scrollEnabled ? 0.2f : 0.0f;

                LayoutParams legendParams = new LayoutParams(getWidth(), (int) (getHeight() * legendLayoutSize));
                LayoutParams scrollParams = new LayoutParams(getWidth(), (int) (getHeight() * secondaryLayoutSize));
                LayoutParams chartParams = new LayoutParams((int) (getWidth() * 1.0f), (int) (getHeight() * chartLayoutSize));
                LayoutParams emptyParams = new LayoutParams((int) (getWidth() * 0.0f), (int) (getHeight() * 0.0f));

                // The scroll view takes the edge opposite the legend, and applyChartRules fits the
                // chart between them. Legend positions other than TOP and BOTTOM set no parameters
                // in portrait.
                if (legend.getPosition() == LegendPosition.TOP) {
                    legendParams.addRule(ALIGN_PARENT_TOP);
                    scrollParams.addRule(ALIGN_PARENT_BOTTOM);
                    applyChartRules(chartParams, LegendPosition.TOP);
                    chart.setLayoutParams(chartParams);
                    legend.setLayoutParams(legendParams);
                    secondaryView.setLayoutParams(scrollParams);
                } else if (legend.getPosition() == LegendPosition.BOTTOM) {
                    legendParams.addRule(ALIGN_PARENT_BOTTOM);
                    scrollParams.addRule(ALIGN_PARENT_TOP);
                    applyChartRules(chartParams, LegendPosition.BOTTOM);
                    chart.setLayoutParams(chartParams);
                    legend.setLayoutParams(legendParams);
                    secondaryView.setLayoutParams(scrollParams);
                }

                if(legend.legendEnabled) {
                    legend.updateLayout();
                }

            }else {
                if (legend.legendEnabled) {
                    legend.setVerticalFadingEdgeEnabled(false);
                    legend.setHorizontalFadingEdgeEnabled(true);
                }
                // Horizontal legends fade at their left and right edges and take only 10 percent
                // of the height. Height 1000 with both views on gives legend 100, scroll view 200
                // and chart 700 pixels.
                float legendLayoutSize = legend.legendEnabled ? 0.1f : 0f;

                float chartLayoutSize = 1f - legendLayoutSize;
                chartLayoutSize -= secondaryView.scrollEnabled ? 0.2f : 0f;
                float secondaryLayoutSize = secondaryView.scrollEnabled ? 0.2f : 0.0f;

                LayoutParams legendParams = new LayoutParams(getWidth(), (int) (getHeight() * legendLayoutSize));
                LayoutParams scrollParams = new LayoutParams(getWidth(), (int) (getHeight() * secondaryLayoutSize));
                LayoutParams chartParams = new LayoutParams((int) (getWidth() * 1.0f), (int) (getHeight() * chartLayoutSize));
                LayoutParams emptyParams = new LayoutParams((int) (getWidth() * 0.0f), (int) (getHeight() * 0.0f));

                if (legend.getPosition() == LegendPosition.TOP) {
                    legendParams.addRule(ALIGN_PARENT_TOP);
                    scrollParams.addRule(ALIGN_PARENT_BOTTOM);
                    applyChartRules(chartParams, LegendPosition.TOP);
                    chart.setLayoutParams(chartParams);
                    legend.setLayoutParams(legendParams);
                    secondaryView.setLayoutParams(scrollParams);
                }else if (legend.getPosition() == LegendPosition.BOTTOM)  {
                    legendParams.addRule(ALIGN_PARENT_BOTTOM);
                    scrollParams.addRule(ALIGN_PARENT_TOP);
                    applyChartRules(chartParams, LegendPosition.BOTTOM);
                    chart.setLayoutParams(chartParams);
                    legend.setLayoutParams(legendParams);
                    secondaryView.setLayoutParams(scrollParams);
                }

                if(legend.legendEnabled) {
                    legend.updateLayout();
                }
            }
        } else {
            // Every orientation other than portrait is handled as landscape.
            if (legend.getOrientation() == LegendOrientation.VERTICAL || legend.getOrientation() == LegendOrientation.HORIZONTAL_ZIGZAG) {
                if (legend.legendEnabled) {
                    legend.setVerticalFadingEdgeEnabled(true);
                    legend.setHorizontalFadingEdgeEnabled(false);
                }
                // A zigzag legend at TOP or BOTTOM spans the full width across 20 percent of the
                // height. The scroll view takes the left 30 percent of the band that remains,
                // beside the chart. Width 2000 and height 1000 with both on give legend 2000x200,
                // scroll view 600x800 and chart 1400x800.
                if ((legend.getPosition() == LegendPosition.TOP || legend.getPosition() == LegendPosition.BOTTOM) && legend.getOrientation() != LegendOrientation.VERTICAL) {
                    // legend above or below, scroll view on the left of the chart
                    float legendLayoutSize = legend.legendEnabled ? 0.2f : 0f;

                    float chartLayoutHeight = 1f - legendLayoutSize;
                    float secondaryLayoutSize = secondaryView.scrollEnabled ? 0.3f : 0.0f;
                    float chartLayoutWidth = 1f - secondaryLayoutSize;

                    LayoutParams legendParams = new LayoutParams(getWidth(), (int) (getHeight() * legendLayoutSize));
                    LayoutParams chartParams = new LayoutParams((int) (getWidth() * chartLayoutWidth), (int) (getHeight() * chartLayoutHeight));
                    LayoutParams scrollParams = new LayoutParams((int) (getWidth() * secondaryLayoutSize), (int)(getHeight() * chartLayoutHeight));
                    LayoutParams emptyParams = new LayoutParams((int) (getWidth() * 0.0f), (int) (getHeight() * 0.0f));

                    if (legend.getPosition() == LegendPosition.TOP) {
                        legendParams.addRule(ALIGN_PARENT_TOP);
                        scrollParams.addRule(ALIGN_PARENT_LEFT);
                        // BELOW keeps the scroll view out of the legend's band at the top; ABOVE
                        // does the same in the BOTTOM case.
                        scrollParams.addRule(BELOW,legend.getId());
                        applyLegendRules(chartParams,LegendPosition.TOP);
                        chart.setLayoutParams(chartParams);
                        legend.setLayoutParams(legendParams);
                        secondaryView.setLayoutParams(scrollParams);
                    } else if (legend.getPosition() == LegendPosition.BOTTOM){
                        legendParams.addRule(ALIGN_PARENT_BOTTOM);
                        scrollParams.addRule(ALIGN_PARENT_LEFT);
                        scrollParams.addRule(ABOVE,legend.getId());
                        applyLegendRules(chartParams,LegendPosition.BOTTOM);
                        chart.setLayoutParams(chartParams);
                        legend.setLayoutParams(legendParams);
                        secondaryView.setLayoutParams(scrollParams);
                    }


                }else
                {
                    // legend at the side, scroll view above the chart
                    float legendLayoutSize = legend.legendEnabled ? 0.3f : 0f;

                    float chartLayoutWidth = 1f - legendLayoutSize;
                    float secondaryLayoutSize = secondaryView.scrollEnabled ? 0.2f : 0.0f;
                    float chartLayoutHeight = 1f - secondaryLayoutSize;

                    LayoutParams legendParams = new LayoutParams((int) (getWidth() *legendLayoutSize), (getHeight()));
                    LayoutParams chartParams = new LayoutParams((int) (getWidth() *chartLayoutWidth ), (int) (getHeight() * chartLayoutHeight));
                    LayoutParams scrollParams = new LayoutParams((int) (getWidth() * chartLayoutWidth), (int)(getHeight() * secondaryLayoutSize));
                    LayoutParams emptyParams = new LayoutParams((int) (getWidth() * 0.0f), (int) (getHeight() * 0.0f));

                    if (legend.getPosition() == LegendPosition.LEFT || legend.getPosition() == LegendPosition.TOP) {
                        legendParams.addRule(ALIGN_PARENT_LEFT);
                        scrollParams.addRule(ALIGN_PARENT_TOP);
                        scrollParams.addRule(RIGHT_OF,legend.getId());
                        applyLegendRules(chartParams,LegendPosition.LEFT);
                        chart.setLayoutParams(chartParams);
                        legend.setLayoutParams(legendParams);
                        secondaryView.setLayoutParams(scrollParams);
                    } else if (legend.getPosition() == LegendPosition.RIGHT){
                        legendParams.addRule(ALIGN_PARENT_RIGHT);
                        scrollParams.addRule(ALIGN_PARENT_TOP);
                        scrollParams.addRule(LEFT_OF,legend.getId());
                        applyLegendRules(chartParams,LegendPosition.RIGHT);
                        chart.setLayoutParams(chartParams);
                        legend.setLayoutParams(legendParams);
                        secondaryView.setLayoutParams(scrollParams);
                    }


                }
                if(legend.legendEnabled) {
                    legend.updateLayout();
                }
            }else {
                // A horizontal legend in landscape takes 7 percent of the height across the full
                // width, with the scroll view in the left 30 percent below or above it. Height
                // 1000 gives a 70-pixel legend and a chart band of about 930 pixels.
                if (legend.legendEnabled) {
                    legend.setVerticalFadingEdgeEnabled(false);
                    legend.setHorizontalFadingEdgeEnabled(true);
                }
                float legendLayoutSize = legend.legendEnabled ? 0.07f : 0f;

                float chartLayoutHeight = 1f - legendLayoutSize;
                float secondaryLayoutSize = secondaryView.scrollEnabled ? 0.3f : 0.0f;
                float chartLayoutWidth = 1f - secondaryLayoutSize;

                LayoutParams legendParams = new LayoutParams(getWidth(), (int) (getHeight() * legendLayoutSize));
                LayoutParams scrollParams = new LayoutParams((int)(getWidth() * secondaryLayoutSize), (int) (getHeight() * chartLayoutHeight));
                LayoutParams chartParams = new LayoutParams((int) (getWidth() * chartLayoutWidth), (int) (getHeight() * chartLayoutHeight));
                LayoutParams emptyParams = new LayoutParams((int) (getWidth() * 0.0f), (int) (getHeight() * 0.0f));

                if (legend.getPosition() == LegendPosition.TOP) {
                    legendParams.addRule(ALIGN_PARENT_TOP);
                    scrollParams.addRule(ALIGN_PARENT_LEFT);
                    scrollParams.addRule(BELOW,legend.getId());
                    applyLegendRules(chartParams,LegendPosition.TOP);
                    chart.setLayoutParams(chartParams);
                    legend.setLayoutParams(legendParams);
                    secondaryView.setLayoutParams(scrollParams);
                }else if (legend.getPosition() == LegendPosition.BOTTOM)  {
                    legendParams.addRule(ALIGN_PARENT_BOTTOM);
                    scrollParams.addRule(ALIGN_PARENT_LEFT);
                    scrollParams.addRule(ABOVE,legend.getId());
                    applyLegendRules(chartParams,LegendPosition.BOTTOM);
                    chart.setLayoutParams(chartParams);
                    legend.setLayoutParams(legendParams);
                    secondaryView.setLayoutParams(scrollParams);
                }

                if(legend.legendEnabled) {
                    legend.updateLayout();
                }
            }
        }
    }

    /**
     * Adds the portrait vertical anchors for the chart. Its top edge sits under the legend or
     * scroll view above it, or on the parent's edge when that neighbour is disabled, and its
     * bottom edge works the same way. With both edges anchored, RelativeLayout sizes the chart's
     * height from the anchors rather than from chartParams. Positions other than TOP and BOTTOM
     * add no rule.
     */
    public final void applyChartRules(LayoutParams chartParams, LegendPosition position) {
        if (legend.legendEnabled && secondaryView.scrollEnabled) {
            if (position == LegendPosition.TOP) {
                chartParams.addRule(BELOW, legend.getId());
                chartParams.addRule(ABOVE, secondaryView.getId());
            } else if (position == LegendPosition.BOTTOM) {
                chartParams.addRule(BELOW, secondaryView.getId());
                chartParams.addRule(ABOVE, legend.getId());
            }
        } else if (legend.legendEnabled) {
            if (position == LegendPosition.TOP) {
                chartParams.addRule(BELOW, legend.getId());
                chartParams.addRule(ALIGN_PARENT_BOTTOM);
            } else if (position == LegendPosition.BOTTOM) {
                chartParams.addRule(ALIGN_PARENT_TOP);
                chartParams.addRule(ABOVE, legend.getId());

            }
        } else if (secondaryView.scrollEnabled) {
            if (position == LegendPosition.TOP) {
                chartParams.addRule(ALIGN_PARENT_TOP);
                chartParams.addRule(ABOVE, secondaryView.getId());
            } else if (position == LegendPosition.BOTTOM) {
                chartParams.addRule(BELOW, secondaryView.getId());
                chartParams.addRule(ALIGN_PARENT_BOTTOM);
            }
        } else {
            // With neither neighbour enabled, the chart is pinned to both parent edges and fills
            // the height.
            if (position == LegendPosition.TOP) {
                chartParams.addRule(ALIGN_PARENT_TOP);
                chartParams.addRule(ALIGN_PARENT_BOTTOM);
            } else if (position == LegendPosition.BOTTOM) {
                chartParams.addRule(ALIGN_PARENT_TOP);
                chartParams.addRule(ALIGN_PARENT_BOTTOM);
            }
        }
    }

    /**
     * Adds the landscape anchors for the chart. One rule places it beside or under a neighbour,
     * and the other pins its free side to the parent, so the chart fills the space the legend and
     * scroll view leave. Any position other than TOP, BOTTOM or LEFT falls to the last branch of
     * each case and is placed as RIGHT.
     */
    public final void applyLegendRules(LayoutParams chartParams,LegendPosition position){
        if (legend.legendEnabled && secondaryView.scrollEnabled) {
            if (position == LegendPosition.TOP) {
                chartParams.addRule(BELOW, legend.getId());
                chartParams.addRule(RIGHT_OF,secondaryView.getId());
            } else if (position == LegendPosition.BOTTOM) {
                chartParams.addRule(ABOVE, legend.getId());
                chartParams.addRule(RIGHT_OF,secondaryView.getId());
            } else if(position == LegendPosition.LEFT){
                chartParams.addRule(RIGHT_OF,legend.getId());
                chartParams.addRule(BELOW, secondaryView.getId());
            }else {
                chartParams.addRule(LEFT_OF,legend.getId());
                chartParams.addRule(BELOW, secondaryView.getId());
            }
        } else if (legend.legendEnabled) {
            if (position == LegendPosition.TOP) {
                chartParams.addRule(BELOW, legend.getId());
                chartParams.addRule(ALIGN_PARENT_RIGHT );
            } else if (position == LegendPosition.BOTTOM ) {
                chartParams.addRule(ABOVE, legend.getId());
                chartParams.addRule(ALIGN_PARENT_RIGHT );
            } else if(position == LegendPosition.LEFT ){
                chartParams.addRule(RIGHT_OF,legend.getId());
                chartParams.addRule(ALIGN_PARENT_TOP);
            }else {
                chartParams.addRule(LEFT_OF,legend.getId());
                chartParams.addRule(ALIGN_PARENT_TOP);
            }
        } else if (secondaryView.scrollEnabled) {
            if (position == LegendPosition.TOP) {
                chartParams.addRule(ALIGN_PARENT_TOP);
                chartParams.addRule(RIGHT_OF,secondaryView.getId());
            } else if (position == LegendPosition.BOTTOM) {
                chartParams.addRule(RIGHT_OF,secondaryView.getId());
                chartParams.addRule(ALIGN_PARENT_BOTTOM);
            }else if(position == LegendPosition.LEFT){
                chartParams.addRule(ALIGN_PARENT_RIGHT);
                chartParams.addRule(BELOW, secondaryView.getId());
            }else {
                chartParams.addRule(ALIGN_PARENT_LEFT);
                chartParams.addRule(BELOW, secondaryView.getId());
            }
        } else {
            // With both views disabled, chartParams already covers the whole container, so these
            // rules only pin a corner.
            if (position != LegendPosition.TOP && position != LegendPosition.BOTTOM) {
                if (position == LegendPosition.LEFT) {
                    chartParams.addRule(ALIGN_PARENT_RIGHT);
                    chartParams.addRule(ALIGN_PARENT_TOP);
                } else {
                    chartParams.addRule(ALIGN_PARENT_LEFT);
                    chartParams.addRule(ALIGN_PARENT_TOP);
                }
            } else {
                chartParams.addRule(ALIGN_PARENT_TOP);
                chartParams.addRule(ALIGN_PARENT_RIGHT);
            }
        }
    }

}
