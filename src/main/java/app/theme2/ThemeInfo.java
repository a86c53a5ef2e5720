/*
 * Wraps one theme id so it can cross a Parcel: writeToParcel writes the id as a single int, and
 * CREATOR reads that int back into a new instance, so both sides must keep the same single-field
 * layout.
 */
package app.theme2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The theme a preview screen is drawn with, passed to it in the "THEME_INFO" extra.
 */
public final class ThemeInfo implements Parcelable {
    private final int themeId;

    public ThemeInfo(int themeId) {
        this.themeId = themeId;
    }

    public int getThemeId() {
        return themeId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeId);
    }

    public static final Creator<ThemeInfo> CREATOR = new Creator<ThemeInfo>() {
        @Override
        public ThemeInfo createFromParcel(Parcel source) {
            return new ThemeInfo(source.readInt());
        }

        @Override
        public ThemeInfo[] newArray(int size) {
            return new ThemeInfo[size];
        }
    };
}
