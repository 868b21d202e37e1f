/*
 * Keeps an in-memory content provider under the media store's authority, with one list of rows per
 * table name taken from the uri's second path segment. add() writes a small file under external
 * storage and inserts its path, mime type, modified time and duration through the app's content
 * resolver. insert assigns an increasing _id and takes the display name from the file name. query
 * keeps rows whose _id matches an optional trailing number and that pass the selection, sorts
 * numerically by one column, and copies the asked-for columns into a MatrixCursor. Rows live only
 * in the registered instance, so install() must run before add() and before any app query.
 */
package com.app.goumiaomu.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's media store for tests, under the "media" authority: a table per kind
 * (content://media/external/images/media, .../video/media; /<id> for one row). Tests fill it as the
 * device's gallery and camera would; the app only queries it. Selections of "col = ?", "col in (?, ...)"
 * and "col [not] like ?" terms joined by "and" and "or", and "col [ASC|DESC]" orders are understood (no
 * SQLite: its native runtime is missing on some hosts); anything else fails loudly.
 */
public class DeviceMedia extends ContentProvider {

    /**
     * Used as the projection when a query passes null.
     */
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.DISPLAY_NAME};
    /**
     * Group 1 is the column. Group 2 marks "=", group 3 is "like" or "not like", and groups 4 and
     * 5 are "in" with its placeholder list. For example, "mime_type in (?, ?)" gives mime_type, in
     * and "?, ?".
     */
    private static final Pattern TERM = Pattern.compile(
            "(?i)\\s*(\\w+)\\s*(?:(=)\\s*\\?|\\s((?:not\\s+)?like)\\s+\\?|\\s(in)\\s*\\(([?,\\s]+)\\))\\s*");

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /**
     * One counter for all tables, so ids are unique across images and video; the first insert gets
     * 1.
     */
    private long lastId;

    /** Registers the media store with Robolectric; call before the app queries it. */
    public static void install() {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** A file at path (relative to the device's storage), listed in the media store; its content uri. */
    public static Uri add(Uri table, String path, String mimeType, long modified, int durationMs) throws Exception {
        // The path is relative to external storage; parent folders are made so nested paths like
        // DCIM/Camera/old work.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes make the file exist with a nonzero length.
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        // Duration is stored for images too (0), so every row has all default columns.
        v.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        // Going through the resolver puts the row in the registered instance and returns its uri
        // with the new id appended.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, v);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<Map<String, Object>> table(Uri uri) {
        // For .../external/images/media the segment is "images". Image and video rows are
        // therefore kept apart, and "/<id>" uris reach the same list.
        return tables.computeIfAbsent(uri.getPathSegments().get(1), k -> new ArrayList<>());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new HashMap<>();
        for (String key : values.keySet()) {
            row.put(key, values.get(key));
        }
        row.put(MediaStore.MediaColumns._ID, ++lastId);
        // Every insert must carry DATA; without it, new File(null) throws NullPointerException.
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(values.getAsString(MediaStore.MediaColumns.DATA)).getName());
        table(uri).add(row);
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // The last segment is "media" for a whole table and digits for one row; only digits narrow
        // the result to that _id.
        String id = uri.getLastPathSegment();
        for (Map<String, Object> row : table(uri)) {
            if ((!id.matches("\\d+") || id.equals(String.valueOf(row.get(MediaStore.MediaColumns._ID))))
                    && (selection == null || matches(row, selection, args))) {
                rows.add(row);
            }
        }
        if (sortOrder != null) {
            // An order such as "date_modified DESC" splits into column and direction, and only the
            // first column is used. Its values must be Numbers. With modified times 100, 200 and
            // 300, DESC gives 300, 200, 100.
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<Map<String, Object>> by = Comparator.comparingLong(r -> ((Number) r.get(order[0])).longValue());
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        // Columns a row lacks come out as null cells.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[cursor.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
                // Cells are filled by the cursor's column names, so the projection order decides
                // the layout.
                values[i] = row.get(cursor.getColumnName(i));
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** Terms joined by "and" and "or" ("and" first), each taking its arguments in turn. */
    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        // The selection is split on "or" before "and", so "a and b or c" reads as (a and b) or c.
        boolean any = false;
        int arg = 0;
        // Every term is evaluated even after its clause has failed, so the arg index moves past
        // each ? in textual order and stays in step with args.
        for (String clause : selection.split("(?i)\\s+or\\s+")) {
            boolean all = true;
            for (String term : clause.split("(?i)\\s+and\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.matches()) {
                    throw new IllegalArgumentException("media store: unsupported selection " + selection);
                }
                // Values are compared as strings, so an _id of 2 matches the argument "2".
                String value = String.valueOf(row.get(m.group(1)));
                boolean hit = false;
                if (m.group(2) != null) {
                    hit = value.equals(args[arg++]);
                } else if (m.group(3) != null) {
                    // The argument is quoted as a literal, then % becomes .* and _ becomes one
                    // character. The whole value must match, ignoring case, so "%.jpg" matches
                    // "/x/A.JPG".
                    String like = Pattern.quote(args[arg++]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                    hit = Pattern.compile(like, Pattern.CASE_INSENSITIVE).matcher(value).matches()
                            != m.group(3).toLowerCase().startsWith("not");
                } else {
                    // Counts the question marks, e.g. "?, ?, ?" gives 3. The term takes that many
                    // args and hits if any of them equals the value.
                    int n = m.group(5).replaceAll("[^?]", "").length();
                    for (int i = 0; i < n; i++) {
                        hit |= value.equals(args[arg++]);
                    }
                }
                all &= hit;
            }
            any |= all;
        }
        return any;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported; the app only queries rows.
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
