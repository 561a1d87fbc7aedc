// Stand-in for the remote media session that lives in another app: a Binder that answers
// registerCallback (transaction 3) by keeping the callback's binder.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteMediaSession extends Binder {
    public IBinder callback;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("android.support.v4.media.session.IMediaSession");
        callback = data.readStrongBinder();
        reply.writeNoException();
        return true;
    }
}
