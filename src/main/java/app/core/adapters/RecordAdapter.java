/*
 * Shows each record of a category as a card with a one-letter badge and the full name. Tapping a
 * card starts ViewDocumentActivity with the record as the "user_data" extra. The constructor
 * stores the list, the category and the listener, but only the list is read here.
 */
package app.core.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserCardBinding;
import app.db.records.RecordTab;

import com.frenzin.docstore.R;
import com.lorrinex.ui.ViewDocumentActivity;

import java.util.List;

/**
 * Shows the records of one category as cards; a tap opens the record.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {

    public final List<RecordTab> records;
    public final String category;
    public final RecordClickListener listener;

    /**
     * Declares no methods, and the adapter never calls through it.
     */
    public interface RecordClickListener {

    }

    public RecordAdapter(List<RecordTab> records, String category, RecordClickListener listener) {
        this.records = records;
        this.category = category;
        this.listener = listener;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, since this adapter keeps no Context of its own.
        UserCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userlist, parent, false);
        return new RecordHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // A null or empty name gives an empty badge; "asha" gives "A".
        final RecordTab record = records.get(position);
        // The badge shows the name's first letter.
        holder.binding.tvUser.setText(record.name == null || record.name.isEmpty() ? "" : record.name.substring(0, 1).toUpperCase());
        // A null name shows as empty text.
        holder.binding.tvUserName.setText(record.name);
        holder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the context from the tapped view because the adapter holds none.
                Context context = v.getContext();
                Intent intent = new Intent(context, ViewDocumentActivity.class);
                intent.putExtra("user_data", record);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final UserCardBinding binding;

        public RecordHolder(UserCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
