/*
 * Declares one measure call on a NodeCoordinator with w_2 constraints, taking a continuation and
 * returning Object.
 */
package app.node.measure;

import J2.w_2;

import Ki.ContinuationImpl;

import androidx.compose.ui.node.NodeCoordinator;

import j2.j_2;

public interface NodeMeasurer extends j_2 {
	Object measure(NodeCoordinator nodeCoord, w_2 constraints, ContinuationImpl cont);
}
