/*
 * Holds a progress bar and the CalendarDetailsViewModel that drives it; the one local field slot
 * is used by the implementation to observe the handler's loading status.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CalendarDetailsViewModel;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public CalendarDetailsViewModel handler;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
    }

    public abstract void setHandler(CalendarDetailsViewModel object);
}
