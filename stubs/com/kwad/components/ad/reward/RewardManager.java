// Stand-in for the Kuaishou ad SDK (not part of this source): the hub of a reward ad's playable page: who
// opens and closes it and who shows around it.
package com.kwad.components.ad.reward;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableSourceListener;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.core.playable.PlayableSource;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();
    private final List<PlayableStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<PlayableSourceListener> sourceListeners = new CopyOnWriteArrayList<>();
    private final List<PlayableListener> playableListeners = new CopyOnWriteArrayList<>();
    private WeakReference<RewardPresenterContext> current = new WeakReference<>(null);

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    void setCurrent(RewardPresenterContext context) {
        current = new WeakReference<>(context);
    }

    public void addPlayableStateListener(PlayableStateListener listener) {
        stateListeners.add(listener);
    }

    public void removePlayableStateListener(PlayableStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addPlayableSourceListener(PlayableSourceListener listener) {
        sourceListeners.add(listener);
    }

    public void removePlayableSourceListener(PlayableSourceListener listener) {
        sourceListeners.remove(listener);
    }

    public void addPlayableListener(PlayableListener listener) {
        playableListeners.add(listener);
    }

    public void removePlayableListener(PlayableListener listener) {
        playableListeners.remove(listener);
    }

    // a source asks to open the playable page
    public void notifySource(PlayableSource source) {
        for (PlayableStateListener listener : stateListeners) {
            listener.onPlayableSource(source, null);
        }
        for (PlayableSourceListener listener : sourceListeners) {
            listener.onSourceChanged(source, null);
        }
    }

    // the playable page opened for a source
    public void notifySourceClosed(PlayableSource source) {
        for (PlayableStateListener listener : stateListeners) {
            listener.hideContainer();
        }
        for (PlayableListener listener : playableListeners) {
            listener.onPlayableShow(source, null);
        }
    }

    public void closePlayable() {
        for (PlayableSourceListener listener : sourceListeners) {
            listener.onSourceCleared();
        }
        for (PlayableStateListener listener : stateListeners) {
            listener.showContainer();
        }
        for (PlayableListener listener : playableListeners) {
            listener.onPlayableClose();
        }
    }

    public void notifyPlayEnd() {
        RewardPresenterContext context = current.get();
        if (context != null) {
            context.notifyPlayEnd();
        }
    }
}
