/*
 * Forwards each float it receives through a to the slider's drag handler, converted by
 * fromFraction, with 0 as the second argument.
 */
package app.compose.core;

import E.u_2;

public final class DragDeltaListener implements u_2 {
    public final SliderState state;

    public DragDeltaListener(SliderState sliderState) {
        this.state = sliderState;
    }

    @Override
    public final void a(float f) {
        SliderState sliderState = this.state;
        sliderState.dragHandler.applyDelta(sliderState.fromFraction(f), 0.0f);
    }
}
