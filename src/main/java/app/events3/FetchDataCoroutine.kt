/*
 * Reads the event count from the repository's dao on the IO dispatcher and logs it; nothing is
 * returned or stored.
 */
package app.events3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchDataCoroutine(private val viewModel: MainViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val count = EventRepository.dao.getEventCount()

            log("MainActivityViewModel  count: $count", "")
        }

    }
}
