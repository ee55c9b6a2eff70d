/*
 * ARouter provider that registers tick listeners, exposes a mutable busy flag, sets a millisecond
 * range and loads a duration.
 */
package app.feature.core.common.state;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

public interface StateProvider extends IProvider {

    void registerTickListener(TickListener listener);

    MutableLiveData<Boolean> getBusyFlag();

    /**
     * Suspending call seen from Java: the Long arrives through the continuation, or as the return
     * value when no suspension happens.
     */
    Object loadDuration(Continuation<? super Long> continuation);

    void updateRange(int startMs, int endMs);
}
