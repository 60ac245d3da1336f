package app.fab;

import android.view.ViewTreeObserver;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 button;

    public RotationPreDrawListener(com.google.android.material.floatingactionbutton.d_2 fab) {
        button = fab;
    }

    /**
     * Runs before each draw; it updates rotation and calls updateFromViewRotation only when
     * the view's rotation differs from it.
     */
    @Override
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 fab = button;
        float currentRotation = fab.view.getRotation();
        if (fab.rotation != currentRotation) {
            fab.rotation = currentRotation;
            fab.updateFromViewRotation();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
