// Stand-in for the thunderheadeng library.
package thunderheadeng.scene3d.geom;

import thunderheadeng.geometry.objs.EmptyGeom;
import thunderheadeng.geometry.objs.node.*;

public class DisplayGeom {
	public static final DisplayGeom EMPTY = new DisplayGeom(GeomNodeUtil.newNode(EmptyGeom.INSTANCE), new IPrimProps[0]);

	public final IGeomNode node;
	public final IPrimProps[] props;

	public DisplayGeom(IGeomNode node, IPrimProps[] props) {
		this.node = node;
		this.props = props;
	}
}
