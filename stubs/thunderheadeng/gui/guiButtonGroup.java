// Stand-in for the thunderheadeng library.
package thunderheadeng.gui;

import javax.swing.*;

public class guiButtonGroup extends ButtonGroup {
	public guiButtonGroup(AbstractButton... buttons) {
		for (AbstractButton b : buttons)
			add(b);
	}
}
