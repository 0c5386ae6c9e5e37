/*
 * Replaces the UV data of the selected imported geometry with default texture coordinates, as one
 * undoable step. Enablement follows the deep selection of ImportedGeom objects. Run computes new
 * geometry for each object, records the old geometry property for undo, and then applies the
 * changes.
 */
package merlin.actions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.ImportedGeom;
import merlin.data.MerlinData;

import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;
import thunderheadeng.util.LinkedIdentityHashMap;

public class RemoveImportedUVAction extends AMerlinOp implements IEventObserver {
	public static final UIHook UI_HOOK = new UIHook(new RemoveImportedUVAction(), Intl.intl("Remove Imported Texture Coordinates,-,Removes the imported texture coordinates attached to the object and uses default texture coordinates instead."));
	
	public RemoveImportedUVAction() {
		SelectionObserver.add(this, ImportedGeom.class);
		update(null);
	}
	
	protected Collection<ImportedGeom> getObjs(MerlinData md) {
		return md.selection.getDeepSelected(ImportedGeom.class);
	}

	@Override
	public void update(Events events) {
		setEnabled(! getObjs(MerlinApp.getApp().getData()).isEmpty());
	}
	
	@Override
	public void run(MerlinApp app, MerlinData md) {
		// The write section and the undo step are opened before the try, and both are closed in
		// finally even if a geometry call throws.
		md.beginWrite();
		Undo.begin(Intl.intl("Remove Imported Texture Coordinates"));
		try {
			Collection<ImportedGeom> geoms = getObjs(md);
			Map<ImportedGeom, IGeomNode> changes = new LinkedIdentityHashMap<>();
			for (ImportedGeom obj : geoms) {
				IGeomNode geom = obj.getGeom();
				IGeomNode newGeom = geom.initUVElements(ImportedGeom.DEFUV);
				// Identity check: only objects whose call returned a new geometry instance are
				// recorded, so unchanged ones add nothing.
				if (geom != newGeom) changes.put(obj, newGeom);
			}

			if (! changes.isEmpty()) {
				// Old geometry is saved for undo before any setGeom call, and only when at least
				// one object changes.
				Undo.insertUndoEntry_propRestore(md, new ArrayList<>(changes.keySet()), ImportedGeom.PROP_GEOM);

				for (Map.Entry<ImportedGeom, IGeomNode> change : changes.entrySet())
					change.getKey().setGeom(change.getValue());
			}
		} finally {
			Undo.end(md);
			md.endWrite();
		}
		
	}

}
