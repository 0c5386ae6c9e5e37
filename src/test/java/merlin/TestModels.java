package merlin;

import merlin.data.MerlinData;
import merlin.data.egress.geom.EgressRoom;

import thunderheadeng.geometry.nmt.Model;

public class TestModels {
	// The actions watch the app's data, so each test empties and reuses it.
	public static MerlinData appData() {
		MerlinData md = MerlinApp.getApp().getData();
		md.selection.clear();
		md.rooms.objs.clear();
		md.occTargets.objs.clear();
		md.geoms.objs.clear();
		return md;
	}

	public static EgressRoom room(MerlinData md, String name, double x, double size) {
		Model model = new Model();
		model.addFace(x, 0, 0, x + size, 0, 0, x + size, size, 0, x, size, 0);
		EgressRoom room = new EgressRoom(name, model);
		md.rooms.add(room);
		return room;
	}
}
