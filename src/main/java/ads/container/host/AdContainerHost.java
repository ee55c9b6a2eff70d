package ads.container.host;

public interface AdContainerHost {
    /**
     * @param callbacks Callbacks of the hosting side
     * @return true if the host handled it, false otherwise
     */
    boolean handleAd(AdHostCallbacks callbacks);
    
    /**
     * Distinct from AdHostCallbacks.close, which belongs to the hosting side.
     */
    void close();
}
