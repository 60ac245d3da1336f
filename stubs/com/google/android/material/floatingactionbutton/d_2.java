package com.google.android.material.floatingactionbutton;

import android.view.View;

/**
 * Stand-in for Material's internal floating action button implementation, which no served
 * version of Material makes public: it keeps only what app.fab.RotationPreDrawListener uses.
 * view is the button, rotation the last rotation seen; updateFromViewRotation() brings what it
 * draws in line with rotation.
 */
public class d_2 {
    public final View view;
    public float rotation;
    // the rotation that what this draws was last brought to
    public float drawnRotation;

    public d_2(View button) {
        this.view = button;
        this.rotation = button.getRotation();
        this.drawnRotation = this.rotation;
    }

    public void updateFromViewRotation() {
        this.drawnRotation = this.rotation;
        this.view.invalidate();
    }
}
