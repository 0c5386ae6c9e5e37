// Stand-in for the thunderheadeng library.
package thunderheadeng.gui;

import java.awt.*;

import javax.swing.*;

public class guiDialog extends JDialog {
	private final JPanel d_pane = new JPanel();
	private int d_result;

	public guiDialog(Window owner, String title, int options) {
		super(owner, title, ModalityType.APPLICATION_MODAL);
		JButton ok = button("OK", 1);
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(button("Cancel", 0));
		getRootPane().setDefaultButton(ok);
		add(d_pane);
		add(buttons, BorderLayout.SOUTH);
	}

	private JButton button(String text, int result) {
		JButton b = new JButton(text);
		b.addActionListener(e -> {
			d_result = result;
			setVisible(false);
		});
		return b;
	}

	public JPanel getDialogPane() {
		return d_pane;
	}

	public int doModal() {
		d_result = 0;
		pack();
		setVisible(true);
		return d_result;
	}
}
