package com.bumptech.glide;

import android.net.Uri;

/** Stand-in for Glide's RequestManager: names what to load. */
public class RequestManager {

    public RequestBuilder load(String path) {
        return new RequestBuilder(path == null ? null : Uri.parse(path));
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(uri);
    }
}
