package requests;

import androidx.compose.ui.node.NodeCoordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import providers.DigestProvider;

/**
 * Answers a request to bring a rectangle of a child into view.
 */
public interface BoundsRequestHandler {
    boolean isPassThrough();

    Object measure(NodeCoordinator coordinator, DigestProvider compute, ContinuationImpl continuation);
}
