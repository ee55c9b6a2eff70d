/*
 * Pairs an integer index with a text label as one immutable value.
 */
package app.home.card

data class LabeledIndex(
    val index: Int,
    val label: String
)
