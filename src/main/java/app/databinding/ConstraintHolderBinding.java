/*
 * Base binding for a layout made of one ConstraintLayout and one title text view, both stored once
 * at construction. It registers no observable fields, and its constructor takes the root view
 * before the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class ConstraintHolderBinding extends ViewDataBinding {
	public final ConstraintLayout layout;
	public final ShellTextView titleView;
	public static final int sVariableIndex = 0;

	public ConstraintHolderBinding(final View root, final ConstraintLayout layout, final DataBindingComponent bindingComponent, final ShellTextView titleView) {
		super((DataBindingComponent) bindingComponent, root, 0);
		this.layout = layout;
		this.titleView = titleView;
	}
}
