/*
 * Bundles an operation result with optional id translations, operations and a retry delay.
 */
package operations

class ExecutionResponse(
    val result: OperationResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<Operation>? = null,
    val retryAfterSeconds: Int? = null
)
