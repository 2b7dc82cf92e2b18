/*
 * Bean pairing a list of VipPackage plans with a list of promotional image strings; both lists
 * stay null until set.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

public class Vip implements Serializable {
	
	private List<VipPackage> plat_fee;  //套餐
	
	private List<String> plat_promote;  //图片列表

	public List<VipPackage> getPlat_fee() {
		return plat_fee;
	}

	public void setPlat_fee(List<VipPackage> plat_fee) {
		this.plat_fee = plat_fee;
	}

	public List<String> getPlat_promote() {
		return plat_promote;
	}

	public void setPlat_promote(List<String> plat_promote) {
		this.plat_promote = plat_promote;
	}
}
