/*
 * Binder interface for one callback, dispatchCallBack, which carries an optional
 * CallBackInfoDataBean. The bean travels as an int flag, 1 when present and 0 when null, followed
 * by its writeToParcel output when present; Stub reads the flag and rebuilds the bean through its
 * CREATOR. asInterface picks the local object or a Proxy as in the other interfaces of this
 * package. Because the interface method declares no RemoteException, Proxy rethrows any failure
 * unchanged through sneakyThrow instead of wrapping it.
 */
package com.z1539433181.jxe.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CallBackAidl extends IInterface {

    /**
     * 具体的回调函数
     */
    void dispatchCallBack(CallBackInfoDataBean callBackInfoDataBean);

    abstract class Stub extends Binder implements CallBackAidl {
        public Stub() {
            this.attachInterface(this, "com.z1539433181.jxe.service.ICallBackAIDL");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.z1539433181.jxe.service.ICallBackAIDL");
                    return true;
                case 1:
                    data.enforceInterface("com.z1539433181.jxe.service.ICallBackAIDL");
                    // Flag 0 gives a null bean; any other value makes CREATOR read the bean fields
                    // that follow it.
                    this.dispatchCallBack((((0 != data.readInt())) ? (CallBackInfoDataBean.CREATOR.createFromParcel(data)) : (null)));
                    reply.writeNoException();
                    return true;
            }
            // Codes other than the descriptor query and 1 go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static CallBackAidl asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface("com.z1539433181.jxe.service.ICallBackAIDL");
            if (((iin != null) && (iin instanceof CallBackAidl))) {
                return ((CallBackAidl) iin);
            }
            return new CallBackAidl.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements CallBackAidl {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void dispatchCallBack(CallBackInfoDataBean callBackInfoDataBean) {
                // The outer try also covers obtaining the parcels, so any Throwable from the whole
                // call goes through sneakyThrow.
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.z1539433181.jxe.service.ICallBackAIDL");
                        // Writes 1 then the bean, or just 0, the layout the Stub's flag check
                        // expects.
                        if ((callBackInfoDataBean != null)) {
                            _data.writeInt(1);
                            callBackInfoDataBean.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // Flags 0 makes the call synchronous, so the caller waits for the reply.
                        remote.transact(1, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    // 接口方法未声明 RemoteException，原样抛出
                    throw sneakyThrow(thrown);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
