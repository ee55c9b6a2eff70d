package app.ui.main.common.time

import app.main.core.common.timer.ConfigPrefs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The stored timestamp (ConfigPrefs), read off the main thread. */
object TimeSource {
    fun loadTs(): Single<Long> = Single.fromCallable { ConfigPrefs.INSTANCE.timestamp }.subscribeOn(Schedulers.io())
}
