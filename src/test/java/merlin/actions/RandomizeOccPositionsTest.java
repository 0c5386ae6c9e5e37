/*
 * Drives the occupant-randomizing action through its dialog on the shared app data. It checks
 * placement bounds, spacing, room choice, undo and failure.
 */
package merlin.actions;

import static org.junit.Assert.*;

import java.awt.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.*;

import org.junit.Test;

import merlin.TestModels;
import merlin.data.MerlinData;
import merlin.data.egress.agents.*;
import merlin.data.egress.geom.EgressRoom;

import thunderheadeng.gui.guiDialog;

public class RandomizeOccPositionsTest {
	private final MerlinData md = TestModels.appData();
	/**
	 * Two 10 x 10 rooms: R1 spans x 0 to 10 and R2 spans x 20 to 30, so the rooms sit 10 apart.
	 */
	private final EgressRoom d_r1 = TestModels.room(md, "R1", 0, 10), d_r2 = TestModels.room(md, "R2", 20, 10);
	private final List<EgressAgent> d_occs = new ArrayList<>();

	private void occs(EgressRoom room, int count, double diameter) {
		// Each agent's own profile is 0.1 across but its parent has the given diameter;
		// assertPlaced expects every pair to be at least 2 apart, the larger parent diameter
		// rather than the 0.1 child size.
		OccProfile parent = new OccProfile("parent", diameter, null);
		for (int i = 0; i < count; i++)
			d_occs.add(new EgressAgent("occ", new OccProfile("child", 0.1, parent), new OccLocation(room, 0, 0, 0)));
		// Selecting adds to the selection, so the second call leaves both rooms selected.
		md.selection.selectAll(List.of(room));
	}

	// Runs the action; a timer picks the room choice in its dialog and presses OK.
	private void run(String roomChoice) {
		guiDialog dlg = RandomizeOccPositions.getPlacementDialog(null);
		Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			// Polls every 100 ms and does nothing until the dialog is showing.
			if (!dlg.isVisible())
				return;
			timer.stop();
			for (Component c : dlg.getDialogPane().getComponents())
				if (c instanceof AbstractButton && ((AbstractButton)c).getText().equals(roomChoice))
					((AbstractButton)c).setSelected(true);
			dlg.getRootPane().getDefaultButton().doClick();
		});
		timer.start();
		RandomizeOccPositions.UI_HOOK.op.actionPerformed(null);
	}

	private void assertPlaced(boolean ownRoom) {
		for (EgressAgent a : d_occs) {
			OccLocation l = a.getLocInfo();
			double x0 = l.room == d_r1 ? 0 : 20;
			assertTrue(l.x >= x0 && l.x <= x0 + 10 && l.y >= 0 && l.y <= 10 && l.room.getOccupants().contains(a));
			// The first six agents were made in R1, so under own-room placement any agent with an
			// index below 6 must stay in R1.
			assertTrue(!ownRoom || l.room == (d_occs.indexOf(a) < 6 ? d_r1 : d_r2));
			for (EgressAgent b : d_occs)
				assertTrue(a == b || Math.hypot(l.x - b.getLocInfo().x, l.y - b.getLocInfo().y) >= 2);
		}
	}

	@Test
	public void placesApartAndUndoes() {
		occs(d_r1, 6, 2);
		occs(d_r2, 4, 1);
		assertTrue(RandomizeOccPositions.UI_HOOK.op.isEnabled());
		List<OccLocation> before = new ArrayList<>();
		d_occs.forEach(a -> before.add(a.getLocInfo()));

		run("Reposition within Current Room");
		assertPlaced(true);
		run("Reposition within Any Selected Room");
		assertPlaced(false);

		// Two undos reverse both runs, newest first, and restore the very location objects
		// captured before.
		Undo.undo(md);
		Undo.undo(md);
		for (int i = 0; i < d_occs.size(); i++)
			assertSame(before.get(i), d_occs.get(i).getLocInfo());
		assertEquals(6, d_r1.getOccupants().size());
	}

	@Test
	public void failsWhenTheyCannotFit() throws Exception {
		// Five agents needing 1 unit of spacing cannot fit in a 1 x 1 room, since at most its 4
		// corners are 1 apart, so the run must fail and leave the locations alone.
		occs(TestModels.room(md, "Small", 0, 1), 5, 1);
		OccLocation before = d_occs.get(0).getLocInfo();
		run("");
		assertSame(before, d_occs.get(0).getLocInfo());
		// Flushes the event queue so the failure dialog exists before it is looked up and closed.
		SwingUtilities.invokeAndWait(() -> {});
		Arrays.stream(Window.getWindows()).filter(w -> w.isVisible() && ((Dialog)w).getTitle().equals("Failed to Randomize Occupants' Positions"))
				.findFirst().get().dispose();

		List<Object> undone = new ArrayList<>();
		md.addObserver(undone::add);
		Undo.undo(md);
		// No data-change events means the failed run left nothing for Undo to replay.
		assertTrue(undone.isEmpty());
	}
}
