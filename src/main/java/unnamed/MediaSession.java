/*
 * Its one call, registerCallback, may throw RemoteException when the Binder transaction fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A media session in another process, reached over Binder.
 */
public interface MediaSession extends IInterface {
    void registerCallback(MediaCallback callback) throws RemoteException;
}
