/*
 * Rebuilds a ResultBundle from a headed parcel block. Field 1 is the int code, field 2 a typed
 * list of ItemGroup and field 3 the text. Each group is decoded in turn by ItemGroup's creator.
 * Unknown field ids are skipped, and absent fields stay 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

import java.util.ArrayList;

public final class ResultBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int code = 0;
        ArrayList groups = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                default:
                    ParcelUtils.skipUnknownField(header, parcel);
                    break;
                case '\003':
                    text = ParcelUtils.readString(header, parcel);
                    break;
                case '\002':
                    groups = ParcelUtils.createTypedList(parcel, header, ItemGroup.CREATOR);
                    break;
                case '\001':
                    code = ParcelUtils.readInt(header, parcel);
            }
        }
        // Reading stops at the header's end, and finishing checks that the position matches it.
        ParcelUtils.finishHeader(end, parcel);
        return new ResultBundle(code, text, groups);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultBundle[size];
    }
}
