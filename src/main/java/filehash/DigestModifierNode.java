/*
 * Computes a Digest from a provider and combines it with a value from the node's coordinator, but
 * only while the node is both active and attached. measure opens a coroutine scope that runs two
 * child jobs through FileHashSuspendLambda kind 0. onAttach sets the flag that computeBounds
 * checks.
 */
package filehash;

import layers.LayerOwner;

import modifiers.ModifierNode;

import providers.DigestProvider;

import geometry.Digest;

import androidx.compose.ui.node.NodeCoordinator;

import layout.AttachScope;

import nodes.AttachListener;
import nodes.NodeTraversal;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import requests.BoundsRequestHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import actions.LocalBoundsAction;

public final class DigestModifierNode extends ModifierNode implements BoundsRequestHandler, AttachListener {
    public boolean attached;
    public LayerOwner layerOwner;

    @Override
    public final boolean isPassThrough() {
        return false;
    }

    @Override
    public final void onAttach(AttachScope owner) {
        this.attached = true;
    }

    @Override
    public final Object measure(NodeCoordinator coordinator, DigestProvider compute, ContinuationImpl continuation) {
        // The node, coordinator and provider are captured both here and in the kind 0 lambda,
        // which later hands this action to RevealLambda.
        LocalBoundsAction localBounds = new LocalBoundsAction(this, coordinator, compute, 5);
        // Kind 0 launches its children in the scope that coroutineScope creates, so this call
        // completes only once both children have finished.
        Object object = CoroutineScopeKt.coroutineScope(new FileHashSuspendLambda(this, coordinator, compute, localBounds, null, 0), continuation);
        // The suspension marker is passed up so the caller suspends; any finished result is
        // reported as Unit instead.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    public static final Digest computeBounds(DigestModifierNode node, NodeCoordinator coordinator, DigestProvider compute) {
        if (node.active && node.attached) {
            NodeCoordinator nodeCoordinator = NodeTraversal.requireCoordinator(node);
            // An inactive given coordinator is treated as absent, so the method returns null
            // without calling the provider.
            if (!coordinator.a1().active) {
                coordinator = null;
            }
            if (coordinator != null) {
                // The provider is called only after both checks pass; a null digest from it also
                // yields null.
                Digest digest = (Digest) compute.invoke();
                if (digest != null) {
                    // The digest is combined with the value this node's own coordinator gives for
                    // the passed coordinator.
                    return digest.combine(nodeCoordinator.C(coordinator, false).e());
                }
            }
        }
        return null;
    }
}
