/*
 * Checks that the remove-UV action replaces imported UV elements with defaults only where they are
 * needed, and that undo restores the original node.
 */
package merlin.actions;

import static org.junit.Assert.*;

import java.util.List;

import javax.swing.Action;

import org.junit.Test;

import merlin.TestModels;
import merlin.data.*;

import thunderheadeng.geometry.objs.EmptyGeom;
import thunderheadeng.geometry.objs.node.*;

public class RemoveImportedUVActionTest {
	@Test
	public void replacesImportedCoordinatesAndUndoes() {
		MerlinData md = TestModels.appData();
		IGeomNode imported = GeomNodeUtil.newNode(EmptyGeom.INSTANCE).initUVElements("imported");
		IGeomNode defaults = imported.initUVElements(ImportedGeom.DEFUV);
		ImportedGeom g1 = new ImportedGeom("g1", imported), g2 = new ImportedGeom("g2", defaults);
		md.selection.selectAll(List.of(g1, g2));
		AMerlinOp op = RemoveImportedUVAction.UI_HOOK.op;
		assertTrue(op.isEnabled());
		assertTrue(((String)op.getValue(Action.SHORT_DESCRIPTION)).startsWith("Removes the imported"));

		op.actionPerformed(null);
		// g1 now holds a node that initUVElements(DEFUV) maps to itself, and it is a new node
		// rather than the imported one.
		assertSame(g1.getGeom(), g1.getGeom().initUVElements(ImportedGeom.DEFUV));
		assertNotSame(imported, g1.getGeom());
		// g2 already had the defaults, so its node is untouched.
		assertSame(defaults, g2.getGeom());
		Undo.undo(md);
		assertSame(imported, g1.getGeom());
	}
}
