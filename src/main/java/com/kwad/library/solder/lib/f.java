package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.text.decode.StringDecoder;
import app.databinding3.Logger2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.ak;
import com.kwad.sdk.utils.w;
import com.mv.bl.TextDecoder;

import java.io.File;

public final class f implements com.kwad.library.solder.lib.a.f {

	private final Context mContext;
	private com.kwad.library.solder.lib.a.f.a anR;

    public f(Context context) {
		this.mContext = context.getApplicationContext();
	}

	@Override
	public com.kwad.library.solder.lib.a.f a(com.kwad.library.solder.lib.a.f.a callback) {
		anR = callback;
		return this;
	}

	@Override
	public boolean k(@NonNull com.kwad.library.solder.lib.a.e task) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 68)).append(task.zq());

		//通知开始安装
		task.bK(TextDecoder.decode(new byte[]{}, 174));
		e(task);

		if (task.zr()) {
			task.zm().zc().bC(task.zq());
		}

		//检查取消
		if (task.isCanceled()) {
			f(task);
			return false;
		}

		try {
			task.zm().zc().yX();
		} catch (Throwable e) {
			a_2.e(StringDecoder.decodeString(new byte[]{}, 77), e);
			a(task, new PluginError.UpdateError(e, 2005));
			return false;
		}

		File file;
		if (task.zv()) {
			try {
				file = task.zm().zc().d(task.zw(), false);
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
				w.a(mContext, task.zw(), file);
				task.bL(file.getAbsolutePath());
				task.bO(3);
				l(task);
			} catch (Throwable e) {
				a_2.e(StringDecoder.decodeString(new byte[]{}, 255), e);
				a(task, new PluginError.UpdateError(e, 2004));
			}
		} else {
			//远程下载
			new StringBuilder(StringDecoder.decodeString(new byte[]{}, 9)).append(task.zq())
					.append(StringDecoder.decodeString(new byte[]{}, 169)).append(task.getDownloadUrl());
			try {
				file = task.zm().zc().d(task.getDownloadUrl(), task.zm().yZ().zI());
			} catch (Throwable e) {
				a_2.e(StringDecoder.decodeString(new byte[]{}, 62),
						new StringBuilder(TextDecoder.decode(new byte[]{}, 187)).append(e.getLocalizedMessage()).toString());
				a(task, new PluginError.UpdateError(e, 2003));
				return false;
			}

			//文件摘要与预期一致，直接视为安装完成
			if (task.zx() != null && file.exists() &&
					TextUtils.equals(ak.ab(file), task.zx())) {
				task.bL(file.getAbsolutePath());
				task.bO(4);
				l(task);
				return true;
			}

			try {
				if (false) {
					throw (PluginError.CancelError) null;
				}
				//分发文件
				a(task, file);
				task.bL(file.getAbsolutePath());
				task.bO(4);
				l(task);
			} catch (PluginError.UpdateError e) {
				a_2.e(StringDecoder.decodeString(new byte[]{}, 44),
						new StringBuilder(TextDecoder.decode(new byte[]{}, 55)).append(e.getLocalizedMessage()).toString());
				task.j(e);
				a(task, e);
				return false;
			} catch (PluginError.CancelError e) {
				f(task);
				return false;
			}
		}

		return true;
	}

	private void a(com.kwad.library.solder.lib.a.e task, File file) throws PluginError.UpdateError {
		long time = System.currentTimeMillis();
		Logger2.LogManager.logDebug(TextDecoder.decode(new byte[]{}, 81),
				new StringBuilder(TextDecoder.decode(new byte[]{}, 243)).append(task.zq()).toString());
		if (anR == null) {
			throw new PluginError.UpdateError(StringDecoder.decodeString(new byte[]{}, 201), 2008);
		}
		anR.a(task, file);
		long cost = System.currentTimeMillis() - time;
		Logger2.LogManager.logInfoTagged(StringDecoder.decodeString(new byte[]{}, 26),
				new StringBuilder(StringDecoder.decodeString(new byte[]{}, 192)).append(task.zq())
						.append(TextDecoder.decode(new byte[]{}, 168)).append(cost).toString());
	}

	private static void e(com.kwad.library.solder.lib.a.e task) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 142)).append(task.getState());
		task.zm().zd().o(task);
	}

	private static void f(com.kwad.library.solder.lib.a.e task) {
		new StringBuilder(TextDecoder.decode(new byte[]{}, 118)).append(task.getState());
		task.bO(0);
		task.zm().zd().n(task);
	}

	private static void a(com.kwad.library.solder.lib.a.e task, PluginError.UpdateError error) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 31)).append(task.getState());
		task.bO(1);
		task.j(error);
		task.zm().zd().c(task, error);
	}

	private static void l(com.kwad.library.solder.lib.a.e task) {
		new StringBuilder(StringDecoder.decodeString(new byte[]{}, 190)).append(task.getState());
		task.zm().zd().p(task);
	}
}
