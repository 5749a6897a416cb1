/*
 * Shows the stored categories as a horizontal list with the records of the selected category below
 * it. On first launch it seeds ten default categories and marks that in preferences, then loads
 * the categories, selects the first one and loads its records, reloading them each time the
 * activity resumes. The tasks are started with AsyncTask.execute, which runs them one after
 * another on a single background thread, so seeding finishes before the category list is read. The
 * tasks share the activity fields categories, records and selectedCategory.
 */
package com.lorrinex.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.adapters.CategoryAdapter;
import app.core.adapters.RecordAdapter;
import app.db.records.CategoryTable;
import app.db.records.RecordTab;
import app.dialogs.PrefsManager;
import app.listeners.BaseActivity;
import app.listeners.CategoryAddRecordListener;
import app.listeners.RecordIdComparator;
import app.core.listeners.ShareClickListener;

import com.frenzin.docstore.R;
import com.lorrinex.MyApp;

import java.util.Collections;
import java.util.List;

public class CategoryActivity extends BaseActivity implements CategoryAdapter.CategoryClickListener {

    public RecyclerView categoryRecycler;
    public RecyclerView recordsRecycler;
    public List<CategoryTable> categories;
    public List<RecordTab> records;
    public RecordAdapter recordAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Starts as "" rather than null, so onResume's check passes on the very first resume, before
     * LoadCategoryListTask sets the first category's name.
     */
    public String selectedCategory = "";

    public AppCompatButton addButton;
    public ImageView shareButton;
    public CategoryTable categoryTemplate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        categoryRecycler = findViewById(R.id.categoryRv);
        recordsRecycler = findViewById(R.id.rvUser);
        addButton = findViewById(R.id.btnAdd);
        shareButton = findViewById(R.id.btnShare);

        categoryTemplate = new CategoryTable();
        // The default categories are stored once; the flag is kept under the key "false".
        PrefsManager.getInstance(CategoryActivity.this);
        if (!PrefsManager.prefs.getBoolean(String.valueOf(false), false)) {
            // Queued before LoadCategoryListTask, so on the serial executor the list query sees
            // the seeded rows.
            new SeedDefaultCategoriesTask().execute();
        } else {
            Log.e("CategoryActivity", "already saved category");
        }

        new LoadCategoryListTask().execute();
        addButton.setOnClickListener(new CategoryAddRecordListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Inserts categories with ids 1 to 10 by changing the single categoryTemplate between calls,
     * storing each icon as the decimal string of a drawable resource id. The flag is written with
     * commit only after all ten inserts return, so if one throws, the flag stays false and seeding
     * runs again on the next launch.
     */
    public class SeedDefaultCategoriesTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... s) {
            try {
                categoryTemplate.idCategory = 1;
                categoryTemplate.categoryName = "Vaccine Certificate";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.app_icon);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 2;
                categoryTemplate.categoryName = "Boarding Pass";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.icon_popup_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 3;
                categoryTemplate.categoryName = "Travel Ticket";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_upload);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 4;
                categoryTemplate.categoryName = "Aadhar Card";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 5;
                categoryTemplate.categoryName = "Pan Card";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 6;
                categoryTemplate.categoryName = "Ration Card";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 7;
                categoryTemplate.categoryName = "Birth Certificate";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 8;
                categoryTemplate.categoryName = "Insurance";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 9;
                categoryTemplate.categoryName = "Medical Certificates";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                categoryTemplate.idCategory = 10;
                categoryTemplate.categoryName = "Other";
                categoryTemplate.categoryImageUrl = String.valueOf(R.drawable.ic_pdf);
                MyApp.getDatabase().getDataAccess().insertCategory(categoryTemplate);

                PrefsManager.getInstance(CategoryActivity.this);
                PrefsManager.editor.putBoolean(String.valueOf(false), true).commit();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CategoryActivity", "error : " + e.getLocalizedMessage());
            }
            return null;
        }
    }

    /**
     * Loads all categories; when there is at least one, builds the horizontal list, marks position
     * 0 as selected and starts a record load for its name. With no categories the list stays empty
     * and selectedCategory keeps its previous value.
     */
    public class LoadCategoryListTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {
                categories = MyApp.getDatabase().getDataAccess().getAllCategories();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (categories != null && categories.size() > 0) {
                categoryRecycler.setLayoutManager(new LinearLayoutManager(CategoryActivity.this, LinearLayoutManager.HORIZONTAL, false));
                categoryAdapter = new CategoryAdapter(CategoryActivity.this, CategoryActivity.this, categories);
                categoryRecycler.setAdapter(categoryAdapter);
                selectedCategory = categories.get(0).categoryName;
                categoryAdapter.selectedPosition = 0;
                categoryAdapter.notifyDataSetChanged();
                new LoadUserRecordsTask().execute();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records added or edited in another screen appear on return;
        // on the first resume selectedCategory may still be "", so that query uses an empty
        // relation until LoadCategoryListTask starts its own load.
        if (selectedCategory != null) {
            new LoadUserRecordsTask().execute();
        }
    }


    /**
     * Queries records whose relation equals selectedCategory as it is when the background step
     * runs, sorts them with RecordIdComparator and shows them, acting itself as the adapter's
     * click listener. A null or empty result hides the list.
     */
    public class LoadUserRecordsTask extends AsyncTask<Void, Void, Void> implements RecordAdapter.RecordClickListener {
        @Override
        public Void doInBackground(Void... voids) {
            try {
                records = MyApp.getDatabase().getDataAccess().getRecordsByRelation(selectedCategory);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (records != null && records.size() > 0) {
                Collections.sort(records, new RecordIdComparator(LoadUserRecordsTask.this));
                recordsRecycler.setVisibility(View.VISIBLE);
                // A new adapter is made on each load, bound to the category name in effect when
                // the results arrive.
                recordAdapter = new RecordAdapter(records, selectedCategory, LoadUserRecordsTask.this);
                recordsRecycler.setAdapter(recordAdapter);
            } else {
                recordsRecycler.setVisibility(View.GONE);
            }
        }
    }
}
