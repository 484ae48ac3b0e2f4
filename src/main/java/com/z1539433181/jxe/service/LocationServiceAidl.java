/*
 * Receiving side of a Binder interface with one argument-free call, locate. For transaction 1,
 * Stub checks the descriptor token, runs locate and writes an empty success reply. The type
 * defines no asInterface or Proxy, so a caller sends code 1 with this descriptor's token on the
 * binder itself.
 */
package com.z1539433181.jxe.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocationServiceAidl extends IInterface {

    void locate();

    abstract class Stub extends Binder implements LocationServiceAidl {
        public Stub() {
            this.attachInterface(this, "com.z1539433181.jxe.service.ILocationServiceAIDL");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.z1539433181.jxe.service.ILocationServiceAIDL");
                    return true;
                case 1:
                    data.enforceInterface("com.z1539433181.jxe.service.ILocationServiceAIDL");
                    // No arguments are read; the reply carries only the no-exception marker.
                    this.locate();
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
