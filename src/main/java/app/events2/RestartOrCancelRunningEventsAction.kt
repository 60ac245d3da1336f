/*
 * Loads events with status 0 and status 1 concurrently, then for each one whose start has passed
 * but end has not, shows its notification and launches an unawaited update setting status 1 on the
 * helper's scope.
 */
package app.events2

import app.data.EventData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/*
* events that are running in the db
* get their notification if its an event that should resume
* */
class RestartOrCancelRunningEventsAction(private val helper: EventWorkerHelper) {

    suspend fun run(scope: CoroutineScope) {
        val list: ArrayList<EventData> = arrayListOf()

        val scheduledJob = scope.async {
            helper.dao.getEventsByStatus(0)
        }

        val runningJob = scope.async {
            helper.dao.getEventsByStatus(1)
        }

        // A null query result adds nothing to the list.
        scheduledJob.await()?.let { list.addAll(it) }
        runningJob.await()?.let { list.addAll(it) }

        list.forEach {
            if (it.checkIfStartDateTimeIsPassed() && !it.checkIfEndDateTimeIsPassed()){
                helper.notifier.showNotification(it)
                helper.scope.launch {
                    helper.dao.update(it.copy(status = 1))
                }


            }
        }

    }
}
