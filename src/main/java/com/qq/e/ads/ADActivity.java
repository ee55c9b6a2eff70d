/*
 * Hosts an activity whose behavior comes from a delegate object built by a factory. During
 * onCreate, createActivityDelegate reads two string extras from the launching intent. If both are
 * present and the manager's d() check passes, it asks the factory for a delegate by class name;
 * without a delegate the activity finishes itself. Each setContentView overload first rebuilds the
 * root layout through initLayout and then places the given content in contentContainer. Lifecycle
 * callbacks reach the delegate only when it exists, some before and some after the superclass
 * call.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mv.bl.StringDecoder;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import stringguard.runtime.common.codec.core.StringCipher;

public class ADActivity extends Activity {
	/**
	 * Set only by createActivityDelegate, and stays null when the factory, extras or readiness
	 * check fail; every forwarding callback checks it for null.
	 */
	public ACTD activityDelegate;
	/**
	 * Replaced on each initLayout call, so content added by an earlier setContentView is dropped
	 * along with the old root.
	 */
	public FrameLayout contentContainer;
	public static final String NOTCH_CONTAINER_TAG = StringCipher
			.decode(
					new byte[] {},
					205);

	@Override
	public void setContentView(int id) {
		initLayout();
		LayoutInflater.from(this).inflate(id, contentContainer, true);
	}
 
	@Override
	public void setContentView(View view) {
		initLayout();
		contentContainer.addView(view);
	}

	@Override
	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams params) {
		initLayout();
		contentContainer.addView(view, params);
	}

	public final void createActivityDelegate() {
		String activityDelegateClassName = null;
		try {
			POFactory factory = a.b().c().getPOFactory();
			if (factory == null) {
				return;
			}
			Intent i = getIntent();
			// The class loader is set before getExtras so that parcelled extras are unpacked with
			// the factory's class loader.
			i.setExtrasClassLoader(factory.getClass().getClassLoader());
			Bundle bundle = i.getExtras();
			if (bundle == null) {
				return;
			}
			activityDelegateClassName = bundle.getString(StringDecoder
					.decodeString(new byte[] {}, 200));
			String pluginPath = bundle.getString(StringCipher.decode(
					new byte[] {}, 64));
			// Both values must be non-empty, but only the class name is passed on to the factory;
			// the path is only checked.
			if (TextUtils.isEmpty(activityDelegateClassName)
					|| TextUtils.isEmpty(pluginPath)) {
				return;
			}
			// When d() is false no delegate is requested, activityDelegate stays null, and
			// onCreate then finishes the activity.
			if (a.b().d()) {
				activityDelegate = factory
						.getActivityDelegate(activityDelegateClassName, this);
				if (activityDelegate == null) {
					GDTLogger
							.e(StringDecoder
									.decodeString(
											new byte[] {},
											38)
									+ activityDelegateClassName
									+ StringCipher
											.decode(
													new byte[] {},
													100));
				}
			}
		} catch (Throwable e) {
			// Any failure, such as a null intent or a factory error, is logged with the class name
			// read so far, which may still be null.
			GDTLogger.e(StringCipher.decode(new byte[] {}, 41)
					+ activityDelegateClassName
					+ StringDecoder.decodeString(new byte[] {}, 135), e);
		}
	}

	// Root layout: a notch container on top, the content container below it
	public final void initLayout() {
		LinearLayout rootContainer = new LinearLayout(this);
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the tagged strip is only as tall as its
		// children and the content container matches the parent.
		rootContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		rootContainer.setOrientation(LinearLayout.VERTICAL);
		// The superclass method is called because this class's own setContentView overloads call
		// initLayout and would recurse.
		super.setContentView(rootContainer);
		FrameLayout disposableNotchContainer = new FrameLayout(this);
		// The tag lets other code find this strip by tag lookup instead of holding a reference to
		// it.
		disposableNotchContainer.setTag(StringCipher.decode(new byte[] {}, 95));
		disposableNotchContainer.setLayoutParams(new LinearLayout.LayoutParams(
				-1, -2));
		rootContainer.addView(disposableNotchContainer);
		contentContainer = new FrameLayout(this);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(-1, -1);
		contentContainer.setLayoutParams(lps);
		rootContainer.addView(contentContainer);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityDelegate != null) {
			activityDelegate.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Super is never called, so the delegate alone decides what back does, and with no
		// delegate back is ignored.
		if (activityDelegate != null) {
			activityDelegate.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (activityDelegate != null) {
			activityDelegate.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The delegate is built before super.onCreate so that onBeforeCreate runs first; if none
		// is made, finish() is requested but creation still completes.
		createActivityDelegate();
		if (activityDelegate != null) {
			activityDelegate.onBeforeCreate(savedInstanceState);
		} else {
			try {
				finish();
			} catch (Throwable e) {
				GDTLogger
						.e(StringCipher.decode(new byte[] {}, 145),
								e);
			}
		}
		// A failing super.onCreate is caught, reported to the plugin helper and logged, so
		// onAfterCreate still runs.
		try {
			super.onCreate(savedInstanceState);
		} catch (Throwable e) {
			com.qq.e.comm.managers.plugin.a
					.a(e,
							StringCipher.decode(new byte[] {}, 243));
			GDTLogger.e(StringDecoder.decodeString(
					new byte[] {}, 122), e);
		}
		if (activityDelegate != null) {
			activityDelegate.onAfterCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (activityDelegate != null) {
			activityDelegate.onDestroy();
		}
	}

	@Override
	public void onPause() {
		// The delegate is paused before super here, and onStop does the same, whereas resume,
		// destroy and configuration changes run super first.
		if (activityDelegate != null) {
			activityDelegate.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (activityDelegate != null) {
			activityDelegate.onResume();
		}
	}

	@Override
	public void onStop() {
		if (activityDelegate != null) {
			activityDelegate.onStop();
		}
		super.onStop();
	}

}
