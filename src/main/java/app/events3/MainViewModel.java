package app.events3;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import model.EventData;
import model.ListItem;

import java.util.List;

public final class MainViewModel extends c0_2 {
    public final LiveData<String> title;
    public final t_2<List<ListItem>> mutableItems;
    public final LiveData<List<ListItem>> items;
    public final t_2<Boolean> mutableEmpty;
    public final LiveData<Boolean> isEmpty;
    public final EventRepository repository;
    public final LiveData<List<EventData>> events;
    public final LiveData<List<EventData>> mediatedEvents;

    /**
     * events is read from the static dao, so the repository factory must set it before this runs.
     * The passed repository is only stored.
     */
    public MainViewModel(EventRepository _repository, Application application) {
        super();
        s5.e_2.d(_repository, "mainEventHelper");
        s5.e_2.d(application, "application");

        this.repository = _repository;
        LiveData<List<EventData>> x = EventRepository.dao.observeAllEvents();
        this.events = x;
        this.title = new t_2<>();
        this.mutableItems = new t_2<>(q7.h_2.n);
        // items and isEmpty expose the mutable holders under read-only LiveData types.
        this.items = this.mutableItems;
        this.mutableEmpty = new t_2<>(Boolean.FALSE);
        this.isEmpty = this.mutableEmpty;
        r_2<List<EventData>> mediatorLiveData = new r_2<>();
        // mediatedEvents gets its values from events through the b0_2 observer.
        mediatorLiveData.m(this.events, new b0_2(mediatorLiveData));
        this.mediatedEvents = mediatorLiveData;
    }

}
