/*
 * Loads images by url for listeners. It answers from a private disk cache when the file recorded
 * for a url still decodes, and otherwise downloads it with OkHttp. pendingCallbacks collects every
 * listener waiting on one url, so a single request serves them all. The entry is created before
 * the request and removed after the dispatch posted to the UiThread handler. Large downloads are
 * decoded with a sample size and re-encoded toward COMPRESS_MAX_BYTES before being stored.
 * filePathCache lives only in memory, so the cache directory is emptied whenever it is empty.
 */
package app.image.loader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;

import com.mv.bl.StringCodec;

import app.registry.Singleton;
import sdk.base.lib.common.task.TaskExecutor;
import app.util3.HexDigests;
import app.util3.LogHelper;
import app.util3.UiThread;
import com.bumptech.glide.Glide;
import sdk.text.codec.decode.impl.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader2 extends Singleton
{
	private static final String TAG = StringDecoder.decodeString(new byte[]{}, 134);
	/**
	 * Encoded-size target; it also sets the raw-save limit, since len / COMPRESS_MAX_BYTES - 1 is
	 * negative only for bodies under 81920 bytes.
	 */
	private static final int COMPRESS_MAX_BYTES = 80 * 1024;
	/**
	 * Used as a pixel target when an oversized PNG is re-decoded: 1024x1024 gives 1048576 / 65536
	 * = 16, square root 4, so sample size 4.
	 */
	private static final int DECODE_MAX_BYTES = 64 * 1024;
	/**
	 * Used as a pixel target for sizing a download's decode: 2048x2048 gives 4194304 / 262144 =
	 * 16, so sample size 4.
	 */
	private static final int DOWNLOAD_MAX_BYTES = 256 * 1024;

	public OkHttpClient httpClient = new OkHttpClient();

	//内存图片缓存
	private LruCache<String, Bitmap> bitmapCache;
	//url 到磁盘文件路径的缓存
	private LruCache<String, String> filePathCache;
	//等待同一 url 请求结果的监听器
	private ConcurrentHashMap<String, CopyOnWriteArraySet<ImageLoadListener>> pendingCallbacks;
	private float maxMemoryMb = 0;
	private int cacheSize_128 = 128;
	private int cacheSize_256 = 256;
	private int cacheSize_512 = 512;
	private int cacheSize_1024 = 1024;
	private int cacheSize_2048 = 2048;

	@Deprecated
	public ImageLoader2()
	{
		// These LruCaches keep the default sizeOf, so 500 counts entries, not bytes.
		bitmapCache = new LruCache<String, Bitmap>(500);
		filePathCache = new LruCache<String, String>(500);
		pendingCallbacks = new ConcurrentHashMap<String, CopyOnWriteArraySet<ImageLoadListener>>();
	}

	/**
	 * Rounds the heap limit up to the next bucket and measures it only once: a 192 MB heap returns
	 * 256, anything over 1024 MB returns 2048.
	 */
	private int computeCacheSize()
	{
		if (maxMemoryMb == 0)
			maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
		if (maxMemoryMb <= cacheSize_128)
			return cacheSize_128;
		if (maxMemoryMb <= cacheSize_256)
			return cacheSize_256;
		if (maxMemoryMb <= cacheSize_512)
			return cacheSize_512;
		if (maxMemoryMb <= cacheSize_1024)
			return cacheSize_1024;
		return cacheSize_2048;
	}

	public static ImageLoader2 getInstance()
	{
		// All loads should go through this shared instance so that they share the caches and the
		// pending map.
		return (ImageLoader2) Singleton.getInstance(ImageLoader2.class);
	}

	public static String formatByteSize(long byteSize)
	{
		return formatSize(byteSize);
	}

	private static String formatSize(long size)
	{
		final DecimalFormat fmt = new DecimalFormat(StringDecoder.decodeString(new byte[]{}, 78));
		// Zero has its own string. Otherwise the largest unit the size reaches is chosen: 1536
		// bytes is under 1048576, so 1536 / 1024 = 1.5 is formatted with the second suffix.
		if (size == 0)
			return StringDecoder.decodeString(new byte[]{}, 19);
		if (size < 1024)
			return fmt.format((double) size) + StringCodec.decodeString(new byte[]{}, 241);
		if (size < 1024 * 1024)
			return fmt.format((double) size / 1024) + StringCodec.decodeString(new byte[]{}, 173);
		if (size < 1024 * 1024 * 1024)
			return fmt.format((double) size / (1024 * 1024)) + StringDecoder.decodeString(new byte[]{}, 236);
		else
			return fmt.format((double) size / (1024 * 1024 * 1024)) + StringCodec.decodeString(new byte[]{}, 238);
	}

	private void loadFromDiskCache(final String url, final ImageLoadListener listener)
	{
		// Fails at once when no path is recorded, such as after LruCache eviction.
		if (filePathCache == null || filePathCache.get(url) == null)
		{
			listener.onLoadFail(url, StringCodec.decodeString(new byte[]{}, 13));
			return;
		}

		TaskExecutor.getInstance().execute(new DiskLoadTask(this, url, listener));
	}

	public interface ImageLoadListener
	{
		void onLoadSuccess(String url, Bitmap bitmap);

		void onLoadFail(String url, String errorMsg);
	}

	private boolean isCachedOnDisk(String url)
	{
		// A recorded path is not enough: the file must still decode, so a deleted or corrupt file
		// sends the url to the network. The whole file is decoded just for this test.
		if (filePathCache.get(url) != null && BitmapFactory.decodeFile(filePathCache.get(url)) != null)
			return true;
		return false;
	}

	private void writeToDisk(Context context, String url, byte[] responsBody)
	{
		File cacheDir = context.getDir(StringCodec.decodeString(new byte[]{}, 235), Context.MODE_PRIVATE);

		// Must run before the write, so that a stale directory is emptied before the new file
		// lands rather than after.
		prepareCacheDir(cacheDir);

		try
		{
			// 创建图片文件
			String fileName = HexDigests.hash(url);
			// The name is a hash of the url, so reloading a url overwrites its earlier file
			// instead of adding another.
			File imageFile = new File(cacheDir.getAbsolutePath(), fileName);
			{
				LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 111), StringCodec.decodeString(new byte[]{}, 147) + imageFile.getAbsolutePath());
				FileOutputStream fos = new FileOutputStream(imageFile);
				fos.write(responsBody);
				{
					LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 148), StringDecoder.decodeString(new byte[]{}, 213) + formatSize(imageFile.length()));
					fos.flush();
					fos.close();
				}
				// Recorded only after the write and close succeed; an IOException skips this line.
				filePathCache.put(url, imageFile.getAbsolutePath());
			}
		} catch (IOException e)
		{
			LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 216), StringCodec.decodeString(new byte[]{}, 17) + e.getMessage());
		}
	}

	private void prepareCacheDir(File cacheDir)
	{
		if (!cacheDir.exists())
		{
			cacheDir.mkdirs();
		} else if (filePathCache.size() == 0)
		{
			File[] cacheFiles = cacheDir.listFiles();
			if (cacheFiles != null)
				if (cacheFiles.length > 0)
					for (File cacheFile : cacheFiles)
					{
						cacheFile.delete();
					}
		}
	}

	/**
	 * Decodes at full size. The SoftReference is dereferenced at once, so the caller gets a normal
	 * reference, or null when the bytes do not decode.
	 */
	public static Bitmap decodeBitmap(byte[] responsBody)
	{
		Bitmap bmp = null;
		BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
		{
			bmpOptions.inSampleSize = 1;
			InputStream inputStream = new ByteArrayInputStream(responsBody);
			bmp = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, bmpOptions)).get();
			try
			{
				inputStream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return bmp;
	}

	/**
	 * Rounds the ratio up to a power of two while it is 8 or less, and to a multiple of 8 above
	 * that: 3 becomes 4, 8 stays 8, 11 becomes 16.
	 */
	public static int calculatePowerOfTwoSampleSize(BitmapFactory.Options options, int expectWidth, int expectedNbPixels)
	{
		int inSampleSize = computeSampleRatio(options, expectWidth, expectedNbPixels);
		if (inSampleSize <= 8)
		{
			int lowerPowerOfTwo = 1;
			while (lowerPowerOfTwo < inSampleSize)
				lowerPowerOfTwo <<= 1;
			return lowerPowerOfTwo;
		} else
		{
			return 8 * ((inSampleSize + 7) / 8);
		}
	}

	/**
	 * With expectWidth -1, as in both calls here, this returns ceil(sqrt(outWidth * outHeight /
	 * expectedNbPixels)); otherwise it returns the larger of that value and the smaller side
	 * divided by expectWidth. When bounds decoding failed, both sides are -1, the product is 1 and
	 * the result is 1.
	 */
	private static int computeSampleRatio(BitmapFactory.Options options, int expectWidth, int expectedNbPixels)
	{
		int minSideLength = ((expectedNbPixels == -1) ? 1 : ((int) Math.ceil(Math.sqrt((double) options.outWidth * (double) options.outHeight / (double) expectedNbPixels))));
		int maxNbOfPixels = ((expectWidth == -1) ? 128 : ((int) Math.min(Math.floor((double) options.outWidth / (double) expectWidth), Math.floor((double) options.outHeight / (double) expectWidth))));
		if (maxNbOfPixels < minSideLength) return minSideLength;
		else if (expectedNbPixels == -1 && expectWidth == -1) return 1;
		else if (expectWidth == -1) return minSideLength;
		return maxNbOfPixels;
	}

	private void dispatchLoadSuccess(final String url, final Bitmap model)
	{
		// Only urls with a pending entry are dispatched. The set is read again when the posted
		// runnable runs, so listeners added in between are included.
		if (!pendingCallbacks.containsKey(url))
		{
			return;
		}
		Handler handler = UiThread.getHandler();
		handler.post(new Runnable()
		{
			@Override public void run()
			{
				CopyOnWriteArraySet<ImageLoadListener> listeners = pendingCallbacks.get(url);
				if (listeners != null)
				{
					if (listeners.size() > 0)
					{
						for (ImageLoadListener listener : listeners)
						{
							// Each listener gets its own mutable RGB_565 copy, because the model
							// is recycled after the loop. An exception from the copy or from
							// onLoadSuccess sends that listener onLoadFail, and the loop
							// continues.
							try
							{
								// 返回 bitmap的副本
								Bitmap bitmap = model.copy(Bitmap.Config.RGB_565, true);
								if (bitmap != null)
								{
									listener.onLoadSuccess(url, bitmap);
								} else
								{
									listener.onLoadFail(url, StringDecoder.decodeString(new byte[]{}, 144));
								}
							} catch (Exception e)
							{
								listener.onLoadFail(url, StringDecoder.decodeString(new byte[]{}, 218));
							}
						}
						listeners.clear();
						// Recycled only after all copies are made; with no listeners the model is
						// left alone.
						if (model != null && !model.isRecycled()) model.recycle();
					}
				}
				// Removing the entry lets the next loadBitmap for this url start fresh, from disk
				// or with a new request.
				ImageLoader2.clearPending(ImageLoader2.this, url);
			}
		});
	}

	private void dispatchLoadFailed(final String url, final String errorMsg)
	{
		if (!pendingCallbacks.containsKey(url))
		{
			return;
		}
		Handler handler = UiThread.getHandler();
		handler.post(new Runnable()
		{
			@Override public void run()
			{
				CopyOnWriteArraySet<ImageLoadListener> listeners = pendingCallbacks.get(url);
				if (listeners != null)
				{
					if (listeners.size() > 0)
					{
						for (ImageLoadListener listener : listeners)
						{
							listener.onLoadFail(url, errorMsg);
						}
						listeners.clear();
					}
				}
				ImageLoader2.clearPending(ImageLoader2.this, url);
			}
		});
	}

	private void removePending(String url)
	{
		pendingCallbacks.remove(url);
	}

	private Bitmap encodeBitmap(Context context, int quality, final String url, Bitmap bitmap)
	{
		try
		{
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			if (!bitmap.hasAlpha())
			{
				LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 214), StringDecoder.decodeString(new byte[]{}, 146));
				Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

				// The output starts empty, so only quality 90 enters the loop. It then
				// recompresses in steps of 5 while the output is over the limit; the last attempt
				// is quality 10, after which quality is 5 and the loop stops.
				while (output.toByteArray().length > COMPRESS_MAX_BYTES && quality > 5 || quality == 90)
				{
					output.reset();
					bitmap.compress(format, quality, output);
					quality -= 5;
				}
			} else
			{
				LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 84), StringCodec.decodeString(new byte[]{}, 87));
				Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
				// Android ignores quality for PNG, so an oversized result is shrunk by resampling
				// instead.
				bitmap.compress(format, quality, output);
				//一次压缩之后, 如果图片 png 格式压缩后还是很大, 则将压缩结果按 RGB_565 采样重新解码, 然后再次将图片进行压缩.
				if (output.toByteArray().length > COMPRESS_MAX_BYTES)
				{
					LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 59), StringCodec.decodeString(new byte[]{}, 22) + formatSize(output.toByteArray().length));
					BitmapFactory.Options lowQualityBmpOptions = new BitmapFactory.Options();
					{
						// Bounds are read from the PNG bytes just produced. Decoding to RGB_565
						// uses 2 bytes per pixel and drops alpha.
						lowQualityBmpOptions.inJustDecodeBounds = true;
						BitmapFactory.decodeStream(new ByteArrayInputStream(output.toByteArray()), null, lowQualityBmpOptions);
						lowQualityBmpOptions.inSampleSize = calculatePowerOfTwoSampleSize(lowQualityBmpOptions, -1, DECODE_MAX_BYTES);
						lowQualityBmpOptions.inJustDecodeBounds = false;
						lowQualityBmpOptions.inPreferredConfig = Bitmap.Config.RGB_565;
						// From here on the method compresses and returns this downsampled bitmap,
						// not the caller's.
						bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(output.toByteArray()), null, lowQualityBmpOptions);
					}
					output.reset(); // 复用输出流缓存
					bitmap.compress(format, quality, output);
				}
			}

			writeToDisk(context, url, output.toByteArray());
			output.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 加载图片, size 参数暂不生效
	 */
	public void loadImageWithSize(Context context, String url, int size, final ImageLoadListener listener)
	{
		//暂时无用
		loadBitmap(context, url, listener);
	}

	public boolean needsUrlEncoding(String query) {
		// Compiled on each call; find() reports a match anywhere in the segment.
		final Pattern pattern = Pattern.compile(StringCodec.decodeString(new byte[]{}, 233));
		final Matcher m = pattern.matcher(query);
		if (m.find()) {
			return true;
		}
		return false;
	}
	public void loadBitmap(final Context context, final String url, final ImageLoadListener listener)
	{
		String requestUrl = url;
		// Disk hits bypass pendingCallbacks, so they are never merged with an in-flight download
		// of the same url.
		if (isCachedOnDisk(url))
		{
			String log_disk_cache = StringDecoder.decodeString(new byte[]{}, 244) + url;
			LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 36), log_disk_cache);
			loadFromDiskCache(url, listener);
			return;
		}//1.先从disk缓存中获取图片.
		//2.此处需要对网络请求去重.
		else if (pendingCallbacks.containsKey(url))
		{
			String log = StringDecoder.decodeString(new byte[]{}, 43) + url;
			LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 148), log);
			//4.如果已经有请求存在,则将此请求监听器加入到该请求的监听器所保存的链表中,用于请求完成后的批量监听器 （避免了重复的网络请求）.
			CopyOnWriteArraySet<ImageLoadListener> listeners = pendingCallbacks.get(url);
			if (listeners == null)
			{
				listeners = new CopyOnWriteArraySet<ImageLoadListener>();
			}
			// CopyOnWriteArraySet ignores a listener already present, so a listener registered
			// twice is called once.
			listeners.add(listener);
		} else
		{
			try
			{
				//3.第一次请求,则请求图片,并将此监听器加入到监听器链表中.
				CopyOnWriteArraySet<ImageLoadListener> listeners = new CopyOnWriteArraySet<ImageLoadListener>();
				listeners.add(listener);
				// Stored before the request starts, so callers arriving meanwhile join it, and a
				// failure while building the request still has listeners to notify.
				pendingCallbacks.put(url, listeners);
				Request request;
				// index is 0 when the separator is absent, which leaves the url unchanged.
				// Otherwise only the text after its last occurrence is encoded.
				int index = url.lastIndexOf(StringCodec.decodeString(new byte[]{}, 79)) + 1;
				// 对 url 最后一段按需编码
				if (index > 0) {
					String lastSegment = url.substring(index);
					String encodedSegment = needsUrlEncoding(lastSegment)
							? URLEncoder.encode(lastSegment, StringDecoder.decodeString(new byte[]{}, 249)) : lastSegment;
					requestUrl = url.substring(0, index) + encodedSegment;
				}

				request = new Request.Builder().get().url(requestUrl).build();

				LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 231), StringCodec.decodeString(new byte[]{}, 102) + url);
				LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 248), StringDecoder.decodeString(new byte[]{}, 137) + requestUrl);

				httpClient.newCall(request).enqueue(new Callback()
				{
					@Override
					public void onFailure(Call call, IOException e)
					{
						notifyLoadFailed(ImageLoader2.this, url, StringCodec.decodeString(new byte[]{}, 72) + e.getMessage());
					}
					@Override
					public void onResponse(Call call, Response response)
					{
						try
						{
							byte[] responsBody = response.body().bytes();
							BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
							bmpOptions.inJustDecodeBounds = true;

							ByteArrayInputStream inputStream = new ByteArrayInputStream(responsBody);
							BitmapFactory.decodeStream(inputStream, null, bmpOptions);
							inputStream.close();

							// Integer division: a 50 KB body gives 51200 / 81920 - 1 = -1, and a
							// 200 KB body gives 2 - 1 = 1.
							int downloadScale = responsBody.length / COMPRESS_MAX_BYTES - 1;
							// A 1024x768 image gives ceil(sqrt(786432 / 262144)) = 2; 512x512 or
							// smaller gives 1.
							int decodeScale = calculatePowerOfTwoSampleSize(bmpOptions, -1, DOWNLOAD_MAX_BYTES);
							bmpOptions.inSampleSize = decodeScale;
							// This only affects the log below, since a decodeScale above 1 already
							// rules out the raw path.
							if (decodeScale > 1) downloadScale = responsBody.length / (decodeScale * decodeScale) / COMPRESS_MAX_BYTES - 1;
							LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 101), StringDecoder.decodeString(new byte[]{}, 98) + formatByteSize(responsBody.length));
							if (downloadScale > 1) LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 185), StringCodec.decodeString(new byte[]{}, 188) + bmpOptions.inSampleSize);
							bmpOptions.inJustDecodeBounds = false;

							// Raw path: e.g. a 40 KB body at 400x400 gives downloadScale -1 and
							// decodeScale 1, so the bytes are stored as received.
							if (decodeScale < 2 && downloadScale < 0)
							{
								// 图片较小, 原始数据直接写入磁盘缓存
								LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 217), StringDecoder.decodeString(new byte[]{}, 227));
								writeToDisk(context, url, responsBody);
								String log_disk = StringDecoder.decodeString(new byte[]{}, 235) + filePathCache.get(url);
								LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 101), log_disk);
								File file = new File(filePathCache.get(url));
								String log_size_0 = file.exists() + StringDecoder.decodeString(new byte[]{}, 113) + filePathCache.get(url) + StringCodec.decodeString(new byte[]{}, 113) + file.getTotalSpace();
								LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 198), log_size_0);
								if (BitmapFactory.decodeFile(filePathCache.get(url)) == null)
								{
									LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 167), StringDecoder.decodeString(new byte[]{}, 78));
									decodeBitmap(responsBody);
								}
								ByteArrayInputStream bitmapStream = new ByteArrayInputStream(responsBody);
								Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream);
								bitmapStream.close();
								if (bitmap != null)
								{
									deliverSuccess(ImageLoader2.this, url, bitmap);
									return;
								}
								// 本地解码失败时改用图片库重新加载
								Future future = Glide.with(context).asBitmap().load(url).submit();
								Bitmap fallbackBitmap = null;
								try
								{
									// get() blocks this OkHttp callback thread until Glide has
									// loaded the original, unencoded url.
									fallbackBitmap = (Bitmap) future.get();
								} catch (Throwable e)
								{
									e.printStackTrace();
								}
								if (fallbackBitmap != null)
								{
									deliverSuccess(ImageLoader2.this, url, fallbackBitmap);
									return;
								}
							} else
							{
								ByteArrayInputStream bitmapStream = new ByteArrayInputStream(responsBody);
								// Decoded at inSampleSize, so a 2048x2048 image arrives as
								// 512x512.
								Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream, null, bmpOptions);
								bitmapStream.close();
								if (bitmap != null)
								{
									LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 140), StringDecoder.decodeString(new byte[]{}, 221));
									// Stores the re-encoded bytes; the listeners still receive
									// this decoded bitmap.
									compressBitmap(ImageLoader2.this, context, 90, url, bitmap);
									if (bitmap != null)
									{
										deliverSuccess(ImageLoader2.this, url, bitmap);
										return;
									}
								}
							}
							// Reached when no decode attempt on this path produced a bitmap.
							notifyLoadFailed(ImageLoader2.this, url, StringCodec.decodeString(new byte[]{}, 95));
						} catch (Throwable e)
						{
							e.printStackTrace();
							// Any throwable while reading, decoding or storing still fails every
							// waiting listener, so the pending entry is cleared.
							notifyLoadFailed(ImageLoader2.this, url, StringDecoder.decodeString(new byte[]{}, 244) + e.getMessage());
						}
					}
				});
			} catch (Throwable e)
			{
				// Reached when building the request throws, for example when OkHttp rejects the
				// url.
				notifyLoadFailed(ImageLoader2.this, url, StringDecoder.decodeString(new byte[]{}, 224) + e.getMessage());
			}
		}
	}

	public void loadImage(Context context, String url, ImageLoadListener listener)
	{
		loadImageWithSize(context, url, 2, listener);
	}

	/**
	 * These static bridges take the instance explicitly; the inner callbacks and DiskLoadTask use
	 * several of them to reach private members.
	 */
	public static void notifyLoadFailed(ImageLoader2 imageLoader2, String url, String message)
	{
		imageLoader2.dispatchLoadFailed(url, message);
	}

	public static void saveToDisk(ImageLoader2 imageLoader2, Context context, String url, byte[] responsBody)
	{
		imageLoader2.writeToDisk(context, url, responsBody);
	}

	public static void clearPending(ImageLoader2 imageLoader2, String url)
	{
		imageLoader2.removePending(url);
	}

	public static LruCache<String, String> getFilePathCache(ImageLoader2 imageLoader2)
	{
		return imageLoader2.filePathCache;
	}

	public static ConcurrentHashMap getPendingCallbacks(ImageLoader2 imageLoader2)
	{
		return imageLoader2.pendingCallbacks;
	}

	/**
	 * The dispatch takes over model and recycles it once the listeners have their copies.
	 */
	public static void deliverSuccess(ImageLoader2 imageLoader2, String url, Bitmap model)
	{
		imageLoader2.dispatchLoadSuccess(url, model);
	}

	/**
	 * i is the starting quality; the JPEG loop runs only when it is 90.
	 */
	public static Bitmap compressBitmap(ImageLoader2 imageLoader2, Context context, int i, String url, Bitmap result)
	{
		return imageLoader2.encodeBitmap(context, i, url, result);
	}
}
