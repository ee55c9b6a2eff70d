/*
 * Keeps one process-wide result and a set of listeners, and turns each result into a success or
 * failure call on every listener. notifyResult stores the result and fans it out. registerCallback
 * adds a listener once and then replays the stored result, so a late registrant still hears the
 * last outcome.
 */
package app.pay;

import app.model2.FragmentBase;
import app.listener.StringCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class AdInfo2 {

    private static AdInfo2 instance;
    private FragmentBase lastResult; // 记录最后的结果
    private CopyOnWriteArrayList<StringCallback.ActionListener> callbacks = new CopyOnWriteArrayList<>();

    private AdInfo2() {
    }

    public static AdInfo2 getInstance() {
        if (instance == null) {
            synchronized (AdInfo2.class) {
                if (instance == null) {
                    instance = new AdInfo2();
                }
            }
        }
        return instance;
    }

    public void notifyResult(FragmentBase model) {
        if (model == null) return;
        lastResult = model;
        // The copy-on-write list lets listeners register while this loop runs without a
        // ConcurrentModificationException.
        for (StringCallback.ActionListener odc : callbacks) {
            if (odc != null) {
                // A count of 0 or 2 is success; any other count, e.g. 1, reports failure with code
                // -1 and the model's label.
                if (model.count == 0 || model.count == 2) {
                    odc.onSuccess();
                } else {
                    odc.onFailure(-1, model.label);
                }
            }
        }
    }

    public void registerCallback(StringCallback.ActionListener callback) {
        if (callback == null) return;
        if (!callbacks.contains(callback)) {
            //add callback if not exists
            callbacks.add(callback);
        }
        // Replays to every registered listener, not only the new one; does nothing while no result
        // is stored, since notifyResult ignores null.
        notifyResult(lastResult);
    }

    /**
     * Stores without notifying; listeners hear it on the next registerCallback.
     */
    public void setLastResult(FragmentBase lastResult) {
        this.lastResult = lastResult;
    }
}
