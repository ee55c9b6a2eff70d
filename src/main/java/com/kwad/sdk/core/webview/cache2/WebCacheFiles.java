/*
 * Builds paths under one web-cache directory in the app's files area, reads names from URLs, and
 * extracts zip packages into a chosen directory. Each path helper first calls ensureWebCacheDir,
 * which resolves the base directory and creates the cache folder if it is missing, so callers can
 * write into it without creating it themselves. unzip reads entries in stream order and checks
 * each resolved path against the output directory before writing it with a 1 KB buffer.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.impl.StringResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class WebCacheFiles {

  /**
   * Gives the same string as getCacheDirPath: cache directory, separator, bundle name.
   */
  public static String getCachePath(Context context, String bundleName) {
    String subDir = ensureWebCacheDir(context);
    if (TextUtils.isEmpty(subDir)) {
      return null;
    }
    return subDir + File.separator + bundleName;
  }

  public static String getCachePathWithSuffix(Context context, String bundleName) {
    String subDir = ensureWebCacheDir(context);
    if (TextUtils.isEmpty(subDir)) {
      return null;
    }
    // The fixed suffix keeps this file path distinct from the plain bundle path that getCachePath
    // returns for the same bundle name.
    return subDir + File.separator + bundleName + StringDecoder.decode(new byte[]{}, 207);
  }

  public static String getCacheDirPath(Context context, String bundleName) {
    String subDir = ensureWebCacheDir(context);
    if (TextUtils.isEmpty(subDir)) {
      return null;
    }
    return subDir + File.separator + bundleName;
  }

  public static String getCacheSubPath(Context context, String bundleName) {
    String subDir = ensureWebCacheDir(context);
    if (TextUtils.isEmpty(subDir)) {
      return null;
    }
    final String separator = File.separator;
    // Points one level inside the bundle directory, as cacheDir, bundle, then a fixed name.
    return subDir + separator + bundleName + separator + StringResolver.resolve(new byte[]{}, 247);
  }

  /**
   * getFilesDir can return null, and then a path is assembled from the package name between two
   * fixed strings.
   */
  private static File getBaseDir(Context context) {
    File parent = context.getFilesDir();
    if (parent == null) {
      parent = new File(StringDecoder.decode(new byte[]{}, 217)
          + context.getPackageName()
          + StringResolver.resolve(new byte[]{}, 124));
    }
    return parent;
  }

  private static String ensureWebCacheDir(Context context) {
    // The path is returned whether or not mkdirs succeeded, and the existence check repeats on
    // every call.
    String subDir = getBaseDir(context) + File.separator + StringResolver.resolve(new byte[]{}, 154);
    File baseFile = new File(subDir);
    if (!baseFile.exists()) {
      baseFile.mkdirs();
    }
    return subDir;
  }

  /**
   * Returns a fixed-name file in the cache directory and creates it empty if absent; an
   * IOException from createNewFile reaches the caller.
   */
  public static File getCacheFile(Context context) throws IOException {
    String dir = ensureWebCacheDir(context);
    if (TextUtils.isEmpty(dir)) {
      return null;
    }
    ensureDirExists(dir);
    File file = new File(dir, StringResolver.resolve(new byte[]{}, 120));
    if (!file.exists()) {
      file.createNewFile();
    }

    return file;
  }

  public static String getUrlQueryParam(String url) {
    // Returns "" when parsing throws; otherwise it returns getQueryParameter's result, which is
    // null when the parameter is absent.
    String resId = "";
    try {
      Uri uri = Uri.parse(url);
      resId = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 200));
    } catch (Throwable e) {
      Log2.error(StringResolver.resolve(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 55) + url);
    }
    return resId;
  }

  /**
   * Keeps the text of the last path segment before the first occurrence of a fixed marker; with no
   * segments, or no match, the result stays "".
   */
  public static String getUrlBaseName(String url) {
    String baseName = "";
    try {
      Uri uri = Uri.parse(url);
      List<String> segments = uri.getPathSegments();
      String innerName = null;
      if (segments != null && segments.size() > 0) {
        innerName = segments.get(segments.size() - 1);
      }

      if (!TextUtils.isEmpty(innerName)) {
        if (innerName.contains(StringResolver.resolve(new byte[]{}, 107))) {
          // If the searched string is absent, indexOf gives -1 and substring throws, and the catch
          // turns that into an empty result.
          int dotIndex = innerName.indexOf(StringResolver.resolve(new byte[]{}, 216));
          baseName = innerName.substring(0, dotIndex);
        }
      }
    } catch (Throwable e) {
      Log2.error(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 207) + url);
    }
    return baseName;
  }

  /**
   * Canonical paths resolve ".." and links, so "out/../x" is compared at its real location;
   * appending the separator stops "/data/out2/f" from passing as inside "/data/out".
   */
  private static boolean isWithinDir(File dir, File file) throws IOException {
    String dirPath = dir.getCanonicalPath();
    String filePath = file.getCanonicalPath();
    if (filePath.equals(dirPath)) {
      return true;
    }
    if (!dirPath.endsWith(File.separator)) {
      dirPath = dirPath + File.separator;
    }
    return filePath.startsWith(dirPath);
  }

  /**
   * Returns true when the directory already exists, otherwise the mkdirs result.
   */
  private static boolean ensureDirExists(String dirPath) {
    File dir = new File(dirPath);
    if (!dir.exists()) {
      return dir.mkdirs();
    } else {
      return true;
    }
  }

  /**
   * The first entry that resolves outside outputPath ends extraction, and the entries written
   * before it stay on disk.
   */
  public static void unzip(Context context, String zipPath, String outputPath) throws IOException {
    InputStream is = new FileInputStream(zipPath);
    ZipInputStream zis = new ZipInputStream(is);

    ZipEntry zipEntry;
    while ((zipEntry = zis.getNextEntry()) != null) {
      String fileName = zipEntry.getName();
      ensureWebCacheDir(context);
      File file = new File(outputPath + File.separator + fileName);
      // stop at an entry that does not resolve inside the output directory
      if (!isWithinDir(new File(outputPath + File.separator), file)) {
        break;
      }

      if (zipEntry.isDirectory()) {
        // Directory entry names end with a separator, so dropping the last character gives the
        // directory name; names containing a fixed string are not created here.
        if (!fileName.contains(StringDecoder.decode(new byte[]{}, 158))) {
          String tmpDir = fileName.substring(0, fileName.length() - 1);
          File dirPath = new File(outputPath + File.separator + tmpDir);
          dirPath.mkdirs();
        }
      } else {
        File writeFile = new File(outputPath + File.separator + fileName);
        if (!writeFile.exists()) {
          // Parents are created for each file, so files extract correctly even when no directory
          // entry came first.
          writeFile.getParentFile().mkdirs();
          writeFile.createNewFile();
        }

        FileOutputStream fos = new FileOutputStream(writeFile);
        byte[] data = new byte[1024];
        int size;
        // read returns -1 at the end of the current entry, not of the archive, so this loop copies
        // exactly one entry.
        while ((size = zis.read(data)) != -1) {
          fos.write(data, 0, size);
          fos.flush();
        }

        IoUtils.closeQuietly(fos);
      }
    }

    IoUtils.closeQuietly(zis);
  }
}
