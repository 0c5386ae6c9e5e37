/*
 * Checks the menu actions that replace the selection with the occupants or the targets of the
 * selected rooms.
 */
package merlin.actions;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import merlin.TestModels;
import merlin.data.*;
import merlin.data.egress.agents.*;
import merlin.data.egress.geom.EgressRoom;

public class SelectRoomObjsTest {
	private final MerlinData md = TestModels.appData();
	private final EgressRoom d_r1 = TestModels.room(md, "R1", 0, 5), d_r2 = TestModels.room(md, "R2", 10, 5);

	@Test
	public void selectsOccupantsOfSelectedRooms() {
		assertFalse(SelectOccupants.UI_HOOK.op.isEnabled());
		// Selecting the whole Rooms group enables the action because the rooms are found inside
		// it; with no occupants the result is an empty selection.
		md.selection.selectAll(List.of(md.rooms));
		assertTrue(SelectOccupants.UI_HOOK.op.isEnabled());
		SelectOccupants.UI_HOOK.op.actionPerformed(null);
		assertTrue(md.selection.objs.isEmpty());

		EgressAgent a = new EgressAgent("a", null, new OccLocation(d_r1, 1, 1, 0)), b = new EgressAgent("b", null, new OccLocation(d_r1, 2, 2, 0));
		new EgressAgent("c", null, new OccLocation(d_r2, 11, 1, 0));
		md.selection.selectAll(List.of(d_r1, d_r1));
		SelectOccupants.UI_HOOK.op.actionPerformed(null);
		// The duplicate R1 yields each of its occupants once, and R2's agent c is left out.
		assertEquals(List.of(a, b), md.selection.objs);
	}

	@Test
	public void selectsTargetsOfSelectedRoomsInTargetOrder() {
		MerlinGroup sub = new MerlinGroup("Sub");
		OccTarget t1 = new OccTarget("T1", d_r2), t2 = new OccTarget("T2", d_r2);
		md.occTargets.add(new OccTarget("None", null));
		md.occTargets.add(t1);
		md.occTargets.add(new OccTarget("Other", d_r1));
		md.occTargets.add(sub);
		sub.add(t2);
		md.selection.selectAll(List.of(d_r2));
		assertTrue(SelectOccTargets.UI_HOOK.op.isEnabled());
		SelectOccTargets.UI_HOOK.op.actionPerformed(null);
		// Targets with a null or different room are skipped, T2 is found inside the nested group,
		// and the order follows the target list.
		assertEquals(List.of(t1, t2), md.selection.objs);
	}
}
