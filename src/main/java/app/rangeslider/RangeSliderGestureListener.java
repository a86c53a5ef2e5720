/*
 * Gesture handling for a RangeSlider. Raw touch events move the range by the horizontal distance
 * since the previous event. On release, a stepped (non-linear) slider snaps both ends to segment
 * centres with a 500 ms animation. handleTouch receives the events the tap detector does not
 * consume, while onDown and onSingleTapUp serve the GestureDetector. slider is a plain public
 * field and must be assigned before any event arrives.
 */
package app.rangeslider;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class RangeSliderGestureListener implements GestureDetector.OnGestureListener
{
	public RangeSlider slider;
	public boolean active;
	public int trackOffset;
	/**
	 * Raw screen position of the last handled event. ACTION_MOVE measures from it and then
	 * advances it, so each move applies only the new delta.
	 */
	public int downX;
	public int downY;

	public void handleTouch(MotionEvent event)
	{
		int eventX = (int) event.getRawX();
		int eventY = (int) event.getRawY();
		// Masking with 0xFF keeps the action code and drops the pointer index bits, so
		// pointer-down and pointer-up events from extra fingers match none of these cases.
		switch (event.getAction() & 0xFF)
		{
			case MotionEvent.ACTION_DOWN:
			{
				this.downX = eventX;
				this.downY = eventY;
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				// Raw coordinates keep the delta independent of where the view sits. For example,
				// downX 100 and eventX 112 passes 12 to moveByPixels. Vertical movement is
				// recorded but never applied.
				int deltaX = eventX - this.downX;
				this.slider.moveByPixels(deltaX);
                this.downX = eventX;
                this.downY = eventY;
				break;
			}
			case MotionEvent.ACTION_UP:
			{
                // Linear sliders keep the released position as it is; only stepped sliders are
                // snapped and animated.
                if(!this.slider.linear)
                {
                    double v1, v2;
                    double actualV1, actualV2;
                    boolean first = false, second = false;
                    double nearestMax, nearestMin;

                    v2 = this.slider.getUpperValue();
                    v1 = this.slider.getLowerValue();

                    // first and second record whether the upper end is value1, value2 or both.
                    // Both flags go to the two animation update listeners.
                    if(v2 == this.slider.value1)
                        first = true;
                    if(v2 == this.slider.value2)
                        second = true;

                    actualV1 = v1;
                    actualV2 = v2;

                    // A range that reaches the top is pulled back by one step
                    if(v2 >= this.slider.maxValue)
                    {
                        actualV2 = this.slider.maxValue - 1.0;
                        actualV1 = Math.max(v1 - 1.0, this.slider.minValue);
                    }

                    nearestMin = this.slider.minValue;
                    // When the lower end is at or below the minimum, it is pinned there and the
                    // upper end is rounded up but capped at maxValue - 1. For example, min 0 and
                    // upper 2.3 give 3.
                    if(actualV1 <= nearestMin)
                    {
                        actualV2 = Math.min(Math.ceil(actualV2), this.slider.maxValue - 1.0);
                        actualV1 = nearestMin;
                    }

                    // Values above the minimum drop to the start of their segment. For example,
                    // with min 0 and max 5, v1 3.2 and v2 5 become 2.2 and 4 after the top check,
                    // 2 and 4 after flooring, and 2.5 and 4.5 after the half-step offset.
                    if(actualV1 > this.slider.minValue)
                        actualV1 = Math.floor(actualV1);

                    nearestMax = this.slider.maxValue;
                    if(actualV2 < nearestMax)
                        actualV2 = Math.floor(actualV2);

                    // Snap both ends to the middle of their segment
                    actualV2 += 0.5;
                    actualV1 += 0.5;

                    // The snapped lower value goes to whichever of value1 and value2 is currently
                    // the lower end. The upper end is then looked up again before its own clamp.
                    if(this.slider.getLowerValue() == this.slider.value1)
                        this.slider.clampValue1(actualV1);
                    else
                        this.slider.clampValue2(actualV1);

                    // Read back after clamping, so the lower animator ends at the value the slider
                    // now holds rather than at actualV1.
                    double newV1 = this.slider.getLowerValue();

                    if(this.slider.getUpperValue() == this.slider.value1)
                        this.slider.clampValue1(actualV2);
                    else
                        this.slider.clampValue2(actualV2);

                    double newV2 = this.slider.getUpperValue();

                    // The value animators run from the pre-snap values v1 and v2 to the read-back
                    // values. The third animator's 0 to 1 fraction feeds LayoutUpdateListener.
                    ValueAnimator lowerAnimator = ValueAnimator.ofFloat((float) v1, (float) newV1);
                    lowerAnimator.addUpdateListener(new PartialUpdateListener(this.slider, first, second));

                    ValueAnimator upperAnimator = ValueAnimator.ofFloat((float) v2, (float) newV2);
                    upperAnimator.addUpdateListener(new ConditionalUpdateListener(this.slider, first, second));

                    ValueAnimator layoutAnimator = ValueAnimator.ofFloat(0f, 1f);
                    layoutAnimator.addUpdateListener(new LayoutUpdateListener(this.slider));

                    // All three animators share one 500 ms duration in a set, and
                    // EndAnimationListener is attached to the set rather than to a single
                    // animator.
                    AnimatorSet animationSet = new AnimatorSet();
                    animationSet.playTogether(new ValueAnimator[]{lowerAnimator, upperAnimator, layoutAnimator});
                    animationSet.setDuration(500);
                    animationSet.addListener(new EndAnimationListener(this.slider));
                    animationSet.start();
                }
				break;
			}
		}
	}

	/**
	 * Records the press position. It returns true because GestureDetector delivers the later tap
	 * callbacks only if onDown claims the gesture.
	 */
	public boolean onDown(MotionEvent event)
	{
		int eventX = (int) event.getRawX();
		int eventY = (int) event.getRawY();
		this.downX = eventX;
		this.downY = eventY;
		return true;
	}

	/**
	 * Flings and scrolls are declined, which leaves dragging to handleTouch.
	 */
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
	{
		return false;
	}

	public void onLongPress(MotionEvent event)
	{
	}

	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY)
	{
		return false;
	}

	public void onShowPress(MotionEvent event)
	{
	}

	/**
	 * Moves the range so that its centre lands on the tap. For example, ends at 40 and 120 px give
	 * a half span of 40 and a centre of 80, so a tap at x 150 passes 70. The cast to int truncates
	 * any sub-pixel remainder toward zero.
	 */
	public boolean onSingleTapUp(MotionEvent event)
	{
		RangeSlider slider = this.slider;
		double v1 = slider.getValue1();
		float v1Px = slider.valueToPixel(v1);
		double v2 = slider.getValue2();
		float v2Px = slider.valueToPixel(v2);
		float span = Math.abs(v1Px - v2Px) / 2;
		int direction = (int) (event.getX() - span - Math.min(v1Px, v2Px));
		slider.moveByPixels(direction);
		return true;
	}

	public RangeSliderGestureListener()
	{
	}
}
