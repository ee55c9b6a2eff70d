package app.sdk.remote.binding.config.model

/**
 * 配置字段的短键：SerializedFieldNamer 经 Resolver 把它换成 JSON 里的字段名
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AppInfo(val value: String)
