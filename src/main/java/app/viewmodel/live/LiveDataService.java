/*
 * DRouter service registered as an AdParamListener with cache set to 2; its constructor creates
 * three MutableLiveData instances without storing any.
 */
package app.viewmodel.live;

import androidx.lifecycle.MutableLiveData;

import com.didi.drouter.annotation.Service;

import app.binding.core.feature.live.AdParamListener;

@Service(function = AdParamListener.class, cache = 2)
public final class LiveDataService implements AdParamListener {

    public LiveDataService() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
