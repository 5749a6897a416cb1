/*
 * Unlike AndroidX's FileProvider, which caches each authority's paths, this stub parses the paths
 * file anew on every call.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX's FileProvider: gives files under the roots of the provider's paths file
 * (meta-data android.support.FILE_PROVIDER_PATHS; cache-path and external-cache-path) a content
 * Uri, and answers for such a Uri with the file and its type.
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file).getPath();
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String rootPath = root.getValue().getPath();
            if (path.startsWith(rootPath + File.separator)) {
                return new Uri.Builder().scheme("content").authority(authority)
                        .path(root.getKey() + path.substring(rootPath.length())).build();
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    private static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        try (XmlResourceParser parser = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlResourceParser.START_TAG) {
                    continue;
                }
                // Only cache-path and external-cache-path are read here; AndroidX also maps
                // root-path, files-path, external-path and others.
                File base = "cache-path".equals(parser.getName()) ? context.getCacheDir()
                        : "external-cache-path".equals(parser.getName()) ? context.getExternalCacheDir() : null;
                String path = parser.getAttributeValue(null, "path");
                if (base != null) {
                    roots.put(parser.getAttributeValue(null, "name"),
                            canonical(path == null ? base : new File(base, path)));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", e);
        }
        return roots;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file.getAbsoluteFile();
        }
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String first = uri.getPathSegments().get(0);
        File root = roots(getContext(), uri.getAuthority()).get(first);
        if (root == null) {
            throw new FileNotFoundException("No root for " + uri);
        }
        // Unlike AndroidX, the resolved file is not checked to stay inside its root.
        return new File(root, uri.getPath().substring(first.length() + 2));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String type = URLConnection.guessContentTypeFromName(uri.getPath());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // AndroidX answers with the file's display name and size; this stub gives null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // AndroidX deletes the file here; this stub throws.
        throw new UnsupportedOperationException("No external deletes");
    }
}
