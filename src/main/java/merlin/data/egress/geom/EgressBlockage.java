/*
 * Represents an egress blockage as a named group of faces in an egress room's geometry model, with
 * a speed factor, a boolean state variant and an optional texture. No geometry is stored: each
 * request builds an EgressModelGeom view over the room's model, keeping faces in the blockage's
 * face group and edges on that group's outline. Properties are read and written through key
 * constants compared by reference. Visibility is delegated to the room. The room reference is
 * transient and is written and read separately by writeTopology and readTopology, so the two calls
 * must pair up in the same stream order.
 */
package merlin.data.egress.geom;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import lombok.SneakyThrows;

import merlin.data.ICompElement;
import merlin.data.IRestorable;
import merlin.data.MerlinData;
import merlin.data.NamedMerlinObj;
import merlin.data.material.Material;
import merlin.data.value.ConstVariant;
import merlin.data.value.IVariant;
import merlin.geom.IMerlinDispProps;
import merlin.geom.IMerlinGeomSrc;
import merlin.io.inferno.IInfernoComp;
import merlin.io.inferno.InfernoGeom;
import merlin.io.inferno.InfernoType;

import thunderheadeng.geometry.nmt.Edge;
import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.geometry.nmt.Model;
import thunderheadeng.geometry.objs.EmptyGeom;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IDisplayProps;
import thunderheadeng.scene3d.geom.IPrimProps;
import thunderheadeng.scene3d.geom.PropsBuilder;
import thunderheadeng.util.ISurrogate;
import thunderheadeng.util.Sets;
import thunderheadeng.util.theUtil;

public class EgressBlockage extends NamedMerlinObj 
implements Serializable, IRestorable, ICompElement, IMerlinGeomSrc, IInfernoComp, ISurrogate {
	/** Explicit serialVersionUID */
	static final long serialVersionUID = 1L;

	/**
	 * getProperty and setProperty compare keys with ==, so callers must pass these constants; an
	 * equal string built at runtime would not match.
	 */
	public static final Object SPEED_FACTOR = "EgressBlockage.SPEED_FACTOR";
	public static final Object TEXTURE = "EgressBlockage.TEXTURE";
	public static final Object STATE = "EgressBlockage.STATE";
	
	static public final Set<Object> PROP_TYPES =
	Sets.fromArrayLHS(new Object[]{NAME, MerlinData.VISIBILITY, SPEED_FACTOR, STATE, TEXTURE});
	
	/**
	 * A null room yields empty geometry, an empty display geometry, and a visibility of true.
	 */
	private transient EgressRoom d_room;
	/** Identifier of the group of room faces forming this blockage. */
	private int d_faceId;
	/**
	 * Starts at 0 in the constructor; setSpeedFactor skips the change event when the new value is
	 * equal.
	 */
	private double d_speedFactor;
	private IVariant<Boolean> d_state;
	private Material d_texture;
	
	public EgressBlockage(EgressRoom room, String name, int faceId) {
		super(name);
		d_room = room;
		d_faceId = faceId;
		d_speedFactor = 0;
		// Starting with a non-null constant false lets setState compare against the current value.
		d_state = new ConstVariant<Boolean>(false);
		d_texture = null;
	}
	
	public void writeTopology(ObjectOutputStream oos) throws IOException {
		oos.writeObject(d_room);
	}
	
	public void readTopology(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		d_room = (EgressRoom)ois.readObject();
	}
	
	///////////////////////////////////////////////////////////////////////////
	// ISurrogate natives
	public boolean surrogateEquals(Object obj) {
		if (obj == this)
			return true;
		if (obj == null || obj.getClass().equals(getClass()) == false)
			return false;
		EgressBlockage blk = (EgressBlockage)obj;
		// Name and room take no part in this comparison, so two blockages with different names or
		// rooms can still match.
		return (d_faceId == blk.d_faceId && d_speedFactor == blk.d_speedFactor && 
				d_state.equals(blk.d_state) && theUtil.equal(d_texture, blk.d_texture));
	}
	
	///////////////////////////////////////////////////////////////////////////
	// EgressBlockage natives
	public void setRoom(EgressRoom room) {
		d_room = room;
		changedEvt();
	}
	
	public EgressRoom getRoom() {
		return d_room;
	}
	
	///////////////////////////////////////////////////////////////////////////
	// IRestorable natives
	public void restoreFrom(Object obj) {
		if (obj instanceof EgressBlockage == false)
			return;
		EgressBlockage blockage = (EgressBlockage) obj;
		// The name is not copied, and a non-blockage argument is ignored without firing any event.
		d_faceId = blockage.d_faceId;
		d_state = blockage.d_state;
		d_room = blockage.d_room;
		d_speedFactor = blockage.d_speedFactor;
		d_texture = blockage.d_texture;
		changedEvt(this);
	}

	/**
	 * Lets a CloneNotSupportedException from clone escape unchecked.
	 */
	@SneakyThrows
	public Object getRestoreObj() {
		return clone();
	}

	public Material getTexture() {
		return d_texture;
	}
	
	public void setTexture(Material texture) {
		if (d_texture == texture)
			return;
		d_texture = texture;
		changedEvt();
	}
	
	public boolean isVisible() {
		return d_room != null ? d_room.isVisible() : true;
	}
	
	public void setVisible(boolean visible) {
		if (d_room != null) {
			d_room.setVisible(visible);
		}
	}
	
	public int getFaceId() {
		return d_faceId;
	}

	public void setFaceId(int faceId) {
		this.d_faceId = faceId;
		changedEvt();
	}

	public double getSpeedFactor() {
		return d_speedFactor;
	}

	public void setSpeedFactor(double factor) {
		if (d_speedFactor == factor)
			return;
		d_speedFactor = factor;
		changedEvt();
	}

	public void setState(IVariant<Boolean> state) {
		// Calling equals on the argument means a null state throws NullPointerException before any
		// change.
		if (state.equals(getState())) {
			return;
		}
		d_state = state;
		changedEvt();
	}

	public IVariant<Boolean> getState() {
		return d_state;
	}

	public Set<Object> getPropTypes(int options) {
		return PROP_TYPES;
	}

	public Object getProperty(Object property) {
		// Any key not listed here returns NOT_SUPPORTED rather than throwing.
		if (property == SPEED_FACTOR) {
			return getSpeedFactor();
		} else if (property == STATE) {
			return getState();
		} else if (property == NAME) {
			return getName();
		} else if (property == MerlinData.VISIBILITY) {
			return isVisible();
		} else if (property == EgressBlockage.TEXTURE) {
			return getTexture();
		}
		return NOT_SUPPORTED;
	}

	@SuppressWarnings("unchecked")
	public <T> void setProperty(Object property, T value) {
		// Unknown keys are ignored; each value is cast, so a wrong type throws ClassCastException,
		// and a null speed factor throws NullPointerException when it is unboxed.
		if (property == SPEED_FACTOR) {
			setSpeedFactor((Double)value);
		} else if (property == STATE) {
			setState((IVariant<Boolean>)value);
		} else if (property == NAME) {
			setName((String)value);
		} else if (property == MerlinData.VISIBILITY) {
			setVisible((Boolean)value);
		} else if (property == EgressBlockage.TEXTURE) {
			setTexture((Material)value);
		}
	}

	public DisplayGeom getDisplayGeom(IDisplayProps props) {
		// Both checks come first because the face and edge props below need the Merlin-specific
		// props and the room's colour and opacity.
		if (!(props instanceof IMerlinDispProps) || d_room == null) {
			return DisplayGeom.EMPTY;
		}
		
		IMerlinDispProps mprops = (IMerlinDispProps) props;
		// Display geometry is built with options 4, while getBlockageGeom uses 1; the value is
		// only passed through to EgressModelGeom.
		int options = 4;
		IGeom geom = getGeom(options);
		// Counts of primitive kinds 1 and 2 size the face and edge property runs, added to the
		// builder in that order.
		int numFaces = geom.getNumPrims(1);
		int numEdges = geom.getNumPrims(2);
		
		PropsBuilder dprops = new PropsBuilder();
		dprops.add(getFaceProps(mprops), numFaces);
		dprops.add(mprops.getEdgeProps(d_room, IMerlinDispProps.EgressType.BLOCKAGE, null, 
				d_room.getOpacity()), numEdges);
		
		return new DisplayGeom(GeomNodeUtil.newNode(geom), dprops.finalizeProps());
	}

	private IPrimProps getFaceProps(IMerlinDispProps mprops) {
		// Faces are styled as ROOM with the room's colour and opacity, while edges in
		// getDisplayGeom use the BLOCKAGE type.
		return mprops.getFaceProps(d_room, IMerlinDispProps.EgressType.ROOM, null, 
				d_room.getColor(), d_room.getOpacity());
	}

	public void setGeom(IGeomNode geom) {
		
	}

	public IGeomNode getGeom() {
		return GeomNodeUtil.newNode(getBlockageGeom());
	}
	
	public IGeom getBlockageGeom() {
		int options = 1;
		return getGeom(options);
	}
	
	public void getInfernoGeom(List<InfernoGeom> geoms, IMerlinDispProps dprops) {
		geoms.add(new InfernoGeom(this, InfernoType.REMOVABLE, 
				getBlockageGeom(), getFaceProps(dprops)));
	}
	
	protected IGeom getGeom(int options) {
		if (d_room == null) {
			return EmptyGeom.INSTANCE;
		}
		Model model = d_room.getModel();
		// Keeps only faces tagged with this blockage's face group id.
		Predicate<Face> faceFilter = new Predicate<Face>() {
			public boolean test(Face o) {
				return o.partOfGroup(d_faceId);
			}
		};
		// Keeps edges bordering exactly one blockage face, skipping group 1
		Predicate<Edge> edgeFilter = new Predicate<Edge>() {
			@Override
			public boolean test(Edge o) {
				if (o.partOfGroup(1)) {
					return false;
				}
				
				// For example, an edge shared by two blockage faces counts 2 and is dropped as
				// interior, while an edge between a blockage face and a plain room face counts 1
				// and is kept as outline.
				int fCount = 0;
				for (Face face : o.faces) {
					if (face.partOfGroup(EgressBlockage.this.d_faceId)) {
						fCount++;
					}
				}
				return fCount == 1;
			}
		};
		// The room's in-use edge filter is passed alongside the two filters defined here, together
		// with the caller's options.
		return new EgressModelGeom(model, 
		               d_room.getInUseEdgeFilter(),
		               faceFilter, edgeFilter, options);
	}
	
}
