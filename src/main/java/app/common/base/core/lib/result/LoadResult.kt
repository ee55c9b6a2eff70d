package app.common.base.core.lib.result

/** The state of a value being loaded: done with its value, still loading with a progress value, or failed with a message. */
sealed class LoadResult<T>(val value: T?) {
    class Success<T>(value: T) : LoadResult<T>(value)
    class Progress<T>(value: T) : LoadResult<T>(value)
    class Error<T>(val message: String, value: T? = null) : LoadResult<T>(value)
}
