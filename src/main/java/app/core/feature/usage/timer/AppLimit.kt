package app.core.feature.usage.timer

/** The usage limits a tracker fetches (none of its callers reads a field yet). */
class AppLimit
