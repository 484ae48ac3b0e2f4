/*
 * Binder interface with one call, setLocationState, that sends a single int across processes. Stub
 * is the receiving side: for transaction 1 it checks the descriptor token, reads the int and calls
 * the subclass's setLocationState. Proxy is the calling side: it writes the token and the int,
 * sends code 1 synchronously and rethrows any exception reported in the reply. asInterface returns
 * the local object when the binder lives in this process and a Proxy otherwise.
 */
package com.z1539433181.jxe.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocationHelperServiceAidl extends IInterface {

    void setLocationState(int state) throws RemoteException;

    abstract class Stub extends Binder implements LocationHelperServiceAidl {
        public Stub() {
            // The attached descriptor must equal the token Proxy writes and the string onTransact
            // checks.
            this.attachInterface(this, "com.z1539433181.jxe.service.ILocationHelperServiceAIDL");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.z1539433181.jxe.service.ILocationHelperServiceAIDL");
                    return true;
                case 1:
                    data.enforceInterface("com.z1539433181.jxe.service.ILocationHelperServiceAIDL");
                    // Reads the int in the same position where Proxy wrote it, right after the
                    // token.
                    this.setLocationState(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static LocationHelperServiceAidl asInterface(IBinder obj) {
            if ((obj == null)) {
                // A null binder gives a null interface instead of a proxy.
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface("com.z1539433181.jxe.service.ILocationHelperServiceAIDL");
            if (((iin != null) && (iin instanceof LocationHelperServiceAidl))) {
                return ((LocationHelperServiceAidl) iin);
            }
            // The binder is in another process, or its descriptor does not match, so calls go
            // through transact.
            return new LocationHelperServiceAidl.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements LocationHelperServiceAidl {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setLocationState(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.z1539433181.jxe.service.ILocationHelperServiceAIDL");
                    _data.writeInt(state);
                    // Code 1 must match the case in Stub.onTransact; any other code reaches
                    // Binder's default handling.
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The finally block recycles both parcels whether the call succeeds or throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
