/*
 * Launches an activity for a result from any Activity by attaching a headless fragment to it, and
 * routes the result to a callback. startActivityForResult files the callback in a static table
 * under a fresh key, picks a platform or support fragment host, and hands it the intent. When the
 * host is created, its helper starts the activity. When the result arrives, the helper finds the
 * entry by its stored key, invokes the callback, drops the entry and detaches the host. The key is
 * kept in the saved-state bundle, so a recreated host can still find its entry.
 */
package app.media.picker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.mv.bl.StringDecoder;

import app.core.util.text.codec.TextDecoder;
import app.media.picker.log.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultHelper {

    /**
     * Shared source of table keys; incrementAndGet hands out 1, 2, 3 and so on, so concurrent
     * launches get distinct keys.
     */
    public static final AtomicInteger nextRequestCode = new AtomicInteger(0);
    /**
     * Callbacks awaiting a result, keyed by the value from nextRequestCode rather than the
     * caller's request code. The activity is held weakly so that a pending entry does not keep it
     * alive, and entries are removed only in dispatchResult.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, ShareSink.ActivityResultCallback>> pendingResults = new SparseArray<>();

    public final ResultHost host;

    /**
     * Key of this helper's entry in pendingResults. It is set by startActivityForResult before the
     * host is committed, and read back from the bundle after recreation.
     */
    public int requestCode;

    static {
        // Decoded once when the class loads; the results are not used.
        StringDecoder.decodeString(new byte[]{}, 109);
        StringDecoder.decodeString(new byte[]{}, 209);
    }

    public ActivityResultHelper(ResultHost host) {
        this.host = host;
    }

    public final void saveState(Bundle outState) {
        outState.putInt(TextDecoder.decode(new byte[]{}, 12), requestCode);
    }

    /**
     * Called from the host's onCreate. A recreated host has no intent stored, so its startActivity
     * returns at once and only the key is recovered; the activity is not launched a second time.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(TextDecoder.decode(new byte[]{}, 50));
        }

        // On first creation the host still holds the intent given to launch, so this call is where
        // the activity actually starts.
        host.startActivity();
    }

    /**
     * The callback runs even when the receiving activity is not the registered one, for example
     * when the weak reference has been cleared or points at an earlier instance. In that case a
     * warning is also logged.
     */
    public final void dispatchResult(Activity activity, int result, Intent data) {
        Pair<WeakReference<Activity>, ShareSink.ActivityResultCallback> callbackPair = pendingResults.get(requestCode);

        if (null != callbackPair && null != callbackPair.second) {
            Logger.getInstance().log(TextDecoder.decode(new byte[]{}, 34));
            callbackPair.second.onActivityResult(result, data);
        }

        if (null == callbackPair || null == callbackPair.first || callbackPair.first.get() != activity) {
            Logger.getInstance().warn(StringDecoder.decodeString(new byte[]{}, 219));
        }

        Logger.getInstance().log(StringDecoder.decodeString(new byte[]{}, 241), requestCode);
        // Removing the entry ends the request, so a later result with the same key finds nothing
        // and calls no callback.
        pendingResults.remove(requestCode);
        host.remove();
    }

    public final void release() {

    }

    /**
     * The requestCode argument goes unchanged to the framework, while the callback is filed under
     * a separate internal key. For example, on the first call nextRequestCode moves from 0 to 1,
     * so the pair is stored at key 1, and the caller's code, say 42, is what the launched activity
     * receives.
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent,
                                              int requestCode, ShareSink.ActivityResultCallback callback) {

        int storedRequestCode = nextRequestCode.incrementAndGet();
        pendingResults.put(storedRequestCode, new Pair<WeakReference<Activity>, ShareSink.ActivityResultCallback>(
                new WeakReference<>(activity),
                callback
        ));

        boolean isSupportFragment = true;
        ResultHost host;
        // A FragmentActivity gets the androidx host, which is attached through its support
        // fragment manager; any other Activity gets a platform fragment.
        if (activity instanceof FragmentActivity) {
            host = new SupportResultFragment();
        } else {
            host = new NativeResultFragment();
            isSupportFragment = false;
        }

        Logger.getInstance().log(
                StringDecoder.decodeString(new byte[]{}, 12),
                storedRequestCode,
                isSupportFragment
        );

        // This must happen before launch commits the fragment, because onCreate and dispatchResult
        // read the key from the helper.
        host.getHelper().requestCode = storedRequestCode;
        // launch only records the intent and commits the fragment; the activity is started later,
        // from the fragment's onCreate.
        host.launch(activity, intent, requestCode);
    }

    public static void handleActivityResult(ActivityResultHelper helper, Activity activity,
                                            int result, Intent data) {

        helper.dispatchResult(activity, result, data);
    }

    public static void saveInstanceState(ActivityResultHelper helper, Bundle outState) {
        helper.saveState(outState);
    }

    public static void destroy(ActivityResultHelper helper) {
        helper.release();
    }

    /**
     * Implemented by both fragment hosts. launch attaches the host, startActivity fires the stored
     * intent, and remove detaches the host.
     */
    public interface ResultHost {

        void startActivity();

        void launch(Activity activity, Intent intent, int requestCode);

        ActivityResultHelper getHelper();

        void remove();
    }

    public static class NativeResultFragment extends Fragment implements ResultHost {

        public final ActivityResultHelper helper;
        public Intent requestIntent;
        public int requestCode;

        public NativeResultFragment() {

            helper = new ActivityResultHelper(this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

            super.onActivityResult(requestCode, resultCode, data);
            // The framework's request code is not used here; the helper matches the result by its
            // own stored key.
            ActivityResultHelper.handleActivityResult(helper, getActivity(), resultCode, data);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {

            super.onSaveInstanceState(outState);
            ActivityResultHelper.saveInstanceState(helper, outState);
        }

        @Override
        public void onDestroy() {

            super.onDestroy();
            ActivityResultHelper.destroy(helper);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void startActivity() {

            if (null == requestIntent) {
                return;
            }

            // The options bundle is taken from an intent extra and passed on only where the
            // three-argument startActivityForResult exists, from JELLY_BEAN on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Bundle bundle = requestIntent.getBundleExtra(TextDecoder.decode(new byte[]{}, 195));
                startActivityForResult(requestIntent, requestCode, bundle);
            } else {
                startActivityForResult(requestIntent, requestCode);
            }
        }

        @Override
        public void launch(Activity activity, Intent intent, int requestCode) {

            requestIntent = intent;
            this.requestCode = requestCode;

            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            // The fragment has no view and is added by tag only, so that it receives lifecycle and
            // result callbacks.
            transaction.add(this, StringDecoder.decodeString(new byte[]{}, 95));
            transaction.commit();
        }

        @Override
        public ActivityResultHelper getHelper() {

            return helper;
        }

        @Override
        public void remove() {

            FragmentManager manager = getFragmentManager();

            // getFragmentManager returns null once the fragment is detached, and then there is
            // nothing to remove.
            if (null != manager) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }
    }

    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultHost {

        public final ActivityResultHelper helper;
        public Intent requestIntent;
        public int requestCode;

        public SupportResultFragment() {

            helper = new ActivityResultHelper(this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

            super.onActivityResult(requestCode, resultCode, data);
            ActivityResultHelper.handleActivityResult(helper, getActivity(), resultCode, data);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {

            super.onSaveInstanceState(outState);
            ActivityResultHelper.saveInstanceState(helper, outState);
        }

        @Override
        public void onDestroy() {

            super.onDestroy();
            ActivityResultHelper.destroy(helper);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void startActivity() {

            if (null == requestIntent) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Bundle bundle = requestIntent.getBundleExtra(TextDecoder.decode(new byte[]{}, 174));
                startActivityForResult(requestIntent, requestCode, bundle);
            } else {
                startActivityForResult(requestIntent, requestCode);
            }
        }

        @Override
        public void launch(Activity activity, Intent intent, int requestCode) {

            requestIntent = intent;
            this.requestCode = requestCode;

            // This cast holds because startActivityForResult creates this host only for
            // FragmentActivity instances.
            androidx.fragment.app.FragmentManager fragmentManager = ((FragmentActivity) activity)
                    .getSupportFragmentManager();

            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, StringDecoder.decodeString(new byte[]{}, 83));
            transaction.commit();
        }

        @Override
        public ActivityResultHelper getHelper() {

            return helper;
        }

        @Override
        public void remove() {

            androidx.fragment.app.FragmentManager manager = getFragmentManager();

            if (null != manager) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }
    }
}
