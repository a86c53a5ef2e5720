package bottomsheet;

import accessibility.OnViewClickListener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Moves the bottom sheet to a fixed target state when performed.
 */
public final class ViewClickExpander implements OnViewClickListener {
    public final BottomSheetBehavior sheetBehavior;
    /**
     * Set at construction, so one instance always sends the sheet to the same state.
     */
    public final int targetState;

    /**
     * @param sheetBehavior bottom-sheet behavior whose state is changed
     * @param targetState   the state passed to {@link BottomSheetBehavior#setState(int)}
     */
    public ViewClickExpander(final BottomSheetBehavior sheetBehavior, final int targetState) {
        this.sheetBehavior = sheetBehavior;
        this.targetState = targetState;
    }

    /**
     * Sets the bottom sheet to the configured target state.
     *
     * @param view the view the action was raised on (unused)
     * @return always {@code true}
     */
    @Override
    public final boolean onViewClicked(final View view) {
        // There is no comparison with the current state; the target is set even when the sheet
        // already has it.
        this.sheetBehavior.setState(this.targetState);
        return true;
    }
}
