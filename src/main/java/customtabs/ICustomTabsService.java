package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to a Custom Tabs service. Both calls can throw RemoteException when the remote
 * side fails or dies.
 */
public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmup(long warmupFlags) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static ICustomTabsService asInterface(IBinder serviceBinder) {
            if (serviceBinder == null) {
                return null;
            }

            // When the binder lives in this process, the local object is returned and parceling is
            // skipped. The descriptor must equal the one the service registered under.
            IInterface service = serviceBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (service != null && service instanceof ICustomTabsService) {
                return (ICustomTabsService) service;
            }
            // Otherwise each call is marshalled across the binder by a proxy.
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
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The token goes first because the receiving side checks it before reading any
                    // arguments.
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcel.writeLong(warmupFlags);
                    // Code 2 must match the service's warmup slot. Flag 0 makes this a blocking
                    // two-way call.
                    remote.transact(2, parcel, parcel2, 0);
                    // Rethrows an exception written by the service before any result is read.
                    parcel2.readException();
                    boolean result = parcel2.readInt() != 0;
                    return result;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be non-null. Its binder lets the service call back into
                    // this process.
                    parcel.writeStrongBinder(callback.asBinder());
                    remote.transact(3, parcel, parcel2, 0);
                    parcel2.readException();
                    // The reply int encodes a boolean, and any nonzero value means true.
                    boolean result = parcel2.readInt() != 0;
                    return result;
                } finally {
                    // Both parcels return to the pool even when the call throws.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
