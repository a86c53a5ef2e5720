/*
 * View touch listener for a RangeSlider. When updateRangeOnTap is set, a GestureDetector sees each
 * event first, and whatever it does not consume goes to RangeSliderGestureListener.handleTouch.
 * The detector is built with the gesture listener, not with this object, so this class's own
 * OnGestureListener methods are never called by that detector.
 */
package app.rangeslider;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RangeSliderTouchListener implements View.OnTouchListener, GestureDetector.OnGestureListener
{
    public final RangeSlider slider;
    public final GestureDetector gestureDetector;
    public final RangeSliderGestureListener gestureListener;

    public RangeSliderTouchListener(RangeSlider slider, RangeSliderGestureListener gestureListener) {
        this.slider = slider;
        GestureDetector gestureDetector = new GestureDetector(this.slider.getContext(), gestureListener);
        this.gestureDetector = gestureDetector;
        this.gestureListener = gestureListener;
    }

    // Taps go to the detector when enabled; everything else drives the drag handling
    public boolean onTouch(View view, MotionEvent event) {
        // With taps enabled, ACTION_DOWN is consumed by the detector because the gesture
        // listener's onDown returns true, and that onDown stores downX and downY itself. Moves
        // then reach handleTouch, since onScroll returns false. true is returned in every case so
        // that the view keeps getting the gesture's later events.
        if(this.slider.updateRangeOnTap && this.gestureDetector.onTouchEvent(event))
            return true;
        else {
            this.gestureListener.handleTouch(event);
            return true;
        }
    }

    public boolean onDown(MotionEvent event) {
        event.getRawX();
        event.getRawY();
        return true;
    }

    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    public void onLongPress(MotionEvent event) {
    }

    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent event) {
    }

    /**
     * Centres the range on the tap, measuring from value1's pixel. For example, value1 at 40 and
     * value2 at 120 give a half span of 40, so a tap at x 150 passes 70 to moveByPixels.
     */
    public boolean onSingleTapUp(MotionEvent event) {
        float value1Px = (float)this.slider.valueToPixel(this.slider.getValue1());
        float value2Px = (float)this.slider.valueToPixel(this.slider.getValue2());
        float halfSpan = Math.abs(value1Px - value2Px) / (float)2;
        int direction = (int)(event.getX() - halfSpan - value1Px);
        this.slider.moveByPixels(direction);
        return true;
    }
}
