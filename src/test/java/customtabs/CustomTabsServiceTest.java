/*
 * Tests the Custom Tabs service binding. A foreign Binder is wrapped in a Proxy that carries each
 * call through transact. A local Stub that attached its own interface is returned as it is.
 */
package customtabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {

    static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    /** Plays the browser's service: warmup answers with the flags it got, newSession with whether a callback came. */
    static class Browser extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            // Code 2 is treated as warmup and echoes its long flags as an int. Any other code
            // reads a binder and answers 1 when one came. The asserts below expect nonzero to read
            // back as true.
            int answer = code == 2 ? (int) data.readLong() : data.readStrongBinder() != null ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(answer);
            return true;
        }
    }

    @Test
    public void proxySendsItsCallsToTheService() throws Exception {
        ICustomTabsService service = ICustomTabsService.Stub.asInterface(new Browser());
        assertTrue(service instanceof ICustomTabsService.Stub.Proxy);
        assertTrue(service.warmup(1));
        assertFalse(service.warmup(0));
        IBinder callback = new Binder();
        // The lambda supplies ICustomTabsCallback's asBinder, so a non-null binder is sent and the
        // service answers 1.
        assertTrue(service.newSession(() -> callback));
    }

    @Test
    public void localServiceIsUsedDirectly() {
        ICustomTabsService.Stub local = new ICustomTabsService.Stub() {
            {
                // Attaching under the same descriptor lets asInterface find this object locally
                // and skip the proxy.
                attachInterface(this, DESCRIPTOR);
            }

            public boolean newSession(ICustomTabsCallback callback) {
                return true;
            }

            public boolean warmup(long flags) {
                return true;
            }

            public IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, ICustomTabsService.Stub.asInterface(local));
        assertNull(ICustomTabsService.Stub.asInterface(null));
    }
}
