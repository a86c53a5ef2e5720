/*
 * Picks snap targets for a list whose items share one size. adjustOffset turns a fling distance
 * into item steps limited to one step away. snapOffsetFor gathers the nearest aligned item offsets
 * on both sides, clamps them at the scroll ends, and lets the layout info provider choose. The
 * provider's choice must be one of the two bounds or zero, or the call throws.
 */
package app.compose.gestures;

import flow.ApprovalViewModel;
import flow.FlowItemInfo;
import flow.FlowLayoutInfo;
import flow.FlowMeasurement;
import flow.FlowSource;
import flow.LayoutInfoProvider;

import scroll.EngagementStats;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.ranges.RangesKt;

public final class LazyListSnapBehavior implements SnapBehavior {

    public final FlowSource state;
    public final LayoutInfoProvider layoutInfoProvider;
    public final ApprovalViewModel decayCalculator;

    public LazyListSnapBehavior(FlowSource lazyListState, LayoutInfoProvider snapLayoutInfoProvider, ApprovalViewModel decayAnimationSpec) {
        this.state = lazyListState;
        this.layoutInfoProvider = snapLayoutInfoProvider;
        this.decayCalculator = decayAnimationSpec;
    }

    @Override
    public float adjustOffset(float velocity,
                              float flingDistance) {
        int spacing = state.spacing();
        // One step is the shared item size plus spacing; a zero step returns no adjustment instead
        // of dividing by it.
        int snappingOffset = ((FlowMeasurement) state.internalState.getValue()).itemSize + spacing;

        if (snappingOffset == 0) {
            return 0.0F;
        }

        int initialFlingIndex;
        // With a negative velocity the count starts one index past the current item.
        if (velocity < 0.0F) {
            initialFlingIndex = state.currentIndex + 1;
        } else {
            initialFlingIndex = state.currentIndex;
        }

        // Whole steps in the distance are truncated toward zero, added to the start and clamped to
        // the list: a step of 110, a distance of 350 and a start of 4 give 3 + 4 = 7.
        int snapIndex = RangesKt.coerceIn((int) (flingDistance / snappingOffset) + initialFlingIndex, 0, state.lastIndex());
        state.spacing();
        int itemSize = ((FlowMeasurement) state.internalState.getValue()).itemSize;

        // the target index may move at most one item away from the initial one
        long index = initialFlingIndex;
        long maxStep = 1;
        // Keeps the target within one index of the start, never below 0 and never past the last
        // index, so the 7 above becomes 5.
        int boundedIndex = RangesKt.coerceIn(RangesKt.coerceIn(snapIndex,
                (int) RangesKt.coerceAtLeast(index - maxStep, 0L), (int) RangesKt.coerceAtMost(index + maxStep, 2147483647L)), 0, state.lastIndex());
        // Takes the distance to the bounded target minus one step, never negative: going from 4 to
        // 5 with a step of 110 gives 110 - 110 = 0.
        int snapOffset = RangesKt.coerceAtLeast(Math.abs((boundedIndex - initialFlingIndex) * snappingOffset) - snappingOffset, 0);

        // Zero is returned unsigned; any other value takes the sign of the velocity.
        return snapOffset == 0 ? snapOffset : Math.signum(velocity) * snapOffset;
    }

    @Override
    public float snapOffsetFor(float position) {
        float minimumPositiveValue = Float.POSITIVE_INFINITY;
        float maxNegativeValue = Float.NEGATIVE_INFINITY;

        Alignment alignment = this.state.layoutInfo().alignment();
        List<FlowItemInfo> visibleItems = this.state.layoutInfo().visibleItems();

        // nearest item offsets behind (<= 0) and ahead (>= 0) of the aligned position
        for (int i = 0, size = visibleItems.size(); i < size; i++) {
            FlowItemInfo item = visibleItems.get(i);
            FlowLayoutInfo layoutInfo = state.layoutInfo();
            // Takes the main-axis half of the packed viewport size, which is the low 32 bits when
            // vertical and the high 32 bits otherwise.
            int viewportSize = (int) (layoutInfo.orientation() == EngagementStats.Vertical ? layoutInfo.packedViewportSize() & 0xFFFFFFFFL : layoutInfo.packedViewportSize() >> 32);
            int beforeContentPadding = state.layoutInfo().beforeContentPadding();
            int afterContentPadding = state.layoutInfo().afterContentPadding();
            int itemSize = state.layoutInfo().itemSize();
            int itemOffset = item.offset();
            state.lastIndex();

            // Uses the layout's shared item size, not the visible item's own size.
            float offset = (float) itemOffset - alignment.align(viewportSize, itemSize, beforeContentPadding, afterContentPadding);
            if (offset <= 0.0F && offset > maxNegativeValue) {
                maxNegativeValue = offset;
            }
            if (offset >= 0.0F && offset < minimumPositiveValue) {
                minimumPositiveValue = offset;
            }
        }

        // When only one side found a candidate, both bounds take that value; when no item is
        // visible, both bounds stay infinite.
        if (maxNegativeValue == Float.NEGATIVE_INFINITY) {
            maxNegativeValue = minimumPositiveValue;
        }

        if (minimumPositiveValue == Float.POSITIVE_INFINITY) {
            minimumPositiveValue = maxNegativeValue;
        }

        // This velocity comes from the state's main-axis position, not from the method argument.
        float velocity = SnapMathKt.getSnapVelocity(state);

        // At the forward end, the upper bound becomes 0, and both bounds become 0 when the fling
        // is moving and snapping forward.
        if (!state.canScrollForward()) {
            boolean v = velocity == 0.0F;

            if (!v && SnapMathKt.isSnappingForward(state)) {
                maxNegativeValue = 0.0F;
                minimumPositiveValue = 0.0F;
            } else {
                minimumPositiveValue = 0.0F;
            }
        }

        // At the backward end, the lower bound becomes 0, and both bounds become 0 when the fling
        // is moving and snapping backward.
        if (!state.canScrollBackward()) {
            boolean v = velocity == 0.0F;

            if (!v && !SnapMathKt.isSnappingForward(state)) {
                maxNegativeValue = 0.0F;
                minimumPositiveValue = 0.0F;
            } else {
                maxNegativeValue = 0.0F;
            }
        }

        Pair potentialValues = TuplesKt.to(maxNegativeValue, minimumPositiveValue);
        float lowerBound = ((Number) potentialValues.component1()).floatValue();
        float upperBound = ((Number) potentialValues.component2()).floatValue();

        // The provider receives the original position and both bounds; any answer other than a
        // bound or 0 throws.
        float computedSnapOffset = ((Number) layoutInfoProvider.invoke(Float.valueOf(position), Float.valueOf(lowerBound), Float.valueOf(upperBound))).floatValue();
        if (computedSnapOffset != lowerBound && computedSnapOffset != upperBound && computedSnapOffset != 0.0F) {
            throw new IllegalStateException("Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + " or 0.0");
        }

        // An infinite bound can still be chosen when no item was visible, and it turns into no
        // movement.
        if (computedSnapOffset == Float.POSITIVE_INFINITY || computedSnapOffset == Float.NEGATIVE_INFINITY) {
            return 0.0F;
        }
        return computedSnapOffset;
    }
}
