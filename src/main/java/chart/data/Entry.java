/*
 * One chart point: it inherits yValue, category, extra and data, and adds an x value, an x label,
 * a visibility flag, child entries for tree-shaped data and a tempData list that Gson fills
 * through TempDataDeserializer. Through a Parcel only xValue, yValue and optionally data travel;
 * every other field comes back at its constructor default.
 */
package chart.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.charts.TempDataDeserializer;

import java.util.ArrayList;

public final class Entry extends BaseEntry implements Parcelable {

    @com.google.gson.annotations.SerializedName("tempData")
    @com.google.gson.annotations.JsonAdapter(TempDataDeserializer.class)
    public ArrayList<Object> tempData;

    public ArrayList<Entry> childEntries;

    public boolean visible;

    public String text;

    public double xValue;

    /**
     * Set to false by the labelled constructor when label is null.
     */
    public boolean hasLabel;

    public String label;

    /**
     * Fields keep Java defaults here: null lists, visible false, label null, unlike the labelled
     * constructor.
     */
    public Entry() {
    }

    public Entry(String label, double y) {
        this.yValue = y;

        this.category = null;
        this.extra = Double.NaN;
        this.data = null;
        this.tempData = new ArrayList<>();
        this.childEntries = new ArrayList<>();
        this.visible = true;
        this.text = "";
        this.xValue = 0.0;
        this.hasLabel = true;
        this.label = label;
        if(label == null) {
            this.hasLabel = false;
        }
    }
	
	/**
	 * Depth-first search in which a node with children counts only through its descendants, and
	 * its own visible flag is ignored. A hidden parent with one visible leaf gives true; a visible
	 * parent whose children are all hidden gives false.
	 */
	public static boolean hasVisibleLeaf(Entry node) {
		if(node.visible == true && node.childEntries.size() == 0) {
			return true;
		}
		if(node.childEntries.size() > 0) {
			for(Entry leaf : node.childEntries) {
				if(hasVisibleLeaf(leaf)) {
					return true;
				}
			}
		}
		return false;
	}

    @Override
    public String toString() {
        return "Entry, x: " + xValue + " y: " + yValue;
    }

    private Entry(Parcel in) {
        this.yValue = 0.0;
        this.category = null;
        this.extra = Double.NaN;
        this.data = null;
        this.tempData = new ArrayList<>();
        this.childEntries = new ArrayList<>();
        this.visible = true;
        this.text = "";
        this.xValue = 0.0;
        this.label = null;
        this.hasLabel = true;

        xValue = in.readDouble();
        yValue = in.readDouble();

        // The read order must match writeToParcel: x, y, the presence flag, then data.
        if (in.readInt() == 1) {
            data = in.readParcelable(Entry.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(xValue);
        dest.writeDouble(yValue);

        if (data != null) {
            dest.writeInt(1);
            // data must be Parcelable here, or the cast fails.
            dest.writeParcelable((Parcelable) data, flags);
        } else
            dest.writeInt(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
        public Entry createFromParcel(Parcel in) {
            return new Entry(in);
        }

        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };

}
