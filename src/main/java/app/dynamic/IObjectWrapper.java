/*
 * Declares a binder interface and its stub. The stub's asInterface turns an IBinder into an
 * IObjectWrapper: null gives null, an in-process object registered under the descriptor is
 * returned directly, and any other binder is wrapped in an ObjectWrapperProxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.InterfaceBinder;

public interface IObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub  extends InterfaceBinder implements IObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
