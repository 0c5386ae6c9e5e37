// Stand-in for the thunderheadeng library.
package thunderheadeng.gui;

import java.awt.*;

import javax.swing.*;

public class GridBagHelper {
	private final Container d_pane;
	private int d_row;

	public GridBagHelper(Container pane) {
		d_pane = pane;
		pane.setLayout(new GridBagLayout());
	}

	public void addRow(String label) {
		add(new JLabel(label), 4, 0);
	}

	public void addIdentRow(Component c) {
		add(c, 24, 0);
	}

	public void finalizeRows() {
		add(new JPanel(), 4, 1);
	}

	private void add(Component c, int indent, double weighty) {
		d_pane.add(c, new GridBagConstraints(0, d_row++, 1, 1, 1, weighty, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(2, indent, 2, 4), 0, 0));
	}
}
