/*
 * Int callback that ignores its value, because invoke delegates to an empty accept.
 */
package app.client.feature.ads.format

object IntUnitLambdaB : (Int) -> Unit {
    override fun invoke(p1: Int) {
        accept(p1)
    }

    fun accept(t: Int) {
        // No-op.
    }
}
