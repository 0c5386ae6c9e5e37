/*
 * Component that appends its geometry entries for the given display properties to a caller's list.
 */
package merlin.io.inferno;

import java.util.List;

import merlin.geom.IMerlinDispProps;

public interface IInfernoComp {
	void getInfernoGeom(List<InfernoGeom> geoms, IMerlinDispProps dprops);
}
