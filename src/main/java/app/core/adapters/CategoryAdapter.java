/*
 * Draws each category as a coloured pill and highlights the one at selectedPosition. On a tap it
 * stores the new selection in this adapter and in the CategoryActivity. It then redraws every pill
 * and starts the activity's LoadUserRecordsTask. The listener passed in doubles as that activity.
 * The selection is kept only as a list position, so it follows list order rather than a category
 * id.
 */
package app.core.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;
import app.db.records.CategoryTable;

import com.frenzin.docstore.R;
import com.lorrinex.ui.CategoryActivity;

import java.util.List;

/**
 * Shows the category names in a strip, the selected one highlighted. A tap selects that category
 * and lists its records.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    public final Context context;
    /**
     * Must be a CategoryActivity: a tap casts it without checking.
     */
    public final CategoryClickListener listener;
    public final List<CategoryTable> categories;
    /**
     * An int field starts at 0, so the first category is highlighted until a tap.
     */
    public int selectedPosition;

    /**
     * Declares no methods; the adapter uses it only as a handle that it casts to CategoryActivity.
     */
    public interface CategoryClickListener {

    }

    public CategoryAdapter(Context context, CategoryClickListener listener, List<CategoryTable> categories) {
        this.context = context;
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category, parent, false);
        return new CategoryHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        // With selectedPosition 2, the row at position 2 gets white text on blue (25, 118, 210),
        // and every other row gets black text on grey (224, 224, 224).
        boolean selected = position == selectedPosition;
        holder.binding.tvCategory.setText(categories.get(position).categoryName);
        holder.binding.tvCategory.setTextColor(selected ? Color.WHITE : Color.BLACK);
        holder.binding.categoryBg.setBackgroundColor(selected ? Color.rgb(25, 118, 210) : Color.rgb(224, 224, 224));
        // The pill (CategoryBg) is clickable and takes the finger's tap, so it holds the listener.
        holder.binding.categoryBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryActivity activity = (CategoryActivity) listener;
                // Uses the position captured when this row was last bound.
                selectedPosition = position;
                activity.selectedCategory = categories.get(position).categoryName;
                // Rebinds every row, so the old pill loses its highlight and the tapped one gains
                // it.
                notifyDataSetChanged();
                // selectedCategory is set before the task starts, so the category name is already
                // in place when the task runs.
                activity.new LoadUserRecordsTask().execute();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public CategoryHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
