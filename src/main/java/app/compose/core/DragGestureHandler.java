/*
 * Runs a drag block on the slider with C.q0_2.UserInput as the source, and pairs the state with a
 * DragDeltaListener built at construction.
 */
package app.compose.core;

import E.w_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DragGestureHandler implements w_2 {
    public final DragDeltaListener dragListener;
    public final SliderState state;

    public DragGestureHandler(SliderState sliderState) {
        this.state = sliderState;
        this.dragListener = new DragDeltaListener(sliderState);
    }

    @Override
    public final Object a(androidx.compose.foundation.gestures.g_2 dragBlock, androidx.compose.foundation.gestures.f_2 continuation) {
        Object dragTo = this.state.dragTo(C.q0_2.UserInput, new DragBlock(this, dragBlock, null), continuation);
        // dragTo may suspend; the suspended marker is returned as is so the coroutine can resume
        // later, and otherwise completion maps to Unit.
        if (dragTo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return dragTo;
        }
        return Unit.INSTANCE;
    }
}
