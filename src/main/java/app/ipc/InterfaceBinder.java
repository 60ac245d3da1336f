package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InterfaceBinder extends Binder implements IInterface {

    /**
     * Registers this binder as its own local interface under the descriptor.
     */
    public InterfaceBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    /**
     * The binder is its own interface, so asBinder returns itself.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
