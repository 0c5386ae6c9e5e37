/*
 * Named model object holding an imported geometry node, exposed through the PROP_GEOM property;
 * setting the node fires a data change.
 */
package merlin.data;

import merlin.geom.IMerlinGeomSrc;

import thunderheadeng.geometry.objs.node.IGeomNode;

public class ImportedGeom extends NamedMerlinObj implements IMerlinGeomSrc {
	public static final Object PROP_GEOM = "ImportedGeom.PROP_GEOM";
	public static final Object DEFUV = "ImportedGeom.DEFUV";

	private IGeomNode d_geom;

	public ImportedGeom(String name, IGeomNode geom) {
		super(name);
		d_geom = geom;
	}

	public IGeomNode getGeom() {
		return d_geom;
	}

	public void setGeom(IGeomNode geom) {
		d_geom = geom;
		changedEvt();
	}

	public Object getProperty(Object property) {
		// Keys are matched with ==, so callers must pass the PROP_GEOM object itself; other keys
		// fall through to the name handling.
		return property == PROP_GEOM ? d_geom : super.getProperty(property);
	}

	public <T> void setProperty(Object property, T value) {
		if (property == PROP_GEOM)
			setGeom((IGeomNode)value);
		else
			super.setProperty(property, value);
	}
}
