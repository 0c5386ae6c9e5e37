/*
 * Checks the display and export geometry a blockage builds from its room's face group, along with
 * its properties, change events, restore and surrogate comparison.
 */
package merlin.data.egress.geom;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;

import merlin.TestModels;
import merlin.data.*;
import merlin.geom.IMerlinDispProps;
import merlin.io.inferno.*;

import thunderheadeng.geometry.nmt.Model;
import thunderheadeng.scene3d.geom.*;

public class EgressBlockageTest {
	private static final IPrimProps FACE = new IPrimProps() {}, EDGE = new IPrimProps() {};
	/**
	 * The proxy answers getFaceProps with FACE and every other call with EDGE, so the props array
	 * shows which primitives are faces.
	 */
	private static final IMerlinDispProps PROPS = (IMerlinDispProps)Proxy.newProxyInstance(IMerlinDispProps.class.getClassLoader(),
			new Class<?>[] { IMerlinDispProps.class }, (proxy, m, args) -> m.getName().equals("getFaceProps") ? FACE : EDGE);

	private final MerlinData md = TestModels.appData();

	@Test
	public void geometryIsTheGroupAndItsOutline() {
		// a 2 x 2 grid of unit squares; the bottom two are the blockage's group 7
		Model model = new Model();
		for (int i = 0; i < 4; i++)
			model.addFace(i % 2, i / 2, 0, i % 2 + 1, i / 2, 0, i % 2 + 1, i / 2 + 1, 0, i % 2, i / 2 + 1, 0).groups.add(i < 2 ? 7 : 3);
		model.edges.get(0).groups.add(1);
		EgressBlockage blk = new EgressBlockage(new EgressRoom("Room", model), "Block", 7);

		// 2 faces, then the 6 outline edges less the one in edge group 1
		assertArrayEquals(new IPrimProps[] { FACE, FACE, EDGE, EDGE, EDGE, EDGE, EDGE }, blk.getDisplayGeom(PROPS).props);
		assertSame(DisplayGeom.EMPTY, blk.getDisplayGeom(null));
		// A null props or a blockage without a room gives the shared empty geometry.
		assertSame(DisplayGeom.EMPTY, new EgressBlockage(null, "None", 7).getDisplayGeom(PROPS));
		List<InfernoGeom> geoms = new ArrayList<>();
		blk.getInfernoGeom(geoms, PROPS);
		assertEquals(InfernoType.REMOVABLE, geoms.get(0).type);
		// The first export entry is removable and holds the group's two faces.
		assertEquals(2, geoms.get(0).geom.getNumPrims(1));
	}

	@Test
	public void propertiesRestoreAndSurrogate() {
		EgressRoom room = TestModels.room(md, "Room", 0, 2);
		EgressBlockage blk = new EgressBlockage(room, "Block", 7), other = new EgressBlockage(null, "Other", 7);
		List<Object> changed = new ArrayList<>();
		md.addObserver(e -> changed.addAll(e.objs));
		Object snapshot = blk.getRestoreObj();
		blk.setProperty(EgressBlockage.SPEED_FACTOR, 0.5);
		blk.setProperty(MerlinData.VISIBILITY, false);
		// The speed change is reported for the blockage and the visibility change for its room, in
		// call order.
		assertEquals(List.of(blk, room), changed);
		assertEquals(0.5, blk.getProperty(EgressBlockage.SPEED_FACTOR));
		assertEquals(NamedMerlinObj.NOT_SUPPORTED, blk.getProperty("Other.KEY"));
		assertFalse(blk.surrogateEquals(other));
		blk.restoreFrom(snapshot);
		// After the snapshot taken before the edits is restored, blk compares surrogate-equal to a
		// default-built blockage.
		assertTrue(blk.surrogateEquals(other));

	}
}
