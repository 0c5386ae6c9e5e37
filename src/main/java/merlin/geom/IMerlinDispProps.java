/*
 * Display properties that build face and edge primitive properties for a room, given whether it is
 * drawn as a room or as a blockage.
 */
package merlin.geom;

import java.awt.Color;

import merlin.data.egress.geom.EgressRoom;
import merlin.data.material.Material;

import thunderheadeng.scene3d.geom.*;

public interface IMerlinDispProps extends IDisplayProps {
	enum EgressType { ROOM, BLOCKAGE }

	IPrimProps getFaceProps(EgressRoom room, EgressType type, Material texture, Color color, float opacity);

	IPrimProps getEdgeProps(EgressRoom room, EgressType type, Material texture, float opacity);
}
