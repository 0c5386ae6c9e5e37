/*
 * Immutable room and x, y, z point; since nothing changes it, snapshots and agents share
 * instances.
 */
package merlin.data.egress.agents;

import java.io.Serializable;

import merlin.data.egress.geom.IEgressOccupiable;

public class OccLocation implements Serializable {
	public final IEgressOccupiable room;
	public final double x;
	public final double y;
	public final double z;

	public OccLocation(IEgressOccupiable room, double x, double y, double z) {
		this.room = room;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
