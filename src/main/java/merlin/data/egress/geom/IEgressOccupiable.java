/*
 * Model object with face geometry and a mutable occupant set that agents add themselves to and
 * remove themselves from.
 */
package merlin.data.egress.geom;

import java.util.Set;

import merlin.data.IMerlinObj;
import merlin.data.egress.agents.EgressAgent;

import thunderheadeng.geometry.nmt.Model;

public interface IEgressOccupiable extends IMerlinObj {
	Set<EgressAgent> getOccupants();

	Model getModel();
}
