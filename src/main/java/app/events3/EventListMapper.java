/*
 * Turns a list of events into list items by wrapping each event in an EventItem, keeping the
 * order; the shared INSTANCE serves as an androidx Function.
 */
package app.events3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.arch.core.util.Function;

import app.data.EventData;
import app.data.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventListMapper implements Function {
    public static final EventListMapper INSTANCE = new EventListMapper();

    @Override
    public final Object apply(Object o) {
        // A null input fails the not-null check, and any element that is not EventData fails the
        // cast inside the loop.
        Iterable events = (List) o;
        Intrinsics.checkNotNullExpressionValue(events, "it");
        // Presizes the result to the input's size when the input is a Collection, and to 10
        // otherwise.
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            items.add(new ListItem.EventItem((EventData) it));
        }
        return items;
    }
}
