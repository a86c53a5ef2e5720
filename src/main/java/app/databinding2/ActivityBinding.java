/*
 * Confirms that a view tree contains the toolbar and hands back an empty binding object. When the
 * toolbar is absent, it fails with a NullPointerException naming the missing resource.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ActivityBinding {
    // Verifies that the layout contains the toolbar
    public static ActivityBinding bind(View view) {
        if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar)) == null) {
            String resourceName = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
        }
        // The returned binding keeps no reference to the view or the toolbar, so the lookup is its
        // only effect.
        return new ActivityBinding();
    }
}
