package app.client.feature.ads.format

/**
 * Passes a String through unchanged, usable as a CharSequence function value.
 */
object TextToCharSequence : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return value
    }
}
