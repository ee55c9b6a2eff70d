package binding.model

/** One rule of RankConfig.delayRank: a rank pair and the delay for it. */
class RetryRule {
    var rank: String = ""
    var delay: String = ""
}
