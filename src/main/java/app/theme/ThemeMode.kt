package app.theme

import androidx.appcompat.app.AppCompatDelegate

/** The app's theme modes by their [value]: the first three are AppCompat's night modes, the others numbered after them. */
enum class ThemeMode(val value: Int) {
    DEFAULT(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    THEME_4(4),
    THEME_5(5),
    THEME_6(6),
    THEME_7(7),
    THEME_8(8),
    THEME_9(9),
    THEME_10(10)
}
