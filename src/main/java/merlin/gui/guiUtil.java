/*
 * Builds the two spacing radio buttons, joins them in a guiButtonGroup with true passed for
 * Random, and returns them uniform first, random second.
 */
package merlin.gui;

import merlin.Intl;

import thunderheadeng.gui.*;
import thunderheadeng.util.Pair;

public class guiUtil {
	public static Pair<guiRadioButton, guiRadioButton> createPlacementButtons() {
		guiRadioButton uniform = new guiRadioButton(Intl.intl("Uniform Spacing"), false);
		guiRadioButton random = new guiRadioButton(Intl.intl("Random Spacing"), true);
		new guiButtonGroup(uniform, random);
		return new Pair<>(uniform, random);
	}
}
