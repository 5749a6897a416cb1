/*
 * Only sets the activity_record_details layout as its content; it holds no state and handles no
 * input.
 */
package com.lorrinex.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.frenzin.docstore.R;

public class RecordDetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);

    }
}
