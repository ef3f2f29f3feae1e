package com.torranix.ui.entity;

/**
 * One video of a category page.
 */
public class MediaBean {
	private String id;
	private String url;
	private String title;

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
