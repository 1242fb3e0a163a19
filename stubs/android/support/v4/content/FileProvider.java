/*
 * Stand-in for the support library's FileProvider: gives the files under the external-path roots
 * of its android.support.FILE_PROVIDER_PATHS xml content:// uris of its authority
 * (content://authority/<root name>/<path under the root>) and serves them to other apps.
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the library's FileProvider, this stub does not override attachInfo, so it throws no
 * SecurityException when the provider is exported or lacks grantUriPermissions.
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getCanonicalPath() + "/";
                if (path.startsWith(rootPath)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(rootPath.length()), "/")).build();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to read the paths of " + authority, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    /** The roots named in the provider's paths xml, by name. */
    static Map<String, File> roots(Context context, String authority) throws Exception {
        PackageManager pm = context.getPackageManager();
        XmlResourceParser xml = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        Map<String, File> roots = new LinkedHashMap<>();
        for (int type = xml.next(); type != XmlResourceParser.END_DOCUMENT; type = xml.next()) {
            // Only external-path entries become roots; the library also maps files-path,
            // cache-path and its other path tags.
            if (type == XmlResourceParser.START_TAG && xml.getName().equals("external-path")) {
                roots.put(xml.getAttributeValue(null, "name"),
                        new File(Environment.getExternalStorageDirectory(), xml.getAttributeValue(null, "path")));
            }
        }
        return roots;
    }

    /** The file of a uri that getUriForFile made. */
    File file(Uri uri) throws FileNotFoundException {
        try {
            File root = roots(getContext(), uri.getAuthority()).get(uri.getPathSegments().get(0));
            File file = new File(root, uri.getPath().substring(uri.getPath().indexOf('/', 1) + 1)).getCanonicalFile();
            if (file.getPath().startsWith(root.getCanonicalPath() + "/")) {
                return file;
            }
        } catch (Exception e) {
            // falls through to the error below
        }
        throw new FileNotFoundException("No shared file for " + uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is ignored and both columns are always returned, whereas the library
        // returns only the requested ones.
        try {
            File file = file(uri);
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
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
        // The library's delete removes the file and returns 1 if it was deleted; this stub throws
        // instead.
        throw new UnsupportedOperationException("No external deletes");
    }
}
