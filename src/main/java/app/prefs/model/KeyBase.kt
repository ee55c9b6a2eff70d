package app.prefs.model

/** 媒体页面的类别：视频（EmptyKey）与图片（NullKey） */
sealed class KeyBase {
    object EmptyKey : KeyBase()

    object NullKey : KeyBase()
}
