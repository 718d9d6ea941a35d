/*
 * A fixed set of three states, and each step is in exactly one of them.
 */
package id

/** How the stepper draws one step: done, the current one, or still to come. */
enum class StepState {
    Competed,
    OnProgress,
    NotCompeted,
}
