/*
 * Holds one address record read from JSON by Gson: a city code and name, a place, coordinates,
 * address lines and display text. Several fields accept more than one JSON key through
 * @SerializedName alternates, so the same class can read payloads that name these fields
 * differently. getAddressDetail falls back to the ShowAddress text when its own field is empty.
 */
package cn.zennovik.activity.ui.job.bean;

import cn.stzp.framework.base.BaseBean;
import cn.stzp.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

public class Address extends BaseBean {
	/**
	 * AddressCode is filled from WorkCityCode or, when that key is absent, from JobWorkPlaceCode.
	 */
	@SerializedName(value = "WorkCityCode", alternate = {"JobWorkPlaceCode"})
	public String AddressCode;
	public String JobWorkPlace;
	public String Id;
	/**
	 * lng and lat are plain doubles, so a payload without these keys leaves both at 0.0.
	 */
	public double lng;
	public double lat;
	@SerializedName(value = "Address", alternate = {"JobContactAddress"})
	public String address;
	@SerializedName(value = "AddressDetail", alternate = {"JobContactAddressDetail"})
	public String addressDetail;
	@SerializedName(value = "SubDetail", alternate = {"Detail"})
	public String subDetail;
	/**
	 * workCityName also takes the msg or message key, so a payload that carries only a message
	 * string puts that text here.
	 */
	@SerializedName(value = "WorkCityName", alternate = {"msg", "message"})
	public String workCityName;
	public String ShowAddress;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getJobWorkPlace() {
		return JobWorkPlace;
	}

	public void setJobWorkPlace(String jobWorkPlace) {
		JobWorkPlace = jobWorkPlace;
	}


	public String getAddressCode() {
		return AddressCode;
	}

	public void setAddressCode(String addressCode) {
		AddressCode = addressCode;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * When AppTextHelper reports addressDetail as empty, the ShowAddress value is returned
	 * instead, which may itself be null. For example, addressDetail "" with ShowAddress "X" gives
	 * "X".
	 */
	public String getAddressDetail() {
		if (AppTextHelper.isEmpty(addressDetail)) {
			return getShowAddress();
		}
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getSubDetail() {
		return subDetail;
	}

	public void setSubDetail(String subDetail) {
		this.subDetail = subDetail;
	}

	public String getWorkCityName() {
		return workCityName;
	}

	public void setWorkCityName(String workCityName) {
		this.workCityName = workCityName;
	}

	public String getShowAddress() {
		return ShowAddress;
	}

	public void setShowAddress(String showAddress) {
		ShowAddress = showAddress;
	}
}
