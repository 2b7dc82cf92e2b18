/*
 * Data bean for one playable video: an id, a name, a cover image, URLs for three quality levels
 * and a live flag.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class VideoOption implements Serializable {

	/** ID */
	private String id;
	/** name */
	private String videoName;
	/** 超清视频 */
	private String videoUrlHD;
	/** 高清视频 */
	private String videoUrlMD;
	/** 标清视频 */
	private String videoUrlSD;
	/** 封面URL */
	private String thumbnail;

	/**
	 * False unless it is set by the five-argument constructor or setLive.
	 */
	private boolean isLive = false;

	public VideoOption() {
	}

	/**
	 * Sets only the HD URL; the MD and SD URLs stay null until their setters are called.
	 */
	public VideoOption(String id, String name, String videoUrlHD, String thumbnail, boolean isLive) {
		this.id = id;
		this.videoName = name;
		this.thumbnail = thumbnail;
		this.videoUrlHD = videoUrlHD;
		this.isLive = isLive;
	}

	public String getVideoUrlHD() {
		return videoUrlHD;
	}

	public void setVideoUrlHD(String videoUrlHD) {
		this.videoUrlHD = videoUrlHD;
	}

	public String getVideoUrlMD() {
		return videoUrlMD;
	}

	public void setVideoUrlMD(String videoUrlMD) {
		this.videoUrlMD = videoUrlMD;
	}

	public String getVideoUrlSD() {
		return videoUrlSD;
	}

	public void setVideoUrlSD(String videoUrlSD) {
		this.videoUrlSD = videoUrlSD;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

}
