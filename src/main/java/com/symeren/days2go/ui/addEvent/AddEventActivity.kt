/*
 * Fills a form from AddEventViewModel and saves it as an EventData built from the field texts.
 * Date and time fields open pickers whose answers come back through DateTimeResponseInterface, and
 * the live values fill the fields, enable the save button and show snackbars. An incoming id
 * starts OnLoadCoroutine on the IO dispatcher, and saving runs SubmitEventCoroutine in the view
 * model's scope.
 */
package com.symeren.days2go.ui.addEvent

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.EventData
import app.picker.DatePickerFragment
import app.picker.DateTimeResponseInterface
import app.picker.TimePickerFragment
import app.ui.addevent.AddEventViewModel
import app.ui.addevent.OnLoadCoroutine
import app.ui.addevent.SubmitEventCoroutine
import app.util.DateFormatUtils
import com.google.android.material.snackbar.Snackbar
import com.symeren.days2go.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Adds an event, or edits the one whose id comes in extra "_event_id_". */
class AddEventActivity : AppCompatActivity(), DateTimeResponseInterface {
    lateinit var viewModel: AddEventViewModel
    lateinit var titleView: EditText
    lateinit var notesView: EditText
    lateinit var startDateView: TextView
    lateinit var startTimeView: TextView
    lateinit var endDateView: TextView
    lateinit var endTimeView: TextView

    // the field that opened the picker showing now
    private var pickerTarget: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_event)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(AddEventViewModel::class.java)

        titleView = findViewById(R.id.titleEditText)
        notesView = findViewById(R.id.notesEditText)
        startDateView = findViewById(R.id.startDateTextView)
        startTimeView = findViewById(R.id.startTimeTextView)
        endDateView = findViewById(R.id.endDateTextView)
        endTimeView = findViewById(R.id.endTimeTextView)
        // Each field records itself as pickerTarget before its dialog opens, so one callback
        // serves both start and end and the answer goes to the field tapped last.
        listOf(startDateView, endDateView).forEach { field ->
            field.setOnClickListener {
                pickerTarget = field
                DatePickerFragment().show(supportFragmentManager, "datePicker")
            }
        }
        listOf(startTimeView, endTimeView).forEach { field ->
            field.setOnClickListener {
                pickerTarget = field
                TimePickerFragment().show(supportFragmentManager, "timePicker")
            }
        }
        val saveButton = findViewById<Button>(R.id.saveBut)
        saveButton.setOnClickListener { save() }

        // Runs for each posted event, overwriting whatever the fields held.
        viewModel.eventLiveData.observe(this) {
            titleView.setText(it.title)
            notesView.setText(it.notes)
            startDateView.text = it.startDate
            startTimeView.text = it.startTime
            endDateView.text = it.endDate
            endTimeView.text = it.endTime
        }
        // save sets isSaving true, so the button stays disabled and further taps launch no second
        // submit.
        viewModel.isSaving.observe(this) { saveButton.isEnabled = !it }
        viewModel.messages.observe(this) {
            Snackbar.make(this, titleView, it, Snackbar.LENGTH_LONG).show()
            // Closing depends on this exact text; any other message is only shown.
            if (it == "form saved successfully") finish()
        }

        val eventId = intent.getIntExtra("_event_id_", 0)
        // Id 0, the default, means a new event with nothing to load, and a recreated activity
        // skips the load.
        if (eventId != 0 && savedInstanceState == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { OnLoadCoroutine(viewModel, eventId).run() }
        }
    }

    override fun onDateSelected(date: Date) {
        // Until a field has been tapped, pickerTarget is null and the call changes nothing.
        pickerTarget?.text = DateFormatUtils.formatDate(date)
    }

    override fun onTimeSelected(date: Date) {
        pickerTarget?.text = DateFormatUtils.formatTime(date)
    }

    private fun save() {
        // The loaded event, null when adding, lends its id and status so an edit keeps them;
        // otherwise 0 and 0 make a new, scheduled event.
        val loaded = viewModel.eventLiveData.value
        val event = EventData(
            titleView.text.toString(), notesView.text.toString(),
            startDateView.text.toString(), startTimeView.text.toString(),
            endDateView.text.toString(), endTimeView.text.toString(),
            loaded?.eventId ?: 0, loaded?.status ?: 0
        )
        if (!event.isDateSet()) {
            viewModel.messages.value = "Set the start and end dates and times"
            return
        }
        // Set before the launch, so the button is already disabled when the submit starts.
        viewModel.isSaving.value = true
        viewModel.viewModelScope.launch { SubmitEventCoroutine(viewModel, event).run() }
    }
}
