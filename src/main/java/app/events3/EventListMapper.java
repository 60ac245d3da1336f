package app.events3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import model.EventData;
import model.ListItem;

public final class EventListMapper implements m.a_2 {
    public static final EventListMapper INSTANCE = new EventListMapper();

    /**
     * Wraps each EventData in an EventItem and keeps the input order. The input must be a List of
     * EventData, or a cast fails.
     */
    @Override
    public final Object a(Object o) {
        Iterable events = (List) o;
        s5.e_2.c(events, "it");
        Collection items = new ArrayList(q7.c_2.a0(events, 10));
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            ListItem.EventItem eventItem = new ListItem.EventItem(((EventData) it));
            items.add(eventItem);
        }
        return (List) items;
    }
}
