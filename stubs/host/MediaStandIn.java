package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the device's media provider (MediaStore, authority "media"); not the app's code.
 * Robolectric's own fake answers every media URI with every row, so this one replaces it. It
 * answers from the real files under external storage, walked at each query: the images, video
 * and audio URIs list the files of that MIME kind, the files URI those whose MIME type is the
 * "mime_type=?" argument. MIME types come from MimeTypeMap.
 */
public class MediaStandIn extends ContentProvider {
    public static final String[] COLUMNS = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_TAKEN};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Selections count only on the files URI, where any one is read as a MIME match on its first
     * argument; MediaStore applies the full clause on every URI.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // content://media/external/images/media, .../video/media, .../audio/media or .../file
        String kind = uri.getPathSegments().get(1);
        String prefix = kind.equals("images") ? "image/" : kind + "/";
        List<File> rows = new ArrayList<>();
        for (File file : walk(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
            String mime = mimeType(file);
            if (mime != null && (kind.equals("file") ? selection == null || mime.equals(selectionArgs[0])
                    : mime.startsWith(prefix))) {
                rows.add(file);
            }
        }
        // Newest first even for ASC, unlike MediaStore, which follows the stated direction.
        if (sortOrder != null && sortOrder.toLowerCase().contains(MediaStore.MediaColumns.DATE_TAKEN)) {
            rows.sort(Comparator.comparingLong(File::lastModified).reversed());
        }
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : rows) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(file, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    static List<File> walk(File dir, List<File> found) {
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory()) {
                    walk(child, found);
                } else {
                    found.add(child);
                }
            }
        }
        return found;
    }

    static String mimeType(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    static Object value(File file, String column) {
        String name = file.getName();
        switch (column) {
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.TITLE:
                return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            case MediaStore.MediaColumns.MIME_TYPE:
                return mimeType(file);
            case MediaStore.MediaColumns.DATE_TAKEN:
                return file.lastModified();
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Stores nothing and returns null, where MediaStore adds a row and returns its URI; delete and
     * update likewise always report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
