package app.filters

/** This value in [unit] as pixels; the receiver form of applyDimension. */
fun Float.applyDimension(unit: DimensionUnit): Float = applyDimension(this, unit)
