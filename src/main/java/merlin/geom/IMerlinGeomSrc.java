/*
 * Object that holds a geometry node and allows it to be replaced.
 */
package merlin.geom;

import thunderheadeng.geometry.objs.node.IGeomNode;

public interface IMerlinGeomSrc {
	IGeomNode getGeom();

	void setGeom(IGeomNode geom);
}
