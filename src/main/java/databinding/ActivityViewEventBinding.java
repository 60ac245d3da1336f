/*
 * Inflates the view-event layout and looks up each child once by id, keeping them in public final
 * fields so the screen uses them without further lookups. The private constructor leaves inflate
 * as the only way to build one, and getRoot hands back the inflated tree for the screen to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.symeren.days2go.R;

/** View binding of layout activity_view_event, written by hand in the form the build tools generate. */
public final class ActivityViewEventBinding {
    private final View rootView;
    public final LottieAnimationView animationView;
    public final Button cancelBut;
    public final Button editBut;
    public final TextView endDateTextView;
    public final TextView endTimeTextView;
    public final TextView noteTextView;
    public final ProgressBar progressBar;
    public final TextView startDateTextView;
    public final TextView startTimeTextView;
    public final TextView titleTextView;

    /**
     * findViewById gives null for an id absent from the layout, and that field then stays null.
     */
    private ActivityViewEventBinding(View rootView) {
        this.rootView = rootView;
        this.animationView = rootView.findViewById(R.id.animationView);
        this.cancelBut = rootView.findViewById(R.id.cancelBut);
        this.editBut = rootView.findViewById(R.id.editBut);
        this.endDateTextView = rootView.findViewById(R.id.endDateTextView);
        this.endTimeTextView = rootView.findViewById(R.id.endTimeTextView);
        this.noteTextView = rootView.findViewById(R.id.noteTextView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.startDateTextView = rootView.findViewById(R.id.startDateTextView);
        this.startTimeTextView = rootView.findViewById(R.id.startTimeTextView);
        this.titleTextView = rootView.findViewById(R.id.titleTextView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityViewEventBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until whoever shows
        // the view attaches it.
        return new ActivityViewEventBinding(inflater.inflate(R.layout.activity_view_event, null, false));
    }
}
