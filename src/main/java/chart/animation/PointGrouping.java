package chart.animation;

import chart.data.DataSet;
import chart.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Groups the points of visible data sets by their (x, y) position.
 * Entries from several data sets that share a position end up in one
 * {@link PointGroup}.
 */
public final class PointGrouping {

    /**
     * Collects all visible non-NaN entries from the given datasets and
     * clusters them into {@link PointGroup}s keyed by position.
     *
     * @param valueIndex index into each entry's values stored as the group's value
     * @param yIndex     index into each entry's values that must not be NaN and is stored per entry
     */
    public static ArrayList groupPoints(ArrayList dataSets, int valueIndex, int yIndex) {
        // Groups are kept in order of first appearance. Each entry is matched by a linear scan
        // over the groups found so far.
        ArrayList groups = new ArrayList();
        Iterator setIter = dataSets.iterator();
        while (setIter.hasNext()) {
            DataSet ds = (DataSet) setIter.next();
            // A data set is skipped if either flag rules it out: hidden set, or visible cleared.
            if (ds.hidden || !ds.visible) {
                continue;
            }

            Iterator entryIter = ds.entries.iterator();
            while (entryIter.hasNext()) {
                Entry e = (Entry) entryIter.next();
                // An entry is dropped if it is not visible or if its x, its y or values[yIndex] is
                // NaN. Because of this, no group ever sits at a NaN position.
                if (!e.visible || Double.isNaN(e.xValue) || Double.isNaN(e.yValue)
                        || Double.isNaN(((Double) e.values.get(yIndex)).doubleValue())) {
                    continue;
                }

                // Find existing group at same position
                PointGroup found = null;
                Iterator grpIter = groups.iterator();
                while (grpIter.hasNext()) {
                    PointGroup g = (PointGroup) grpIter.next();
                    // Positions must match exactly with ==. Values that differ only by rounding
                    // form separate groups, while 0.0 and -0.0 share one.
                    if (g.x == e.xValue && g.y == e.yValue) {
                        found = g;
                        break;
                    }
                }

                if (found != null) {
                    // Later entries at the same position add only their values[yIndex]. The group
                    // keeps the labels and value of the first entry. Adding the same Entry again
                    // overwrites its mapping.
                    found.entries.put(e, (Double) e.values.get(yIndex));
                } else {
                    PointGroup grp = new PointGroup();
                    grp.x = e.xValue;
                    grp.xLabel = e.label;
                    grp.y = e.yValue;
                    grp.yLabel = e.yLabel;
                    // The group's value comes from values[valueIndex] of the first entry seen at
                    // this position.
                    grp.value = ((Double) e.values.get(valueIndex)).doubleValue();
                    grp.entries.put(e, (Double) e.values.get(yIndex));
                    groups.add(grp);
                }
            }
        }
        return groups;
    }

    /** Cluster of entries sharing the same x,y position. */
    public static final class PointGroup {

        /**
         * Insertion-ordered, so entries iterate in the order their data sets and entries were
         * visited.
         */
        public final LinkedHashMap<Entry, Double> entries = new LinkedHashMap<>();
        public double x;
        public String xLabel;
        public String yLabel;
        public double y;
        public double value;

        @Override
        final public boolean equals(Object o) {
            boolean ret = false;
            if (this == o) {
                return true;
            }
            boolean flag = o != null && (java.lang.Object) this.getClass() == (java.lang.Object) o.getClass();
            if (flag) {
                PointGroup gt = (PointGroup) o;
                // Labels are compared when this group has one, otherwise coordinates. Value is
                // always compared. The entries map takes no part in equality.
                if (this.xLabel != null ? this.xLabel.equals(gt.xLabel) : Double.compare(gt.x, this.x) == 0) {
                    if (this.yLabel != null ? this.yLabel.equals(gt.yLabel) : Double.compare(gt.y, this.y) == 0) {
                        if (Double.compare(gt.value, this.value) == 0) {
                            ret = true;
                        }
                    }
                }
            }
            return ret;
        }

        @Override
        final public int hashCode() {
            // Hashes the coordinates, labels and value, but not the entries map.
            return Objects.hash(this.x, this.xLabel, this.y, this.yLabel, this.value, 0);
        }
    }
}
