/*
 * Picks one of four class pairs by variant (0, 1, 2, or anything else), each paired with Executor.
 * It passes that pair to container.e, casts the result to Executor and wraps it with K_2.f.
 * Negative or larger variants take the last branch.
 */
package app.executors

import Ba.l4_2
import java.util.concurrent.Executor
import uf.K_2
import y7.b_2
import y7.d_2
import z7.c_2
import z7.o_2

class ExecutorFactory(@JvmField val variant: Int) : c_2 {
    override fun i(container: l4_2): Any {
        return when (variant) {
            0 -> K_2.f(container.e(o_2(y7.a_2::class.java, Executor::class.java)) as Executor)
            1 -> K_2.f(container.e(o_2(y7.c_2::class.java, Executor::class.java)) as Executor)
            2 -> K_2.f(container.e(o_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> K_2.f(container.e(o_2(d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    /**
     * Each of the four shared constants fixes one variant, 0 through 3.
     */
    companion object {
        @JvmField
        val blockingExecutor: ExecutorFactory = ExecutorFactory(0)

        @JvmField
        val lightweightExecutor: ExecutorFactory = ExecutorFactory(1)

        @JvmField
        val backgroundExecutor: ExecutorFactory = ExecutorFactory(2)

        @JvmField
        val uiExecutor: ExecutorFactory = ExecutorFactory(3)
    }
}
