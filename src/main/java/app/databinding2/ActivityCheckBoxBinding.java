/*
 * Abstract binding base for a layout with one CheckBox and an ActivityName variable; it passes 0
 * observed local fields to ViewDataBinding, so subclasses track the variable only through their
 * own dirty flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.common.model.ActivityName;

public abstract class ActivityCheckBoxBinding extends ViewDataBinding {
    public ActivityName activityName;
    public final CheckBox checkBox;

    public ActivityCheckBoxBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
    }
}
