package app.home.card

/**
 * Immutable holder for one item's icon resource id and three display strings.
 */
data class ConsentItemData(
    val iconRes: Int,
    val title: String,
    val summary: String,
    val caption: String
)
