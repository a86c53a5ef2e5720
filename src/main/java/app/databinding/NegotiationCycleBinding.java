/*
 * Abstract binding for one negotiation cycle row with six text views, bound to a NegotiationCycle
 * and a separate status string through two abstract setters. A subclass passes the six views in
 * order: name, status, date, amount, remarks, reason.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle;

public abstract class NegotiationCycleBinding extends ViewDataBinding {

    public NegotiationCycle cycle;

    /**
     * Kept apart from cycle, so a status string can be set independently of the NegotiationCycle
     * object.
     */
    public String status;

    public final ShellTextView amountView;
    public final ShellTextView dateView;
    public final ShellTextView nameView;
    public final ShellTextView reasonView;
    public final ShellTextView remarksView;
    public final ShellTextView statusView;

    public NegotiationCycleBinding(DataBindingComponent obj, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3, ShellTextView shellTextView4, ShellTextView shellTextView5, ShellTextView shellTextView6) {
        super(obj, view, 0);
        this.nameView = shellTextView;
        this.statusView = shellTextView2;
        this.dateView = shellTextView3;
        this.amountView = shellTextView4;
        this.remarksView = shellTextView5;
        this.reasonView = shellTextView6;
    }

    public abstract void setStatus(String value);

    public abstract void setCycle(NegotiationCycle value);
}
