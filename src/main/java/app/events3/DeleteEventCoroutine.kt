/*
 * Passes the held event to the repository's insertEvent when run is called.
 */
package app.events3

import app.data.EventData

class DeleteEventCoroutine(private val viewModel: MainViewModel, private val event: EventData) {

    suspend fun run() {
        viewModel.repository.insertEvent(event)
    }
}
