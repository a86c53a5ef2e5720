/*
 * Builds the nested maps the layout script expects from chart entries, and parses the script's
 * JSON reply into per-data-set bubble records that the inherited buildShapes turns into shapes.
 * Both builders walk an entry's children recursively, keep only visible leaves with a numeric y
 * value, and record each node's index path from its top-level entry down. The reply callback
 * replaces the stored bubble groups on every call and always ends by rebuilding shapes.
 */
package app.chart.data;

import android.util.Log;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zoho.charts.plot.charts.ChartView;

import chart.data.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackedBubbleLoader extends PackedBubbleRenderer {
    /**
     * Expects a JSON array string of objects with setIndex, name, radius, x, y, value and
     * indexArray; radius and coordinates are read as ints.
     */
    public final ValueCallback<Object> resultCallback = new ValueCallback<Object>() {
        @Override
        public final void onReceiveValue(Object obj) {
            // Clearing first means a null reply yields no bubbles, and a parse error keeps only
            // the objects read before it; shapes are rebuilt either way.
            PackedBubbleLoader.this.bubbleGroups.clear();
            if (obj != null) {
                try {
                    JSONArray jSONArray = new JSONArray((String) obj);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        HashMap hashMap = new HashMap();
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        int i2 = jSONObject.getInt("setIndex");
                        if (!PackedBubbleLoader.this.bubbleGroups.containsKey(Integer.valueOf(i2))) {
                            PackedBubbleLoader.this.bubbleGroups.put(Integer.valueOf(i2), new ArrayList());
                        }
                        hashMap.put("name", jSONObject.getString("name"));
                        hashMap.put("radius", Integer.valueOf(jSONObject.getInt("radius")));
                        hashMap.put("x", Integer.valueOf(jSONObject.getInt("x")));
                        hashMap.put("y", Integer.valueOf(jSONObject.getInt("y")));
                        // A value serialized as the text null becomes NaN, which the renderer
                        // treats as having no value label.
                        Object valueOf = jSONObject.getString("value").equals("null") ? Double.valueOf(Double.NaN) : Double.valueOf(jSONObject.getDouble("value"));
                        hashMap.put("value", valueOf);
                        hashMap.put("indexArray", PackedBubbleLoader.parseIntArray(PackedBubbleLoader.this, jSONObject.getJSONArray("indexArray")));
                        ((List) PackedBubbleLoader.this.bubbleGroups.get(Integer.valueOf(i2))).add(hashMap);
                    }
                } catch (JSONException e) {
                    Log.e("PackedBubbleERROR", " ON PARSING Packed Bubble DATA" + e);
                }
            }
            PackedBubbleLoader.this.buildShapes();
        }
    };

    public PackedBubbleLoader(ChartView chartView) {
        super(chartView);
    }

    /**
     * Converts each element to an Integer in order; on the first element that is not an int it
     * logs and returns the integers read before it.
     */
    public static ArrayList parseIntArray(PackedBubbleLoader loader, JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList(jSONArray.length());
        int i = 0;
        try {
            while (i < jSONArray.length()) {
                arrayList.add(Integer.valueOf(jSONArray.getInt(i)));
                i++;
            }
        } catch (JSONException e) {
            Log.e("PackedBubbleERROR", " ON PARSING Packed Bubble DATA" + e);
        }
        return arrayList;
    }

    /**
     * Appends one map per kept leaf to list, so nesting is flattened, and list2 is the path to
     * entry; for example an entry at position 2 whose child 1 is a leaf yields a leaf with
     * indexArray [2, 1].
     */
    public static void collectFlat(Entry entry, int i, ArrayList list, ArrayList list2) {
        HashMap hashMap;
        if (entry.childEntries.size() == 0) {
            if (entry.visible && !Double.isNaN(entry.yValue)) {
                hashMap = new HashMap();
                hashMap.put("name", entry.label);
                hashMap.put("value", Double.valueOf(entry.yValue));
                hashMap.put("setIndex", Integer.valueOf(i));
                hashMap.put("indexArray", list2);
                list.add(hashMap);
            }
            return;
        }
        for (int i2 = 0; i2 < entry.childEntries.size(); i2++) {
            // Each child gets its own copy of the path so siblings do not share one list.
            ArrayList arrayList = new ArrayList(list2);
            arrayList.add(Integer.valueOf(i2));
            collectFlat((Entry) entry.childEntries.get(i2), i, list, arrayList);
        }
    }

    /**
     * Returns null for a hidden or NaN leaf; a branch always returns a node, with an empty
     * children list when none of its children survive.
     */
    public static HashMap buildTree(Entry entry, int i, ArrayList list) {
        HashMap hashMap;
        String str = entry.label;
        if (entry.childEntries.size() == 0) {
            if (!entry.visible || Double.isNaN(entry.yValue)) {
                return null;
            }
            hashMap = new HashMap();
            hashMap.put("name", str);
            hashMap.put("value", Double.valueOf(entry.yValue));
            hashMap.put("setIndex", Integer.valueOf(i));
            hashMap.put("indexArray", list);
            return hashMap;
        }
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < entry.childEntries.size(); i2++) {
            Entry entry2 = (Entry) entry.childEntries.get(i2);
            if (entry2 != null) {
                ArrayList arrayList2 = new ArrayList(list);
                arrayList2.add(Integer.valueOf(i2));
                HashMap buildTree = buildTree(entry2, i, arrayList2);
                if (buildTree != null) {
                    arrayList.add(buildTree);
                }
            }
        }
        hashMap = new HashMap();
        hashMap.put("name", str);
        hashMap.put("children", arrayList);
        hashMap.put("setIndex", Integer.valueOf(i));
        hashMap.put("value", null);
        hashMap.put("indexArray", list);
        return hashMap;
    }
}
