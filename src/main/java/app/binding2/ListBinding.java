package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Only the list and the empty-text view are kept. The root view is not stored.
     */
    public ListBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView emptyView) {
        this.recyclerView = recyclerView;
        this.emptyText = emptyView;
    }
}
