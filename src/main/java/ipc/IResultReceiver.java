/*
 * Binder interface for passing a result code and an optional Bundle to a ResultReceiver. Stub is
 * the receiving side: onTransact checks the interface header, answers descriptor queries, and for
 * code 1 unpacks the result and forwards it to the owning ResultReceiver. Proxy wraps a remote
 * IBinder so that a receiver read from a parcel always has an IResultReceiver to hold.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Built by replacing each '$' with '.', giving the dotted name that the header check and the
     * local lookup both use.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public static abstract class Stub extends Binder implements IResultReceiver {
        public static final int defaultCode = 0;

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = IResultReceiver.DESCRIPTOR;
            // Codes from 1 to 16777215 must start with the descriptor header, and enforceInterface
            // throws if it doesn't match, while codes outside that range skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            int resultCode = data.readInt();
            // A nonzero int flag means a Bundle follows in the parcel, and zero means none was
            // sent, so null is passed on.
            Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            // The only local implementation of this stub is ResultReceiver's own binder.
            ResultReceiver resultReceiver = ((ResultReceiver.LocalReceiver) this).owner();
            resultReceiver.onReceiveResult(resultCode, bundle);
            return true;
        }

        public static final class Proxy implements IResultReceiver {
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
