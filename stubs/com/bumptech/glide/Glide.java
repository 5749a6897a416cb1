package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide: loads a file path or content Uri straight into an ImageView. */
public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
