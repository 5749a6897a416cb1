package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for AndroidX's RecyclerView: shows every item its adapter gives in one scrolling row or
 * column, in the layout manager's orientation (vertical when none is set), and shows them anew
 * in place, keeping the scroll position, when the adapter's data changes. Views are made for all
 * items at once and not recycled.
 */
public class RecyclerView extends FrameLayout {

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private ViewGroup scroller;
    private LinearLayout items;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        showItems();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        showItems();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    void showItems() {
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
        // The scroller is made anew only when the orientation changes, so a refill keeps its position.
        if (scroller == null || horizontal != scroller instanceof HorizontalScrollView) {
            removeAllViews();
            items = new LinearLayout(getContext());
            items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            scroller.addView(items);
            addView(scroller);
        }
        items.removeAllViews();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            items.addView(adapter.createAndBind(items, position));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showItems();
            }
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
