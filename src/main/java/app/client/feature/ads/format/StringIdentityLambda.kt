/*
 * Returns the given String itself as a CharSequence, with no copying or formatting.
 */
package app.client.feature.ads.format

object StringIdentityLambda: (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return p1
    }
}
