/* Stand-in for Compose UI's TraversableNode.TraversalDecision (renamed app.node.measure.TraversalDecision). */
package app.node.measure

enum class TraversalDecision {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
