/*
 * Holds a chart's list of data sets and derives shared state from them: overall x/y bounds,
 * label-to-index maps, and data sets grouped by chart type. The constructors run prepareDataSets,
 * then resetHighlightFlags, then rebuildDataSetsByType, and finally calcMinMax. calcMinMax
 * recomputes only while prepared is false, which means at least one set is not marked empty.
 * groupBars and updateLabelValues first rebuild the label indices, then write positions into each
 * Entry's xValue and yValue, re-sort the entries and recompute bounds. The per-type maps in this
 * code are read and written only under key 0.
 */
package chart.data;

import android.graphics.Typeface;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ValueComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChartData {

    /**
     * As a final false constant, buildLabelIndex never takes the include-hidden path, so every
     * entry of a hidden data set counts as a hidden label.
     */
    public final boolean includeHidden = false;

    /**
     * Maps each x label to its 0-based position among the labels kept by buildLabelIndex, in the
     * order of the labels list.
     */
    public final LinkedHashMap<String, Double> labelToIndex;

    /**
     * Reverse of labelToIndex, rebuilt from it at the end of buildLabelIndex so the two maps stay
     * consistent.
     */
    public final LinkedHashMap<Double, String> indexToLabel;

    /**
     * Category label to index maps, one per labelSets key, filled by buildLabelIndexByDataSet;
     * groupBars and updateLabelValues read only key 0.
     */
    public final HashMap<Integer,LinkedHashMap<String, Double>> labelToIndexByDataSet;

    public final HashMap<Integer,LinkedHashMap<Double, String>> indexToLabelByDataSet;

    /**
     * Largest y over visible non-empty sets, stored under key 0; getMaxValue returns 0 when no
     * entry exists.
     */
    public final HashMap<Integer, Double> maxValues;

    public final HashMap<Integer, Double> minValues;

    public final HashMap<Integer, Boolean> highlightFlags;

    public final ArrayList<DataSet> dataSets;

    /**
     * Full ordered list of x labels that buildLabelIndex filters; nothing in this class fills it.
     */
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Raw map from an integer key to a List<String> of category labels, cast to those types in
     * buildLabelIndexByDataSet.
     */
    public HashMap labelSets = new HashMap<>();

    /**
     * True when there are no data sets or all are marked empty; while true, calcMinMax returns
     * without touching anything.
     */
    public boolean prepared = false;

    /**
     * The bounds start at opposite extremes so the first comparison replaces them; they stay there
     * if no visible non-empty set exists.
     */
    public double yMax = -Double.MAX_VALUE;

    public double yMin = Double.MAX_VALUE;

    public double xMax = -Double.MAX_VALUE;

    public double xMin = Double.MAX_VALUE;

    /**
     * Y range over all visible sets, taken from each set's own bounds even when the set is empty.
     */
    public double firstYMax = -Double.MAX_VALUE;

    public double firstYMin = Double.MAX_VALUE;

    public final HashMap<ChartView.ChartType, ArrayList<DataSet>> dataSetsByType = new HashMap<>();

    public int[][] barStackIndices = new int[0][];
    public final int[][] emptyIndices = new int[0][];
    //dataset indices belonging to each bar group
    public int[][] groupIndices = new int[0][];
    /**
     * Zero-length and final, so groupBars adds no extra chart types to the bar list.
     */
    public final ChartView.ChartType[] groupedTypes = new ChartView.ChartType[0];

    /**
     * Copies the varargs into a new list. prepareDataSets must run before calcMinMax because it
     * sets the prepared flag that calcMinMax checks.
     */
    public ChartData(DataSet... dataSets) {
        this.labelToIndex = new LinkedHashMap<>();
        this.indexToLabel = new LinkedHashMap<>();
        this.labelToIndexByDataSet = new HashMap<>();
        this.indexToLabelByDataSet = new HashMap<>();
        this.maxValues = new HashMap<>();
        this.minValues = new HashMap<>();
        this.highlightFlags = new HashMap<>();

        final ArrayList<DataSet> sets = new ArrayList<>();
        //just add DataSet object to arraylist
        Collections.addAll(sets, dataSets);
        this.dataSets = sets;
        prepareDataSets();
        resetHighlightFlags();
        this.rebuildDataSetsByType();
        prepareDataSets();
        this.calcMinMax();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are seen
     * here. Each element must be a DataSet, because every method casts to it.
     */
    public ChartData(ArrayList dataSets) {
        this.labelToIndex = new LinkedHashMap<>();
        this.indexToLabel = new LinkedHashMap<>();
        this.labelToIndexByDataSet = new HashMap<>();
        this.indexToLabelByDataSet = new HashMap<>();
        this.maxValues = new HashMap<>();
        this.minValues = new HashMap<>();
        this.highlightFlags = new HashMap<>();
        this.dataSets = dataSets;
        prepareDataSets();
        resetHighlightFlags();
    this.rebuildDataSetsByType();
        prepareDataSets();
        this.calcMinMax();
    }

    /**
     * Static counterpart of rebuildDataSetsByType: returns a fresh map from chartType to the sets
     * of that type in input order and leaves this instance unchanged.
     */
    public static HashMap groupDataSetsByType(ArrayList dataSets) {
        HashMap groupedByType = new HashMap();
        for (int i = 0; i < dataSets.size(); i++) {
            DataSet set = (DataSet) dataSets.get(i);
            boolean containsType = groupedByType.containsKey(set.chartType);
            if (!containsType) {
                groupedByType.put(set.chartType, new ArrayList());
            }
            ((List) groupedByType.get(set.chartType)).add(set);
        }
        return groupedByType;
    }

    /**
     * Keeps input order and includes hidden sets; filterVisibleByType adds the visibility test.
     */
    public static ArrayList<DataSet> filterByType(List<DataSet> dataSets, ChartView.ChartType type) {
        ArrayList<DataSet> result = new ArrayList<>();
        for (DataSet dataSet : dataSets) {
            if (dataSet.chartType == type) {
                result.add(dataSet);
            }
        }
        return result;
    }

    public static ArrayList filterVisibleByType(ArrayList dataSets, ChartView.ChartType type) {
        ArrayList result = new ArrayList<>();
        for (DataSet dataSet : (ArrayList<DataSet>) dataSets) {
            if (dataSet.visible && dataSet.chartType == type) {
                result.add(dataSet);
            }
        }
        return result;
    }

    /**
     * Refreshes each visible non-empty set's bounds and folds them into the overall bounds.
     * Example: sets with y ranges [2,5] and [-1,3] give yMin -1, yMax 5, minValues {0:-1} and
     * maxValues {0:5}.
     */
    public final void calcMinMax() {
        if (prepared) {
            return;
        }
        // The early return above happens before this clear, so while prepared is true the maps
        // keep their earlier values. A null list leaves the maps empty, and getMaxValue and
        // getMinValue then return 0.
        minValues.clear();
        maxValues.clear();

        if (dataSets == null) {
            return;
        }

        yMax = -Double.MAX_VALUE;
        yMin = Double.MAX_VALUE;
        xMax = -Double.MAX_VALUE;
        xMin = Double.MAX_VALUE;

        for (Object obj : dataSets) {
            DataSet set = (DataSet) obj;
            if (!set.visible) {
                continue;
            }

            if (!set.empty) {
                set.calcMinMax();

                final double max = set.yMax;
                final double min = set.yMin;
                final double tempXMax = set.xMax;
                final double tempXMin = set.xMin;

                if (yMax < max) {
                    yMax = max;
                }
                if (yMin > min) {
                    yMin = min;
                }
                if (xMax < tempXMax) {
                    xMax = tempXMax;
                }
                if (xMin > tempXMin) {
                    xMin = tempXMin;
                }

                // All sets share key 0, so minValues and maxValues each hold at most one value.
                final Integer hashValue = 0; //key of the generic chart type
                if (minValues.containsKey(hashValue)) {
                    if (set.yMin < minValues.get(hashValue)) {
                        minValues.put(hashValue, set.yMin);
                    }
                    if (set.yMax > maxValues.get(hashValue)) {
                        maxValues.put(hashValue, set.yMax);
                    }
                } else {
                    minValues.put(hashValue, set.yMin);
                    maxValues.put(hashValue, set.yMax);
                }

                if (firstYMax < max) {
                    firstYMax = max;
                }

                if (firstYMin > min) {
                    firstYMin = min;
                }
            }
        }

        // The first-visible range is reset here, seeded from the first visible set and widened
        // over every visible set, including empty ones. With no visible set it stays at the
        // extremes.
        firstYMax = -Double.MAX_VALUE;
        firstYMin = Double.MAX_VALUE;

        DataSet firstDataSet = null;
        for (Object dataSet1 : dataSets) {
            DataSet candidate = (DataSet) dataSet1;
            if (candidate.visible) {
                firstDataSet = candidate;
                break;
            }
        }

        if (firstDataSet != null) {
            firstYMax = firstDataSet.yMax;
            firstYMin = firstDataSet.yMin;

            for (Object dataSet : dataSets) {
                firstDataSet = (DataSet) dataSet;
                if (!firstDataSet.visible) {
                    continue;
                }
                if (firstDataSet.yMin < firstYMin) {
                    firstYMin = firstDataSet.yMin;
                }
                if (firstDataSet.yMax > firstYMax) {
                    firstYMax = firstDataSet.yMax;
                }
            }
        }
    }

    /**
     * A label is dropped only when it sits on a hidden entry, or on any entry of a hidden data
     * set, and on no visible entry of a visible set. Labels found on no entry are kept. Example:
     * labels [A,B,C], where A appears only on hidden entries, B on a visible one and C nowhere,
     * give B→0.0 and C→1.0.
     */
    public final void buildLabelIndex() {
        labelToIndex.clear();
		// These HashMaps act as sets, with each label stored as its own value.
		HashMap<String, String> hiddenLabels = new HashMap<>();
		HashMap<String, String> visibleLabels = new HashMap<>();
        for(DataSet dataSet : (ArrayList<DataSet>) dataSets) {
			if(dataSet.visible || includeHidden) {
				for(Entry entry : dataSet.entries) {
					String label = entry.label;
					if(entry.visible == false && label != null) {
						if(hiddenLabels.get(label) == null) {
							hiddenLabels.put(label, label);
						}
					}else if(entry.visible == true && label != null) {
						if(visibleLabels.get(label) == null) {
							visibleLabels.put(label, label);
						}
					}
				}
			}else {
				for(Entry entry : dataSet.entries) {
					String label = entry.label;
					if(label != null) {
						if(hiddenLabels.get(label) == null) {
							hiddenLabels.put(label, label);
						}
					}
				}
			}
        }

		// idx advances only for kept labels, so the indices stay contiguous from 0.
		int idx = 0;
        for(String label : labels) {
			if((visibleLabels.containsKey(label) == false) && (hiddenLabels.containsKey(label) == true)) {
				continue;
			}
			labelToIndex.put(label, (double) idx);
			idx++;
        }

        // With a duplicate in labels, the later position overwrites the earlier one. For [A,B,A]
        // the result is A→2 and B→1, and index 0 is missing from indexToLabel.
        indexToLabel.clear();
        for (String label : labelToIndex.keySet()) {
            indexToLabel.put(labelToIndex.get(label), label);
        }
    }

    /**
     * Applies the same hidden/visible filter as buildLabelIndex, but to entry.category and for
     * each labelSets key. The maps are not cleared first, so keys that are skipped or absent keep
     * their previous index maps.
     */
    public final void buildLabelIndexByDataSet() {
        HashMap<Integer, Map<String,String>> hiddenLabelsMapByType = new HashMap<>();
        HashMap<Integer, Map<String,String>> visibleLabelsMapByType = new HashMap<>();
        for(DataSet dataSet : (ArrayList<DataSet>) dataSets) {
            // Every data set feeds the key-0 maps, so the visibility of categories is pooled
            // across all sets.
            Map<String, String> hiddenLabels = hiddenLabelsMapByType.get(0);
            Map<String, String> visibleLabels = visibleLabelsMapByType.get(0);
            if(hiddenLabels == null) {
                hiddenLabels = new HashMap<>();
                hiddenLabelsMapByType.put(0, hiddenLabels);
            }
            if(visibleLabels == null) {
                visibleLabels = new HashMap<>();
                visibleLabelsMapByType.put(0, visibleLabels);
            }
            if(dataSet.visible) {
                for(Entry entry : dataSet.entries) {
                    String label = entry.category;
                    if(entry.visible == false && label != null) {
                        if(hiddenLabels.get(label) == null) {
                            hiddenLabels.put(label, label);
                        }
                    }else if(entry.visible == true && label != null) {
                        if(visibleLabels.get(label) == null) {
                            visibleLabels.put(label, label);
                        }
                    }
                }
            }else {
                for(Entry entry : dataSet.entries) {
                    String label = entry.category;
                    if(label != null) {
                        if(hiddenLabels.get(label) == null) {
                            hiddenLabels.put(label, label);
                        }
                    }
                }
            }
        }
        // Null or empty label lists are skipped, and the maps stored for that key stay unchanged.
        for(Object _key : labelSets.keySet()) {
            int key = (int) _key;
            List<String> labelSet = (List<String>) labelSets.get(key);
            Map<String, String> hiddenLabels = hiddenLabelsMapByType.get(key);
            Map<String, String> visibleLabels = visibleLabelsMapByType.get(key);
            if(labelSet == null || labelSet.isEmpty()) {
                continue;
            }
            final LinkedHashMap<String, Double> _labelToIndex = new LinkedHashMap<>();
            final LinkedHashMap<Double, String> _indexToLabel = new LinkedHashMap<>();
            double idx = 0;
            for(String label : labelSet) {
                if((visibleLabels.containsKey(label) == false) && (hiddenLabels.containsKey(label) == true)) {
                    continue;
                }
                _labelToIndex.put(label, idx);
                // The reverse map uses the same 0-based indices as the forward map. For [X, Y] the
                // forward map is X→0, Y→1 and the reverse map is 0→X, 1→Y.
                _indexToLabel.put(idx, label);
                idx++;
            }
            labelToIndexByDataSet.put(key, _labelToIndex);
            indexToLabelByDataSet.put(key, _indexToLabel);
        }
    }

    /**
     * Buckets the given entries by the chartType of the first data set, in list order, that
     * contains each entry.
     */
    public final HashMap groupEntriesByType(ArrayList RawData) {
        HashMap entriesByType = new HashMap();
        for(final Object obj : RawData) {
            Entry entry = (Entry) obj;
            DataSet dataSet = findDataSetForEntry(entry);
            // fall back to the packed bubble data sets
            if (dataSet == null) {
                dataSet = findPackedBubbleDataSet(entry);
            }
            // Entries that no data set contains are left out of the result.
            if (dataSet == null) {
                continue;
            }
            boolean containsType = entriesByType.containsKey(dataSet.chartType);
            if (!containsType) {
                entriesByType.put(dataSet.chartType, new ArrayList());
            }
            ((ArrayList)entriesByType.get(dataSet.chartType)).add(entry);
        }
        return entriesByType;
    }

    /**
     * Returns null, rather than throwing, for a null list or an out-of-range index.
     */
    public final DataSet getDataSetByIndex(int index) {
        return dataSets != null && index >= 0 && index < dataSets.size() ? (DataSet)dataSets.get(index) : null;
    }

    /**
     * Returns a copy, so callers such as groupBars can addAll to it without changing
     * dataSetsByType.
     */
    public final ArrayList<DataSet> getDataSetsByType(ChartView.ChartType type) {
        return this.dataSetsByType.containsKey(type) ? new ArrayList<DataSet>(this.dataSetsByType.get(type)) : new ArrayList<DataSet>();
    }

    public final int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    /**
     * Finds the PACKED_BUBBLE data set that matches the given entry.
     */
    public final DataSet findPackedBubbleDataSet(Entry entry) {
        if (entry == null) {
            return null;
        }
        // Returns the first match in list order, so when several packed bubble sets contain the
        // entry the earliest one wins.
        for (final Object obj : dataSets) {
            DataSet dataSet = (DataSet) obj;
            if (dataSet.chartType == ChartView.ChartType.PACKED_BUBBLE
                    && dataSet.contains(entry)) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Membership is decided by DataSet.contains. The first set in list order that contains the
     * entry is returned.
     */
    public final DataSet findDataSetForEntry(Entry entry) {
        if (entry == null) {
            return null;
        }
        for (int i = 0; i < dataSets.size(); i++) {
            final DataSet dataSet = (DataSet) dataSets.get(i);
            if (dataSet.contains(entry)) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Hidden sets contribute nothing, so the count reflects only what is shown.
     */
    public final int getEntryCount() {
        int count = 0;
        for (Iterator iterator = dataSets.iterator(); iterator.hasNext();) {
            DataSet dataSet = (DataSet) iterator.next();
            if (dataSet.visible) {
                count += dataSet.entryCount;
            }
        }
        return count;
    }

    /**
     * Static version of findDataSetForEntry that searches a list the caller supplies.
     */
    public static DataSet findDataSetContaining(ArrayList dataSets, Entry entry) {
        if (entry == null) {
            return null;
        }

        for (int i = 0; i < dataSets.size(); i++) {
            DataSet dataSet = (DataSet) dataSets.get(i);
            if (dataSet.contains(entry)) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Returns 0 until calcMinMax has stored a value, which requires at least one visible non-empty
     * set.
     */
    public final double getMaxValue() {
        Integer hashValue = 0; //key of the generic chart type
        return maxValues.containsKey(hashValue) ? maxValues.get(hashValue) : 0;
    }

    public final double getMinValue() {
        Integer hashValue = 0; //key of the generic chart type
        return minValues.containsKey(hashValue) ? minValues.get(hashValue) : 0;
    }

    /**
     * Leaves a single false flag under key 0 when there is at least one data set, and no flag when
     * the list is empty.
     */
    public final void resetHighlightFlags() {
        highlightFlags.clear();

        for (Object obj : this.dataSets) {
            final Integer hashValue = 0;
            if (!highlightFlags.containsKey(hashValue)) {
                highlightFlags.put(hashValue, false);
            }
        }
    }

    /**
     * Refreshes every set's bounds, then sets prepared to false as soon as one set is not marked
     * empty. With no sets, or with all sets empty, prepared becomes true and calcMinMax turns into
     * a no-op.
     */
    public final void prepareDataSets() {
        if(dataSets == null || dataSets.size() == 0) {
            prepared = true; //no dataset = no preparation
            return;
        }

        for (Object obj : this.dataSets) {
            DataSet dataSet = (DataSet) obj;
            dataSet.calcMinMax();
            dataSet.calcMinMax();
        }

        for(DataSet dataSet : (List<DataSet>)dataSets) {
            if(dataSet.empty  == false) {
                prepared = false;
                return;
            }
        }

        prepared = true;
    }

    //maps dataSets with the same ChartView.ChartType
    public final void rebuildDataSetsByType() {
        // Cleared first so repeated calls do not duplicate sets. Within each type, sets keep their
        // list order.
        dataSetsByType.clear();
        for (Object obj : this.dataSets) {
            DataSet set = (DataSet) obj;
            boolean containsType = this.dataSetsByType.containsKey(set.chartType);
            if (!containsType) {
                this.dataSetsByType.put(set.chartType, new ArrayList());
            }
            ((List)this.dataSetsByType.get(set.chartType)).add((DataSet)set);
        }
    }

    /**
     * Places bars side by side for each label. Every visible non-empty set gets a slot from
     * groupIndices, and its entries for that label get the slot's centre as x. Afterwards entries
     * are re-sorted, bounds are recomputed and the x range is set to [-0.5, right edge of the last
     * group].
     */
    public final void groupBars(ChartView.ChartType barChartType, final float groupWidth, final float barSpace, final float groupSpace) {
        buildLabelIndex();
        buildLabelIndexByDataSet();
        final ArrayList barData = getDataSetsByType(barChartType);

        if (groupedTypes.length > 0) {
            for (int i = 0; i < groupedTypes.length; i++) {
                barData.addAll(getDataSetsByType(groupedTypes[i]));
            }
        }

        int barCount = barData.size();
        // At least two data sets of the bar type are required; otherwise a RuntimeException is
        // thrown.
        if (barCount <= 1) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        } else {
            // The number of slots per label comes from groupIndices, not from barCount.
            final int actualGroupCount = groupIndices.length;

            //adjusted group/bar space
            final float adjGroupSpace = groupSpace / 2.f;
            final float adjBarSpace =   barSpace / 2.f;
            final float barWidthHalf =  groupWidth / 2.f;
            // Running cursor that starts half a unit left of 0; after the label loop it is the
            // right edge of the last group.
            double groupMin = -0.5;

            for (String xLabel : labelToIndex.keySet()) {
                groupMin += adjGroupSpace;
                int datasetIndex = 0;
                for (DataSet dataSet : (List<DataSet>)barData) {
                    if (!dataSet.visible) {
                        continue;
                    }
                    if(dataSet.empty) {
                        continue;
                    }

                    //find index of dataset in grouped stacks
                    int groupIndex = -1;
                    for (int i = 0; i < groupIndices.length; i++) {
                        final int[] group = groupIndices[i];
                        boolean found = false;
                        for (int k = 0; k < group.length; k++) {
                            if (group[k] == datasetIndex) {
                                groupIndex = i;
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }

                    // Slot centre = group start + slot index × slot width + half a slot. Example:
                    // groupWidth 0.4, barSpace 0.1, groupSpace 0.2 and two slots give a slot width
                    // of 0.5. The first label starts at -0.4, so the centres are -0.15 and 0.35.
                    final double xMax = groupMin + groupIndex * (adjBarSpace + barWidthHalf) * 2.f + (adjBarSpace + barWidthHalf);
                    List<Entry> groupedEntries = new ArrayList<>();
                    // Only the run of consecutive visible entries with this label, starting at its
                    // first index, is taken; the run stops at the first entry that differs.
                    int xLabelindex = dataSet.indexOfLabel(xLabel);

                    if(xLabelindex != -1) {
                        while((xLabelindex < dataSet.entries.size()) && (dataSet.entries.get(xLabelindex).visible) && (dataSet.entries.get(xLabelindex).label != null) && (dataSet.entries.get(xLabelindex).label.equals(xLabel))) {
                            groupedEntries.add(dataSet.entries.get(xLabelindex++));
                        }
                    }

                    //add bars group to specific labels
                    for(Entry entry : groupedEntries) {
                        if(entry == null) {
                            continue;
                        }if(!entry.visible) {
                            continue;
                        }
                        // Every entry in the run gets the same slot centre.
                        entry.xValue = xMax;
                        // When category indices exist, y becomes the category's index. A null
                        // or unlisted category gives NaN.
                        if(labelToIndexByDataSet.containsKey(0)) {
                            if(entry.category == null || !labelToIndexByDataSet.get(0).containsKey(entry.category)) {
                                entry.yValue = Double.NaN;
                            }else {
                                entry.yValue = labelToIndexByDataSet.get(0).get(entry.category);
                            }
                        }
                    }
                    datasetIndex++;
                }
                // The cursor skips all slots whether or not every set drew in them. In the example
                // it moves from -0.4 to 0.6, then to 0.7, so the next label starts at 0.8.
                groupMin += (adjBarSpace + barWidthHalf) * 2.f * actualGroupCount;
                groupMin += adjGroupSpace;
            }

            // The x values just changed, so each non-empty set is re-sorted with ValueComparator.
            for (DataSet dataSet : (List<DataSet>)barData) {
                if(dataSet.empty) {
                    continue;
                }
                final ValueComparator _valueComparator = new ValueComparator();
                Collections.sort(dataSet.entries, _valueComparator);
            }

            // Bounds are refreshed first, so the xMax values of other types read below are
            // current.
            calcMinMax();
            // Any set of a type other than BAR or WATERFALL whose xMax passes the last group edge
            // pushes the right edge out to that xMax.
            for(ChartView.ChartType chartType : dataSetsByType.keySet()) {
                if(chartType == ChartView.ChartType.BAR || chartType == ChartView.ChartType.WATERFALL) {
                    continue;
                }
                List chartTypeList = dataSetsByType.get(chartType);
                if(chartTypeList != null) {
                    for(DataSet dataSet : (List<DataSet>)chartTypeList) {
                        if(dataSet.empty) continue;
                        if(dataSet.xMax > groupMin) {
                            groupMin = dataSet.xMax;
                        }
                    }
                }
            }

            for (DataSet dataSet : (List<DataSet>)barData) {
                if (!dataSet.visible || dataSet.empty) {
                    continue;
                }
                dataSet.calcMinMax();
            }
            // These assignments override the x bounds that calcMinMax computed above.
            xMin = -0.5;
            xMax = groupMin;
        }
    }

    /**
     * Recomputes the bounds of the given data sets (after their entries changed), then of the data.
     */
    public final void updateMinMax(ArrayList<DataSet> changedDataSets) {
        for (DataSet set : changedDataSets) {
            set.calcMinMax();
        }
        // calcMinMax does nothing while prepared is true, so in that state only the set bounds
        // change.
        calcMinMax();
    }

    /**
     * Replaces each visible entry's x with its label index and its y with its category index. This
     * runs only when either index map is non-empty. The x range is then widened to at least [0,
     * labelCount-1].
     */
    public final void updateLabelValues(ArrayList dataSets) {
        buildLabelIndex();
        buildLabelIndexByDataSet();
        if(labelToIndex.size() != 0 || labelToIndexByDataSet.size() != 0) {
            for (DataSet dataSet : (ArrayList<DataSet>)dataSets) {
                if (!dataSet.visible || dataSet.empty) {
                    continue;
                }

                for (Entry entry : dataSet.entries) {
                    if (entry == null) {
                        continue;
                    }

                    String xLabel = entry.label;
                    // When x labels exist, an entry with a null label gets NaN x and skips the
                    // category mapping. With no x labels it goes on to the category mapping below.
                    if(xLabel == null) {
                        if(labelToIndex.size() > 0) {
                            entry.xValue = Double.NaN;
                            continue;
                        }
                    }
                    // Hidden entries keep their previous x and y values.
                    if (!entry.visible) {
                        continue;
                    }
                    if(labelToIndex.size() != 0) {
                        if (labelToIndex.containsKey(xLabel)) {
                            entry.xValue = labelToIndex.get(xLabel);
                        } else {
                            entry.xValue = Double.NaN;
                        }
                    }
                    if(labelToIndexByDataSet.containsKey(0)) {
                        if (entry.category == null || !labelToIndexByDataSet.get(0).containsKey(entry.category)) {
                            entry.yValue = Double.NaN;
                        } else {
                            entry.yValue = labelToIndexByDataSet.get(0).get(entry.category);
                        }
                    }
                }

                if (dataSet.empty) {
                    continue;
                }

                // FUNNEL and PIE sets are not sorted, so their entry order stays as given.
                if(dataSet.chartType == ChartView.ChartType.FUNNEL || dataSet.chartType == ChartView.ChartType.PIE) {
                    continue;
                }

                final ValueComparator _valueComparator = new ValueComparator();
                Collections.sort(dataSet.entries, _valueComparator);
            }

            calcMinMax();
            if(labelToIndex.size() != 0) {
                // Example: 4 labels with entries only at x 1..2 give xMin 0 and xMax 3, so every
                // label has a position on the axis.
                if(xMin > 0) {
                    xMin = 0;
                }
                if(xMax < labelToIndex.size() - 1) {
                    xMax = labelToIndex.size() - 1;
                }
            }
        }
        // This runs even when no label maps exist, refreshing the bounds of each visible non-empty
        // set.
        for (DataSet dataSet : (ArrayList<DataSet>)dataSets) {
            if (!dataSet.visible || dataSet.empty) {
                continue;
            }
            dataSet.calcMinMax();
        }
    }

    /**
     * Each element is cast to StyledDataSet, so a set that does not implement it raises
     * ClassCastException; the other bulk setters below work the same way.
     */
    public final void setHighlightEnabledAll(boolean enabled) {
        for (Object cardinalData : this.dataSets) {
            ((StyledDataSet) cardinalData).setHighlightEnabled(enabled);
        }
    }

    public final void setBarSpaceAll(float space) {
        for (Object cardinalData : this.dataSets) {
            ((StyledDataSet) cardinalData).setBarSpace(space);
        }
    }

    public final void setValueTextSize(float size) {
        for (Object cardinalData : this.dataSets) {
            ((StyledDataSet) cardinalData).setValueTextSize(size);
        }
    }

    public final void setDrawValues(boolean enabled) {
        for (Object cardinalData : this.dataSets) {
            ((StyledDataSet) cardinalData).setDrawValues(enabled);
        }
    }

    public final void setTypefaceAll(Typeface textTypeface) {
        for (Object cardinalData : this.dataSets) {
            ((StyledDataSet) cardinalData).setTypeface(textTypeface);
        }
    }

    /**
     * Feeds the tempData values at the given indices to each set's updateMinMax, then widens the
     * overall bounds. Nothing is reset, so bounds only grow. Example: with yMax 5, a set with yMax
     * 7 raises it to 7, while one with yMax 4 leaves it at 5.
     */
    public final void updateValuesForIndices(ArrayList entriesIndices, ArrayList dataSets) {
        if (entriesIndices.isEmpty()) {
            return;
        }

        for (Object obj : dataSets) {
            DataSet set = (DataSet) obj;
            if (set.entries != null && !set.entries.isEmpty()) {
                final List entries = set.entries;
                for (Object obj1 : entries) {
                    Entry entry = (Entry) obj1;
                    if (!entry.visible) {
                        continue;
                    }

                    ArrayList entryValues = entry.tempData;
                    if (entryValues == null || entryValues.isEmpty()) {
                        continue;
                    }

                    final ArrayList indices = entriesIndices;
                    for (Object index : indices) {
                        // Each element of entriesIndices is unboxed as an Integer; indices past
                        // the end of an entry's tempData are skipped.
                        int i = (int) index;

                        if (i >= entryValues.size()) {
                            continue;
                        }

                        Object valueObj = entryValues.get(i);
                        if (valueObj == null) {
                            continue;
                        }
                        if (valueObj instanceof List) {
                            set.updateMinMax((List) valueObj);
                        } else if (valueObj instanceof Double) {
                            // A single Double is wrapped in the shared static DataSet.valueBuffer,
                            // which is cleared first, so its contents are meaningful only during
                            // this call. Values that are neither a List nor a Double are ignored.
                            ArrayList<Double> list = DataSet.valueBuffer;
                            list.clear();
                            list.add((Double) valueObj);
                            set.updateMinMax(list);
                        }
                    }
                }
            }

            // This step runs for every set passed in, hidden ones and those with no entries
            // included.
            final double max = set.yMax;
            final double min = set.yMin;
            final double tempXMax = set.xMax;
            final double tempXMin = set.xMin;

            if (yMax < max) {
                yMax = max;
            }
            if (yMin > min) {
                yMin = min;
            }
            if (xMax < tempXMax) {
                xMax = tempXMax;
            }
            if (xMin > tempXMin) {
                xMin = tempXMin;
            }

            final Integer hashValue = 0; //key of the generic chart type
            if (minValues.containsKey(hashValue)) {
                if (set.yMin < minValues.get(hashValue)) {
                    minValues.put(hashValue, set.yMin);
                }
                if (set.yMax > maxValues.get(hashValue)) {
                    maxValues.put(hashValue, set.yMax);
                }
            } else {
                minValues.put(hashValue, set.yMin);
                maxValues.put(hashValue, set.yMax);
            }

            if (firstYMax < max) {
                firstYMax = max;
            }

            if (firstYMin > min) {
                firstYMin = min;
            }
        }
    }
}
