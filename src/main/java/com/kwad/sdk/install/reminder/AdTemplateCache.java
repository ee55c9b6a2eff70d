/*
 * Keeps a process-wide stack of ad templates and mirrors it into one serialized file in the SDK
 * cache directory. init loads that file once in the background, drops templates whose download
 * file is missing or older than seven days, and writes the survivors back. addTemplateAsync and
 * removeTemplateAsync change the stack on a worker task and rewrite the whole file each time.
 * pollValidTemplate searches from the newest entry for a template still worth offering for
 * install, and leaves the stack unchanged.
 */
package com.kwad.sdk.install.reminder;

import android.content.Context;

import com.kwad.components.core.exception.ExceptionReporter;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.download.DownloadUtils;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.install.reminder.record.RecordStore;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.InstallUtils;
import com.kwad.sdk.utils.PrefsReader;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.StringCipher;

import app.codec.strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class AdTemplateCache
{
	/**
	 * Set on the first init call before its task runs, so a later init does nothing even if
	 * loading failed or was skipped.
	 */
	private boolean mHasInit;
	private File cacheFile;
	/**
	 * The top of the stack is the most recently added template; the whole stack is serialized as
	 * one object, so writes succeed only if every AdTemplate in it is serializable.
	 */
	private Stack<AdTemplate> templateStack = new Stack<>();

	/**
	 * volatile lets the double-checked locking in getInstance see a fully built instance without
	 * taking the lock.
	 */
	private static volatile AdTemplateCache sInstance = null;

	private AdTemplateCache() {

	}

	public static AdTemplateCache getInstance() {
		if (sInstance == null) {
			synchronized (AdTemplateCache.class) {
				if (sInstance == null) {
					sInstance = new AdTemplateCache();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Resolves the cache file lazily and memoizes it; creates a missing directory with mkdir (one
	 * level only) and an empty file when absent, and only prints creation failures rather than
	 * throwing.
	 */
	private synchronized File obtainCacheFile() {
		if (cacheFile != null) {
			return cacheFile;
		}
		String path = StorageUtils.getCacheDirPath(ServiceProvider.getContext());
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}
		cacheFile = new File(path + File.separator + StringDecoder.decode(new byte[]{}, 21));
		if (!cacheFile.exists()) {
			try {
				cacheFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cacheFile;
	}


	/**
	 * 从缓存文件加载模板，并清除已过期的模板后重新写回文件。
	 */
	public final synchronized void init(final InitCallback callback) {
		if (mHasInit) {
			return;
		}
		mHasInit = true;
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				try {
					// A switch value of 0, or any existing reminder record, ends loading here,
					// leaving the stack and file untouched and firing no callback.
					if (SdkConfigHelper.getTemplateCacheSwitch() == 0) {
						return;
					}
					if (RecordStore.getCount() > 0) {
						return;
					}
					//需要移除缓存的templateId, key:tpplateId value true
					Map<String, Boolean> removeMap = new HashMap<>();

					ObjectInputStream objectInputStream = null;
					File file = getCacheFile();
					try {
						//文件不存在
						if (!file.exists()) {
							Logger.d(StringCipher.decode(new byte[]{}, 193)
									, StringCipher.decode(new byte[]{}, 70));
						}
						// The deserialized stack replaces the field; an empty newly created file
						// makes the ObjectInputStream constructor throw, which lands in the catch
						// below.
						getTemplateStack().clear();
						objectInputStream = new ObjectInputStream(new FileInputStream(file));
						setTemplateStack((Stack<AdTemplate>) objectInputStream.readObject());
						if (!getTemplateStack().isEmpty()) {
							// Valid entries are popped into tempStack and popped back, which
							// restores their order: for [A,B,C] with C on top and B expired,
							// tempStack becomes [C,A], and refilling gives [A,C].
							Stack<AdTemplate> tempStack = new Stack<>();
							while (!getTemplateStack().isEmpty()) {
								AdTemplate template = getTemplateStack().pop();
								if (template != null) {
									String id = String.valueOf(AdTemplateHelper.getTemplateId(template));
									File templateFile = AdTemplateCache.getTemplateFile(template);
									// Keeps a template only while its download file exists and was
									// modified less than 604800000 ms (seven days) ago; a file
									// touched eight days earlier is dropped.
									if (templateFile != null && templateFile.exists() &&
											templateFile.lastModified() + 604800000L >
											System.currentTimeMillis()) {
										//对于有效的template，提取出来
										tempStack.push(template);
									} else {
										//对于寿命过长的template做标记，等待移除
										removeMap.put(id, true);
									}
								}
							}
							//将有效的template重新放入stack中
							while (!tempStack.isEmpty()) {
								AdTemplate root = tempStack.pop();
								getTemplateStack().push(root);
							}
						}
					} catch (Exception e) {
						Logger.d(StringCipher.decode(new byte[]{}, 32)
								, StringDecoder.decode(new byte[]{}, 112) + e);
						// With a callback, a read failure ends the task here; without one,
						// execution continues and the write step below persists the stack as it
						// now stands.
						if (callback != null) {
							callback.onError();
							return;
						}
					} finally {
						IoUtils.closeQuietly(objectInputStream);
					}

					//将过滤后的stack写回文件
					ObjectOutputStream out = null;
					try {
						// Rewrites the file even when nothing expired, so after a successful run
						// the file matches the filtered stack.
						out = new ObjectOutputStream(new FileOutputStream(file));
						out.writeObject(getTemplateStack());
					} catch (Exception e) {
						Logger.printStackTrace(e);
						if (callback != null) {
							callback.onError();
						}
						return;
					} finally {
						IoUtils.closeQuietly(out);
					}
					//成功初始化
					if (callback != null) {
						callback.onComplete();
					}
				} catch (Throwable e) {
					// Catching Throwable keeps any failure inside the worker task; it is reported
					// instead of propagated.
					ExceptionReporter.reportSdkCaughtException(e);
				}
			}
		});
	}

	//由于会操作模板容器并覆盖写入缓存文件，追加需要加锁
	private synchronized void addAndPersist(AdTemplate template) {
		// Pushes onto the top of the stack before writing; a write failure is only logged, so
		// memory and file can differ afterwards.
		templateStack.add(template);
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(obtainCacheFile()));
			out.writeObject(templateStack);
		} catch (Exception e) {
			Logger.printStackTrace(e);
		} finally {
			IoUtils.closeQuietly(out);
		}
	}

	private synchronized void removeAndPersist(AdTemplate adTemplate) {
		//1.从stackCache中删除cache
		boolean isRemoveOK = false;
		// Matches on template id and removes every entry with that id, not just the first.
		Iterator<AdTemplate> iterator = templateStack.iterator();
		while (iterator.hasNext()) {
			if (AdTemplateHelper.getTemplateId(iterator.next()) ==
					AdTemplateHelper.getTemplateId(adTemplate)) {
				iterator.remove();
				isRemoveOK = true;
			}
		}
		//2.将缓存内容持久化
		if (isRemoveOK) {
			ObjectOutputStream out = null;
			try {
				out = new ObjectOutputStream(new FileOutputStream(cacheFile));
				out.writeObject(templateStack);
			} catch (Exception e) {
				Logger.d(StringDecoder.decode(new byte[]{}, 128)
						, StringDecoder.decode(new byte[]{}, 131) + e);
			} finally {
				IoUtils.closeQuietly(out);
			}
		}
	}

	//异步方式填充模板
	public final void addTemplateAsync(final AdTemplate template) {
		// Null templates are ignored before any task is scheduled.
		if (template == null) {
			return;
		}
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				addAndPersist(template);
			}
		});
	}

	//异步方式移除模板
	public final void removeTemplateAsync(final AdTemplate template) {
		if (template == null) {
			return;
		}
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				removeAndPersist(template);
			}
		});
	}

	private File getCacheFile() {
		return obtainCacheFile();
	}

	private Stack<AdTemplate> getTemplateStack() {
		return templateStack;
	}

	private Stack<AdTemplate> setTemplateStack(Stack<AdTemplate> set) {
		templateStack = set;
		return templateStack;
	}

	/**
	 * 从最近加入的模板开始查找，返回下载文件存在、未超过7天且应用未安装的模板
	 *
	 * @return null or valid template.
	 */
	public final synchronized AdTemplate pollValidTemplate() {
		// Popping from a clone leaves the real stack unchanged; holding the instance lock keeps
		// addAndPersist and removeAndPersist from changing it during the clone.
		Stack<AdTemplate> copyForSearch = (Stack<AdTemplate>) getTemplateStack().clone();
		while (!copyForSearch.isEmpty()) {
			AdTemplate template = copyForSearch.pop();
			if (template == null) {
				continue;
			}
			String packageName = AdTemplateHelper.getAdInfo(template).adBaseInfo.appPackageName;
			Context context = ServiceProvider.getContext();
			File file = getTemplateFile(template);
			// Applies the same seven-day freshness test as init and also requires that the package
			// is not installed; the first match from the top, which is the newest, is returned.
			if (file != null && file.exists() &&
					file.lastModified() + 604800000L > System.currentTimeMillis() &&
					!InstallUtils.isAppInstalled(context, packageName)) {
				return template;
			}
		}
		return null;
	}

	private static File resolveTemplateFile(AdTemplate template) {
		// Returns null when the download path is not a file that PrefsReader.isValidFile accepts,
		// and callers then treat the template as expired.
		String path = DownloadUtils.getDownloadFilePath(AdTemplateHelper.getAdInfo(template));
		File file = new File(path);
		if (PrefsReader.isValidFile(file)) {
			return file;
		}
		return null;

	}

	public static File getTemplateFile(AdTemplate template) {
		return resolveTemplateFile(template);
	}

	public interface InitCallback {
		void onComplete();

		void onError();
	}
}
