package app.core.data.model

/** A way to pay with points (and cash), as the option picker lists it. */
class PointsPayProperty(val title: String)
