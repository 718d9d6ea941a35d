/*
 * A mutable box for one untyped value.
 */
package app.selection

/** A holder whose value is set after it is built; the view model factory hands it on with its value. */
class SelectionHolder {
    /**
     * Null until it is assigned; readers must cast it.
     */
    var value: Any? = null
}
