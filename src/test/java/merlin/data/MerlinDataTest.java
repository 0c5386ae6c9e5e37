/*
 * Round-trips a MerlinData through Java serialization and checks that rooms, occupants, targets
 * and a fresh selection come back.
 */
package merlin.data;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.Test;

import merlin.TestModels;
import merlin.data.egress.agents.*;
import merlin.data.egress.geom.EgressRoom;

public class MerlinDataTest {
	@Test
	public void readsWhatWasWritten() throws Exception {
		// A separate MerlinData rather than the app's, so only what is built here is written.
		MerlinData md = new MerlinData();
		EgressRoom r1 = TestModels.room(md, "Hall", 0, 5), r2 = TestModels.room(md, "Office", 10, 5);
		new EgressAgent("A", null, new OccLocation(r1, 1, 1, 0));
		new EgressAgent("B", null, new OccLocation(r1, 2, 2, 0));
		new EgressAgent("C", null, new OccLocation(r2, 11, 1, 0));
		md.occTargets.add(new OccTarget("Exit", r2));
		File f = File.createTempFile("model", ".ser");
		f.deleteOnExit();
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f))) {
			oos.writeObject(md);
		}

		MerlinData read = MerlinData.read(f);
		EgressRoom hall = (EgressRoom)read.rooms.objs.get(0), office = (EgressRoom)read.rooms.objs.get(1);
		// Occupants come back inside their rooms, and toString shows the name, the room and x, y
		// to two decimals.
		assertEquals("[A (Hall: 1.00, 1.00), B (Hall: 2.00, 2.00)]", hall.getOccupants().toString());
		assertEquals("[C (Office: 11.00, 1.00)]", office.getOccupants().toString());
		// One stream keeps shared references, so the target's room is the same object as the
		// office that was read.
		assertSame(office, ((OccTarget)read.occTargets.objs.get(0)).getRoom());
		assertTrue(read.selection.objs.isEmpty());
	}
}
