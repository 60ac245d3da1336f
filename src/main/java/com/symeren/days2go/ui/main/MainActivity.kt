/*
 * Shows the stored events and reacts to row actions. Each change of mediatedEvents launches
 * SortedEventsCoroutine, each items value replaces the adapter's list, and FetchDataCoroutine is
 * launched once per onCreate. Rows call back through EventViewAction to open, edit or delete an
 * event, and creating the activity also registers the notification channel and schedules
 * EventWorker.
 */
package com.symeren.days2go.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.data.EventData
import app.data.ListItem
import app.events3.DeleteEventCoroutine
import app.events3.EventListAdapter
import app.events3.EventRepository
import app.events3.FetchDataCoroutine
import app.events3.MainViewModel
import app.events3.MainViewModelFactory
import app.events3.OpenAddEventListener
import app.events3.SortedEventsCoroutine
import app.events3.SwipeCallback
import app.ui.addevent.EventViewAction
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symeren.days2go.R
import com.symeren.days2go.service.EventWorker
import com.symeren.days2go.ui.addEvent.AddEventActivity
import com.symeren.days2go.ui.viewEvent.ViewEventActivity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** The launcher: the events in sections Ongoing, Upcoming and Completed. */
class MainActivity : AppCompatActivity(), EventViewAction {
    lateinit var viewModel: MainViewModel
    lateinit var adapter: EventListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val repository = EventRepository.factory.getInstance(this)
        viewModel = ViewModelProvider(this, MainViewModelFactory(repository, application))
            .get(MainViewModel::class.java)

        adapter = EventListAdapter(this, this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        ItemTouchHelper(SwipeCallback(adapter)).attachToRecyclerView(recyclerView)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(OpenAddEventListener(this))

        viewModel.mediatedEvents.observe(this) {
            // Every emission launches a new run with an empty list and a fresh counter, passing
            // this coroutine's own scope along; a later run does not cancel an earlier one.
            viewModel.viewModelScope.launch {
                SortedEventsCoroutine(mutableListOf(), Ref.IntRef(), viewModel, this).run()
            }
        }
        viewModel.items.observe(this) { adapter.updateList(it) }
        viewModel.viewModelScope.launch { FetchDataCoroutine(viewModel).run() }

        // Creating a channel whose id already exists only updates its name, so this can run on
        // every start.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("channel-days2go", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name)).build()
        )
        // KEEP leaves work already scheduled under this name as it is, so restarts don't reset its
        // period; 15 minutes is the shortest period WorkManager allows.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "days2go-events", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(EventWorker::class.java, 15, TimeUnit.MINUTES).build()
        )
    }

    override fun openEvent(eventId: Int) {
        // The id goes under "_event_id_", the same key that the notification's tap intent carries.
        startActivity(Intent(this, ViewEventActivity::class.java).putExtra("_event_id_", eventId))
    }

    override fun editEvent(eventId: Int) {
        // AddEventActivity reads this id to load the event for editing.
        startActivity(Intent(this, AddEventActivity::class.java).putExtra("_event_id_", eventId))
        // the swiped row goes back in place
        adapter.notifyItemChanged(adapter.currentList.indexOfFirst {
            it is ListItem.EventItem && it.event.eventId == eventId
        })
    }

    override fun deleteEvent(event: EventData, position: Int) {
        // Runs in the view model's scope on the main thread, so the delete survives a rotation but
        // stops if the view model is cleared.
        viewModel.viewModelScope.launch { DeleteEventCoroutine(viewModel, event).run() }
    }
}
