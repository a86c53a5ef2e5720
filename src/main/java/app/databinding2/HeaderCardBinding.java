/*
 * Abstract binding base exposing an image and two text views, with no observed fields. Its
 * constructor takes the view before the component, unlike the other bases. inflate builds the
 * binding from R.layout.dashboard_error_template with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class HeaderCardBinding extends ViewDataBinding {
    public HeaderCardBinding(View view, DataBindingComponent dataBindingComponent, ShellImageView shellImageView, ShellTextView shellTextView, ShellTextView shellTextView2) {
        super(dataBindingComponent, view, 0);
        this.imageView = shellImageView;
        this.nameView = shellTextView;
        this.detailView = shellTextView2;
    }

    public static final int id = 0;
    public final ShellTextView detailView;
    public final ShellImageView imageView;
    public final ShellTextView nameView;

    /**
     * attachToRoot controls whether the inflated view is added to root; root may still supply
     * layout parameters.
     */
    public static HeaderCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HeaderCardBinding>inflateInternal(inflater, R.layout.dashboard_error_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
