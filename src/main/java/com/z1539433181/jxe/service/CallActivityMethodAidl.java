/*
 * Binder interface with one cross-process call, registerCallback, which carries a CallBackAidl
 * binder. Stub is the receiving side: subclasses implement registerCallback, and onTransact turns
 * transaction 1 into that call. asInterface returns the object itself when the binder is local,
 * and otherwise wraps it in Proxy, which writes the callback's binder and sends transaction 1.
 * Both sides must agree on the descriptor string and code 1.
 */
package com.z1539433181.jxe.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CallActivityMethodAidl extends IInterface {
    /**
     * 注册回调
     */
    void registerCallback(CallBackAidl callBackAidl) throws RemoteException;

    abstract class Stub extends Binder implements CallActivityMethodAidl {
        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface on it returns
            // this, letting asInterface skip the proxy in-process.
            this.attachInterface(this, "com.z1539433181.jxe.service.ICallActivityMethodAIDL");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the same string used for the interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.z1539433181.jxe.service.ICallActivityMethodAIDL");
                    return true;
                case 1:
                    // Checks the token written by Proxy's writeInterfaceToken and throws
                    // SecurityException on a mismatch.
                    data.enforceInterface("com.z1539433181.jxe.service.ICallActivityMethodAIDL");
                    // A null binder yields a null callback; otherwise asInterface gives either the
                    // local callback object or a proxy to it.
                    this.registerCallback(CallBackAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static CallActivityMethodAidl asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface("com.z1539433181.jxe.service.ICallActivityMethodAIDL");
            if (((iin != null) && (iin instanceof CallActivityMethodAidl))) {
                return ((CallActivityMethodAidl) iin);
            }
            return new CallActivityMethodAidl.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements CallActivityMethodAidl {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(CallBackAidl callBackAidl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.z1539433181.jxe.service.ICallActivityMethodAIDL");
                    // A null callback is sent as a null binder, which the receiver turns back into
                    // null.
                    _data.writeStrongBinder((((callBackAidl != null)) ? (callBackAidl.asBinder()) : (null)));
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
