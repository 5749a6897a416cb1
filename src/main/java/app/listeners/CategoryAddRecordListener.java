/*
 * Opens the add-record screen for the category currently selected in CategoryActivity. The
 * category is passed under "category_name", and the current task is kept, so back returns here.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.lorrinex.ui.AddRecordActivity;
import com.lorrinex.ui.CategoryActivity;

public class CategoryAddRecordListener implements View.OnClickListener {

    public final CategoryActivity activity;

    public CategoryAddRecordListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        bundle.putString("category_name", activity.selectedCategory);
        activity.openActivity(AddRecordActivity.class, bundle, false);
    }

}
