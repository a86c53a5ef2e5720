/*
 * Handles touches on one thumb, using gesture state shared with the track and the other thumb. A
 * drag converts the pixel offset to domain units and moves this thumb's value. When a step breaks
 * the span rules it is subtracted again, and the gesture is handed to the shared gesture listener,
 * which then gets the rest of its events. A tap without a hand-off snaps the thumb: in linear mode
 * to minLimit or maxLimit when the value lies beyond it, in categorical mode to the center of its
 * item, animating from the old value.
 */
package app.rangeslider;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch Listener for thumbs.
 *
 * Controls single movement, drag and tap behavior for a thumb.
 * The direction of the movement depends on the direction of the swipe.
 *
 *
 */
public final class ThumbTouchListener implements View.OnTouchListener {
	public final RangeSliderGestureListener touchState;
		
	public ThumbTouchListener(RangeSliderGestureListener touchState) {
		this.touchState = touchState;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		RangeSliderGestureListener touchState = this.touchState;
		// Raw screen coordinates are used because the thumb itself moves by translation, which
		// would shift view-local coordinates during the drag.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		
		switch(event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				touchState.downX = x;
				touchState.downY = y;
				break;
			}
			// A secondary pointer lifting or a cancel ends a handed-off gesture.
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				
				if(touchState.active) {
					touchState.handleTouch(event);
					touchState.active = false;
				}
				
				break;
			case MotionEvent.ACTION_MOVE:
				// This is the offset since the last accepted step, e.g. 45 px on a 900 px track
				// over 0..100 gives a value change of 5.
				int trackXDiff = x - touchState.downX;
				touchState.trackOffset = trackXDiff;
				
				if(touchState.active) {
					touchState.handleTouch(event);
				} else {
					RangeSlider slider = touchState.slider;

					int pixels = touchState.trackOffset;

					boolean moved = false;

					double valueDiff;

					int trackerLength = slider.getTrackerLength();

					valueDiff = pixels * (slider.getMaxValue() - slider.getMinValue()) / trackerLength;

					if(v == slider.thumbStart) {
						slider.setValue1(slider.getValue1() + valueDiff);
						slider.clampValue1(slider.getValue1());

						// If the step breaks the span rules, it is subtracted again.
						if(slider.isWithinMaxRange() && slider.isAboveMinRange()) {
							moved = true;

							slider.layoutThumbs();
						}else {
							slider.setValue1(slider.getValue1() - valueDiff);
							slider.clampValue1(slider.getValue1());
						}
					} else {
						slider.setValue2(slider.getValue2() + valueDiff);
						slider.clampValue2(slider.getValue2());

						if(slider.isWithinMaxRange() && slider.isAboveMinRange()) {
							moved = true;

							slider.layoutThumbs();
						}else {
							slider.setValue2(slider.getValue2() - valueDiff);
							slider.clampValue2(slider.getValue2());
						}
					}

					// After a rejected step the gesture listener takes over. After an accepted one
					// the down point moves to the current position, so the next offset is
					// incremental.
					if(!moved){
						touchState.active = true;
						touchState.handleTouch(event);
					}else{
						touchState.downX = x;
						touchState.downY = y;
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				if(touchState.active) {
					touchState.handleTouch(event);
					touchState.active = false;
				} else {
					RangeSlider slider = touchState.slider;

                    double value = slider.getUpperValue();

                    boolean up;

                    // up is true when this thumb holds the lower value, and value is then that
                    // lower value instead of the upper one.
                    if (v == slider.thumbStart) {
                        if (slider.getValue1() != slider.getLowerValue()) {
                            up = false;
                        } else {
                            value = slider.getLowerValue();
                            up = true;
                        }
                    } else {
                        if (slider.getValue2() != slider.getLowerValue()) {
                            up = false;
                        } else {
                            value = slider.getLowerValue();
                            up = true;
                        }
                    }

                    double endValue;

                    if (up) {
                        double newValue;

                        if (slider.linear) {
                            newValue = slider.minLimit;

                            // In linear mode the tap does nothing unless the lower value lies
                            // below minLimit; the other branch likewise requires the upper value
                            // above maxLimit.
                            if (!(value < newValue)) return true;
                        } else {
                            // Categorical taps snap to the item center, e.g. a lower value of 1.3
                            // becomes 1.5, and an upper value of 3.7 becomes 3.5 below.
                            newValue = Math.floor(value) + 0.5;
                        }

                        if (slider.getLowerValue() == slider.getValue1()) {
                            slider.clampValue1(newValue);
                        } else {
                            slider.clampValue2(newValue);
                        }

                        endValue = slider.getLowerValue();
                    } else {
                        double newValue;

                        if (slider.linear) {
                            newValue = slider.maxLimit;

                            if (!(value > newValue)) return true;
                        } else {
                            newValue = Math.ceil(value) - 0.5;
                        }

                        if (slider.getUpperValue() == slider.getValue1()) {
                            slider.clampValue1(newValue);
                        } else {
                            slider.clampValue2(newValue);
                        }

                        endValue = slider.getUpperValue();
                    }

                    // The slider value is already set; the 500 ms animation runs from the old
                    // value to the new one through SegmentUpdateListener.
                    ValueAnimator anim = ValueAnimator.ofFloat((float) value, (float) endValue);
                    anim.addUpdateListener(new SegmentUpdateListener(slider, v));
                    anim.setDuration(500);
                    anim.start();
                }
				
				break;
		}
		
		// Every event is consumed so this thumb keeps receiving the whole gesture.
		return true;
	}
}
