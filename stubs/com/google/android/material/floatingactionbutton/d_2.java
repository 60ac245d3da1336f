package com.google.android.material.floatingactionbutton;

import android.view.View;

/**
 * Stand-in for Material's internal floating action button implementation, which no served
 * version of Material makes public: it keeps only what app.fab.RotationPreDrawListener uses.
 * y is the button view, r the last rotation seen; u() brings what it draws in line with r.
 */
public class d_2 {
    public final View y;
    public float r;
    // the rotation that what this draws was last brought to
    public float drawnRotation;

    public d_2(View button) {
        this.y = button;
        this.r = button.getRotation();
        this.drawnRotation = this.r;
    }

    public void u() {
        this.drawnRotation = this.r;
        this.y.invalidate();
    }
}
