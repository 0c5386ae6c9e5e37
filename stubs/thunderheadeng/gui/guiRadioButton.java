// Stand-in for the thunderheadeng library.
package thunderheadeng.gui;

import javax.swing.JRadioButton;

public class guiRadioButton extends JRadioButton {
	public guiRadioButton(String text, boolean selected) {
		super(text, selected);
	}
}
