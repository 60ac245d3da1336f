/*
 * Formats and parses the stored texts in one locale shared by every call, and builds a new
 * SimpleDateFormat per call, so no formatter instance is shared between threads.
 */
package app.util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The text forms of stored dates ("MMM. d, yyyy") and times ("hh:mm a"). */
object DateFormatUtils {
    private var locale: Locale = Locale.getDefault()

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("MMM. d, yyyy", locale).format(date)

    @JvmStatic
    fun formatTime(date: Date): String = SimpleDateFormat("hh:mm a", locale).format(date)

    /** Parses "date time" as stored, or gives null for text in another form. */
    @JvmStatic
    fun parseDateTime(dateTime: String): Date? = try {
        SimpleDateFormat("MMM. d, yyyy hh:mm a", locale).parse(dateTime)
    } catch (e: ParseException) {
        null
    }

    /** The share (0..100) of the span from start to end that has passed. */
    @JvmStatic
    fun calculateProgress(start: String, end: String): Int {
        val startTime = parseDateTime(start)?.time ?: return 0
        val endTime = parseDateTime(end)?.time ?: return 0
        // A span of zero or less counts as finished, which also keeps the division below from
        // dividing by zero.
        if (endTime <= startTime) return 100
        // Example: from two hours ago to two hours ahead gives 7,200,000 * 100 / 14,400,000 = 50;
        // before the start this value is negative and is clamped to 0.
        val passed = (System.currentTimeMillis() - startTime) * 100 / (endTime - startTime)
        return passed.coerceIn(0L, 100L).toInt()
    }

    /** Re-reads the formatting locale from the context's configuration. */
    @JvmStatic
    fun update(context: Context) {
        locale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
    }
}
