/*
 * Client-side Binder proxy that sends registerCallback as transaction code 3 to the remote binder
 * under the IMediaSession interface token. remote must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaSessionProxy implements MediaSession
{
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void registerCallback(final MediaCallback mediaCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The callback must be a BinderStub, and any other MediaCallback throws
            // ClassCastException here.
            data.writeStrongBinder((BinderStub)mediaCallback);
            this.remote.transact(3, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        }
        finally {
            // Both parcels are recycled even when the transaction throws.
            reply.recycle();
            data.recycle();
        }
    }
}
