/*
 * Holds the toolbar and error layout of a layout with no bound variables, so no local field slots
 * are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class ErrorToolbarBinding extends ViewDataBinding {

    public final CustomErrorLayout errorLayout;

    public final Toolbar toolbar;

    public ErrorToolbarBinding(DataBindingComponent bindingComponent, View root, CustomErrorLayout errorLayout, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.errorLayout = errorLayout;
        this.toolbar = toolbar;
    }
}
