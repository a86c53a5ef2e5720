/*
 * Rebuilds a PayloadMessage from a headed parcel block. Field 1 is the int code, field 3 a nested
 * ResultBundle, and field 2 a raw byte region copied into its own parcel. Unknown field ids are
 * skipped, and any absent field keeps 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class PayloadMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int code = 0;
        Parcel payload = null;
        ResultBundle result = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    ParcelUtils.skipUnknownField(header, parcel);
                    break;
                case '\003':
                    result = (ResultBundle) ParcelUtils.createParcelable(parcel, header, ResultBundle.CREATOR);
                    break;
                case '\002':
                    int size = ParcelUtils.readSize(header, parcel);
                    int start = parcel.dataPosition();
                    // A zero-length field yields no payload parcel and nothing to skip.
                    if (size == 0) {
                        payload = null;
                        break;
                    }
                    // Copy the raw field bytes into a separate parcel
                    Parcel copy = Parcel.obtain();
                    // The copy receives exactly size bytes from start, without parsing them.
                    copy.appendFrom(parcel, start, size);
                    // Moves past the copied bytes by hand; for instance, start 40 with size 12
                    // resumes at 52 for the next header.
                    parcel.setDataPosition(start + size);
                    payload = copy;
                    break;
                case '\001':
                    code = ParcelUtils.readInt(header, parcel);
            }
        }
        ParcelUtils.finishHeader(end, parcel);
        return new PayloadMessage(code, payload, result);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PayloadMessage[size];
    }
}
