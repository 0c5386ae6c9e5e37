/*
 * Geometry view of a Model that keeps the faces passing faceFilter and, only when options is 4,
 * the edges passing both edge tests. getNumPrims gives the face count for type 1, the edge count
 * for type 2, and otherwise 0.
 */
package merlin.data.egress.geom;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import thunderheadeng.geometry.nmt.*;
import thunderheadeng.geometry.objs.IGeom;

public class EgressModelGeom implements IGeom {
	private final List<Face> d_faces;
	private final List<Edge> d_edges;

	public EgressModelGeom(Model model, Predicate<Edge> inUse, Predicate<Face> faceFilter, Predicate<Edge> edgeFilter, int options) {
		d_faces = model.faces.stream().filter(faceFilter).collect(Collectors.toList());
		d_edges = model.edges.stream().filter(edge -> options == 4 && inUse.test(edge) && edgeFilter.test(edge)).collect(Collectors.toList());
	}

	public int getNumPrims(int type) {
		return type == 1 ? d_faces.size() : type == 2 ? d_edges.size() : 0;
	}
}
