/*
 * Records a path as a list of move, line, quad, cubic and close segments, then replays them into
 * an Android Path through applyTo or hands them out one contour at a time through nextContour. The
 * coordinate constructor begins the list with a move, and the first move also fixes startX and
 * startY. getBound derives a box from segment end points only.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import java.util.ArrayList;

import app.chart.drawer.DrawerConstants;
import app.chart.drawer.ShapeDrawer;

public final class PathBuilder extends StyledShape {
    /**
     * Index into segments used by nextContour; nothing here resets it.
     */
    public int cursor = 0;
    public boolean firstMove = true;
    public ShapeDrawer pathDrawer = DrawerConstants.pathDrawer;
    public ArrayList<Segment> segments = new ArrayList<>();
    public float startX;
    public float startY;
    public boolean closed = false;
    public PathEffect effect = null;

    public PathBuilder(float f, float f2) {
        this.startX = f;
        this.startY = f2;
        // Because firstMove is still true, this move writes startX and startY again and leaves a
        // single MoveSegment at index 0.
        moveTo(f, f2);
    }

    @Override // app.chart.shape.StyledShape, app.chart.shape.Shape
    public final void draw(Canvas canvas, Paint paint) {
        this.pathDrawer.draw(this, canvas, paint);
    }

    public final void closePath() {
        this.closed = true;
        // Also sets closed, which makes applyTo close the path once more after replaying the
        // segments.
        this.segments.add(new CloseSegment());
    }

    @Override // app.chart.shape.Shape
    public final RectF getBound() {
        ArrayList<Segment> arrayList = this.segments;
        // Needs at least one segment; with the no-argument constructor and nothing added, get(0)
        // throws IndexOutOfBoundsException.
        float f = arrayList.get(0).x;
        float f2 = arrayList.get(0).y;
        float f3 = f;
        float f4 = f2;
        for (int i = 1; i < this.segments.size(); i++) {
            // A close segment has no end point of its own: its x and y stay 0 until addTo sets
            // them to NaN, so it is left out of the box.
            if (this.segments.get(i) instanceof CloseSegment) {
                continue;
            }
            float f5 = this.segments.get(i).x;
            // Max and min start equal, so one else-if per axis suffices. Example: move(2,3),
            // line(5,1), line(-1,4) gives RectF(-1, 1, 5, 4). Curve control points are not
            // included.
            if (f5 > f) {
                f = f5;
            } else if (f5 < f3) {
                f3 = f5;
            }
            float f6 = this.segments.get(i).y;
            if (f6 > f2) {
                f2 = f6;
            } else if (f6 < f4) {
                f4 = f6;
            }
        }
        return new RectF(f3, f4, f, f2);
    }

    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        // The end point comes first here: f and f2 end the curve, f3 and f4 are the first control
        // point, f5 and f6 the second.
        this.segments.add(new CubicSegment(f, f2, f3, f4, f5, f6));
    }

    public final int countMoves() {
        if (this.segments.size() == 0) {
            return 0;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.segments.size(); i2++) {
            // The move added by the coordinate constructor counts too, so a builder made that way
            // reports at least 1.
            if (this.segments.get(i2) instanceof MoveSegment) {
                i++;
            }
        }
        return i;
    }

    public final void applyTo(Path path) {
        // The start move is issued before the segments; with the coordinate constructor the first
        // segment moves to the same point again.
        path.moveTo(this.startX, this.startY);
        for (Segment segment : this.segments) {
            segment.addTo(path);
        }
        if (this.closed) {
            path.close();
        }
    }

    public final void lineTo(float f, float f2) {
        this.segments.add(new LineSegment(f, f2));
    }

    public final void moveTo(float f, float f2) {
        MoveSegment moveSegment = new MoveSegment(f, f2);
        this.segments.add(moveSegment);
        if (this.firstMove) {
            // Later moves start new contours but keep the original start point.
            this.firstMove = false;
            this.startX = f;
            this.startY = f2;
        }
    }

    /** Returns the segments from the cursor up to the next move, advancing the cursor. */
    public final ArrayList<Segment> nextContour() {
        ArrayList<Segment> arrayList = new ArrayList<>();
        // Once the cursor has passed the end, every call returns an empty list.
        if (this.cursor >= this.segments.size()) {
            return arrayList;
        }
        do {
            // The segment at the cursor is taken unconditionally, so a leading move belongs to the
            // contour it opens. Example: with [move, line, line, move, line] and cursor 0, the
            // first call returns three segments and leaves the cursor at 3; the second returns two
            // and leaves it at 5.
            arrayList.add(this.segments.get(this.cursor));
            this.cursor++;
            if (this.cursor >= this.segments.size()) {
                break;
            }
        } while (!(this.segments.get(this.cursor) instanceof MoveSegment));
        return arrayList;
    }

    /**
     * Leaves segments empty and firstMove set, so the first moveTo call supplies the start point.
     */
    public PathBuilder() {
    }

    public static abstract class Segment {
        public float x;
        public float y;

        public abstract void addTo(Path path);
    }

    public static final class CloseSegment extends Segment {
        @Override // app.chart.shape.PathBuilder.Segment
        public final void addTo(Path path) {
            this.y = Float.NaN;
            this.x = Float.NaN;
            path.close();
        }
    }

    public static class QuadSegment extends Segment {
        public float controlX;
        public float controlY;

        /**
         * The end point comes first, then the control point; addTo passes them to Path.quadTo in
         * the reverse order.
         */
        public QuadSegment(float f, float f2, float f3, float f4) {
            this.x = f;
            this.y = f2;
            this.controlX = f3;
            this.controlY = f4;
        }

        @Override // app.chart.shape.PathBuilder.Segment
        public void addTo(Path path) {
            path.quadTo(this.controlX, this.controlY, this.x, this.y);
        }
    }

    public static final class CubicSegment extends QuadSegment {
        public float secondControlX;
        public float secondControlY;

        public CubicSegment(float f, float f2, float f3, float f4, float f5, float f6) {
            super(f, f2, f3, f4);
            this.secondControlX = f5;
            this.secondControlY = f6;
        }

        @Override // app.chart.shape.PathBuilder.Segment
        public final void addTo(Path path) {
            path.cubicTo(this.controlX, this.controlY, this.secondControlX, this.secondControlY, this.x, this.y);
        }
    }

    public static final class MoveSegment extends Segment {
        public MoveSegment(float f, float f2) {
            this.x = f;
            this.y = f2;
        }

        @Override // app.chart.shape.PathBuilder.Segment
        public final void addTo(Path path) {
            path.moveTo(this.x, this.y);
        }
    }

    public static final class LineSegment extends Segment {
        public LineSegment(float f, float f2) {
            this.x = f;
            this.y = f2;
        }

        @Override // app.chart.shape.PathBuilder.Segment
        public final void addTo(Path path) {
            path.lineTo(this.x, this.y);
        }
    }
}
