/*
 * Reads a fling velocity from the state's position along the layout's main axis and uses it to
 * tell whether snapping moves forward.
 */
package app.compose.gestures;

import flow.FlowUtils;

import offset.OffsetMath;

import scroll.EngagementStats;

public final class SnapMathKt {

    public static final float getSnapVelocity(FlowUtils state) {
        return state.layoutInfo().orientation() == EngagementStats.Horizontal ? OffsetMath.x(state.position()) : OffsetMath.y(state.position());
    }

    public static final boolean isSnappingForward(FlowUtils state) {
        boolean reverseDirection = state.layoutInfo().reverseLayout();
        // Counts as forward for a positive velocity in a reversed layout, or for a zero or
        // negative velocity in a normal one.
        return (SnapMathKt.getSnapVelocity(state) > 0.0F && reverseDirection) || !(SnapMathKt.getSnapVelocity(state) > 0.0F) && !reverseDirection;
    }
}
