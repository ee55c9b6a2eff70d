package app.binding.core.feature.live;

/** The service type LiveDataService is registered under (its callers call no member of it). */
public interface AdParamListener {
}
