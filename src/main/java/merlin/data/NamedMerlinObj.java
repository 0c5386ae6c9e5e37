/*
 * Base model object with a name property; unknown keys read as NOT_SUPPORTED and are ignored on
 * write. Changes are reported to the data of MerlinApp.getApp(), whichever MerlinData holds the
 * object.
 */
package merlin.data;

import java.util.*;

import merlin.MerlinApp;

public class NamedMerlinObj implements IMerlinObj, Cloneable {
	public static final Object NAME = "NamedMerlinObj.NAME";
	public static final Object NOT_SUPPORTED = "NamedMerlinObj.NOT_SUPPORTED";

	private String d_name;

	public NamedMerlinObj(String name) {
		d_name = name;
	}

	public String getName() {
		return d_name;
	}

	public void setName(String name) {
		d_name = name;
		changedEvt();
	}

	public Set<Object> getPropTypes(int options) {
		return Collections.singleton(NAME);
	}

	public Object getProperty(Object property) {
		return property == NAME ? d_name : NOT_SUPPORTED;
	}

	public <T> void setProperty(Object property, T value) {
		if (property == NAME)
			setName((String)value);
	}

	protected void changedEvt() {
		changedEvt(this);
	}

	protected void changedEvt(Object obj) {
		MerlinApp.getApp().getData().changed(obj);
	}

	/**
	 * The name is the label shown in the app's list.
	 */
	public String toString() {
		return d_name;
	}
}
