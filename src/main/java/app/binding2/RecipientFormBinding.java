package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * Binding of the add-recipient sheet (bottom_sheet_sign_sdk_add_recipient_layout): a flipper
 * between the form and an empty view, with the included toolbar and empty-view bindings. Its
 * variables feed the toolbar: the label, the checked state and whether the form is shown.
 */
public abstract class RecipientFormBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ViewFlipper viewFlipper;
    public final BaseDataBinding emptyViewBinding;
    public final ConstraintLayout emptyViewContainer;
    public final BaseButtonBinding toolbarBinding;

    public Boolean checkedFlag;
    public String labelText;
    public Boolean visibleFlag;

    public RecipientFormBinding(DataBindingComponent component, View root, ConstraintLayout contentLayout,
            ViewFlipper viewFlipper, BaseDataBinding emptyViewBinding, ConstraintLayout emptyViewContainer,
            BaseButtonBinding toolbarBinding) {
        // Two observed locals: the empty-view binding (0) and the toolbar binding (1).
        super(component, root, 2);
        this.contentLayout = contentLayout;
        this.viewFlipper = viewFlipper;
        this.emptyViewBinding = emptyViewBinding;
        this.emptyViewContainer = emptyViewContainer;
        this.toolbarBinding = toolbarBinding;
    }

    public static RecipientFormBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_sign_sdk_add_recipient_layout, container, attachToRoot);
    }
}
