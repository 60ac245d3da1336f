package app.events2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import app.data.EventData

import com.symeren.days2go.R
import com.symeren.days2go.receiver.AlarmReceiver
import com.symeren.days2go.ui.viewEvent.ViewEventActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//creates a notification containing the Event details
class EventNotifier(val context: Context){

    fun showNotification(eventData: EventData){

        val cancelIntent = Intent(context, AlarmReceiver::class.java)
        cancelIntent.action = "com.symeren.days2go.intent.action.CANCEL_NOTF"
        cancelIntent.putExtra("_EVENT_ID_", eventData.eventId)
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        val cancelPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // The event id as request code keeps each event's PendingIntent distinct, since extras
            // alone do not make intents differ.
            PendingIntent.getBroadcast(context, eventData.eventId, cancelIntent, PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getBroadcast(context, eventData.eventId, cancelIntent, 0)

        val cancelAllIntent = Intent(context, AlarmReceiver::class.java)
        cancelAllIntent.action = "com.symeren.days2go.intent.action.CANCEL_ALL_NOTF"
        val cancelAllPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // Same request code as the snooze intent, but the different action makes this a
            // separate PendingIntent.
            PendingIntent.getBroadcast(context, eventData.eventId, cancelAllIntent, PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getBroadcast(context, eventData.eventId, cancelAllIntent, 0)

        // Creates an explicit intent for an Activity within the app
        val viewIntent = Intent(context, ViewEventActivity::class.java)
        viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        viewIntent.putExtra("_event_id_", eventData.eventId)

        // This ensures that the back button follows the recommended
        // convention for the back key.
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)

        // Adds the back stack for the Intent (but not the Intent itself): ViewEventActivity's
        // parent, MainActivity
        stackBuilder.addParentStack(ComponentName(context, ViewEventActivity::class.java))

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(viewIntent)
        // The event id as request code gives each event its own content intent, so
        // FLAG_UPDATE_CURRENT only refreshes this event's one.
        val viewPendingIntent: PendingIntent? =
            stackBuilder.getPendingIntent(eventData.eventId,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT)

        //notification title and description
        val notificationTitle = eventData.title
        // A null or empty description falls back to the end date and time.
        val notificationDescription = if (eventData.notes?.isNotEmpty() == true) eventData.notes
            else "Ends by ${eventData.endDate} ${eventData.endTime}"

        // Notifications on this channel id only appear on Android 8+ once the channel has been
        // created.
        val notificationBuilder = NotificationCompat.Builder(context, "channel-days2go")
            .setSmallIcon(R.drawable.notify_icon)
            .setContentTitle(notificationTitle)
            .setContentText(notificationDescription)
            .setGroup("days2go")
            .setGroupSummary(true)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setContentIntent(viewPendingIntent)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setColor(Color.BLUE)
            .addAction(android.R.drawable.ic_menu_revert, "SNOOZE", cancelPendingIntent)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "SNOOZE ALL", cancelAllPendingIntent)

        // set notification time
        val eventTime: Long = if (eventData.checkIfStartDateTimeIsPassed()){
            // A start already passed is shown as ten seconds (10000 ms) from now.
            System.currentTimeMillis() + 10000
        }else{
            val strDate = "${eventData.startDate} ${eventData.startTime}"
            // Start date and time must match this pattern in the default locale, e.g. an
            // abbreviated month followed by a period, day, four-digit year and 12-hour time with
            // AM/PM; otherwise parse throws.
            val date: Date? = SimpleDateFormat("MMM. d, yyyy hh:mm a", Locale.getDefault()).parse(strDate)

            // A null parse result falls back to the current time.
            date?.time ?: Date().time
        }
        notificationBuilder.setWhen(eventTime)

        val notification = notificationBuilder.build()

        // Get an instance of the NotificationManager service
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The event id as notification id allows updating the notification later on.
        notificationManager.notify(eventData.eventId, notification)

    }


}
