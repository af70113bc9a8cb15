/*
 * Binder interface for a custom tabs service with two calls, warmup and newSession.
 * Stub.asInterface returns the object itself when the binder is local and otherwise wraps it in
 * Proxy. Proxy writes each call into a Parcel under the interface token, sends it with transact
 * and reads back a boolean.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmup(long warmupFlags) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static ICustomTabsService asInterface(IBinder serviceBinder) {
            if (serviceBinder == null) {
                return null;
            }

            // queryLocalInterface returns non-null only when the binder lives in this process
            // under this descriptor.
            IInterface service = serviceBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (service != null && service instanceof ICustomTabsService) {
                return (ICustomTabsService) service;
            }
            return new Proxy(serviceBinder);
        }

        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remoteBinder) {
                remote = remoteBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long warmupFlags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(warmupFlags);
                    // Code 2 is warmup and code 3 is newSession, and these must match the codes
                    // the service handles; flag 0 makes transact wait for the reply.
                    remote.transact(2, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply before
                    // the result is read; any nonzero int means true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool on every path, including when an exception
                    // is thrown.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback.asBinder());
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
