package app.ui.model.measure

/** Kinds of measure; a [Measure] holds an amount of one [MeasureValue]. */
object Measurement {
    interface MeasureValue
}
