/*
 * Declares the base binding for an amendment layout. It keeps eight text views, handed in by a
 * generated subclass, and an Amendment variable that a subclass stores through setAmendment and
 * binds to those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.Amendment;

public abstract class AmendmentBinding extends ViewDataBinding {
	public Amendment amendment;
	public final ShellTextView amountView;
	public final ShellTextView dateView;
	public final ShellTextView labelView;
	public final ShellTextView notesView;
	public final ShellTextView ownerView;
	public final ShellTextView statusView;
	public final ShellTextView typeView;
	public final ShellTextView valueView;

	public AmendmentBinding(final DataBindingComponent bindingComponent, final View root, final ShellTextView labelView, final ShellTextView valueView, final ShellTextView dateView, final ShellTextView amountView, final ShellTextView statusView, final ShellTextView typeView, final ShellTextView ownerView, final ShellTextView notesView) {
		// The zero passed on is the count of observable local fields, so this binding registers no
		// change listeners of its own.
		super((DataBindingComponent) bindingComponent, root, 0);
		this.labelView = labelView;
		this.valueView = valueView;
		this.dateView = dateView;
		this.amountView = amountView;
		this.statusView = statusView;
		this.typeView = typeView;
		this.ownerView = ownerView;
		this.notesView = notesView;
	}

	public abstract void setAmendment(final Amendment p0);
}
