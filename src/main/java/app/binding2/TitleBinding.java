/*
 * Plain holder pairing a ConstraintLayout root with one MaterialTextView, assigned once in the
 * constructor.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TitleBinding {

    public final ConstraintLayout root;
    public final MaterialTextView titleText;

    public TitleBinding(
            ConstraintLayout root,
            MaterialTextView titleText
    ) {
        this.root = root;
        this.titleText = titleText;
    }
}
