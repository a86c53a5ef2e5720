/*
 * Supplies a RecyclerView with exactly one item, a RangeSlider that fills its parent, and on bind
 * pushes the stored colors, mode, config and values into it. When two or more linear values are
 * all equal, it first spreads them around that number so the domain has width, pins both limits
 * and a marker there, and rewrites the adapter's own list. It then resets the selection to the
 * whole domain and applies the same span rules as updateRange.
 */
package app.rangeslider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class RangeSliderAdapter extends RecyclerView.Adapter {

    public final RangeSliderConfig config;
    public final boolean linear;
    public final int[] colors;

    public final ArrayList values;
    public final Context context;

    public final class SliderHolder extends RecyclerView.ViewHolder {
        public RangeSlider rangeSlider;

        public SliderHolder(View itemView) {
            super(itemView);
        }
    }

    public RangeSliderAdapter(Context context, ArrayList values, int[] colors, boolean linear, RangeSliderConfig config) {
        this.context = context;
        this.values = values;
        this.colors = colors;
        this.linear = linear;
        this.config = config;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderHolder sliderHolder = (SliderHolder) holder;
        RangeSlider rangeSlider = ((RangeSlider) sliderHolder.rangeSlider);
        rangeSlider.setColors(colors);
        // For a non-empty list, setValues below re-derives the mode from the element types, so
        // this flag decides the slider's mode only for null or empty lists; the field still gates
        // the equal-values check.
        rangeSlider.setLinear(linear);
        rangeSlider.setRangeSliderConfig(config);

        ArrayList values = this.values;

        boolean allValuesEqual = true;

        double itemValue = 0;

        // Only linear lists with two or more entries are checked, parsing each toString as a
        // double. itemValue ends as the shared value when all entries match.
        if(linear && values.size() >= 2) {
            itemValue = Double.parseDouble(values.get(0).toString());

            for (Object obj : values) {
                double val = Double.parseDouble(obj.toString());

                if(itemValue != val) {
                    allValuesEqual = false;
                    break;
                }

                itemValue = val;
            }

        }
        else
            allValuesEqual = false;

        if(!allValuesEqual)
            rangeSlider.setValues(values);
        else {
            // values are adjusted if all values are equal

            if(linear) {
                // Spreads the values by the power of ten at or above the value, e.g. three entries
                // of 42 give ceil(log10 42) = 2, add = 100, and the list -58, 42, 142. A value of
                // 0 uses 1, giving add = 1.
                double number = 1;

                if (itemValue != 0)
                    number = itemValue;

                double logn = (int) Math.ceil(Math.log10(number));

                double add = Math.pow(10, logn);

                double maxValue = itemValue + add;
                double minValue = itemValue - add;

                // The adapter's list is rewritten in place.
                values.set(0, minValue);
                values.set(values.size() - 1, maxValue);

                double jump = Math.abs(maxValue - minValue) / (values.size() - 1);

                for(int i = 1; i < values.size() - 1; i++) {
                    values.set(i, minValue + i * jump);
                }

                // Equal limits make clampToLimits collapse both thumbs onto the shared value.
                rangeSlider.minLimit = itemValue;
                rangeSlider.maxLimit = itemValue;

                if (rangeSlider.getRangeSliderConfig() != null)
                    rangeSlider.getRangeSliderConfig().trackStyle = null;

                rangeSlider.markers = new ArrayList<Double>();
                rangeSlider.markers.add(itemValue);
            }

            rangeSlider.setValues(values);
        }

        rangeSlider.setValues(values);

        // reset the selection to the whole range of values
        List<Object> sliderValues = rangeSlider.values;

        if(sliderValues != null && !sliderValues.isEmpty()) {
            // Linear mode selects the full domain and then applies the limits. Categorical mode
            // selects the centers of the first and last items, e.g. 0.5 and 4.5 for five items.
            if(rangeSlider.linear) {
                rangeSlider.setValue1(rangeSlider.getMinValue());
                rangeSlider.setValue2(rangeSlider.getMaxValue());
                rangeSlider.clampToLimits();
            } else {
                rangeSlider.setValue1(rangeSlider.getMinValue() + 0.5);
                rangeSlider.setValue2(rangeSlider.getMaxValue() - 0.5);
            }

            // Same span rules as updateRange, measured from value1.
            if(!rangeSlider.isWithinMaxRange()) {
                double val1 = rangeSlider.getValue1();
                rangeSlider.clampValue2(rangeSlider.getMaximumSelectableRange() + val1);
            } else if(!rangeSlider.isAboveMinRange()) {
                double val1 = rangeSlider.getValue1();
                if(rangeSlider.getMinimumSelectableRange() + val1 > rangeSlider.getMaxValue()) {
                    rangeSlider.clampValue1(rangeSlider.getValue2() - rangeSlider.getMinimumSelectableRange());
                } else {
                    val1 = rangeSlider.getValue1();
                    rangeSlider.clampValue2(rangeSlider.getMinimumSelectableRange() + val1);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RangeSlider rangeSlider = new RangeSlider(context);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rangeSlider.setLayoutParams(layoutParams);

        SliderHolder sliderHolder = new SliderHolder(rangeSlider);

        sliderHolder.rangeSlider = rangeSlider;

        return sliderHolder;
    }
}
