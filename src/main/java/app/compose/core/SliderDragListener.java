/*
 * Passes the two drag coordinates, first then second, to the slider's dragX and dragY holders
 * through their o method.
 */
package app.compose.core;

public final class SliderDragListener implements SliderCallbacks {
    public final SliderState state;

    public SliderDragListener(SliderState sliderState) {
        this.state = sliderState;
    }

    @Override
    public final void onDrag(float f, float f2) {
        SliderState sliderState = this.state;
        sliderState.dragX.o(f);
        sliderState.dragY.o(f2);
    }
}
