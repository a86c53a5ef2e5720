/*
 * Computes where an item should sit along the main axis of a viewport, as an offset from the
 * start, either flush at the start or centred in the space left between the two content paddings.
 */
package app.compose.gestures;

public interface Alignment {

    public static final class StartAlignment implements Alignment {
        public static final StartAlignment INSTANCE = new StartAlignment();

        @Override
        public int align(int viewPortSize, int itemSize, int startContentPadding, int endContentPadding) {
            return 0;
        }

        @Override
        public String toString() {
            return "Start";
        }
    }

    public static final class CenterAlignment implements Alignment {
        public static final CenterAlignment INSTANCE = new CenterAlignment();

        @Override
        public int align(int viewPortSize, int itemSize, int startContentPadding, int endContentPadding) {
            // Both halves use integer division, so a viewport of 100, paddings of 10 and 10 and an
            // item of 30 give 80 / 2 - 30 / 2 = 40 - 15 = 25.
            return (viewPortSize - startContentPadding - endContentPadding) / 2 - itemSize / 2;
        }

        @Override
        public String toString() {
            return "Center";
        }
    }

    int align(int viewPortSize,
              int itemSize,
              int startContentPadding,
              int endContentPadding);
}
