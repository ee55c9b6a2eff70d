/*
 * Decodes the cached file recorded for one url, using ImageLoader2's url-to-path cache, after
 * loadFromDiskCache hands the task to TaskExecutor. A decoded bitmap is posted through
 * DeliverBitmapRunnable to the UiThread handler. Failures go to the listener straight from the
 * thread running doWork. Disk hits never touch pendingCallbacks.
 */
package app.image.loader2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mv.bl.StringCodec;

import app.task.Task;
import app.util3.LogHelper;
import app.util3.UiThread;
import sdk.text.codec.decode.impl.StringDecoder;

import java.io.File;

public class DiskLoadTask extends Task
{
	public final ImageLoader2 imageLoader;
	public final String key;
	public final ImageLoader2.ImageLoadListener listener;

	public DiskLoadTask(ImageLoader2 imageLoader, String key, ImageLoader2.ImageLoadListener listener)
	{
		this.imageLoader = imageLoader;
		this.key = key;
		this.listener = listener;
	}

	@Override
	public void doWork()
	{
		// Only a path whose file still exists is decoded. A file removed since, for example by
		// prepareCacheDir, ends in onLoadFail without posting anything.
		if (new File(ImageLoader2.getFilePathCache(imageLoader).get(key)).exists())
			try
			{
				LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 169), StringCodec.decodeString(new byte[]{}, 2) + ImageLoader2.getFilePathCache(imageLoader).get(key));
				Bitmap bitmap = BitmapFactory.decodeFile(ImageLoader2.getFilePathCache(imageLoader).get(key));
				LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 41), StringCodec.decodeString(new byte[]{}, 236) + (bitmap == null));
				LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 215), StringCodec.decodeString(new byte[]{}, 37) + bitmap.getByteCount() + StringCodec.decodeString(new byte[]{}, 1) + ImageLoader2.formatByteSize(bitmap.getByteCount()));
				if (bitmap != null)
					UiThread.getHandler().post(new DeliverBitmapRunnable(this, bitmap));
			} catch (Throwable e)
			{
				// Failures here are reported on the thread running doWork, not on the UiThread
				// handler.
				listener.onLoadFail(key, StringCodec.decodeString(new byte[]{}, 68));
				e.printStackTrace();
			}
		else
			listener.onLoadFail(key, StringDecoder.decodeString(new byte[]{}, 187));
	}
}
