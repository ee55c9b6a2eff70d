package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the texts packed under assets/, or the plain copy of them that an update left in the app's
 * files dir, which then takes precedence.
 */
public class AssetCacheLoader {
    /** Texts read from the packed assets (stored encoded). */
    public static final int SOURCE_ASSETS = 1;
    /** Texts read from the plain copy in the files dir. */
    public static final int SOURCE_FILES = 3;

    private static int sourceMode = SOURCE_ASSETS;

    /** Where the texts of the last {@link #listFiles} call came from. */
    public static int getSourceMode() {
        return sourceMode;
    }

    /** The texts of every file in the asset folder {@code path}, or of the asset {@code path} itself. */
    public static List<String> listAssetEntries(Context context, String path) {
        List<String> result = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(path)) {
            return result;
        }
        try {
            String[] names = context.getAssets().list(path);
            if (names != null && names.length > 0) {
                for (String name : names) {
                    String text = FileUtils.readAssetText(path + "/" + name, context);
                    if (!TextUtils.isEmpty(text)) {
                        result.add(text);
                    }
                }
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String text = FileUtils.readAssetText(path, context);
        if (!TextUtils.isEmpty(text)) {
            result.add(text);
        }
        return result;
    }

    /** The texts of the files named {@code name} (or starting with it) in {@code dir}. */
    public static List<String> listFiles(Context context, String dir, String name) {
        List<String> result = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(name)) {
            return result;
        }
        File plainDir = TextUtils.isEmpty(dir) ? context.getFilesDir() : new File(context.getFilesDir(), dir);
        File[] copies = plainDir.listFiles();
        if (copies != null) {
            for (File f : copies) {
                if (f.isFile() && f.getName().startsWith(name)) {
                    result.add(FileUtils.readFileText(f.getAbsolutePath()));
                }
            }
        }
        if (!result.isEmpty()) {
            sourceMode = SOURCE_FILES;
            return result;
        }
        sourceMode = SOURCE_ASSETS;
        try {
            String[] names = context.getAssets().list(dir == null ? "" : dir);
            if (names != null) {
                for (String n : names) {
                    if (n.startsWith(name)) {
                        String path = TextUtils.isEmpty(dir) ? n : dir + "/" + n;
                        result.add(FileUtils.readAssetText(path, context));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** The plain copy of the asset {@code name} that an update left in the files dir, or "" when none. */
    public static String readAssetText(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        File copy = new File(context.getFilesDir(), name);
        if (!copy.isFile()) {
            return "";
        }
        String text = FileUtils.readFileText(copy.getAbsolutePath());
        return text == null ? "" : text;
    }
}
