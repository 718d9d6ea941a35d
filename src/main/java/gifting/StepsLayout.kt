/*
 * jumpToState sets the state with no transition. It then shows each child whose String tag equals
 * the state id's resource entry name and hides the other tagged children; untagged children keep
 * their visibility.
 */
package gifting

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.isVisible

/**
 * The gifting sheet's motion layouts, which have no motion scene: a state is an id, and a child
 * whose tag names a state shows only in that state (the gift's step, the receiver's step).
 */
class StepsLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {

    override fun jumpToState(id: Int) {
        setState(id, -1, -1)
        val name = resources.getResourceEntryName(id)
        children.forEach { child -> (child.tag as? String)?.let { child.isVisible = it == name } }
    }
}
