/*
 * Abstract binding base exposing a title, a subtitle, an icon and two buttons, with no observed
 * local fields. The static inflate builds the binding from R.layout.custom_error_layout with the
 * default DataBindingComponent, so callers need no component of their own. attachToRoot decides
 * whether the inflated view joins root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public ButtonPanelBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellImageView shellImageView, Button button, Button button2) {
        super(dataBindingComponent, view, 0);
        this.titleView = shellTextView;
        this.subtitleView = shellTextView2;
        this.iconView = shellImageView;
        this.primaryButton = button;
        this.secondaryButton = button2;
    }

    public static final int id = 0;
    public final ShellImageView iconView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ShellTextView subtitleView;
    public final ShellTextView titleView;

    /**
     * Returns the binding typed as this base; the data binding library picks the concrete class
     * from the layout resource.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ButtonPanelBinding>inflateInternal(inflater, R.layout.custom_error_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
