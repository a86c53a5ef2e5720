/*
 * Abstract base that stores five text views for a header summary, with a local field count of 0,
 * so nothing is observed. RevisionSummaryBinding fills the labels from slots 6, 5, 1, 3 and 4 in
 * that order; the base itself only stores them.
 */
package app.databinding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class HeaderSummaryBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView firstLabel;
    public final ShellTextView secondLabel;
    public final ShellTextView thirdLabel;
    public final ShellTextView fourthLabel;
    public final ShellTextView fifthLabel;
    public HeaderSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView firstLabel, ShellTextView secondLabel, ShellTextView thirdLabel, ShellTextView fourthLabel, ShellTextView fifthLabel) {
        super(bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }
}
