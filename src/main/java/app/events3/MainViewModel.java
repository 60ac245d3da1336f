/*
 * Holds main-screen state as LiveData. It exposes a read-only view of a mutable item list and of
 * an empty flag, plus the stream of all events observed from the DAO and a copy that skips
 * repeated values. Items start as an empty list and the flag starts false, and nothing in this
 * class changes them. The constructor reads the DAO stored by the repository factory, so the
 * factory must have run first.
 */
package app.events3;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.EventData;
import app.data.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainViewModel extends ViewModel {
    public final LiveData<String> title;
    public final MutableLiveData<List<ListItem>> mutableItems;
    public final LiveData<List<ListItem>> items;
    public final MutableLiveData<Boolean> mutableEmpty;
    public final LiveData<Boolean> isEmpty;
    public final EventRepository repository;
    public final LiveData<List<EventData>> events;
    public final LiveData<List<EventData>> mediatedEvents;

    public MainViewModel(EventRepository repository, Application application) {
        Intrinsics.checkNotNullParameter(repository, "mainEventHelper");
        Intrinsics.checkNotNullParameter(application, "application");

        this.repository = repository;
        // Reads the static DAO rather than the repository passed in. It stays null until
        // RepositoryFactory.getInstance has run.
        this.events = EventRepository.dao.observeAllEvents();
        // Created without a value and never set in this class.
        this.title = new MutableLiveData<>();
        this.mutableItems = new MutableLiveData<>(CollectionsKt.emptyList());
        // Exposes the mutable list as plain LiveData, so code holding this field cannot post
        // values through it.
        this.items = this.mutableItems;
        this.mutableEmpty = new MutableLiveData<>(Boolean.FALSE);
        this.isEmpty = this.mutableEmpty;
        // mediatedEvents passes on only the values of events that differ from the previous one.
        this.mediatedEvents = Transformations.distinctUntilChanged(this.events);
    }

}
