/*
 * Turns touch streams on a ChartView into pan, fling, pinch, long-press and tap calls on the
 * chart's renderer handlers. onTouch is the entry point: it decides by hand from two-pointer
 * movement whether a pinch has started and feeds the ScaleGestureDetector only after that. It
 * passes events to the inherited gestureDetector unless a pinch is under way. Detector callbacks
 * set currentGesture and the phases of the reused event objects. The ACTION_MOVE, ACTION_UP and
 * ACTION_CANCEL branches send update and end phases and reset the shared flags.
 */
package chart.gesture;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AnimationUtils;

import event.GesturePhase;
import event.LongPressEvent;
import event.PanEvent;
import event.PinchEvent;
import app.chart.shape.Shape;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;

import java.lang.reflect.Field;

public final class ZoomGestureListener extends ChartGestureListener implements
        ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnDoubleTapListener
{
    /**
     * Created with this listener, so its callbacks land in onScaleBegin, onScale and onScaleEnd;
     * onTouch feeds it only while pinching is true.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * The last fling's end position and velocity, written by onFling into reused instances rather
     * than new ones per fling.
     */
    public final PointF2 focusPoint;
    public final PointF2 flingVector;
    /**
     * The latest scroll step with GestureDetector's distance negated, so it points the way the
     * finger moved; cleared when a touch ends.
     */
    public float scrollX;
    public float scrollY;
    /**
     * True once a pan BEGIN has been sent, so later onScroll calls send UPDATE; onFling and the
     * end of the touch clear it.
     */
    public boolean scrolling;
    /**
     * Set on the first onScale call and cleared by onScaleEnd or the end of the touch; while it is
     * true onScroll sends nothing.
     */
    public boolean scaling;
    /**
     * Reused for every long press and pinch with only the phase changed, so handlers see the same
     * instance across BEGIN, UPDATE and END.
     */
    public final LongPressEvent longPressEvent;
    public final PinchEvent pinchEvent;
    public float spanSlop;//Minimum span change that counts as a pinch
    public float previousSpan, currentSpan;//Span at the last pinch check, span of the current event
    public float firstX, secondX, firstY, secondY;//First and second pointer coordinates
    /**
     * Set once the two-pointer test in onTouch finds a pinch; it gates the scale detector and
     * stops further span tests until the touch ends.
     */
    public boolean pinching;
    /**
     * Cleared as soon as a second pointer is seen, and set again when the pointers move without a
     * pinch or when the touch ends.
     */
    public boolean panEnabled;

    public ZoomGestureListener(ChartView chart)
    {
        super(chart);
        scaleDetector = new ScaleGestureDetector(chart.getContext(), this);
        focusPoint = PointF2.getInstance(0, 0);
        flingVector = PointF2.getInstance(0, 0);
        longPressEvent = new LongPressEvent();
        pinchEvent = new PinchEvent();
        scrollX = 0;
        scrollY = 0;
        scrolling = false;
        scaling = false;
        spanSlop = 0;
        pinching = false;
        panEnabled = true;
        firstX = 0;
        secondX = 0;
        firstY = 0;
        secondY = 0;
        currentSpan = 0;

        // ScaleGestureDetector keeps its minimum span and span slop in private fields, so
        // reflection sets both to one dp in pixels and small finger movements can count as
        // scaling.
        try
        {
            Field minDimension = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            minDimension.setAccessible(true);
            Field slop = ScaleGestureDetector.class.getDeclaredField("mSpanSlop");
            slop.setAccessible(true);
            minDimension.set(scaleDetector, (int) ChartUtils.convertDpToPixel(1));
            spanSlop = (int) ChartUtils.convertDpToPixel(1);//Minimum displacement
            slop.set(scaleDetector, (int) spanSlop);
        }
        catch (NoSuchFieldException e)
        {
            // Both fields are looked up before any write, so a missing field leaves the detector's
            // defaults and spanSlop at 0; spanSlop also stays 0 if the first write is refused.
            Log.w("adjust minZoom Span", "" + e.getMessage());
        }
        catch (IllegalAccessException e)
        {
            Log.w("adjust minZoom Span", "" + e.getMessage());
        }
        ChartUtils.convertDpToPixel(0);
        ChartUtils.convertDpToPixel(3.5f);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event)
    {
        // ACTION_DOWN starts a touch sequence; events that arrive before one are not handled, and
        // the method returns false.
        if (!touching && event.getAction() == MotionEvent.ACTION_DOWN)
        {
            touching = true;
        }

        if (touching)
        {
            if (event.getPointerCount() > 1 && !pinching)
            {
                panEnabled = false;
                // A previousSpan of 0 means there is no baseline yet. ACTION_UP and ACTION_CANCEL
                // reset it to 0. Two pointers at the same spot also leave it at 0, so the next
                // event measures again.
                if (previousSpan == 0)
                {
                    //Start processing the zoom action
                    pinching = false;
                    firstX = event.getX(0);
                    secondX = event.getX(1);
                    firstY = event.getY(0);
                    secondY = event.getY(1);
                    previousSpan = (float) Math
                            .sqrt(Math.pow((secondX - firstX), 2) + Math.pow((secondY - firstY), 2));
                }
                else if (!pinching)
                {
                    // Each delta is the old coordinate minus the new one; opposite signs for the
                    // two pointers, or a zero, give a product of zero or less.
                    float firstDeltaMove = firstX - event.getX(0);//Move distance
                    float secondDeltaMove = secondX - event.getX(1);
                    float firstDeltaYMove = firstY - event.getY(0);
                    float secondDeltaYMove = secondY - event.getY(1);
                    //Reset first finger and second finger coordinates
                    firstX = event.getX(0);
                    secondX = event.getX(1);
                    firstY = event.getY(0);
                    secondY = event.getY(1);
                    //Scale
                    currentSpan = (float) Math
                            .sqrt(Math.pow((secondX - firstX), 2) + Math.pow((secondY - firstY), 2));
                    //A span change above the slop with the pointers moving in opposite directions is a pinch
                    if (Math.abs(currentSpan - previousSpan) > spanSlop
                            && (firstDeltaMove * secondDeltaMove <= 0)
                            && (firstDeltaYMove * secondDeltaYMove <= 0))
                    {
                        // Example: pointers at (100,100) and (200,100) give previousSpan 100.
                        // Moving to (90,100) and (210,100) gives X deltas 10 and -10, Y deltas 0
                        // and a span of 120. With a 3-pixel slop, the change of 20 starts a pinch.
                        // If both pointers move right by 10 instead, the X product is 100 and pan
                        // stays enabled.
                        pinching = true;
                        panEnabled = false;
                        previousSpan = currentSpan;
                    }
                    else
                    {
                        // previousSpan is not updated here, so the span change is measured against
                        // the first two-pointer baseline while the direction test uses only the
                        // latest step.
                        pinching = false;
                        panEnabled = true;
                    }
                }
            }

            if (pinching)
            {
                // The detector sees each event before the switch below, so on ACTION_UP onScaleEnd
                // has already set pinchEvent to END when the pinch handler is called.
                scaleDetector.onTouchEvent(event);
            }

            // Once a pinch gesture is set, tap, scroll and fling detection stop for the rest of
            // the touch. When the detector consumes an event the switch is skipped, so on
            // ACTION_UP this path clears only the listed flags and leaves currentGesture,
            // scrolling and previousSpan as they were.
            if (currentGesture != GestureType.PINCH && gestureDetector.onTouchEvent(event))
            {
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    scrollX = 0;
                    scrollY = 0;
                    touching = false;
                    scaling = false;
                    panEnabled = true;
                }
                return true;
            }

            // Masking drops the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match for any pointer.
            int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
            switch (actionMasked)
            {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    // In this class LONG_PRESS is set only by onLongPress after it checks that the
                    // quaternary handler exists, so the handler is not checked again here.
                    if (currentGesture == GestureType.LONG_PRESS)
                    {
                        chart.prepareForGesture();
                        Shape touched = chart.getHighlightByTouch(event.getX(), event.getY());
                        longPressEvent.phase = GesturePhase.UPDATE;
                        chart.quaternaryRenderer.handler.onTouch(event, touched, chart, longPressEvent);
                    }
                    else if (currentGesture == GestureType.PINCH && event.getPointerCount() > 1
                            && chart.quinaryRenderer.handler != null)
                    {
                        // pinchEvent's phase here comes from the scale callbacks that ran when the
                        // detector saw this same event.
                        chart.prepareForGesture();
                        chart.quinaryRenderer.handler.onTouch(event, null, chart, pinchEvent);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    if (event.getPointerCount() == 1)
                    {
                        panEnabled = true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // SCROLL is set only in onScroll when the primary handler is non-null; the pan
                    // ends with zero deltas after the chart's fling values are cleared.
                    if (currentGesture == GestureType.SCROLL)
                    {
                        chart.flingActive = false;
                        chart.flingVelocityX = 0;
                        chart.flingVelocityY = 0;
                        Shape touched = chart.getHighlightByTouch(event.getX(), event.getY());
                        PanEvent panEvent = new PanEvent();
                        panEvent.deltaX = 0;
                        panEvent.deltaY = 0;
                        panEvent.phase = GesturePhase.END;
                        chart.primaryRenderer.handler.onTouch(event, touched, chart, panEvent);
                    }
                    if (currentGesture == GestureType.LONG_PRESS)
                    {
                        chart.prepareForGesture();
                        Shape touched = chart.getHighlightByTouch(event.getX(), event.getY());
                        longPressEvent.phase = GesturePhase.END;
                        chart.quaternaryRenderer.handler.onTouch(event, touched, chart, longPressEvent);
                    }
                    else if (currentGesture == GestureType.PINCH)
                    {
                        if (chart.quinaryRenderer.handler != null)
                        {
                            chart.prepareForGesture();
                            chart.quinaryRenderer.handler.onTouch(event, null, chart, pinchEvent);
                        }
                        pinching = false;
                    }

                    // Full reset for the next touch; setting previousSpan to 0 makes the next
                    // two-pointer event take a new span baseline.
                    scrollX = 0;
                    scrollY = 0;
                    touching = false;
                    scaling = false;
                    panEnabled = true;
                    scrolling = false;
                    currentGesture = GestureType.NONE;
                    previousSpan = 0;
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A parent that takes the stream over ends the pan, and the state clears as on
                    // ACTION_UP, so the next touch starts its gestures afresh.
                    if (currentGesture == GestureType.SCROLL)
                    {
                        PanEvent panEvent = new PanEvent();
                        panEvent.phase = GesturePhase.END;
                        chart.primaryRenderer.handler.onTouch(event, null, chart, panEvent);
                    }
                    currentGesture = GestureType.NONE;
                    panEnabled = true;
                    scrollX = 0;
                    scrollY = 0;
                    touching = false;
                    scaling = false;
                    scrolling = false;
                    pinching = false;
                    previousSpan = 0;
                    return true;

                case MotionEvent.ACTION_OUTSIDE:
                    break;

                default:
                    break;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        // The double-tap handler gets only the touched shape, with no gesture event object.
        if (chart.secondaryRenderer.handler != null)
        {
            chart.prepareForGesture();
            Shape touched = chart.getHighlightByTouch(e.getX(), e.getY());
            chart.secondaryRenderer.handler.onTouch(e, touched, chart, null);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        // With a double-tap handler present, single taps reach the tertiary handler only here,
        // after the double-tap wait. onSingleTapUp makes the opposite check, so at most one of the
        // two delivers a given tap.
        if (chart.secondaryRenderer.handler == null)
        {
            return false;
        }

        if (chart.tertiaryRenderer.handler != null)
        {
            chart.prepareForGesture();
            Shape touched = chart.getHighlightByTouch(e.getX(), e.getY());
            chart.tertiaryRenderer.handler.onTouch(e, touched, chart, null);
            return true;
        }

        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        // Without a double-tap handler there is nothing to wait for, so taps go to the tertiary
        // handler at once.
        if (chart.secondaryRenderer.handler != null)
        {
            return false;
        }

        if (chart.tertiaryRenderer.handler != null)
        {
            chart.prepareForGesture();
            Shape touched = chart.getHighlightByTouch(e.getX(), e.getY());
            chart.tertiaryRenderer.handler.onTouch(e, touched, chart, null);
            return true;
        }

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    @Override
    public void onLongPress(MotionEvent e)
    {
        e.getX();
        e.getY();
        if (chart.quaternaryRenderer.handler != null)
        {
            chart.prepareForGesture();
            Shape touched = chart.getHighlightByTouch(e.getX(), e.getY());
            // The BEGIN phase is sent here. While currentGesture stays LONG_PRESS, onTouch sends
            // UPDATE on each ACTION_MOVE and END on ACTION_UP.
            currentGesture = GestureType.LONG_PRESS;
            longPressEvent.phase = GesturePhase.BEGIN;
            chart.quaternaryRenderer.handler.onTouch(e, touched, chart, longPressEvent);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Panning is suppressed while scaling and whenever onTouch has cleared panEnabled for a
        // second pointer.
        if (scaling || !panEnabled)
        {
            return false;
        }

        // GestureDetector reports distance as previous minus current position, so a finger moving
        // 5 pixels right gives distanceX -5 and scrollX 5.
        scrollX = -1 * distanceX;
        scrollY = -1 * distanceY;
        // The first step sends BEGIN from the down event e1 with its delta. With no primary
        // handler nothing is sent, but the step still counts as handled.
        if (chart.primaryRenderer.handler != null && !scrolling)
        {
            chart.flingActive = false;
            chart.flingVelocityX = 0;
            chart.flingVelocityY = 0;
            currentGesture = GestureType.SCROLL;
            Shape touched = chart.getHighlightByTouch(e1.getX(), e1.getY());
            scrolling = true;
            PanEvent panEvent = new PanEvent();
            panEvent.deltaX = scrollX;
            panEvent.deltaY = scrollY;
            panEvent.phase = GesturePhase.BEGIN;
            chart.primaryRenderer.handler.onTouch(e1, touched, chart, panEvent);
            return true;
        }
        else if (scrolling)
        {
            chart.flingActive = false;
            chart.flingVelocityX = 0;
            chart.flingVelocityY = 0;
            Shape touched = chart.getHighlightByTouch(e2.getX(), e2.getY());
            PanEvent panEvent = new PanEvent();
            panEvent.deltaX = scrollX;
            panEvent.deltaY = scrollY;
            panEvent.phase = GesturePhase.UPDATE;
            chart.primaryRenderer.handler.onTouch(e2, touched, chart, panEvent);
        }

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // A fling ends the pan: scrolling is cleared, then an END event carrying the velocities
        // goes to the primary handler after the chart's fling fields are reset.
        if (chart.primaryRenderer.handler != null)
        {
            chart.flingActive = false;
            chart.flingVelocityX = 0;
            chart.flingVelocityY = 0;
            currentGesture = GestureType.FLING;
            scrolling = false;
            AnimationUtils.currentAnimationTimeMillis();
            focusPoint.x = e2.getX();
            focusPoint.y = e2.getY();
            flingVector.x = velocityX;
            flingVector.y = velocityY;
            PanEvent panEvent = new PanEvent();
            panEvent.velocityX = velocityX;
            panEvent.velocityY = velocityY;
            panEvent.phase = GesturePhase.END;
            chart.primaryRenderer.handler.onTouch(e2, null, chart, panEvent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        //scale
        detector.getScaleFactor();
        // The first onScale after onScaleBegin only sets scaling, which also blocks onScroll;
        // UPDATE is set from the second call on. Returning true makes the detector use this
        // event's span as the base for the next scale factor.
        if (!scaling)
        {
            scaling = true;
            return true;
        }

        pinchEvent.phase = GesturePhase.UPDATE;
        detector.getScaleFactor();
        detector.getCurrentSpanX();
        detector.getCurrentSpanY();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        // Returning false when there is no pinch handler keeps the detector from starting a scale
        // gesture, so onScale and onScaleEnd are not called for it.
        if (chart.quinaryRenderer.handler != null)
        {
            chart.prepareForGesture();
            currentGesture = GestureType.PINCH;
            pinchEvent.phase = GesturePhase.BEGIN;
            detector.getScaleFactor();
            detector.getCurrentSpanX();
            detector.getCurrentSpanY();
            return true;
        }

        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {
        // The END phase set here is sent by onTouch's ACTION_UP branch while currentGesture is
        // PINCH.
        scaling = false;
        pinchEvent.phase = GesturePhase.END;
        detector.getScaleFactor();
        detector.getCurrentSpanX();
        detector.getCurrentSpanY();
    }
}
