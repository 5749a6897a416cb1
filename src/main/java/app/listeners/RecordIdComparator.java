package app.listeners;

import app.db.records.RecordTab;
import com.lorrinex.ui.CategoryActivity;

import java.util.Comparator;

/**
 * Sorts RecordTab objects by ascending id. Other element types throw ClassCastException.
 */
public class RecordIdComparator implements Comparator {


        @Override
        public int compare(Object record1, Object record2) {

            // ## Ascending order
            int recordId1=((RecordTab)record1).id; // To compare integer values
            int recordId2=((RecordTab)record2).id; // To compare integer values
            // Compares directly instead of subtracting, so extreme ids cannot overflow.
            return recordId1<recordId2 ? -1 : recordId1==recordId2 ? 0 : 1 ; // Ascending order

        }

        public RecordIdComparator(CategoryActivity.LoadUserRecordsTask task) {}

}
