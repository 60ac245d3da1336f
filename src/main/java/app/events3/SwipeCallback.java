package app.events3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import com.symeren.days2go.R;

import model.ListItem;

public final class SwipeCallback extends u_2.g_2 {
    public ColorDrawable background;
    public final EventListAdapter fragment;

    @Override
    public void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.b0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        s5.e_2.d(recyclerView, "recyclerView");
        s5.e_2.d(viewHolder, "viewHolder");
        super.g(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.a;
        s5.e_2.c(itemView, "viewHolder.itemView");
        Paint textPaint = new Paint();
        // -1 is opaque white as an ARGB int.
        textPaint.setColor(-1);
        textPaint.setTextSize(20F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (dX > 0) {
            // A new drawable is created on every frame of the swipe.
            this.background = new ColorDrawable(y0.a_2.a(this.fragment.context, R.color.red));
            ColorDrawable drawable = this.background;
            drawable.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX) + 20, itemView.getBottom());
            drawable = this.background;
            if (drawable == null) {
                s5.e_2.i("background");
                throw null;
            }

            drawable.draw(canvas);
            // The label is centered at x=120 and vertically at the row's midpoint.
            canvas.drawText("Swipe right to delete", 120F, (float) (itemView.getHeight() / 2 + itemView.getTop()), textPaint);
        } else if (dX < 0) {
            this.background = new ColorDrawable(y0.a_2.a(this.fragment.context, R.color.purple_500));
            ColorDrawable drawable = this.background;
            // Mirrors the right-swipe strip from the row's right edge; dX is negative here.
            drawable.setBounds(itemView.getRight() + ((int) dX) - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            drawable = this.background;
            if (drawable == null) {
                s5.e_2.i("background");
                throw null;
            }

            drawable.draw(canvas);
            canvas.drawText("Swipe left to edit", (float) (itemView.getRight() - 100), (float) (itemView.getHeight() / 2 + itemView.getTop()), textPaint);
        } else {
            // At rest the bounds are zero and nothing is drawn.
            this.background = new ColorDrawable(y0.a_2.a(this.fragment.context, R.color.cardview_light_background));
            ColorDrawable drawable = this.background;
            drawable.setBounds(0, 0, 0, 0);
        }

    }

    @Override
    public void i(RecyclerView.b0_2 viewHolder, int direction) {
        s5.e_2.d(viewHolder, "viewHolder");
        // The item is deleted or edited only when it is an EventItem; other item kinds are left
        // alone.
        int position = viewHolder.e();
        ListItem listItem;
        // 8 is a swipe to the right
        if (direction == 8) {
            EventListAdapter adapter = this.fragment;
            ListItem item = (ListItem) adapter.c.f.get(position);
            if (item instanceof ListItem.EventItem) {
                listItem = item;
                adapter.viewAction.deleteEvent((((ListItem.EventItem) listItem).event), position);
            }
        } else {
            EventListAdapter adapter = this.fragment;
            ListItem item = adapter.c.f.get(position);
            if (item instanceof ListItem.EventItem) {
                listItem = item;
                adapter.viewAction.editEvent((((ListItem.EventItem) listItem).event.id));
            }
        }

    }

    public SwipeCallback(EventListAdapter eventListAdapter) {
        // no drag directions; swipe left (4) or right (8)
        super(0, 12);
        this.fragment = eventListAdapter;
    }

    /**
     * Returning false rejects every drag move, so only swipes take effect.
     */
    @Override
    public boolean h(RecyclerView recyclerView, RecyclerView.b0_2 viewHolder, RecyclerView.b0_2 target) {
        s5.e_2.d(recyclerView, "recyclerView");
        return false;
    }
}
