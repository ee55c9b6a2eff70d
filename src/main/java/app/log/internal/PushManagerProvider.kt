package app.log.internal

/** Hands out the push manager behind [PushApi.instance]. */
internal object PushManagerProvider {

    fun provide(): PushManager = PushManager
}
