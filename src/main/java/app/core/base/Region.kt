package app.core.base

/** The shop's market region, as named in the region setting. */
enum class Region {
    Tw, Px, My;

    companion object {
        /**
         * Matches names without regard to case. Null or an unknown name throws
         * NoSuchElementException.
         */
        fun from(value: String?): Region = values().first { it.name.equals(value, true) }
    }
}
