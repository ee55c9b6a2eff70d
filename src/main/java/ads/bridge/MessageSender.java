package ads.bridge;

import java.util.Map;

/**
 * Sends messages and events to a receiver.
 */
public interface MessageSender {
    /**
     * Send a message
     * @param message The message content to send
     */
    void send(String message);
    
    /**
     * Level, mode and status are plain ints; this interface sets no range or allowed values for
     * them.
     */
    void setLevel(int level);
    
    void setMode(int mode);
    
    void notifyStatus(int status);
    
    /**
     * Report an event with parameters
     * @param eventName The name of the event
     * @param params Event parameters as key-value pairs
     */
    void reportEvent(String eventName, Map<String, String> params);
}
