package binding.model

/** The app config that ConfigApi.fetchAppConfig answers with (its fields are read where the app applies it). */
class AppConfig
