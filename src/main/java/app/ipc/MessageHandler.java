/*
 * Handler bound to a given looper, optionally with a callback, whose message dispatch cannot be
 * overridden further.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    /**
     * Marked final so subclasses cannot change dispatch; it only delegates to Handler's dispatch.
     */
    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }
}
