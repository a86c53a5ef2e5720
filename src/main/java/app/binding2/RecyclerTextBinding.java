/*
 * Holds a RecyclerView and a MaterialTextView. The ConstraintLayout root is accepted by the
 * constructor but not kept.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class RecyclerTextBinding {
    public final RecyclerView recyclerView;
    public final MaterialTextView captionText;

    public RecyclerTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull MaterialTextView captionText) {
        this.recyclerView = recyclerView;
        this.captionText = captionText;
    }
}
