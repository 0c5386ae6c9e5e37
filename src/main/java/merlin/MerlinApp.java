/*
 * Shows the model's groups, their objects and each room's occupants in a Swing list, and keeps the
 * list selection and the data selection in step both ways. main wraps a read or empty MerlinData
 * and opens the frame on the event thread. The constructor stores the instance statically so that
 * getApp can hand it to data objects and actions.
 */
package merlin;

import java.awt.*;
import java.io.File;
import java.util.List;

import javax.swing.*;

import merlin.actions.*;
import merlin.data.*;
import merlin.data.egress.geom.IEgressOccupiable;

public class MerlinApp {
	private static MerlinApp s_app;

	private final MerlinData d_data;
	private JFrame d_frame;
	private final DefaultListModel<IMerlinObj> d_listModel = new DefaultListModel<>();
	private final JList<IMerlinObj> d_list = new JList<>(d_listModel);
	/**
	 * True while the code itself is changing the list, so the selection listener ignores those
	 * events and they do not feed back into the data selection.
	 */
	private boolean d_showing;

	public MerlinApp(MerlinData data) {
		d_data = data;
		s_app = this;
	}

	/**
	 * Creates an app over empty data on first use; the constructor, not an assignment here, sets
	 * s_app.
	 */
	public static MerlinApp getApp() {
		if (s_app == null)
			new MerlinApp(new MerlinData());
		return s_app;
	}

	public MerlinData getData() {
		return d_data;
	}

	public JFrame getMainFrame() {
		return d_frame;
	}

	public Window getActiveFrame() {
		Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return w != null ? w : d_frame;
	}

	public static void main(String[] args) throws Exception {
		MerlinApp app = new MerlinApp(args.length > 0 ? MerlinData.read(new File(args[0])) : new MerlinData());
		SwingUtilities.invokeLater(app::open);
	}

	private void open() {
		JMenuBar bar = new JMenuBar();
		bar.add(new JMenu(Intl.intl("Edit"))).add(Intl.intl("Undo")).addActionListener(e -> Undo.undo(d_data));
		JMenu model = bar.add(new JMenu(Intl.intl("Model")));
		model.add(SelectOccupants.UI_HOOK.op);
		model.add(SelectOccTargets.UI_HOOK.op);
		model.add(RandomizeOccPositions.UI_HOOK.op);
		model.add(RemoveImportedUVAction.UI_HOOK.op);

		d_list.addListSelectionListener(e -> {
			if (!d_showing && !e.getValueIsAdjusting()) {
				List<IMerlinObj> chosen = d_list.getSelectedValuesList();
				d_data.selection.clear();
				d_data.selection.selectAll(chosen);
			}
		});
		d_data.selection.addObserver(events -> showSelection());
		// Data observers run on whichever thread changed the data, so the rebuild is queued onto
		// the event thread.
		d_data.addObserver(events -> SwingUtilities.invokeLater(this::fillList));
		fillList();

		d_frame = new JFrame(Intl.intl("Egress Model"));
		d_frame.setJMenuBar(bar);
		d_frame.add(new JScrollPane(d_list));
		d_frame.setSize(480, 600);
		d_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		d_frame.setVisible(true);
	}

	private void fillList() {
		d_showing = true;
		d_listModel.clear();
		for (MerlinGroup group : List.of(d_data.rooms, d_data.occTargets, d_data.geoms)) {
			d_listModel.addElement(group);
			for (IMerlinObj obj : group.objs) {
				d_listModel.addElement(obj);
				if (obj instanceof IEgressOccupiable)
					((IEgressOccupiable)obj).getOccupants().forEach(d_listModel::addElement);
			}
		}
		showSelection();
	}

	private void showSelection() {
		d_showing = true;
		// indexOf maps each selected object to its row, and objects not in the list give -1 and
		// are dropped; a selection of a room on row 3 plus an unlisted object selects only row 3.
		d_list.setSelectedIndices(d_data.selection.objs.stream().mapToInt(d_listModel::indexOf).filter(i -> i >= 0).toArray());
		d_showing = false;
	}
}
