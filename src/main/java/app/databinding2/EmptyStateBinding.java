/*
 * Abstract binding base with no view fields; it only forwards the component, the root and the
 * observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public EmptyStateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
