/*
 * Holds the model's three top groups and is saved and read with Java serialization. The selection,
 * write lock and observer list are transient and rebuilt in readObject, so a model that has been
 * read starts with no selection and no observers. changed notifies observers with a one-object
 * event, reusing the selection model's fire.
 */
package merlin.data;

import java.io.*;
import java.util.*;
import java.util.concurrent.locks.ReentrantLock;

import merlin.Intl;

import thunderheadeng.util.IEventObserver;

public class MerlinData implements Serializable {
	public static final Object VISIBILITY = "MerlinData.VISIBILITY";

	public final MerlinGroup rooms = new MerlinGroup(Intl.intl("Rooms"));
	public final MerlinGroup occTargets = new MerlinGroup(Intl.intl("Occupant Targets"));
	public final MerlinGroup geoms = new MerlinGroup(Intl.intl("Imported Geometry"));
	public transient MerlinSelectionModel selection = new MerlinSelectionModel();
	private transient ReentrantLock d_lock = new ReentrantLock();
	private transient List<IEventObserver> d_observers = new ArrayList<>();

	public static MerlinData read(File f) throws IOException, ClassNotFoundException {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f))) {
			return (MerlinData)ois.readObject();
		}
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		ois.defaultReadObject();
		selection = new MerlinSelectionModel();
		d_lock = new ReentrantLock();
		d_observers = new ArrayList<>();
	}

	public void beginWrite() {
		// The lock is reentrant: one thread may nest beginWrite calls, and each call needs a
		// matching endWrite.
		d_lock.lock();
	}

	public void endWrite() {
		d_lock.unlock();
	}

	public void addObserver(IEventObserver obs) {
		d_observers.add(obs);
	}

	public void changed(Object obj) {
		MerlinSelectionModel.fire(d_observers, Collections.singleton(obj));
	}
}
