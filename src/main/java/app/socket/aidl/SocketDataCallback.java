/*
 * Defines a Binder callback with two notifications: a string of received data, and socket closure.
 * A receiver extends SocketDataCallbackStub and implements both methods. asInterface hands a
 * caller either that local object or a SocketDataCallbackProxy around a remote binder. The proxy
 * writes the interface token and arguments into a Parcel and calls transact. onTransact on the
 * other side checks the token, reads the arguments in the same order and calls the abstract
 * method. The proxy and stub share the descriptor and the two transaction codes, so a change on
 * one side must be made on the other.
 */
package app.socket.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SocketDataCallback extends IInterface {

    void onDataReceived(String data) throws RemoteException;

    void onSocketClosed() throws RemoteException;

    public static abstract class SocketDataCallbackStub extends Binder implements SocketDataCallback {
        /**
         * 识别码
         */
        private static final String STUB_IDENTIFIER = "com.prinorix.bola.socket.ISocketDataCallback";
        /**
         * Transaction codes that identify which method a parcel carries: 1 for onDataReceived and
         * 2 for onSocketClosed.
         */
        private static final int TRANSACTION_onDataReceived = 1;
        private static final int TRANSACTION_onSocketClosed = 2;

        public SocketDataCallbackStub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // return it directly inside the same process.
            attachInterface(this, STUB_IDENTIFIER);
        }

        public static SocketDataCallback asInterface(IBinder obj) {
            // A null binder gives null. A binder that resolves locally to a SocketDataCallback is
            // cast and returned, so no marshalling happens. Any other binder is wrapped in a new
            // proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(STUB_IDENTIFIER);
            if (iin != null && iin instanceof SocketDataCallback) {
                return (SocketDataCallback) iin;
            }
            return new SocketDataCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * 处理进程间方法调用
         *
         * @param code  方法标识。
         * @param data  输入数据。
         * @param reply 返回数据。
         * @param flags 附加参数。
         * @return 是否已处理该调用。
         * @throws RemoteException 处理过程中的异常。
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface rejects parcels whose token differs from the one the proxy writes
            // first. writeNoException lets the proxy's readException return normally. Unknown
            // codes fall through to Binder's default handling.
            switch (code) {
                case TRANSACTION_onDataReceived:
                    data.enforceInterface(STUB_IDENTIFIER);
                    String _arg0 = data.readString();
                    onDataReceived(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSocketClosed:
                    data.enforceInterface(STUB_IDENTIFIER);
                    onSocketClosed();
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(STUB_IDENTIFIER);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class SocketDataCallbackProxy implements SocketDataCallback {
            public IBinder remote;

            /**
             * Shared by every proxy instance and read only when transact returns false; while it
             * is null, such a call falls through to readException instead.
             */
            public static SocketDataCallback defaultImpl;

            public SocketDataCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onDataReceived(String data) throws RemoteException {
                // Both parcels come from Parcel.obtain and are recycled in finally, including on
                // the early return and when an exception is thrown.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _status;
                try {
                    _data.writeInterfaceToken(STUB_IDENTIFIER);
                    _data.writeString(data);
                    // Flags 0 make this a synchronous call that waits for the reply parcel.
                    _status = remote.transact(TRANSACTION_onDataReceived, _data, _reply, 0);
                    if (!_status && SocketDataCallbackStub.getDefaultImpl() != null) {
                        SocketDataCallbackStub.getDefaultImpl().onDataReceived(data);
                        return;
                    }
                    // Rethrows an exception that the remote side recorded in the reply; after
                    // writeNoException, it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocketClosed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _status;
                try {
                    _data.writeInterfaceToken(STUB_IDENTIFIER);
                    _status = remote.transact(TRANSACTION_onSocketClosed, _data, _reply, 0);
                    if (!_status && SocketDataCallbackStub.getDefaultImpl() != null) {
                        SocketDataCallbackStub.getDefaultImpl().onSocketClosed();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static SocketDataCallback getDefaultImpl() {
            return SocketDataCallbackProxy.defaultImpl;
        }
    }
}
