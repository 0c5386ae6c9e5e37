/*
 * Immutable record of a component, its type, its geometry and its primitive display properties.
 */
package merlin.io.inferno;

import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.scene3d.geom.IPrimProps;

public class InfernoGeom {
	public final Object comp;
	public final InfernoType type;
	public final IGeom geom;
	public final IPrimProps props;

	public InfernoGeom(Object comp, InfernoType type, IGeom geom, IPrimProps props) {
		this.comp = comp;
		this.type = type;
		this.geom = geom;
		this.props = props;
	}
}
