/*
 * Base for a two-string binding: title and subtitle views plus cached strings that a subclass's
 * setters store and its binding pass reads. Zero observed fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * DetailTitleBinding's setters write these before raising dirty bits, and its executeBindings
     * reads them.
     */
    public String mSubtitle;
    public String mTitle;
    public final ShellTextView subtitleView;
    public final ShellTextView titleView;

    public TitleSubtitleBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellTextView subtitleView,
            ShellTextView titleView
    ) {
        super(
                bindingComponent,
                root,
                0
        );
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subTitle);
}
