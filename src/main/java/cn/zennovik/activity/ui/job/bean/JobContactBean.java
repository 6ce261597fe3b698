/*
 * Holds an enterprise's contact details for a job, plus a flag for hiding the address when a job
 * is published, and is Serializable.
 */
package cn.zennovik.activity.ui.job.bean;

import java.io.Serializable;

public class JobContactBean implements Serializable {

	public boolean HideAddressWhenPublishJob;
	public String entAccountId;
	public String phone;
	public String people;
	public String address;
	public String fax;
	public String email;
	public String busway;

	public JobContactBean() {

	}

	/**
	 * Sets every field in one call, with the boolean last, so the string arguments must follow the
	 * declared order.
	 */
	public JobContactBean(String entAccountId, String phone, String people, String address, String fax, String email,
						  String busway, boolean HideAddressWhenPublishJob) {
		this.entAccountId = entAccountId;
		this.phone = phone;
		this.people = people;
		this.address = address;
		this.fax = fax;
		this.email = email;
		this.busway = busway;
		this.HideAddressWhenPublishJob = HideAddressWhenPublishJob;
	}

}
