/*
 * Extracts the main-axis size from a packed pair: the low 32 bits for vertical orientation, the
 * high 32 bits otherwise.
 */
package app.compose.gestures;

import geometry.PackedSize;

import scroll.EngagementStats;

public final class PackedOffsetKt {

    public static final int unpackMainAxis(PackedSize packedSize, EngagementStats orientation) {
        return (int)(orientation == EngagementStats.Vertical ? packedSize.packedValue() & 0xFFFFFFFFL : packedSize.packedValue() >> 32);
    }
}
