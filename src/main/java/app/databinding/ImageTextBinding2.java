/*
 * Base holding an image view, a text view and the subtitle string that ImageSubtitleBinding writes
 * in setSubtitle and reads in its binding pass. It registers zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ShellImageView imageView;
    public final ShellTextView textView;

    /**
     * Holds the last value passed to setSubtitle; ImageSubtitleBinding reads it at the start of
     * executeBindings.
     */
    public String subtitle;

    public ImageTextBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellImageView imageView,
            ShellTextView textView
    ) {
        super(
                bindingComponent,
                root,
                0
        );
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);
}
