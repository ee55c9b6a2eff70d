package app.config.source.holder

import app.resource.AppInfoProvider

import java.util.concurrent.atomic.AtomicReference

object ConfigHolder {
    private val sourceRef = AtomicReference<AppInfoProvider>()

    // Only the first source that is set is kept
    fun trySetSource(source: AppInfoProvider): Boolean {
        return sourceRef.compareAndSet(null, source)
    }

    fun getSource(): AppInfoProvider {
        return sourceRef.get()
    }
}
