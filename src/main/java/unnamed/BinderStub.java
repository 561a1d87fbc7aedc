/*
 * asBinder returns this same object, so the callback serves as its own local binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * The local Binder side of a MediaCallback, the one MediaSessionProxy hands to the remote session.
 */
public class BinderStub extends Binder implements MediaCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
