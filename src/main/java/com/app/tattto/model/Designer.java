/*
 * A plain record of one designer: an int id plus name, Instagram URL and assets-name strings, all
 * set by the constructor and read or replaced through getters and setters with no checks, so any
 * value, null included, is kept as given.
 */
package com.app.tattto.model;

public class Designer {

	private int id;

	private String name;

	private String instagramUrl;

	private String assetsName;

	public Designer(int id, String name, String instagramUrl, String assetsName) {
		this.id = id;
		this.name = name;
		this.instagramUrl = instagramUrl;
		this.assetsName = assetsName;
	}

	public String getAssetsName() {
		return assetsName;
	}

	public int getId() {
		return id;
	}

	public String getInstagramUrl() {
		return instagramUrl;
	}

	public String getName() {
		return name;
	}

	public void setAssetsName(String assetsName) {
		this.assetsName = assetsName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInstagramUrl(String instagramUrl) {
		this.instagramUrl = instagramUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

}
