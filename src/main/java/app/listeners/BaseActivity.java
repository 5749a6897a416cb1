/*
 * Base for activities that gives them screen navigation and one reusable progress dialog.
 * openActivity starts the target activity with optional extras, and with clearTask it replaces the
 * whole task. showProgress and hideProgress share the progressDialog field. The dialog is created
 * on the first show and reused afterwards, and hiding only dismisses it.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.frenzin.docstore.R;

public abstract class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void openActivity(Class activityClass, Bundle bundle, boolean clearTask) {

        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if(clearTask){
            // NEW_TASK together with CLEAR_TASK finishes the activities in the current task, so
            // the new screen becomes the task's only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }
        startActivity(intent);
    }

    /**
     * Closes showing progress dialog
     */
    public void hideProgress()
    {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Shows progress dialog
     * Closes it first if it exists, and creates it when there is none yet.
     * @param message message to be shown
     */
    public void showProgress(String message)
    {
        try
        {
            if (progressDialog != null)
                hideProgress();

            if (progressDialog == null)
                progressDialog = new ProgressDialog(this);

            // A null or empty message falls back to the strLoading string.
            progressDialog.setMessage(TextUtils.isEmpty(message) ? getResources().getString(R.string.strLoading) : message);
            if (!progressDialog.isShowing())
                progressDialog.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

}
