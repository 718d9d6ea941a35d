/*
 * Collects the owner's source through a start action, a flow block and an error transform, and
 * sends each resulting value into the given channel.
 */
package app.flow

class CollectAllLambda(
    val owner: DataFetcher,
) {
    suspend operator fun invoke(value: ErrorChannel) {
        val root = owner.source
        val left = root.f as Ea.N_2
        val requestWrapper = StartAction(null, null)
        // The two-argument constructor selects kind 1, so the start action runs before the source
        // is collected.
        val wrappedFlow = WrappedFlow(requestWrapper, left)
        val fetch = EventOperation(owner, null, null)
        val fallbackError = OperationFlowBlock(null, wrappedFlow, fetch, null)
        // Builds the error flow from the fallback block.
        val errorFlow = kotlinx.coroutines.flow.flow(fallbackError)
        val onError = EventTransform(owner, null, null)
        val leader = FlowOperators.transform(Ea.N_2(errorFlow, 12), onError)
        // Kind 0 casts each value to ArticleList and sends it into the channel.
        leader.collect(ReferenceCollector(value, 0))
    }
}
