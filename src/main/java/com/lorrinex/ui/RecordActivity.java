/*
 * Lists the records whose relation matches the "category_name" extra. Each onStart runs a
 * LoadRecordsTask, which queries the database off the main thread and then, back on the main
 * thread, either sorts the records with RecordIdComparatorAlt and shows them through a new
 * RecordAdapter, or shows the empty text. The add button opens AddRecordActivity with the same
 * category. The options menu opens a help page, shares the app's store link or opens its store
 * listing, and adding and sharing are logged to analytics.
 */
package com.lorrinex.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.adapters.RecordAdapter;

import app.db.records.RecordTab;
import app.databinding.RecordListBinding;
import app.listeners.RecordIdComparatorAlt;

import com.frenzin.docstore.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrinex.MyApp;

import java.util.Collections;
import java.util.List;

public class RecordActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Firebase analytics
     */
    public FirebaseAnalytics analytics;

    /**
     * Filled by the background query and read in onPostExecute. If the query throws, the field
     * keeps what the previous load left, and that list is shown again.
     */
    public List<RecordTab> records;
    public RecordAdapter adapter;

    public RecordListBinding binding;

    /**
     * Gets called when the activity is created.
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_record);

        // The title is cleared after the toolbar becomes the action bar, so the toolbar shows no
        // title text.
        setSupportActionBar(binding.toolbar);
        setTitle("");

        binding.addButton.setOnClickListener(this);

        //instance of FirebaseAnalytics
        analytics = FirebaseAnalytics.getInstance(this);

    }

    /**
     * Gets called when the activity starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the list each time the screen becomes
        // visible again, for example after adding a record.
        new LoadRecordsTask().execute();
    }

    /**
     * Inner class, so it reads the activity's intent and writes the activity's records field
     * directly.
     */
    public class LoadRecordsTask extends AsyncTask<Void, Void, Void> {
        public LoadRecordsTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The category comes straight from the intent extra, and a missing extra is passed
                // on as null.
                records = MyApp.getDatabase().getDataAccess().getRecordsByRelation(getIntent().getStringExtra("category_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A null result and an empty list are both shown as the empty text.
            if (records != null && records.size() > 0) {
                // this here is the task, not the activity, and it is what the comparator receives.
                Collections.sort(records, new RecordIdComparatorAlt(this));
                // A new adapter is built on every successful load instead of the old one being
                // updated.
                adapter = new RecordAdapter(RecordActivity.this, records);
                binding.recordList.setAdapter(adapter);
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gets called when a view is clicked
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddnew:
                openAddRecordPage();
                break;
        }

    }


    /**
     * Opens add record page
     */
    void openAddRecordPage() {
        Intent intent = new Intent(getApplicationContext(), AddRecordActivity.class);
        // Passes on the same category_name this screen was opened with.
        intent.putExtra("category_name", getIntent().getStringExtra("category_name"));
        startActivity(intent);
        Bundle params = new Bundle();
        params.putString("item_name", "AddNewRecord");
        // Logged as a "Clicked" event with item_name "AddNewRecord".
        analytics.logEvent("Clicked", params);
    }

    /**
     * Gets called when menu is created
     * @param menu menu
     * @return if successful;
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Gets called when an option is selected
     * @param item menu item
     * @return if successful
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true even when its exception is swallowed, so a failure to
        // open the page just does nothing.
        if (item.getItemId() == R.id.menu_howto) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
                        .parse("https://www.appmaker.example/howtousevcw.html")));
            } catch (Exception e) {
            }
            return true;
        } else if (item.getItemId() == R.id.menu_share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "\nDownload Your Vaccine Certificate From VCW App Quickly" +
                        " & Store it at Single Place for future Use.\n\n";
                // The share text ends with the store listing address built from this app's package
                // name.
                shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Vaccine Certificate Wallet");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "choose one"));
                Bundle params = new Bundle();
                params.putString("item_name", "APP");
                analytics.logEvent("SHARE", params);
            } catch (Exception e) {
            }
            return true;
        } else if (item.getItemId() == R.id.menu_rate) {
            try {

                try {
                    // The market scheme is tried first, and ActivityNotFoundException falls back
                    // to the web listing. The outer catch swallows a failure of that fallback too.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + this.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                            ".com/store/apps/details?id="
                            + this.getPackageName())));
                }
            } catch (Exception e) {
            }
            return true;
        }
        // Any other menu item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
