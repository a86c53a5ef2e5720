/*
 * Binds a list of LegendEntry objects to RecyclerView rows. Each row is built in code as a
 * MarkerView next to a single-line TextView. onCreateViewHolder gives the three views the fixed
 * ids 1, 2 and 3, and LegendViewHolder finds its children by those ids. onBindViewHolder fills the
 * label, builds the marker shape from the shared ShapeStyle, dims hidden entries and attaches a
 * LegendClickListener. It also stores the entry's label as the row's tag, which the click listener
 * uses to look the entry up again.
 */
package app.rangeslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chart.shape.AnimatedItem;
import chart.data.LegendEntry;
import chart.item.ShapeStyle;
import chart.render.ElementFactory;
import chart.item.TextStyle;

public final class LegendAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to LegendEntry at bind time, so it must hold only
     * LegendEntry objects.
     */
    public final ArrayList items;
    public final ChartLegend clickHandler;
    public final Context context;
    public final TextStyle style;
    public final ChartLegend.LegendCallbacks labelListener;
    public final ShapeStyle chartConfig;
    /**
     * Start margin, in pixels, between the marker and the label.
     */
    public final int margin;

    public LegendAdapter(Context context, ArrayList legendEntries, TextStyle labelStyle, ShapeStyle itemStyle, ChartLegend.LegendCallbacks labelListener, int margin, ChartLegend chartLegend) {
        items = legendEntries;
        clickHandler = chartLegend;
        this.context = context;
        style = labelStyle;
        chartConfig = itemStyle;
        this.margin = margin;
        this.labelListener = labelListener;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemLayout root = new ItemLayout(context);
        root.setId(1);
        ConstraintLayout.LayoutParams rootLP = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rootLP);

        MarkerView pointCircle = new MarkerView(context);
        pointCircle.setId(2);
        // The marker view's pixel size comes from the style's size, truncated to int; for example,
        // 24.7 becomes 24.
        int start = (int) chartConfig.size.pointX;
        int end = (int) chartConfig.size.pointY;
        ConstraintLayout.LayoutParams circleLP = new ConstraintLayout.LayoutParams(start,end);
        pointCircle.setLayoutParams(circleLP);


        TextView tv = new TextView(context);
        tv.setId(3);
        tv.setGravity(Gravity.TOP);
        ConstraintLayout.LayoutParams tvLP = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLP.setMargins(margin, 0, 0, 0);
        tv.setLayoutParams(tvLP);

        tv.setSingleLine(true);
        tv.setMaxLines(1);
        // Single line with END ellipsis, so long labels are cut visually; the length filter also
        // caps the text at 999 characters.
        tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(999)});

        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(15);
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(style.typeface);

        root.addView(pointCircle);
        root.addView(tv);

        // The set is cloned only after both children are added, so it knows their ids. The marker
        // is centred vertically, and the label starts at the marker's end and is also centred
        // vertically.
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        set.connect(pointCircle.getId(), ConstraintSet.TOP, root.getId(), ConstraintSet.TOP);
        set.connect(pointCircle.getId(), ConstraintSet.BOTTOM, root.getId(), ConstraintSet.BOTTOM);
        set.connect(tv.getId(), ConstraintSet.START, pointCircle.getId(), ConstraintSet.END);
        set.connect(tv.getId(), ConstraintSet.TOP, root.getId(), ConstraintSet.TOP);
        set.connect(tv.getId(), ConstraintSet.BOTTOM, root.getId(), ConstraintSet.BOTTOM);
        set.applyTo(root);

        return new LegendViewHolder(root);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        LegendViewHolder holder = (LegendViewHolder) viewHolder;
        LegendEntry item = (LegendEntry) items.get(i);
        // the callbacks must be the default implementation
        ((SilentItemListener) labelListener).getClass();
        String tvText = item.label;
        holder.label.setText(tvText);
        // The shape's centre is half the style size, so it sits in the middle of the marker view;
        // for example, a 20 by 20 size gives centre (10, 10).
        AnimatedItem itemConfig = ElementFactory.create(chartConfig, (float) chartConfig.size.pointX / 2.0f, (float) chartConfig.size.pointY / 2.0f, 0.0f);
        itemConfig.data = item.tag;
        itemConfig.label = item.label;
        // The fill colour is taken from dashPattern[0], so every entry needs at least one element
        // there.
        itemConfig.setFillColor(item.dashPattern[0]);
        holder.marker.model = itemConfig;
        // Hidden entries stay listed but are drawn at 30% opacity.
        if (item.visible) {
            holder.itemView.setAlpha(1.0f);
        } else {
            holder.itemView.setAlpha(0.3f);
        }
        // The label doubles as the row's key: LegendClickListener reads this tag to fetch the
        // entry again.
        holder.itemView.setTag(item.label);
        // A new listener is created on every bind, and each one shares the same legend.
        holder.itemView.setOnClickListener(new LegendClickListener(clickHandler));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's label and marker, found by the literal ids set in onCreateViewHolder; the
     * lint warning is suppressed because these ids are not resources.
     */
    public final class LegendViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public final TextView label;
        public final MarkerView marker;

        @SuppressLint("ResourceType")
        public LegendViewHolder(ItemLayout root) {
            super(root);
            label = root.findViewById(3);
            marker = root.findViewById(2);
        }
    }
}
