/*
 * Click listener that starts the add-event screen from the main activity it holds, using an
 * explicit intent with no extras.
 */
package app.events3;

import android.content.Intent;
import android.view.View;

import com.symeren.days2go.ui.addEvent.AddEventActivity;
import com.symeren.days2go.ui.main.MainActivity;

public final class OpenAddEventListener implements View.OnClickListener {
    public OpenAddEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AddEventActivity.class);
        this.activity.startActivity(intent);
    }
}
