/*
 * Abstract data-binding base for a row that shows an ActivityName title, an icon and a layout. It
 * holds the three views plus the two bindable variables that ActivityNameBindingImpl assigns in
 * setVariable and reads in executeBindings. The constructor passes 0 local observable fields to
 * the base.
 */
package app.databinding2;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.ActivityName;

public abstract class ActivityNameBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both variables stay null until setVariable assigns them.
     */
    public ActivityName mActivityname;
    public Boolean mIsVisible;
    public final ShellImageView imageView;
    public final ShellConstraintLayout layout;
    public final ShellTextView titleText;

    public ActivityNameBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout shellConstraintLayout, ShellImageView shellImageView, ShellTextView shellTextView) {
        super(bindingComponent, view, 0);
        this.imageView = shellImageView;
        this.layout = shellConstraintLayout;
        this.titleText = shellTextView;
    }
}
