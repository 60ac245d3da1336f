/*
 * Shows headers, events and an empty-list placeholder in a RecyclerView, fed through updateList.
 * getItemViewType turns each ListItem into one of five view-type ints, and an event's status picks
 * one of three event layouts. onCreateViewHolder inflates the layout and holder that match that
 * int, and onBindViewHolder fills in headers and events. Tapping an event row goes to
 * EventClickListener, along with the viewAction given at construction. EventDiffCallback lets
 * ListAdapter compare each submitted list with the previous one.
 */
package app.events3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.ListItem
import app.ui.addevent.EventViewAction
import app.util.DateFormatUtils
import com.symeren.days2go.R

class EventListAdapter(@JvmField val context: Context, @JvmField val viewAction: EventViewAction) :

    ListAdapter<ListItem, RecyclerView.ViewHolder>(EventDiffCallback()) {

    /**
     * getItemViewType returns these view-type ints and onCreateViewHolder matches on them, so both
     * must use the same values.
     */
    private val HEADER_VIEW_TYPE = 0
    private val startViewType = 1
    private val runningViewType = 2
    private val completedViewType = 3
    private val noListViewType = 4


    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {

            is ListItem.HeaderItem -> {
                HEADER_VIEW_TYPE
            }

            is ListItem.EventItem -> {
                // status: 0 = start, 1 = running, anything else = completed
                when (item.event.status) {
                    // A status of 3, as set by cancelEventCoroutine, falls to the else branch and
                    // so gets the completed layout.
                    0 -> startViewType
                    1 -> runningViewType
                    else -> completedViewType
                }
            }
            is ListItem.SpacerItem -> {
                noListViewType
            }
            else -> throw ClassCastException("Unknown viewType $position")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is EventViewHolder -> {
                // The cast holds because an EventViewHolder is only created for types 1 to 3, and
                // only an EventItem produces those types.
                val event = (getItem(position) as ListItem.EventItem).event
                if (event != null) {
                    holder.startDateView.text = event.startDate
                    holder.endDateView.text = event.endDate
                    holder.titleView.text = event.title
                    holder.noteView.text = event.notes
                    holder.itemView.setOnClickListener(EventClickListener(viewAction, event))
                    // Progress is set only for status 2 (full) or for active events with status 0
                    // or 1. In every other case this method leaves the bar's progress unchanged.
                    if (event.status == 2) {
                        holder.progressBar.progress = 100
                    }
                    val status = event.status
                    if ((status == 0 || status == 1) && event.isActive()) {
                        // Start and end are each passed as the date and time joined by one space.
                        holder.progressBar.progress = DateFormatUtils.calculateProgress(
                            event.startDate + " " + event.startTime,
                            event.endDate + " " + event.endTime
                        )
                    }
                }
            }
            is HeaderViewHolder -> {
                holder.titleView.text = (getItem(position) as ListItem.HeaderItem).title
            }
        }
    }

    /**
     * Types 0 and 4 get fixed layouts and types 1 to 3 pick an event layout. Any other int throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == HEADER_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.header, parent, false)
            HeaderViewHolder(view)

        } else if (viewType == noListViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.no_list, parent, false)
            NoListViewHolder(view)
        } else {
            val layoutRes = if (viewType == startViewType) R.layout.event_view_start
            else if (viewType == runningViewType) R.layout.event_view_running
            else if (viewType == completedViewType) R.layout.event_view_completed
            else
                throw ClassCastException("Unknown viewType $viewType")

            EventViewHolder.create(parent, layoutRes)

        }
    }


    /**
     * Hands the list to ListAdapter, which compares it with the current one before updating rows.
     */
    fun updateList(list: List<ListItem>) {
        submitList(list)
    }


    /** ViewHolders **/
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.text)
    }

    /**
     * A placeholder row with no bound data; onBindViewHolder does nothing for it.
     */
    class NoListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val startDateView: TextView = itemView.findViewById(R.id.startDateTextView)
        val endDateView: TextView = itemView.findViewById(R.id.endDateTextView)
        val titleView: TextView = itemView.findViewById(R.id.titleTextView)
        val noteView: TextView = itemView.findViewById(R.id.noteTextView)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

        companion object {
            // Inflates with attachToRoot false, so the RecyclerView, not the inflater, adds the
            // view to the parent.
            fun create(
                parent: ViewGroup,
                @LayoutRes layoutRes: Int
            ): EventViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                return EventViewHolder(view)
            }
        }
    }


    class EventDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Two rows count as the same item only when their ListItems are equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // DiffUtil calls this only after areItemsTheSame has returned true, so it compares
            // just the view types.
            return oldItem.viewType() == newItem.viewType()
        }
    }


}
