/*
 * Moves the occupants of the selected rooms to new random spots without overlap, as one undoable
 * step. The action asks for options in a shared modal dialog and saves each occupant's location
 * and orientation seed. Inside one write section it then runs an occupant generator, either once
 * per room or once over all selected rooms together. If any generation fails, the saved values are
 * written back and a warning is queued. Selection events switch the action on and off.
 */
package merlin.actions;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.MerlinData;
import merlin.data.MerlinSelectionModel;
import merlin.data.egress.agents.EgressAgent;
import merlin.data.egress.agents.OccLocation;
import merlin.data.egress.agents.OccProfile;
import merlin.data.egress.geom.IEgressOccupiable;
import merlin.gui.guiUtil;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiButtonGroup;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiRadioButton;
import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;
import thunderheadeng.util.IFilteredCollection;
import thunderheadeng.util.Pair;

public class RandomizeOccPositions extends AMerlinOp implements IEventObserver {
	public static final UIHook UI_HOOK = new UIHook(new RandomizeOccPositions(), Intl.intl("Randomize Occupants' Positions..."));

	/**
	 * Kept for the life of the action and seeded with 0, so each run continues the sequence of the
	 * previous one, and results repeat only after a fresh start of the application.
	 */
	private Random d_rgen = new Random(0);

	public RandomizeOccPositions() {
		SelectionObserver.add(this, IEgressOccupiable.class);
		// Sets the initial enabled state; after that, changes arrive through the selection
		// observer registered above.
		update(null);
	}

	@Override
	public void run(MerlinApp app, MerlinData md) {
		PlacementDialog dlg = getPlacementDialog(app.getActiveFrame());
		// Nothing is read or changed unless the dialog returns 1.
		if (dlg.doModal() == 1) {
			Set<IEgressOccupiable> ieComps = md.selection.getDeepSelected(IEgressOccupiable.class);
			Set<EgressAgent> allOccs = SelectOccupants.getOccupantsInNodes(md, ieComps);
			
			// This snapshot is taken before the write section so that a failed attempt can be
			// reverted by hand; the parent profiles are used only to size the generator's maximum
			// diameter.
			Set<OccProfile> profiles = new LinkedHashSet<>();
			Map<EgressAgent, OccLocation> locMap = new LinkedHashMap<>();
			Map<EgressAgent, Long> orientSeedMap = new LinkedHashMap<>();
			for (EgressAgent occ : allOccs) {
				profiles.add(occ.getProfile().getProfParent());
				locMap.put(occ, occ.getLocInfo());
				orientSeedMap.put(occ, occ.getOrientSeed());
			}
			
			md.beginWrite();
			try {
				// A fresh generator is built per call over just the components passed in, so in
				// per-room mode each room's occupants are placed only inside that room; the result
				// says whether generation succeeded.
				BiFunction<Set<IEgressOccupiable>, Set<EgressAgent>, Boolean> randomize = (comps, occs) -> {
					OccGenerator occGenerator = new OccGenerator(md, d_rgen, OccGenerator.getModels(comps),
							OccGenerator.getMaxDiam(profiles), AddOccupants.searchTimeout, 400, null, null);
					return occGenerator.generate(occs.size(), dlg.getSpacing(), 2, occs);
				};
				
				Undo.begin(Intl.intl("Randomize Occupants' Positions"));
				// The undo entry is inserted before any occupant moves, so it holds the old state.
				Undo.insertUndoEntry_restore(md, allOccs);

				boolean success = true;
				if (dlg.stayInRooms()) {
					for (IEgressOccupiable room : ieComps) {
						// Stops at the first room that fails; rooms handled before it have already
						// moved, but the restore below resets every occupant in allOccs, which
						// holds each room's occupants because both come from the same selected
						// rooms.
						success &= randomize.apply(Collections.singleton(room), room.getOccupants());
						if (!success) break;
					}
				} else {
					success &= randomize.apply(ieComps, allOccs);
				}

				if (!success) {
					// Queued with invokeLater rather than shown here, so the warning does not
					// block while the write section is still open.
					SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(app.getMainFrame(),
							Intl.intl("Pathfinder was unable to randomize occupants' positions without overlap."),
							Intl.intl("Failed to Randomize Occupants' Positions"),
							JOptionPane.WARNING_MESSAGE));

					// put every occupant back where it was before the attempt
					for (EgressAgent occ : allOccs) {
						occ.setLocation(locMap.get(occ));
						occ.setOrientSeed(orientSeedMap.get(occ));
					}
					Undo.clearCurrentOp();
				}
				
				Undo.end(md);
			} finally {
				// Releases the write section in finally, so an exception in generation or undo
				// handling does not leave it held.
				md.endWrite();
			}
		}
	}

	@Override
	public void update(Events events) {
		MerlinApp app = MerlinApp.getApp();
		MerlinData data = app.getData();
		MerlinSelectionModel sel = data.selection;
		// Enabled only if at least one selected occupiable has occupants; selecting only empty
		// rooms disables the action.
		IFilteredCollection<IEgressOccupiable> rooms = sel.flatten(IEgressOccupiable.class, r -> !r.getOccupants().isEmpty());
		setEnabled(!rooms.isEmpty());
	}

	private static PlacementDialog s_placementDialog;
	/**
	 * Lazily builds one shared dialog: the owner from the first call is kept, and the radio
	 * choices persist between runs.
	 */
	public static PlacementDialog getPlacementDialog(Window owner) {
		if (s_placementDialog == null)
			s_placementDialog = new PlacementDialog(owner);
		return s_placementDialog;
	}
	private static class PlacementDialog extends guiDialog {
		private static final long serialVersionUID = -7115849270157281905L;

		private final guiRadioButton rbUniform;
		private final guiRadioButton rbRandom;

		private final guiRadioButton rbCurrentRoom;
		private final guiRadioButton rbAnyRoom;
		
		public PlacementDialog(Window owner) {
			super(owner, Intl.intl("Randomize Occupants' Positions"), 9);
			
			{
				Pair<guiRadioButton, guiRadioButton> placementBtns = guiUtil.createPlacementButtons();
				rbUniform = placementBtns.v1;
				rbRandom = placementBtns.v2;
				Dimension d = rbRandom.getPreferredSize();
				// Widens the random button by 20 percent, truncated to an int: a preferred width
				// of 105 becomes 126.
				d.width *= 1.2;
				rbRandom.setPreferredSize(d);
			}
			
			// Current room is the default, so stayInRooms starts out true.
			rbCurrentRoom = new guiRadioButton(Intl.intl("Reposition within Current Room"), true);
			rbAnyRoom = new guiRadioButton(Intl.intl("Reposition within Any Selected Room"), false);
			// Grouped so that only one room option can be selected at a time.
			new guiButtonGroup(rbCurrentRoom, rbAnyRoom);
			
			GridBagHelper gb = new GridBagHelper(getDialogPane());
			gb.addRow(Intl.intl("Occupant Room:"));
			gb.addIdentRow(rbCurrentRoom);
			gb.addIdentRow(rbAnyRoom);
			gb.addRow(Intl.intl("Occupant Position:"));
			gb.addIdentRow(rbRandom);
			gb.addIdentRow(rbUniform);
			gb.finalizeRows();
		}
		
		// 0 = uniform spacing, 1 = random spacing
		public int getSpacing() { return rbUniform.isSelected() ? 0 : 1; }

		/**
		 * When true, run randomizes each selected room separately.
		 */
		public boolean stayInRooms() { return rbCurrentRoom.isSelected(); }
	}

}
