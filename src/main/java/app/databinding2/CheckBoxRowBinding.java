/*
 * Abstract binding base exposing a row's check box and its label text view; it declares no
 * observed local fields and no variables, and leaves the setup to the concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public CheckBoxRowBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
        this.label = textView;
    }

    public static final int id = 0;
    public final CheckBox checkBox;
    public final TextView label;
}
