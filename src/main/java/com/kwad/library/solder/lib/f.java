/*
 * Runs one plugin task through installation and reports the outcome to the task storage's
 * listener: onPreUpdate first, then onCanceled, onFailed or onPostUpdate. install checks for
 * cancellation and free space and gets a cache file from the storage's downloader. It then takes
 * one of two paths. For a built-in PluginConfig, the file is filled through w.a and the task ends
 * in state 3. Otherwise, a cached file whose hash equals the source key is accepted as is, or else
 * the file goes to the Callback given to setCallback, and the task ends in state 4. A failure sets
 * state 1 with an UpdateError code, and a cancel resets the state to 0.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.text.decode.StringDecoder;
import app.databinding3.Logger2;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.w;
import com.mv.bl.TextDecoder;

import java.io.File;

public final class f implements Installer {

	private final Context mContext;
	/**
	 * Used only on the remote path; if it is still null there, dispatch fails with code 2008, so
	 * setCallback must come before install.
	 */
	private Installer.Callback anR;

    public f(Context context) {
		this.mContext = context.getApplicationContext();
	}

	@Override
	public void setCallback(Installer.Callback callback) {
		anR = callback;
	}

	@Override
	public boolean install(@NonNull PluginTask task) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 68)).append(task.getPackageName());

		//通知开始安装
		task.appendLog(TextDecoder.decode(new byte[]{}, 174));
		// Runs before any check, so a task canceled at once still sees onPreUpdate followed by
		// onCanceled.
		e(task);

		if (task.isAllowUpdate()) {
			task.getStorage().getDownloader().deleteFileByName(task.getPackageName());
		}

		//检查取消
		if (task.isCanceled()) {
			f(task);
			return false;
		}

		try {
			// Fails with code 2005 before any cache file is created.
			task.getStorage().getDownloader().checkFreeSpace();
		} catch (Throwable e) {
			SolderLog.e(StringDecoder.decodeString(new byte[]{}, 77), e);
			a(task, new PluginError.UpdateError(e, 2005));
			return false;
		}

		File file;
		if (task.getConfig() instanceof PluginConfig && ((PluginConfig) task.getConfig()).builtIn) {
			try {
				// Built-in configs pass false here, while remote downloads pass the executor's
				// isUpdateEnabled flag.
				file = task.getStorage().getDownloader().createCacheFile(task.getDownloadUrl(), false);
			} catch (Throwable e) {
				new StringBuilder(TextDecoder.decode(new byte[]{}, 27)).append(e.getLocalizedMessage());
				a(task, new PluginError.UpdateError(e, 2003));
				return false;
			}

			//再检查一次取消
			if (task.isCanceled()) {
				f(task);
				return false;
			}

			try {
				w.a(mContext, task.getDownloadUrl(), file);
				task.setUrl(file.getAbsolutePath());
				// Built-in installs finish in state 3 and remote ones in state 4, so listeners can
				// tell the two paths apart by state.
				task.setState(3);
				l(task);
			} catch (Throwable e) {
				SolderLog.e(StringDecoder.decodeString(new byte[]{}, 255), e);
				a(task, new PluginError.UpdateError(e, 2004));
				return false;
			}
		} else {
			//远程下载
			new StringBuilder(StringDecoder.decodeString(new byte[]{}, 9)).append(task.getPackageName())
					.append(StringDecoder.decodeString(new byte[]{}, 169)).append(task.getDownloadUrl());
			try {
				file = task.getStorage().getDownloader().createCacheFile(task.getDownloadUrl(), task.getStorage().getExecutor().isUpdateEnabled());
			} catch (Throwable e) {
				SolderLog.e(StringDecoder.decodeString(new byte[]{}, 62),
						new StringBuilder(TextDecoder.decode(new byte[]{}, 187)).append(e.getLocalizedMessage()).toString());
				a(task, new PluginError.UpdateError(e, 2003));
				return false;
			}

			//文件摘要与预期一致，直接视为安装完成
			if (task.getSourceKey() != null && file.exists() &&
					TextUtils.equals(HashUtils.getFileHash(file.getPath()), task.getSourceKey())) {
				// Reusing the cached file reports the same state 4 and onPostUpdate as a fresh
				// dispatch. A null source key never takes this shortcut.
				task.setUrl(file.getAbsolutePath());
				task.setState(4);
				l(task);
				return true;
			}

			try {
				if (false) {
					throw (PluginError.CancelError) null;
				}
				//分发文件
				a(task, file);
				task.setUrl(file.getAbsolutePath());
				task.setState(4);
				l(task);
			} catch (PluginError.UpdateError e) {
				SolderLog.e(StringDecoder.decodeString(new byte[]{}, 44),
						new StringBuilder(TextDecoder.decode(new byte[]{}, 55)).append(e.getLocalizedMessage()).toString());
				// The same error is set again inside a(task, e), together with state 1.
				task.setError(e);
				a(task, e);
				return false;
			} catch (PluginError.CancelError e) {
				f(task);
				return false;
			}
		}

		return true;
	}

	/**
	 * Hands the file to the callback and logs how many milliseconds dispatchFile took.
	 */
	private void a(PluginTask task, File file) throws PluginError.UpdateError {
		long time = System.currentTimeMillis();
		Logger2.LogManager.logDebug(TextDecoder.decode(new byte[]{}, 81),
				new StringBuilder(TextDecoder.decode(new byte[]{}, 243)).append(task.getPackageName()).toString());
		if (anR == null) {
			throw new PluginError.UpdateError(StringDecoder.decodeString(new byte[]{}, 201), 2008);
		}
		anR.dispatchFile(task, file);
		long cost = System.currentTimeMillis() - time;
		app.logging.facade.LogManager.logInfoTagged(StringDecoder.decodeString(new byte[]{}, 26),
				new StringBuilder(StringDecoder.decodeString(new byte[]{}, 192)).append(task.getPackageName())
						.append(TextDecoder.decode(new byte[]{}, 168)).append(cost).toString());
	}

	private static void e(PluginTask task) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 142)).append(task.getState());
		task.getStorage().getListener().onPreUpdate(task);
	}

	private static void f(PluginTask task) {
		new StringBuilder(TextDecoder.decode(new byte[]{}, 118)).append(task.getState());
		// State is reset to 0 before onCanceled, so the listener sees the task as idle.
		task.setState(0);
		task.getStorage().getListener().onCanceled(task);
	}

	private static void a(PluginTask task, PluginError.UpdateError error) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 31)).append(task.getState());
		// State and error are set before onFailed, so the listener can read both from the task.
		task.setState(1);
		task.setError(error);
		task.getStorage().getListener().onFailed(task, error);
	}

	private static void l(PluginTask task) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 190)).append(task.getState());
		// Leaves the state as the caller set it, which is 3 or 4 depending on the install path.
		task.getStorage().getListener().onPostUpdate(task);
	}
}
