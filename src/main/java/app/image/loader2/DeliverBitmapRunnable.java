/*
 * Carries a bitmap decoded from disk to the UiThread handler, where run passes it to the task's
 * listener under the task's key and swallows any listener exception.
 */
package app.image.loader2;

import android.graphics.Bitmap;

public class DeliverBitmapRunnable implements Runnable
{
	public final DiskLoadTask diskLoadTask;
	public final Bitmap bitmap;

	public DeliverBitmapRunnable(DiskLoadTask diskLoadTask, Bitmap bitmap)
	{
		this.diskLoadTask = diskLoadTask;
		this.bitmap = bitmap;
	}

	@Override
	public void run()
	{
		try
		{
			diskLoadTask.listener.onLoadSuccess(diskLoadTask.key, bitmap);
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
}
