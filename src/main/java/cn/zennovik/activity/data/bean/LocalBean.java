/*
 * A Serializable name and code pair carrying two independent selection flags, clicked and
 * chooseIndex, both starting false.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class LocalBean implements Serializable{
	/**
	 * Changing this ID makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1584109721077496324L;
	private boolean clicked = false;
	private boolean chooseIndex = false;

	public void setChooseIndex(boolean chooseIndex) {
		this.chooseIndex = chooseIndex;
	}

	public boolean isChooseIndex() {
		return chooseIndex;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	private String Name;
	private String Code;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	/**
	 * Prints clicked, Name and Code but leaves out chooseIndex.
	 */
	@Override
	public String toString() {
		return "LocalBean{" +
				"clicked=" + clicked +
				", Name='" + Name + '\'' +
				", Code='" + Code + '\'' +
				'}';
	}
}
