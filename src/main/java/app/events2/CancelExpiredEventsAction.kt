/*
 * Sets status 2 on every stored event whose end date and time have passed.
 */
package app.events2

// cancels past events in the db
class CancelExpiredEventsAction(private val helper: EventWorkerHelper) {
    suspend fun run() {
        helper.dao.getAllEvents()?.forEach {
            if (it.checkIfEndDateTimeIsPassed())
                helper.dao.update(
                    it.copy(status = 2))
        }
    }
}
