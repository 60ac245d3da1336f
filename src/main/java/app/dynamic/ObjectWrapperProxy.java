/*
 * Keeps the binder it was given and returns that same object from asBinder, adding no other
 * behaviour.
 */
package app.dynamic;

import android.os.IBinder;

/** An IObjectWrapper in another process, reached through its binder. */
public class ObjectWrapperProxy implements IObjectWrapper {
    private final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
