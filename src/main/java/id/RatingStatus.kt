package id

/** The rating step under the name the stepper imports it by. */
typealias RatingStatus = steps.RatingStatus
