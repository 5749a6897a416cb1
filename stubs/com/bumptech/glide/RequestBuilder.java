package com.bumptech.glide;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Glide's RequestBuilder: ImageView resolves a content, file or plain path Uri and
 * decodes it on the calling thread.
 */
public class RequestBuilder {

    private final Uri uri;

    RequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public void into(ImageView view) {
        view.setImageURI(uri);
    }
}
