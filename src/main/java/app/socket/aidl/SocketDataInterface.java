/*
 * Binder contract for a socket data service. The calls connect, disconnect and subscribe each
 * carry one string, and callbacks are registered or unregistered under an action string.
 * SocketDataInterfaceStub dispatches all five transaction codes to the abstract methods.
 * SocketDataInterfaceProxy only marshals subscribe, registerCallback and unregisterCallback. Its
 * connect and disconnect throw AbstractMethodError, so those two work only when asInterface
 * returns the local stub object. A callback travels as a strong binder, and the receiving side
 * rebuilds it with SocketDataCallbackStub.asInterface.
 */
package app.socket.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL 接口，负责定义可跨进程调用的方法。
 * 定义包括 connect，subscribe，disconnect 等方法，以及回调的注册与注销。
 */
public interface SocketDataInterface extends IInterface {

    void connect(String host);

    void disconnect(String reason);

    void subscribe(String message) throws RemoteException;

    void registerCallback(String action, SocketDataCallback callback) throws RemoteException;

    void unregisterCallback(String action, SocketDataCallback callback) throws RemoteException;

    public static abstract class SocketDataInterfaceStub extends Binder implements SocketDataInterface {
        /**
         * 识别码
         */
        private static final String STUB_IDENTIFIER = "com.prinorix.bola.socket.ISocketDataInterface";
        /**
         * Codes run 1 connect, 2 disconnect, 3 subscribe, 4 unregisterCallback, 5
         * registerCallback; proxy and stub must use the same values or calls reach the wrong
         * method.
         */
        private static final int TRANSACTION_connect = 1;
        private static final int TRANSACTION_disconnect = 2;
        private static final int TRANSACTION_subscribe = 3;
        private static final int TRANSACTION_unregisterCallback = 4;
        private static final int TRANSACTION_registerCallback = 5;

        public SocketDataInterfaceStub() {
            attachInterface(this, STUB_IDENTIFIER);
        }

        public static SocketDataInterface asInterface(IBinder obj) {
            // Returns null for a null binder, the local implementation when one is attached under
            // the descriptor, and otherwise a new proxy that marshals calls.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(STUB_IDENTIFIER);
            if (iin != null && iin instanceof SocketDataInterface) {
                return (SocketDataInterface) iin;
            }
            return new SocketDataInterfaceProxy(obj);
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
            // Each case checks the interface token, reads the arguments in the order the proxy
            // writes them, calls the implementation and writes a no-exception marker for the
            // caller's readException.
            switch (code) {
                // The proxy below never transacts codes 1 or 2, so these cases run only for
                // parcels built elsewhere with the same token.
                case TRANSACTION_connect:
                    data.enforceInterface(STUB_IDENTIFIER);
                    String _arg0 = data.readString();
                    connect(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disconnect:
                    data.enforceInterface(STUB_IDENTIFIER);
                    String _arg1 = data.readString();
                    disconnect(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_subscribe:
                    data.enforceInterface(STUB_IDENTIFIER);
                    String _arg2 = data.readString();
                    subscribe(_arg2);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(STUB_IDENTIFIER);
                    String _arg31 = data.readString();
                    // The callback arrives as a raw binder. asInterface turns a null binder into
                    // null, a same-process binder into the original callback object, and a remote
                    // one into a SocketDataCallbackProxy.
                    SocketDataCallback _arg41 = SocketDataCallback.SocketDataCallbackStub.asInterface(data.readStrongBinder());
                    unregisterCallback(_arg31, _arg41);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(STUB_IDENTIFIER);
                    String _arg3 = data.readString();
                    SocketDataCallback _arg4 = SocketDataCallback.SocketDataCallbackStub.asInterface(data.readStrongBinder());
                    registerCallback(_arg3, _arg4);
                    reply.writeNoException();
                    return true;
                // Answers the standard descriptor query with the descriptor string, without
                // touching the data parcel.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(STUB_IDENTIFIER);
                    return true;
            }
            // Codes outside the five handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class SocketDataInterfaceProxy implements SocketDataInterface {
            public IBinder remote;

            /**
             * Shared across all proxies and used only when transact reports the code unhandled;
             * while it is null, such calls proceed to readException.
             */
            public static SocketDataInterface defaultImpl;

            public SocketDataInterfaceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerCallback(String action, SocketDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _status;
                try {
                    _data.writeInterfaceToken(STUB_IDENTIFIER);
                    _data.writeString(action);
                    // A null callback is sent as a null binder, which the stub side turns back
                    // into null through asInterface.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Flags 0 make the call synchronous, so the reply parcel holds any exception
                    // the implementation reported.
                    _status = remote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && SocketDataInterfaceStub.getDefaultImpl() != null) {
                        SocketDataInterfaceStub.getDefaultImpl().registerCallback(action, callback);
                        return;
                    }
                    // Rethrows an exception recorded in the reply by the remote side.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(String action, SocketDataCallback callback) throws RemoteException {
                // Marshals exactly like registerCallback but sends code 4.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _status;
                try {
                    _data.writeInterfaceToken(STUB_IDENTIFIER);
                    _data.writeString(action);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    _status = remote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && SocketDataInterfaceStub.getDefaultImpl() != null) {
                        SocketDataInterfaceStub.getDefaultImpl().unregisterCallback(action, callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void subscribe(String message) throws RemoteException {
                // Only the message string follows the token, matching the single readString in the
                // code 3 case.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _status;
                try {
                    _data.writeInterfaceToken(STUB_IDENTIFIER);
                    _data.writeString(message);
                    _status = remote.transact(TRANSACTION_subscribe, _data, _reply, 0);
                    if (!_status && SocketDataInterfaceStub.getDefaultImpl() != null) {
                        SocketDataInterfaceStub.getDefaultImpl().subscribe(message);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // This proxy does not forward connect
            @Override
            public void connect(String host) {
                // AbstractMethodError is an Error, not a RemoteException, so callers that catch
                // only RemoteException do not intercept it.
                throw new AbstractMethodError();
            }

            // This proxy does not forward disconnect
            @Override
            public void disconnect(String reason) {
                // Same as connect: the reason string is never sent, and AbstractMethodError
                // propagates to the caller.
                throw new AbstractMethodError();
            }
        }

        public static SocketDataInterface getDefaultImpl() {
            // Reads the proxy's shared static fallback, which stays null unless assigned
            // elsewhere.
            return SocketDataInterfaceProxy.defaultImpl;
        }
    }
}
