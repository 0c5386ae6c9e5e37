// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.nmt;

import java.io.Serializable;
import java.util.*;

public class Face implements Serializable {
	public final double[] pts;
	public final Set<Integer> groups = new HashSet<>();

	public Face(double[] pts) {
		this.pts = pts;
	}

	public boolean partOfGroup(int id) {
		return groups.contains(id);
	}
}
