/*
 * Fans out messages handled by a single main-looper Handler to every registered MessageListener.
 * Listeners are added, removed and counted under the instance lock; handleMessage, run on the main
 * thread, passes each message to a snapshot of the listeners, or logs an error when none are
 * registered.
 */
package app.log.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mv.bl.StringDecoder;

import java.util.Objects;
import java.util.Vector;

public class MessageDispatcher extends Handler {
    private static final String TAG = MessageDispatcher.class.getSimpleName();

    /**
     * Holder idiom: INSTANCE is created when Holder is first loaded, so class initialization makes
     * creation lazy and thread-safe.
     */
    public static class Holder {

        private final static MessageDispatcher INSTANCE = new MessageDispatcher();

        private Holder() {
        }

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    // List of listeners.
    private Vector<MessageListener> listeners = new Vector<>();

    public static MessageDispatcher getInstance() {
        return Holder.getInstance();
    }

    private MessageDispatcher() {
        super(Looper.getMainLooper());

        Log.e(TAG, StringDecoder.decode(new byte[]{}, 56));
    }

    // Clear the list of listeners.
    public synchronized void clearListeners() {
        listeners.clear();
    }

    // Adds a message listener.
    public synchronized void addListener(MessageListener listener) {
        Objects.requireNonNull(listener);
        // Duplicates are ignored, so a listener is notified at most once per message.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized int listenerCount() {
        return listeners.size();
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);
    }

    // Notifies the listeners of the given message.
    private void notifyListeners(Message message) {
        // Iterating over an array copy lets listeners add or remove listeners inside handleMsg
        // without affecting this pass; the reverse loop notifies the most recently added listener
        // first.
        Object ol[] = listeners.toArray();
        for (int i = ol.length - 1; i >= 0; --i) {
            (((MessageListener) ol[i])).handleMsg(message);
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (listenerCount() > 0) {
            notifyListeners(message);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 117));
        }
    }

    public interface MessageListener {
        /**
         * 此方法运行在主线程中
         *
         * @param msg msg
         */
        void handleMsg(Message msg);
    }
}
