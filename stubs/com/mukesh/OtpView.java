package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the OtpView library's code field: a framework EditText. */
public class OtpView extends EditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
