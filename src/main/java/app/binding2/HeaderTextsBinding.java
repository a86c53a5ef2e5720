package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class HeaderTextsBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    /**
     * title becomes primaryText and subtitle becomes secondaryText. NonNull is not checked at run
     * time.
     */
    public HeaderTextsBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull MaterialTextView title, @androidx.annotation.NonNull MaterialTextView subtitle) {
        this.rootLayout = rootView;
        this.primaryText = title;
        this.secondaryText = subtitle;
    }
}
