/*
 * Picks the work by intent action: CANCEL_NOTF removes the notification whose id is the int extra
 * "_EVENT_ID_" (0 when the extra is absent), CANCEL_ALL_NOTF removes all of the app's
 * notifications, and any other action does nothing.
 */
package com.symeren.days2go.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/** The notifications' SNOOZE (one event's notification) and SNOOZE ALL actions. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = NotificationManagerCompat.from(context)
        when (intent.action) {
            "com.symeren.days2go.intent.action.CANCEL_NOTF" ->
                notificationManager.cancel(intent.getIntExtra("_EVENT_ID_", 0))
            "com.symeren.days2go.intent.action.CANCEL_ALL_NOTF" -> notificationManager.cancelAll()
        }
    }
}
