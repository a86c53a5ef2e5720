/*
 * Abstract data-binding base that holds the views of a date selection layout. These are a root
 * ConstraintLayout, a title, primary and secondary buttons, a ViewFlipper, a DatePicker, a
 * LinearLayout, a toggle group with a button, and five nested ItemStateBinding bindings. It only
 * stores the references that a generated subclass hands in. Any binding logic lives in that
 * subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {


    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final DatePicker datePicker;
    public final MaterialButton secondaryButton;
    public final ViewFlipper flipper;
    public final LinearLayout linearLayout;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton toggleButton;
    /**
     * Nested bindings for five picker rows, each with its own views and binding state inside this
     * layout.
     */
    public final ItemStateBinding firstPicker;
    public final ItemStateBinding secondPicker;
    public final ItemStateBinding thirdPicker;
    public final ItemStateBinding fourthPicker;
    public final MaterialTextView titleText;
    public final ItemStateBinding fifthPicker;

    public DatePickerBinding(DataBindingComponent bindingComponent, View root,ConstraintLayout rootLayout, MaterialButton primaryButton,
                                DatePicker datePicker, MaterialButton secondaryButton, ViewFlipper flipper,
                                LinearLayout linearLayout, MaterialButtonToggleGroup toggleGroup,
                                MaterialButton toggleButton, ItemStateBinding firstPicker,
                                ItemStateBinding secondPicker, ItemStateBinding thirdPicker,
                                ItemStateBinding fourthPicker, MaterialTextView titleText, ItemStateBinding fifthPicker) {
        // Reserves five local field ids with ViewDataBinding for observing changes. A subclass's
        // onFieldChange would receive ids 0 to 4.
        super(bindingComponent, root, 5);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.datePicker = datePicker;
        this.secondaryButton = secondaryButton;
        this.flipper = flipper;
        this.linearLayout = linearLayout;
        this.toggleGroup = toggleGroup;
        this.toggleButton = toggleButton;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.fourthPicker = fourthPicker;
        this.titleText = titleText;
        this.fifthPicker = fifthPicker;
    }

    public static final int BASE_INDEX = 0;

    // ValidityBottomSheet's names for these slots: the calendar page, the page of date ranges (the
    // shortcut rows), the calendar/ranges toggle and its Done button.
    public DatePicker getCustomDatePicker() { return datePicker; }
    public LinearLayout getDateRangePicker() { return linearLayout; }
    public MaterialButtonToggleGroup getDateRangeToggler() { return toggleGroup; }
    public MaterialButton getDoneBtn() { return toggleButton; }

}
