// Stand-in for the thunderheadeng library.
package thunderheadeng.scene3d.geom;

import java.util.*;

public class PropsBuilder {
	private final List<IPrimProps> d_props = new ArrayList<>();

	public void add(IPrimProps props, int count) {
		d_props.addAll(Collections.nCopies(count, props));
	}

	public IPrimProps[] finalizeProps() {
		return d_props.toArray(new IPrimProps[0]);
	}
}
