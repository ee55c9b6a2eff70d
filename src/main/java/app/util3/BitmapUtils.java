/*
 * Static Bitmap helpers for decoding from a file path or raw resource, PNG encoding to bytes,
 * shrinking a bitmap until its PNG form fits in 32768 bytes, scaling to exact dimensions, and
 * blocking HTTP downloads of a bitmap or a file. Each download runs on a fresh single-thread
 * executor while the calling thread waits on a CountDownLatch until the worker finishes. Failures
 * in the decode and download paths are printed or ignored and show up only as a null bitmap or an
 * incomplete file. downloadBitmap also leaves its result in the static lastBitmap through
 * rememberBitmap.
 */
package app.util3;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.text.core.common.decode.TextDecoder;
import com.mv.bl.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmap相关操作工具类
 */
public final class BitmapUtils {

    /**
     * PNG size ceiling for compressToLimit, 32768 bytes (32 KB).
     */
    private final static int MAX_BYTES = 32768;
    private final static int COMPRESS_QUALITY = 100;
    /**
     * Linear decrement for the compressToLimit scale factor; once the factor is at or below this,
     * it is halved instead.
     */
    private final static float SCALE_STEP = 0.1f;
    /**
     * Holds the last bitmap passed to rememberBitmap, keeping it reachable until replaced;
     * downloadBitmap is the caller that writes it.
     */
    private static Bitmap lastBitmap;
    /**
     * Used for both the connect and read timeouts of the HTTP downloads, in milliseconds.
     */
    private final static int TIMEOUT_MS = 10000;

    private BitmapUtils() {}

    /**
     * 从文件加载位图数据并返回Bitmap对象
     *
     * @param pathName 文件路径
     */
    public static Bitmap decodeFile(String pathName) {
        if (pathName == null) {
            return null;
        }

        FileInputStream inputStream = null;
        Bitmap bitmap = null;

        // A missing file is printed and gives null; BitmapFactory also returns null for data it
        // cannot decode, so callers must check the result either way.
        try {
            inputStream = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released even when decoding throws some other
            // exception, which then propagates to the caller.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) { /* do nothing */ }
            }
        }

        return bitmap;
    }

    /**
     * 从Resources读取数据流并返回Bitmap对象
     *
     * @param resources 资源实例对象
     * @param id        资源ID
     */
    public static Bitmap decodeResource(Resources resources, int id) {
        InputStream inputStream = null;
        Bitmap bitmap = null;

        // Every exception, including one for an unknown resource id, is swallowed and yields null.
        try {
            TypedValue value = new TypedValue();
            inputStream = resources.openRawResource(id, value);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception ignored) { /* do nothing */ } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) { /* do nothing */ }
            }
        }

        return bitmap;
    }

    /**
     * 压缩图片大小, 尽量不大于32KB
     *
     * @param bitmap 源图片Bitmap数据
     * @return 压缩后的图片Bitmap数据
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 66), StringDecoder.decodeString(new byte[]{}, 155));

        // These stay the source dimensions: each pass scales the original bitmap, not the previous
        // result, so factors do not compound.
        int minWidth = bitmap.getWidth();
        int minHeight = bitmap.getHeight();
        outputStream.reset();
        // PNG is lossless, so COMPRESS_QUALITY has no effect here and only smaller dimensions
        // shrink the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, outputStream);
        // The first factor is the square root of the size ratio, treating encoded size as
        // proportional to pixel count; e.g. a 131072-byte PNG gives sqrt(32768/131072) = 0.5,
        // halving width and height. If the original already fits, the loop never runs and the
        // input bitmap itself is returned.
        float scaleStep = (float) Math.sqrt((double) MAX_BYTES / outputStream.toByteArray().length);

        Bitmap result = bitmap;
        // Ends once the latest encoding fits or the factor reaches zero; if the factor runs out
        // first, the last scaled bitmap is returned even though it is still over the limit.
        while (outputStream.toByteArray().length > MAX_BYTES && scaleStep > 0.0f) {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleStep, scaleStep);
            result = Bitmap.createBitmap(bitmap, 0, 0, minWidth, minHeight, matrix, true);
            // The logged size is that of the previous encoding, since the new bitmap is compressed
            // only below.
            String msg = TextDecoder.decodeString(new byte[]{}, 227) + scaleStep + StringDecoder.decodeString(new byte[]{}, 93) +
                    minWidth + TextDecoder.decodeString(new byte[]{}, 8) + minHeight + StringDecoder.decodeString(new byte[]{}, 210) +
                    outputStream.toByteArray().length;
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 165), msg);
            outputStream.reset();
            result.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, outputStream);
            // Continuing the example, the factor drops by 0.1 per pass (0.5, 0.4, 0.3, ...) while
            // it exceeds SCALE_STEP, and after that it halves on each pass.
            if (scaleStep > SCALE_STEP) {
                scaleStep -= SCALE_STEP;
            } else {
                scaleStep *= 0.5f;
            }
        }

        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 126), StringDecoder.decodeString(new byte[]{}, 89));
        return result;
    }

    /**
     * 缓存当前位图并返回
     */
    public static Bitmap rememberBitmap(Bitmap bitmap) {
        // Returns its argument so it can wrap an expression, as downloadBitmap does.
        lastBitmap = bitmap;
        return bitmap;
    }

    /**
     * Encodes before recycling, since a recycled bitmap can no longer be compressed; with
     * recycleImmediately set, the caller must not touch the bitmap afterwards.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycleImmediately) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, outputStream);
        if (recycleImmediately) {
            bitmap.recycle();
        }

        byte[] pngData = outputStream.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so pngData is already complete at this
        // point.
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pngData;
    }

    /**
     * 根据URL从服务器下载图片
     */
    public static Bitmap downloadBitmap(final String url) {
        // The one-element array lets the anonymous worker hand its bitmap back, because captured
        // locals must be effectively final; countDown after the write makes the value visible to
        // the caller once await returns.
        final CountDownLatch latch = new CountDownLatch(1);
        final Bitmap[] result = new Bitmap[1];
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    URL serverUrl = new URL(url);
                    connection = (HttpURLConnection) serverUrl.openConnection();
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setRequestMethod(StringDecoder.decodeString(new byte[]{}, 110));
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 leaves result[0] null, as do exceptions and bodies
                    // BitmapFactory cannot decode.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        Bitmap downloadBitmap = BitmapFactory.decodeStream(inputStream);
                        result[0] = rememberBitmap(downloadBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            // If this wait is interrupted, the trace is printed and whatever result[0] holds at
            // that moment, possibly still null, is returned without waiting further.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }

    /**
     * 根据URL从服务器下载文件
     */
    public static String downloadFile(final String url, String filepath) {
        // Returns the file's absolute path whether or not the download succeeded, so callers
        // cannot tell failure from the return value alone.
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        final File file = new File(filepath);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fileOutputStream = null;
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    try {
                        // Opening the stream creates or truncates the target before any request is
                        // made, so a failed download can leave an empty file behind.
                        fileOutputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    URL serverUrl = new URL(url);
                    connection = (HttpURLConnection) serverUrl.openConnection();
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setRequestMethod(StringDecoder.decodeString(new byte[]{}, 204));
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        byte[] bytes = new byte[1024];
                        int readCount;
                        // Copies in 1024-byte chunks; the loop ends when read returns -1 at end of
                        // stream, or 0.
                        while ((readCount = inputStream.read(bytes)) > 0) {
                            fileOutputStream.write(bytes, 0, readCount);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The file stream is closed before the latch is released, so when await
                    // returns in the caller, everything written is already in the file.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    latch.countDown();
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return file.getAbsolutePath();
    }

    /**
     * 按新的宽高缩放图片
     *
     * @param bitmap    被缩放的bitmap位图
     * @param newWidth  目标宽度: 像素
     * @param newHeight 目标高度: 像素
     * @return 新的缩放后的bitmap位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获取图片的宽与高
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        // 载入图片矩阵用于缩放
        Matrix matrix = new Matrix();
        // 计算缩放比
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;
        // 设置图片的缩放比
        matrix.postScale(scaleWidth, scaleHeight);

        // 创建位图, 参数: 被缩放的位图, x, y, 宽, 高, 缩放矩阵, true
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        newbmp.getWidth();
        newbmp.getHeight();

        return newbmp;
    }
}
