/*
 * Picks snap targets for a lazy layout from its visible items. adjustOffset shortens a fling
 * distance by the average visible item size. snapOffsetFor finds the nearest item offset on each
 * side of the aligned position and chooses between them by fling velocity. Both methods read the
 * layout state on every call and store nothing between calls.
 */
package app.compose.gestures;

import app.density.Density;

import lazy.LazyItemInfo;
import lazy.LazyLayoutInfo;
import lazy.LazyLayoutInternalState;
import lazy.LazyLayoutState;

import scroll.EngagementStats;

import java.util.List;

import kotlin.ranges.RangesKt;

public final class CenterSnapBehavior implements SnapBehavior {

    public final LazyLayoutState layoutInfo;
    public final Alignment alignment;

    public CenterSnapBehavior(LazyLayoutState layoutInfo, Alignment alignment) {
        this.layoutInfo = layoutInfo;
        this.alignment = alignment;
    }

    @Override
    public float adjustOffset(float velocity, float position) {
        // Despite the name, this holds the integer average of the visible item sizes, or 0 when no
        // item is visible.
        float halfSnappingOffset;

        float absoluteOffset = Math.abs(position);
        LazyLayoutInfo info = this.layoutInfo.info();

        if (info.visibleItems().isEmpty()) {
            halfSnappingOffset = 0;
        } else {
            int averageItemSize = 0;
            for (LazyItemInfo item : info.visibleItems()) {
                averageItemSize += item.size();
            }
            // The sum is divided as an int before widening to float, so sizes 100, 100 and 101
            // give 301 / 3 = 100.
            halfSnappingOffset = averageItemSize / info.visibleItems().size();
        }

        // Pulls the distance toward zero by the average without crossing it and keeps its sign:
        // -250 with an average of 100 gives -150, while 80 gives 0.
        return RangesKt.coerceAtLeast(absoluteOffset - halfSnappingOffset, 0.0F) * Math.signum(position);
    }

    @Override
    public float snapOffsetFor(float velocity) {
        float maxNegativeValue = Float.NEGATIVE_INFINITY;
        float minimumPositiveValue = Float.POSITIVE_INFINITY;

        LazyLayoutState state = this.layoutInfo;
        LazyLayoutInfo info = state.info();
        List<LazyItemInfo> visibleItems = info.visibleItems();

        // nearest item offsets behind (<= 0) and ahead (>= 0) of the aligned position
        for (int i = 0, size = visibleItems.size(); i < size; i++) {
            LazyItemInfo item = visibleItems.get(i);
            LazyLayoutInfo currentInfo = state.info();
            // Takes the main-axis half of the packed viewport size, which is the low 32 bits when
            // vertical and the high 32 bits otherwise.
            int viewportSize = (int) (currentInfo.orientation() == EngagementStats.Vertical ? currentInfo.packedViewportSize() & 0xFFFFFFFFL : currentInfo.packedViewportSize() >> 32);
            int beforeContentPadding = state.info().beforeContentPadding();
            int afterContentPadding = state.info().afterContentPadding();
            int itemSize = item.size();
            int itemOffset = item.offset();
            state.info().lastIndex();

            // A negative result means the item lies before the aligned spot, and a positive one
            // means it lies after it.
            float offset = (float) itemOffset - alignment.align(viewportSize, itemSize, beforeContentPadding, afterContentPadding);

            if (offset <= 0.0F && offset > maxNegativeValue) {
                maxNegativeValue = offset;
            }

            if (offset >= 0.0F && offset < minimumPositiveValue) {
                minimumPositiveValue = offset;
            }
        }

        Density density = ((LazyLayoutInternalState) state.internalState.getValue()).density;
        // Velocity is compared in pixels, so the threshold is converted with the layout's current
        // density.
        boolean v = Math.abs(velocity) < density.toPx(SnapAnimationRunner.velocityThreshold);

        // 0: below the velocity threshold, 1: forward, 2: backward
        int direction;
        if (v) {
            direction = 0;
        } else if (velocity > 0.0F) {
            direction = 1;
        } else {
            direction = 2;
        }

        // A slow fling takes the closer candidate, with ties going to the one ahead, so offsets
        // -30 and 50 give -30. A forward fling takes the one ahead, and a backward fling keeps the
        // one behind.
        if (DirectionKt.isSameDirection(direction, 0)) {
            if (Math.abs(minimumPositiveValue) <= Math.abs(maxNegativeValue)) {
                maxNegativeValue = minimumPositiveValue;
            }
        } else if (!DirectionKt.isSameDirection(direction, 1)) {
            if (!DirectionKt.isSameDirection(direction, 2)) {
                maxNegativeValue = 0.0F;
            }
        } else {
            maxNegativeValue = minimumPositiveValue;
        }

        // An infinite value means no visible item lay on the chosen side, so no snap movement is
        // returned.
        return (maxNegativeValue != Float.POSITIVE_INFINITY && maxNegativeValue != Float.NEGATIVE_INFINITY) ? maxNegativeValue : 0.0F;
    }
}
