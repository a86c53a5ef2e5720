/*
 * Parcelable result callback that can be sent to another process as a binder. Writing it creates,
 * at most once per instance, a LocalReceiver binder tied to this object; reading it back gives
 * either that same local object, when the binder lives in this process, or a Proxy around the
 * remote binder. Results that arrive on the LocalReceiver reach onReceiveResult, which does
 * nothing unless a subclass overrides it.
 */
package ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override // android.os.Parcelable.Creator
        public final ResultReceiver createFromParcel(Parcel parcel) {
            ResultReceiver resultReceiver = new ResultReceiver();
            IBinder strongBinder = parcel.readStrongBinder();
            IInterface localInterface = null;
            if (strongBinder != null) {
                // queryLocalInterface finds the object that attachInterface registered in the
                // LocalReceiver constructor, so within one process the reader shares the writer's
                // receiver instead of a proxy, and a null binder leaves receiver null.
                localInterface = strongBinder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                if (localInterface == null || !(localInterface instanceof IResultReceiver)) {
                    IResultReceiver.Stub.Proxy proxy = new IResultReceiver.Stub.Proxy();
                    proxy.remote = strongBinder;
                    localInterface = proxy;
                }
            }
            resultReceiver.receiver = (IResultReceiver) localInterface;
            return resultReceiver;
        }

        @Override // android.os.Parcelable.Creator
        public final ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    public IResultReceiver receiver;

    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    // An inner class, not static, so it keeps a reference to the enclosing ResultReceiver, which
    // owner returns for the Stub's dispatch.
    public final class LocalReceiver extends IResultReceiver.Stub {
        public LocalReceiver() {
            attachInterface(this, IResultReceiver.DESCRIPTOR);
        }

        ResultReceiver owner() {
            return ResultReceiver.this;
        }
    }

    public ResultReceiver() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Locking makes concurrent writes agree on a single LocalReceiver, so every parcel written
        // from this instance carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
