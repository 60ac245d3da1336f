/*
 * Swipe handling for the event list. While a row is dragged, onChildDraw paints a colored strip
 * and hint text behind it, based on the swipe direction. When the swipe completes, onSwiped looks
 * up the row's item in the adapter's current list and sends it to the adapter's view action: a
 * right swipe deletes the event and any other swipe edits it. Rows that are not EventItem are
 * ignored, and dragging to reorder is disabled.
 */
package app.events3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.symeren.days2go.R;

import app.data.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Replaced with a new drawable on every draw call, so it only holds the color used in the
     * latest frame.
     */
    public ColorDrawable background;
    public final EventListAdapter adapter;

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(20F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A positive dX is a rightward drag. For example, with left 0 and dX 150 the red strip
        // spans x 0 to 170, running 20 pixels past the dragged amount.
        if (dX > 0) {
            this.background = new ColorDrawable(ContextCompat.getColor(this.adapter.context, R.color.red));
            ColorDrawable drawable = this.background;
            drawable.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX) + 20, itemView.getBottom());
            drawable.draw(canvas);
            // The text is centered at a fixed x of 120. Its baseline sits at half the row height,
            // using integer division, plus the row's top.
            canvas.drawText("Swipe right to delete", 120F, (float) (itemView.getHeight() / 2 + itemView.getTop()), textPaint);
        } else if (dX < 0) {
            this.background = new ColorDrawable(ContextCompat.getColor(this.adapter.context, R.color.purple_500));
            ColorDrawable drawable = this.background;
            // The strip is anchored at the right edge. With right 1080 and dX -150 it spans x 910
            // to 1080, and the text is centered 100 pixels left of that edge.
            drawable.setBounds(itemView.getRight() + ((int) dX) - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            drawable.draw(canvas);
            canvas.drawText("Swipe left to edit", (float) (itemView.getRight() - 100), (float) (itemView.getHeight() / 2 + itemView.getTop()), textPaint);
        } else {
            // When dX is 0 the drawable gets empty bounds and is never drawn, so no strip appears.
            this.background = new ColorDrawable(ContextCompat.getColor(this.adapter.context, R.color.cardview_light_background));
            ColorDrawable drawable = this.background;
            drawable.setBounds(0, 0, 0, 0);
        }

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The position indexes the adapter's current list, so the same index goes to deleteEvent
        // along with the event.
        int position = viewHolder.getBindingAdapterPosition();
        // Only RIGHT deletes. Because the constructor allows only LEFT and RIGHT, every other
        // direction here is a left swipe and leads to edit.
        if (direction == ItemTouchHelper.RIGHT) {
            ListItem item = this.adapter.getCurrentList().get(position);
            if (item instanceof ListItem.EventItem) {
                this.adapter.viewAction.deleteEvent(((ListItem.EventItem) item).event, position);
            }
        } else {
            ListItem item = this.adapter.getCurrentList().get(position);
            if (item instanceof ListItem.EventItem) {
                this.adapter.viewAction.editEvent(((ListItem.EventItem) item).event.eventId);
            }
        }

    }

    public SwipeCallback(EventListAdapter eventListAdapter) {
        // no drag directions; swipe left or right
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = eventListAdapter;
    }

    /**
     * Returns false because drag directions are 0, so no move is ever accepted.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        return false;
    }
}
