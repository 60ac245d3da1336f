package app.events2

import app.util.DateFormatUtils

import java.util.Date

class StartEventsAction(private val helper: EventWorkerHelper) {
    /*
        * check db for events that should be started today
        * if it exists start it
        * */
    suspend fun run() {
        val todaysDate = DateFormatUtils.formatDate(Date())

        // Every event whose start_date equals today's formatted date is notified and set to status
        // 1, unless it is completed (2) or cancelled (3).
        helper.dao.getEventsInRange("start_date", todaysDate)
            ?.filter { it.status != 2 && it.status != 3 }
            ?.forEach {

                helper.notifier.showNotification(it)

                helper.dao.update(it.copy(status = 1))

            }

    }
}
