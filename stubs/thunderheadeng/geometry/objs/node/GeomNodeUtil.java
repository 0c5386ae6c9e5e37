// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.objs.node;

import java.io.Serializable;

import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.util.theUtil;

public class GeomNodeUtil {
	public static IGeomNode newNode(IGeom geom) {
		return new Node(geom, null);
	}

	private static class Node implements IGeomNode, Serializable {
		private final IGeom d_geom;
		private final Object d_uvs;

		Node(IGeom geom, Object uvs) {
			d_geom = geom;
			d_uvs = uvs;
		}

		public IGeomNode initUVElements(Object uvs) {
			return theUtil.equal(uvs, d_uvs) ? this : new Node(d_geom, uvs);
		}
	}
}
