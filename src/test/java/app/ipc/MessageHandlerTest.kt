/*
 * Checks that MessageHandler passes each message to its callback; Robolectric's main looper is
 * paused, so idle() must deliver the queued message before the assertion.
 */
package app.ipc

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageHandlerTest {
    @Test
    fun deliversMessagesToCallback() {
        val received = mutableListOf<Int>()
        val handler = MessageHandler(Looper.getMainLooper()) { msg: Message -> received += msg.what; true }
        handler.sendEmptyMessage(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7), received)
    }
}
