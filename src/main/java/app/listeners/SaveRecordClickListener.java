/*
 * Builds a record from the certificate-save form when its button is clicked. The name comes from
 * the text field and the relation from the spinner. The given file path is stored as a pdf in the
 * first or second image slot, depending on the dose radio choice. An empty name stops with a toast
 * instead.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import app.db.records.RecordTab;
import com.frenzin.docstore.R;
import com.lorrinex.ui.WebviewActivity;

public class SaveRecordClickListener implements View.OnClickListener {

    public final EditText nameInput;
    public final String[] spinnerValues;
    public final Spinner spinner;
    public final RadioGroup doseGroup;
    public final WebviewActivity activity;
    public final String filePath;

    public SaveRecordClickListener(WebviewActivity activity, EditText nameInput, String[] spinnerValues, Spinner spinner, RadioGroup doseGroup, String filePath) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.spinnerValues = spinnerValues;
        this.spinner = spinner;
        this.doseGroup = doseGroup;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {

            // Only an exactly empty name is rejected; a name made of spaces passes.
            if(nameInput.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(activity,"Please Enter Name To Save ",Toast.LENGTH_SHORT).show();
                return;
            }
            RecordTab record = new RecordTab();
            record.name = nameInput.getText().toString();
            // spinnerValues must list entries in the spinner's order; position 0 picks
            // spinnerValues[0].
            record.relation = spinnerValues[spinner.getSelectedItemPosition()];
            if (doseGroup.getCheckedRadioButtonId() == R.id.rb_dose1) {
                record.image1Type = "pdf";
                record.image1 = filePath;
            } else {
                // Reached for rb_dose2 and also when nothing is checked, because
                // getCheckedRadioButtonId then returns -1.
                record.image2Type = "pdf";
                record.image2 = filePath;
            }
            // Saving runs through the activity's SaveCertificateTask, which is given the built record.
            activity.new SaveCertificateTask(record).execute();
        }
}
