// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.objs.node;

public interface IGeomNode {
	IGeomNode initUVElements(Object uvs);
}
