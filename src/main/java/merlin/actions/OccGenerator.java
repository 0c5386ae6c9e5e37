/*
 * Places occupants at random points on the faces of the given rooms. The constructor splits every
 * face into a fan of triangles with running area totals. sample picks a triangle by area and then
 * a point inside it, and pick keeps a sample only if it is at least the largest diameter from
 * every point placed so far. generate repeats pick until it has one location per occupant and then
 * assigns them, with one deadline covering all passes.
 */
package merlin.actions;

import java.util.*;

import merlin.data.MerlinData;
import merlin.data.egress.agents.*;
import merlin.data.egress.geom.IEgressOccupiable;

import thunderheadeng.geometry.nmt.*;

public class OccGenerator {
	private final Random d_rgen;
	private final double d_maxDiam;
	private final long d_timeout;
	private final int d_tries;
	// triangles: a corner, two sides, the running total of area
	private final List<double[]> d_tris = new ArrayList<>();
	private final List<IEgressOccupiable> d_triRooms = new ArrayList<>();
	private double d_area;

	public static Map<IEgressOccupiable, Model> getModels(Collection<? extends IEgressOccupiable> comps) {
		Map<IEgressOccupiable, Model> models = new LinkedHashMap<>();
		for (IEgressOccupiable comp : comps)
			models.put(comp, comp.getModel());
		return models;
	}

	public static double getMaxDiam(Collection<OccProfile> profiles) {
		return profiles.stream().mapToDouble(OccProfile::getDiameter).max().orElse(0);
	}

	/**
	 * Face points are flat x, y, z triples fanned from the first vertex: a four-point face of 12
	 * doubles gives i = 3 and i = 6, which makes two triangles.
	 */
	public OccGenerator(MerlinData md, Random rgen, Map<IEgressOccupiable, Model> models, double maxDiam, long timeout, int tries, Object a, Object b) {
		d_rgen = rgen;
		d_maxDiam = maxDiam;
		d_timeout = timeout;
		d_tries = tries;
		for (Map.Entry<IEgressOccupiable, Model> e : models.entrySet())
			for (Face face : e.getValue().faces)
				for (int i = 3; i + 6 <= face.pts.length; i += 3)
					addTriangle(e.getKey(), face.pts, i);
	}

	private void addTriangle(IEgressOccupiable room, double[] p, int i) {
		double[] t = { p[0], p[1], p[2], p[i] - p[0], p[i + 1] - p[1], p[i + 2] - p[2], p[i + 3] - p[0], p[i + 4] - p[1], p[i + 5] - p[2], 0 };
		// Half the cross product's length is the area; for sides (10,0,0) and (10,10,0) it is 100
		// / 2 = 50.
		d_area += Math.sqrt(sq(t[4] * t[8] - t[5] * t[7]) + sq(t[5] * t[6] - t[3] * t[8]) + sq(t[3] * t[7] - t[4] * t[6])) / 2;
		t[9] = d_area;
		d_tris.add(t);
		d_triRooms.add(room);
	}

	// spacing 0: uniform, 1: random
	public boolean generate(int count, int spacing, int passes, Collection<EgressAgent> occs) {
		long end = System.currentTimeMillis() + d_timeout;
		for (int pass = 0; pass < passes; pass++) {
			List<OccLocation> locs = new ArrayList<>();
			OccLocation loc;
			while (locs.size() < count && System.currentTimeMillis() < end && (loc = pick(locs, spacing)) != null)
				locs.add(loc);
			// A pass that runs out of time or finds no valid point is discarded, so occupants
			// change only on full success; occs must yield at least count agents.
			if (locs.size() == count) {
				Iterator<EgressAgent> it = occs.iterator();
				for (OccLocation l : locs) {
					EgressAgent occ = it.next();
					occ.setLocation(l);
					occ.setOrientSeed(d_rgen.nextLong());
				}
				return true;
			}
		}
		return false;
	}

	private OccLocation pick(List<OccLocation> taken, int spacing) {
		OccLocation best = null;
		double bestDist = -1;
		for (int i = 0; i < d_tries; i++) {
			OccLocation loc = sample();
			double dist = taken.stream().mapToDouble(t -> Math.sqrt(sq(loc.x - t.x) + sq(loc.y - t.y) + sq(loc.z - t.z))).min().orElse(Double.MAX_VALUE);
			// Uniform spacing keeps the farthest acceptable sample of all tries, while random
			// spacing takes the first acceptable one.
			if (dist >= d_maxDiam && dist > bestDist) {
				best = loc;
				bestDist = dist;
				if (spacing == 1)
					break;
			}
		}
		return best;
	}

	private OccLocation sample() {
		double r = d_rgen.nextDouble() * d_area;
		int k = 0;
		// Finds the first triangle whose running total exceeds r: totals 50 and 100 with r = 73
		// give k = 1.
		while (k < d_tris.size() - 1 && d_tris.get(k)[9] <= r)
			k++;
		double[] t = d_tris.get(k);
		double u = d_rgen.nextDouble(), v = d_rgen.nextDouble();
		// Reflecting points past the diagonal folds the parallelogram onto the triangle, so the
		// point stays uniform.
		if (u + v > 1) {
			u = 1 - u;
			v = 1 - v;
		}
		return new OccLocation(d_triRooms.get(k), t[0] + u * t[3] + v * t[6], t[1] + u * t[4] + v * t[7], t[2] + u * t[5] + v * t[8]);
	}

	private static double sq(double d) {
		return d * d;
	}
}
