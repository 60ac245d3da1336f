/*
 * Checks that onPreDraw always lets drawing go on and copies the view's rotation into fab only
 * after that rotation changes.
 */
package app.fab

import android.view.View
import com.google.android.material.floatingactionbutton.d_2
import com.symeren.days2go.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RotationPreDrawListenerTest {
    @Test
    fun redrawsOnlyWhenRotationChanged() {
        val view = View(app)
        val fab = d_2(view)
        val listener = RotationPreDrawListener(fab)

        // A marker: if -1 survives onPreDraw, the unchanged rotation caused no redraw.
        fab.drawnRotation = -1f
        assertTrue(listener.onPreDraw())
        assertEquals(-1f, fab.drawnRotation, 0f)

        view.rotation = 45f
        assertTrue(listener.onPreDraw())
        assertEquals(45f, fab.rotation, 0f)
        assertEquals(45f, fab.drawnRotation, 0f)
    }
}
