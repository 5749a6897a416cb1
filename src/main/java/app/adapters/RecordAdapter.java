/*
 * Binds each stored record to a list row and wires its four controls to the viewer, edit and
 * delete flows. The adapter keeps the caller's list and changes it on delete. A delete first asks
 * for confirmation, then runs the DAO call in a background AsyncTask. Back on the main thread it
 * removes the row, redraws the list and starts the activity's LoadRecordsTask. Both open buttons
 * go through openDocument, which picks the PDF or image viewer by the stored type and passes the
 * record, slot and path as extras.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecordItemBinding;
import app.db.records.RecordTab;
import app.dialogs.DialogCallback;
import app.utils.DialogUtils;

import com.frenzin.docstore.R;
import com.lorrinex.MyApp;
import com.lorrinex.ui.AddRecordActivity;
import com.lorrinex.ui.ImageViewActivity;
import com.lorrinex.ui.PdfViewActivity;
import com.lorrinex.ui.RecordActivity;

import java.util.List;

/**
 * Lists records with their name and relation. The two buttons open the record's first and second
 * document; the icons edit or delete the record.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {

    /**
     * Must be the RecordActivity showing this list: a delete reloads it.
     */
    public final Context context;
    /**
     * The caller's own list, not a copy, since the constructor assigns it directly; a delete
     * removes from it, so the caller sees the change too.
     */
    public final List<RecordTab> records;

    public RecordAdapter(Context context, List<RecordTab> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches each row itself.
        RecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_list, parent, false);
        return new RecordHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // Final so the anonymous listeners can capture it; they hold this record rather than the
        // position, so they still target it after other rows move.
        final RecordTab record = records.get(position);
        holder.binding.tvName.setText(record.name);
        holder.binding.tvRelative.setText(record.relation);
        holder.binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string "1" goes into the Document extra next to the record's first path and
                // type; a tap on the second button sends "2" with the second pair.
                openDocument(record, "1", record.image1, record.image1Type);
            }
        });
        holder.binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocument(record, "2", record.image2, record.image2Type);
            }
        });
        holder.binding.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddRecordActivity.class);
                // The whole record goes as the "update" extra, so RecordTab must match one of
                // Intent's putExtra overloads, such as Serializable or Parcelable, for this to
                // compile.
                intent.putExtra("update", record);
                context.startActivity(intent);
            }
        });
        holder.binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the adapter was built with any other
                // Context, such as the application.
                final RecordActivity activity = (RecordActivity) context;
                DialogUtils.showConfirmDialog(activity, "Are You Sure You Want To Delete Your Record ?", new DialogCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // The row is deleted off the main thread, and the list entry is removed
                        // only after that delete has returned, in onPostExecute on the main
                        // thread.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            public Void doInBackground(Void... voids) {
                                // Deletes by id; an id with no row deletes nothing and raises no
                                // error.
                                MyApp.getDatabase().getDataAccess().deleteById(record.id);
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                // Removes by object rather than by position, since the row's
                                // position may have changed while the task ran.
                                records.remove(record);
                                notifyDataSetChanged();
                                // Reloading shows the empty text once the last record is gone.
                                activity.new LoadRecordsTask().execute();
                            }
                        }.execute();
                    }
                });
            }
        });
    }

    /**
     * Opens the file in the PDF or image viewer, as the record screen's open buttons do.
     */
    public final void openDocument(RecordTab record, String document, String path, String type) {
        // A slot with no stored file shows a toast and opens nothing; an empty but non-null path
        // still goes on to a viewer.
        if (path == null) {
            Toast.makeText(context, "Document is Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // The match is on the literal, so a null type is allowed and case is ignored: "PDF" or
        // "pdf" opens PdfViewActivity, while "image", null or anything else opens
        // ImageViewActivity.
        Intent intent = new Intent(context, "pdf".equalsIgnoreCase(type) ? PdfViewActivity.class : ImageViewActivity.class);
        intent.putExtra("Document", document);
        intent.putExtra("data", record);
        intent.putExtra("Path", path);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so a removal shows once a notify call follows it.
        return records.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches the row's views directly.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final RecordItemBinding binding;

        public RecordHolder(RecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
