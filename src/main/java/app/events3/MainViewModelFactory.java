/*
 * Factory that builds MainViewModel from the stored repository and application, so the view model
 * can take constructor arguments.
 */
package app.events3;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MainViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final EventRepository repository;

    public MainViewModelFactory(EventRepository repository, Application application) {
        this.repository = repository;
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts MainViewModel or any supertype of it, such as ViewModel itself. Any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) (new MainViewModel(this.repository, this.application));
        } else {
            throw new IllegalArgumentException("Unknown Class Found");
        }
    }
}
