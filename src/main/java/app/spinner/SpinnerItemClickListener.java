/*
 * Applies a dropdown choice to a GenericStringSpinnerComponent. It copies the chosen item's label
 * and value into the component and shows the label in the dropdown. It then updates two visibility
 * flags from the value and notifies the component's listener when one is set.
 */
package app.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.common.presentation.customcomponent.genericstringspinner.GenericStringSpinnerComponent;

import datespinner.DateChangeListener;

import kotlin.text.StringsKt;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final GenericStringSpinnerComponent spinner;

    public SpinnerItemClickListener(GenericStringSpinnerComponent component) {
        this.spinner = component;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes getItems() directly, so the item list must still match what the
        // dropdown showed.
        spinner.setSelectedData(spinner.getItems().get(position).getLabel());
        spinner.setSelectedApiData(spinner.getItems().get(position).getValue());
        // Passing false to setText stops the auto-complete from filtering on the new text.
        spinner.getBinding().dropdownView.setText(spinner.getItems().get(position).getLabel(), false);
        // The state spinner shows for "IN" or "US", the building field only for "US"; case is ignored in both.
        spinner.getShowStateSpinnerInfo().setValue(StringsKt.equals(spinner.getSelectedApiData(), "IN", true) || StringsKt.equals(spinner.getSelectedApiData(), "US", true));
        spinner.getShowBuildingInfo().setValue(StringsKt.equals(spinner.getSelectedApiData(), "US", true));
        // The listener is optional and is called only after the selection and both flags have been
        // updated.
        DateChangeListener it = spinner.listener;
        if (it == null) {
            return;
        }
        it.onDateChanged();
    }
}
