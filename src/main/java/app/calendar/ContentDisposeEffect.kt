package app.calendar

/** Kind 0 drops the recorded transition of [state] from [rootScope] when the item leaves. */
class ContentDisposeEffect(
    val tracker: G1.t_2,
    val state: Any?,
    val rootScope: ContentRootScope,
    val kind: Int
) {
    fun dispose() {
        rootScope.scopeValues.values.remove(state)
    }
}
