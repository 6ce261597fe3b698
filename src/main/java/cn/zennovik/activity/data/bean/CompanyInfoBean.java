/*
 * Holds a company profile as public fields read by Gson, and is Serializable. It covers name,
 * industry, size, funding, registration and two sets of contact details. Only the short-name field
 * has a custom key; every other field uses its own name as its JSON key. toString builds a
 * one-line dump for inspection.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 公司信息
 */
public class CompanyInfoBean implements Serializable {

	/**
	 * Changing this value stops Java serialization from reading instances written with the old
	 * one.
	 */
	private static final long serialVersionUID = -1869088695136392648L;
	public boolean status;
	/**
	 * Gson accepts either key when reading and writes Ent_Simple_Name; if both keys appear, the
	 * later one in the JSON wins.
	 */
	@SerializedName(value = "Ent_Simple_Name", alternate = "SameCompany")
	public String SameCompany;
	public String Ent_Contact_People2;
	public String Ent_Contact_Title2;
	public String Ent_Contact_Phone2;
	public String Ent_Contact_Mobile2;
	public String BUSWAY;
	public String Ent_Medals;
	public boolean IsLockContact;
	public String Ent_Contact_Mobile;
	public String Ent_Contact_QQ;
	public String Ent_Contact_Title;
	public String Ent_Emp_Num;
	public String Ent_Fund;
	public String Ent_Intro;
	public String Ent_Contact_Email;
	public boolean Ent_Contact_Hidden;
	public String Ent_Name;
	public String Ent_Contact_Zipcode;
	public String Ent_Industry;
	public String Ent_Contact_Phone;
	public String Ent_Contact_People;
	public String Ent_Reg_Num;
	public String Ent_Contact_Address;
	public String Ent_Contact_Homepage;
	public String Ent_Property;
	public String Ent_Contact_Fax;
	public String Ent_Found_Date1;
	public String WeChat;

	/**
	 * Lists fields in a fixed order but leaves out SameCompany and WeChat. Null strings print as
	 * null inside the quotes, e.g. Ent_Name='null'.
	 */
	@Override
	public String toString() {
		return "CompanyInfoBean{" +
				"Ent_Name='" + Ent_Name + '\'' +
				", Ent_Industry='" + Ent_Industry + '\'' +
				", Ent_Property='" + Ent_Property + '\'' +
				", Ent_Contact_Address='" + Ent_Contact_Address + '\'' +
				", Ent_Contact_Zipcode='" + Ent_Contact_Zipcode + '\'' +
				", Ent_Contact_People='" + Ent_Contact_People + '\'' +
				", Ent_Contact_Title='" + Ent_Contact_Title + '\'' +
				", Ent_Contact_Phone='" + Ent_Contact_Phone + '\'' +
				", Ent_Contact_Mobile='" + Ent_Contact_Mobile + '\'' +
				", Ent_Contact_Fax='" + Ent_Contact_Fax + '\'' +
				", Ent_Contact_Email='" + Ent_Contact_Email + '\'' +
				", Ent_Contact_QQ='" + Ent_Contact_QQ + '\'' +
				", Ent_Contact_Hidden=" + Ent_Contact_Hidden +
				", status=" + status +
				", Ent_Contact_People2='" + Ent_Contact_People2 + '\'' +
				", Ent_Contact_Title2='" + Ent_Contact_Title2 + '\'' +
				", Ent_Contact_Phone2='" + Ent_Contact_Phone2 + '\'' +
				", Ent_Contact_Mobile2='" + Ent_Contact_Mobile2 + '\'' +
				", Ent_Medals='" + Ent_Medals + '\'' +
				", IsLockContact=" + IsLockContact +
				", Ent_Emp_Num='" + Ent_Emp_Num + '\'' +
				", Ent_Fund='" + Ent_Fund + '\'' +
				", Ent_Reg_Num='" + Ent_Reg_Num + '\'' +
				", Ent_Found_Date1='" + Ent_Found_Date1 + '\'' +
				", Ent_Contact_Homepage='" + Ent_Contact_Homepage + '\'' +
				", Ent_Intro='" + Ent_Intro + '\'' +
				", BUSWAY='" + BUSWAY + '\'' +
				'}';
	}
}
