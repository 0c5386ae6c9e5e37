// Stand-in for the thunderheadeng library.
package thunderheadeng.scene3d.geom;

public interface IPrimProps {
}
