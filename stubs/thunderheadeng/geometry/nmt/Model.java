// Stand-in for the thunderheadeng library.
package thunderheadeng.geometry.nmt;

import java.io.Serializable;
import java.util.*;

public class Model implements Serializable {
	public final List<Face> faces = new ArrayList<>();
	public final List<Edge> edges = new ArrayList<>();

	public Face addFace(double... xyz) {
		Face face = new Face(xyz);
		faces.add(face);
		for (int i = 0; i < xyz.length; i += 3)
			edge(xyz, i, (i + 3) % xyz.length).faces.add(face);
		return face;
	}

	private Edge edge(double[] p, int a, int b) {
		double[] ab = pts(p, a, b), ba = pts(p, b, a);
		for (Edge e : edges)
			if (Arrays.equals(e.pts, ab) || Arrays.equals(e.pts, ba)) return e;
		Edge e = new Edge(ab);
		edges.add(e);
		return e;
	}

	private static double[] pts(double[] p, int a, int b) {
		return new double[] { p[a], p[a + 1], p[a + 2], p[b], p[b + 1], p[b + 2] };
	}
}
