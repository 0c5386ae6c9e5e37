// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.nmt;

import java.io.Serializable;
import java.util.*;

public class Edge implements Serializable {
	public final double[] pts;
	public final List<Face> faces = new ArrayList<>();
	public final Set<Integer> groups = new HashSet<>();

	public Edge(double[] pts) {
		this.pts = pts;
	}

	public boolean partOfGroup(int id) {
		return groups.contains(id);
	}
}
