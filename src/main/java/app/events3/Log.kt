/*
 * Writes the message to logcat at debug level under the given tag.
 */
package app.events3

import android.util.Log

fun log(message: String, tag: String) {
    Log.d(tag, message)
}
