/*
 * Holds the four nested sheet bindings as final fields for ActionSheetBinding. It gives
 * ViewDataBinding a local field count of 4, which matches the local ids 0 to 3 that the subclass's
 * onFieldChange handles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBindingBase extends ViewDataBinding {
    public final ApiCallResult recallSheet;
    public final DraftSheetHandler draftSheet;
    public final CrashRecord submitSheet;
    public final ApprovalFragment negotiatedSheet;

    public ActionSheetBindingBase(DataBindingComponent bindingComponent, View root, CrashRecord submitSheet, ApprovalFragment negotiatedSheet, ApiCallResult recallSheet, DraftSheetHandler draftSheet) {
        super(bindingComponent, root, 4);
        this.submitSheet = submitSheet;
        this.negotiatedSheet = negotiatedSheet;
        this.recallSheet = recallSheet;
        this.draftSheet = draftSheet;
    }
}
