/*
 * ARouter provider contract for a playlist. It exposes the track count, names, queue and current
 * track, selection by id, shuffle and clearing, the playing state, status and title, a listener,
 * and the current index as observable LiveData.
 */
package app.feature.core.common.playlist;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.base.core.ui.common.listener.PlaylistListener;

import java.util.List;

public interface PlaylistProvider extends IProvider {

    int getTrackCount();

    void selectTrack(String trackId);

    void clearPlaylist();

    List<String> getTrackNames();

    String getCurrentTrack();

    void setListener(PlaylistListener listener);

    LiveData<Integer> getTrackIndex();

    boolean isPlaying();

    String getStatus();

    void shuffle();
    List<String> getQueue();

    String getTitle();
}
