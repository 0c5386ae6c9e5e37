/*
 * Room object holding a geometry Model and the live occupant set that EgressAgent edits directly.
 * Changing visibility fires a data change. Color and opacity are fixed, and the in-use edge filter
 * accepts only edges with at least one face.
 */
package merlin.data.egress.geom;

import java.awt.Color;
import java.util.Set;
import java.util.function.Predicate;

import merlin.data.NamedMerlinObj;
import merlin.data.egress.agents.EgressAgent;

import thunderheadeng.geometry.nmt.*;
import thunderheadeng.util.LinkedIdentityHashSet;

public class EgressRoom extends NamedMerlinObj implements IEgressOccupiable {
	private final Model d_model;
	private final Set<EgressAgent> d_occupants = new LinkedIdentityHashSet<>();
	private boolean d_visible = true;

	public EgressRoom(String name, Model model) {
		super(name);
		d_model = model;
	}

	public Model getModel() {
		return d_model;
	}

	public Set<EgressAgent> getOccupants() {
		return d_occupants;
	}

	public boolean isVisible() {
		return d_visible;
	}

	public void setVisible(boolean visible) {
		d_visible = visible;
		changedEvt();
	}

	public Color getColor() {
		return Color.LIGHT_GRAY;
	}

	public float getOpacity() {
		return 1f;
	}

	public Predicate<Edge> getInUseEdgeFilter() {
		return edge -> !edge.faces.isEmpty();
	}
}
