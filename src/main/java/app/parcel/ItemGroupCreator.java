/*
 * Rebuilds an ItemGroup from a parcel written as a headed block of tagged fields. The loop reads
 * each field header and uses its low 16 bits as the field id: 1 is the int code, 2 the text and 3
 * a typed list of ItemEntry. Unknown ids are skipped. Fields that are absent keep 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

import java.util.ArrayList;

public final class ItemGroupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int code = 0;
        String text = null;
        ArrayList entries = null;
        // The header read returns the block's end position, and reading stops once the parcel
        // reaches it.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    ParcelUtils.skipUnknownField(header, parcel);
                    break;
                case '\003':
                    entries = ParcelUtils.createTypedList(parcel, header, ItemEntry.CREATOR);
                    break;
                case '\002':
                    text = ParcelUtils.readString(header, parcel);
                    break;
                case '\001':
                    code = ParcelUtils.readInt(header, parcel);
            }
        }
        // Checks the block ended where the header said, after all fields are consumed.
        ParcelUtils.finishHeader(end, parcel);
        return new ItemGroup(code, text, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemGroup[size];
    }
}
