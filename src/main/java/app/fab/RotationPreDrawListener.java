package app.fab;

import android.view.ViewTreeObserver;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 button;

    public RotationPreDrawListener(com.google.android.material.floatingactionbutton.d_2 fab) {
        button = fab;
    }

    /**
     * Runs before each draw; it updates r and calls u only when y's rotation differs from r.
     */
    @Override
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 fab = button;
        float currentRotation = fab.y.getRotation();
        if (fab.r != currentRotation) {
            fab.r = currentRotation;
            fab.u();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
