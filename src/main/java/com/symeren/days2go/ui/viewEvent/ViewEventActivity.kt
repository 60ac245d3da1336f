/*
 * Shows one stored event, picked by the "_event_id_" int extra, and lets the user edit, cancel or
 * restart, or delete it. onCreate builds a view model from the id and database, then refills the
 * views and buttons each time eventLiveData emits and shows each messageLiveData text in a
 * snackbar. Each onResume launches getEventCoroutine on the IO dispatcher in the view model's
 * scope, and the delete menu action launches deleteEventCoroutine the same way once the snackbar
 * action is tapped. A message equal to the del_success string closes the screen.
 */
package com.symeren.days2go.ui.viewEvent

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import databinding.ActivityViewEventBinding
import app.data.EventData
import app.events3.EventRepository
import app.util.DateFormatUtils
import app.events.viewmodel.CancelEventClickListener
import app.events.viewmodel.deleteEventCoroutine
import app.events.viewmodel.EditEventClickListener
import app.events.viewmodel.getEventCoroutine
import app.events.viewmodel.ViewEventViewModel
import app.events.viewmodel.ViewEventViewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.symeren.days2go.R
import com.symeren.days2go.data.db.EventDatabase
import com.symeren.days2go.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewEventActivity : AppCompatActivity() {
    lateinit var binding : ActivityViewEventBinding
    lateinit var viewEventViewModel :  ViewEventViewModel
    lateinit var eventData: EventData

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 marks a missing "_event_id_" extra
        val eventId=this.intent.extras?.getInt("_event_id_", -1) ?: -1
        // getInt returns -1 when the key is absent, and the elvis gives -1 when there is no extras
        // bundle, so both cases reach this branch.
        if (eventId == -1) {
            Toast.makeText(this, "Missing or Invalid Event", Toast.LENGTH_LONG).show()
                this.onBackPressedDispatcher.onBackPressed()
        }

        //Get data from Event entity
        val eventDatabase = EventDatabase.provider.getDatabase(this)

        // ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change, so the factory and its eventId are used only when the model is
        // first created.
        viewEventViewModel = ViewModelProvider(this, ViewEventViewModelFactory(eventId,
            eventDatabase,this.application)
        ).get(ViewEventViewModel::class.java)

        // eventData is assigned only in this observer; until then the DELETE action does nothing.
        // Observed once here, so coming back to the screen neither adds observers nor shows an old
        // message again.
        viewEventViewModel.eventLiveData.observe(this){
            eventData=it
            binding.titleTextView.text = eventData.title
            binding.noteTextView.text = eventData.notes

            binding.startDateTextView.text = eventData.startDate
            binding.endDateTextView.text = eventData.endDate
            binding.startTimeTextView.text = eventData.startTime
            binding.endTimeTextView.text = eventData.endTime

            // Only status 2 changes isEnabled, and only statuses 0 and 3 set the cancel button
            // text; a status outside 0 to 3 changes nothing below.
            when(eventData.status) {
                0 -> {//scheduled, started=0, ongoing=1, finished=2, cancelled=3
                    if (eventData.isDateSet()){
                        // Each end is sent as its date and time joined by one space; when
                        // isDateSet is false the bar keeps whatever progress it already had.
                        binding.progressBar.progress = DateFormatUtils.calculateProgress(
                            eventData.startDate + " " + eventData.startTime,
                            eventData.endDate + " " + eventData.endTime)
                    }
                    binding.cancelBut.text = getString(R.string.cancel_but)

                    //set time laps
                    binding.animationView.setAnimation(R.raw.time_laps)
                }
                1 -> {
                    //set animation
                    binding.animationView.setAnimation(R.raw.stickman_running)
                    if (eventData.isDateSet()) {
                        binding.progressBar.progress = DateFormatUtils.calculateProgress(
                            eventData.startDate + " " + eventData.startTime,
                            eventData.endDate + " " + eventData.endTime)
                    }
                }
                2 -> {
                    binding.progressBar.progress = 100
                    binding.cancelBut.isEnabled = false
                    binding.animationView.setAnimation(R.raw.its_ok)
                }// can't set if completed
                3 -> {//cancelled
                    binding.cancelBut.text = getString(R.string.restart)
                    binding.animationView.setAnimation(R.raw.cancel_animation)
                }
            }

            // New listeners are made on every emission and replace the earlier ones; each is given
            // this activity.
            binding.editBut.setOnClickListener(EditEventClickListener(this))
            binding.cancelBut.setOnClickListener(CancelEventClickListener(this))
        }

        viewEventViewModel.messageLiveData.observe(this) {
            Snackbar.make(this, binding.root, it, Snackbar.LENGTH_LONG).show()
            // Closing depends on the text alone, so any message that matches the localized
            // del_success string also closes the screen.
            if (it == getString(R.string.del_success)) {
                this.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.delete) {
            //show snackbar for del event confirmation
            val snackbar = Snackbar.make(binding.noteTextView, "Delete event? This is irreversible",
                Snackbar.LENGTH_LONG)
            snackbar.setAction("DELETE") {
                // Tapping before the first event emission would otherwise read the lateinit and
                // throw.
                if (!::eventData.isInitialized) return@setAction
                val eventRepository = EventRepository.factory.getInstance(this)
                // viewModelScope keeps the delete running if only the activity is recreated and
                // cancels it when the view model is cleared; Dispatchers.IO keeps the database
                // work off the main thread.
                viewEventViewModel.viewModelScope.launch(Dispatchers.IO) {
                    deleteEventCoroutine(eventRepository, eventData, viewEventViewModel )
                }
            }
            snackbar.show()
        }
        // The delete item still returns super's result, so the click is not reported as consumed
        // here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        /**
         * This retrieved after is already inserted
         * Will determine its state and update this here.
         */
        viewEventViewModel.viewModelScope.launch(Dispatchers.IO) {
            // onResume also follows onCreate, so this one call does the first load and the reload
            // after returning from another screen.
            getEventCoroutine(viewEventViewModel)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.view_event_activity_menu, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // No intent flags are set, so a new MainActivity is started on top of the stack before
        // super handles the up action.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        return super.onSupportNavigateUp()
    }
}
