/*
 * Abstract base that stores five text views for a summary layout and declares no variables.
 * RevisionInfoBinding fills them from slots 6, 1, 3, 4 and 5 in that order. The local field count
 * of 0 means nothing is observed, so rebinding depends wholly on the subclass's own dirty flags.
 */
package app.databinding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class DetailSummaryBinding2 extends androidx.databinding.ViewDataBinding {
    public final ShellTextView firstLabel;
    public final ShellTextView secondLabel;
    public final ShellTextView thirdLabel;
    public final ShellTextView fourthLabel;
    public final ShellTextView fifthLabel;
    public DetailSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView firstLabel, ShellTextView secondLabel, ShellTextView thirdLabel, ShellTextView fourthLabel, ShellTextView fifthLabel) {
        super(bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }
}
