package app.sdk.core.settings

/** SDK 的设置，随 SdkController 按需取用 */
object Settings
