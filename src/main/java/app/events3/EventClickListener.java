/*
 * Click listener bound to one event: a tap on its view asks the stored handler to open that event
 * by its id.
 */
package app.events3;

import android.view.View;

import app.ui.addevent.EventActionHandler;

import app.data.EventData;

public final class EventClickListener implements View.OnClickListener {
    public final EventActionHandler handler;
    public final EventData event;

    public EventClickListener(EventActionHandler handler, EventData event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        this.handler.openEvent(this.event.eventId);
    }
}
