package app.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.common.presentation.customcomponent.genericstringspinner.GenericStringSpinnerComponent;

import datespinner.DateChangeListener;

import kotlin.text.StringsKt;

/**
 * On selection, copies the chosen item's display and API values into the spinner, then updates two
 * flags and calls the date listener.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final GenericStringSpinnerComponent spinner;

    public SpinnerItemClickListener(GenericStringSpinnerComponent component) {
        this.spinner = component;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        spinner.setSelectedData(spinner.itemRenderer.get(position).displayName);
        // Must run before the two flag updates below, which read this value back through
        // getSelectedApiData().
        spinner.setSelectedApiData(spinner.itemRenderer.get(position).apiName);
        // Passing false keeps the AutoCompleteTextView from filtering its dropdown on this
        // programmatic text change.
        spinner.binding.autoCompleteTextView.setText(spinner.itemRenderer.get(position).displayName, false);
        // Half-day holds for "IN" or "US", school-sync only for "US"; case is ignored in both.
        spinner.isHalfDayselectedFlag.k(StringsKt.equals(spinner.getSelectedApiData(), "IN", true) || StringsKt.equals(spinner.getSelectedApiData(), "US", true));
        spinner.isSchoolSyncHalfDaySelectedFlag.k(StringsKt.equals(spinner.getSelectedApiData(), "US", true));
        DateChangeListener it = spinner.onDateChangeListener;
        // With no date listener set, the selection is still stored and only the callback is
        // skipped.
        if (it == null) {
            return;
        }
        it.onDateChanged();
    }
}
