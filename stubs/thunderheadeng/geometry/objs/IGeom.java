// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.objs;

public interface IGeom {
	int getNumPrims(int type);
}
