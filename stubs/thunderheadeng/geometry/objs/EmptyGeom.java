// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.objs;

public enum EmptyGeom implements IGeom {
	INSTANCE;

	public int getNumPrims(int type) {
		return 0;
	}
}
