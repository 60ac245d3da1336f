/*
 * Work launched in scope runs on the IO dispatcher and is bound to no lifecycle, so only that
 * scope's own job can cancel it.
 */
package app.events2

import android.content.Context
import com.symeren.days2go.data.db.EventDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** What EventWorker's actions share: the database's dao, the notifier and one IO scope. */
class EventWorkerHelper(context: Context) {
    val dao = EventDatabase.provider.getDatabase(context).eventDao
    val notifier = EventNotifier(context)

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)
}
