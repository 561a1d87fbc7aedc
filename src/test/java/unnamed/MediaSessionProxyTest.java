/*
 * Tests that MediaSessionProxy.registerCallback passes the callback's binder to the remote session
 * through a transaction, and that asBinder returns the remote object.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionProxyTest {
    @Test
    public void registerCallbackHandsTheCallbackBinderToTheRemoteSession() throws Exception {
        RemoteMediaSession session = new RemoteMediaSession();
        MediaSessionProxy proxy = new MediaSessionProxy();
        proxy.remote = session;
        BinderStub callback = new BinderStub();
        proxy.registerCallback(callback);
        // The session keeps the binder it read, and BinderStub.asBinder returns itself, so the
        // very same object arrives.
        assertSame(callback, session.callback);
        assertSame(session, proxy.asBinder());
    }
}
