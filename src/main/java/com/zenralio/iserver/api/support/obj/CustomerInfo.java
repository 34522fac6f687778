/*
 * Holds one platform customer record as a flat set of text properties, each a private String that
 * starts as the empty string and is read or replaced only through its own getter and setter.
 * Nothing here parses, validates or links values: amounts, ratios, times, coordinates and yes/no
 * style flags are all kept as raw text, and related pairs such as provinceCode and provinceName
 * are set independently. The class overrides no equals, hashCode or toString, so two instances
 * holding the same values are still distinct objects to sets and maps.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * 平台客户信息结构
 */
public class CustomerInfo {
	/**
	 * Every field starts as "" rather than null, so getters on a freshly built instance return an
	 * empty string; only an explicit setX(null) makes a getter return null.
	 */
	private String customerId = "";
	private String customerName = "";
	private String customerQuale = "";
	private String customerType = "";
	private String customerGrade = "";
	/**
	 * regional and regionalName, like city and cityName, are separate fields with separate
	 * setters; changing one never updates the other, so a caller that changes one must set the
	 * partner itself.
	 */
	private String regional = "";
	private String city = "";
	private String address = "";
	private String postCode = "";
	private String contactPerson = "";
	private String contactPhone = "";
	private String contactMobile = "";
	private String leader = "";
	private String leaderPhone = "";
	private String leaderMobile = "";
	private String mail = "";
	private String otherContacts = "";
	private String customerManager = "";
	private String remark = "";
	private String abbreviation = "";
	/**
	 * provinceCode and provinceName are likewise independent; nothing checks that a stored code
	 * and name belong together.
	 */
	private String provinceCode = "";
	private String provinceName = "";
	private String regionalName = "";
	private String cityName = "";
	/**
	 * The field and its accessors are spelled proflie (getProflie/setProflie), so under JavaBeans
	 * naming the property is proflie, and any code that looks properties up by name must use that
	 * exact spelling.
	 */
	private String proflie = "";
	private String organiCode = "";
	private String businessScope = "";
	/**
	 * registerCapital is text with no unit or numeric check, as are landArea, monthAvg, singleAvg
	 * and depositAmount; a caller doing arithmetic must parse it and handle the "" default, since
	 * Double.parseDouble("") throws NumberFormatException.
	 */
	private String registerCapital = "";
	/**
	 * openTime, contractTime, creatTime and updateTime are plain strings with no enforced date
	 * format; comparing them as strings orders them correctly only if every writer uses the same
	 * fixed-width format.
	 */
	private String openTime = "";
	private String landNature = "";
	private String landArea = "";
	private String businessHours = "";
	private String monthAvg = "";
	private String singleAvg = "";
	/**
	 * isAgreement is a String, not a boolean, so any text is accepted; the "" default is distinct
	 * from whatever values callers treat as yes or no.
	 */
	private String isAgreement = "";
	private String contractTime = "";
	/**
	 * creatTime keeps this spelling in getCreatTime/setCreatTime as well; it is never stamped by
	 * the class and changes only when a caller sets it.
	 */
	private String creatTime = "";
	private String updateTime = "";
	private String merchantCode = "";
	private String merType = "";
	private String merSubclass = "";
	private String merLevel = "";
	private String tradeType = "";
	private String privilegeRange = "";
	/**
	 * isDeposit and depositAmount are independent: setting an amount does not set the flag, and
	 * changing the flag leaves any stored amount in place.
	 */
	private String isDeposit = "";
	private String depositAmount = "";
	/**
	 * The four clearing fields are separate strings; the class does not require them to be filled
	 * together or check them against each other.
	 */
	private String clearingForm = "";
	private String clearingName = "";
	private String clearingBank = "";
	private String clearingAccount = "";
	private String registerAddress = "";
	private String registerPost = "";
	private String businessAddress = "";
	private String businessPost = "";
	/**
	 * longitude and dimension are text with no range or number check, so "" and any non-numeric
	 * value pass through unchanged.
	 */
	private String longitude = "";
	private String dimension = "";
	/**
	 * certType and certCode are set separately; nothing checks that a code fits its type.
	 */
	private String certType = "";
	private String certCode = "";
	private String financer = "";
	private String financeTel = "";
	private String financePhone = "";
	private String facsimile = "";
	/**
	 * fenRunWay and fenRunRatio are kept exactly as given; the ratio is never parsed, so "0.3" and
	 * "30%" are each stored and returned as that same text.
	 */
	private String fenRunWay = "";
	private String fenRunRatio = "";
	private String privilegeWay = "";
	/**
	 * Each getter returns the stored reference directly; because String is immutable, a caller
	 * cannot alter this object through the returned value.
	 */
	public String getCustomerId() {
		return customerId;
	}
	/**
	 * Each setter stores its argument as is, with no trimming, null check or length limit, and
	 * returns void, so calls cannot be chained.
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerQuale() {
		return customerQuale;
	}
	public void setCustomerQuale(String customerQuale) {
		this.customerQuale = customerQuale;
	}
	public String getCustomerType() {
		return customerType;
	}
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	public String getCustomerGrade() {
		return customerGrade;
	}
	public void setCustomerGrade(String customerGrade) {
		this.customerGrade = customerGrade;
	}
	public String getRegional() {
		return regional;
	}
	public void setRegional(String regional) {
		this.regional = regional;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public String getLeader() {
		return leader;
	}
	public void setLeader(String leader) {
		this.leader = leader;
	}
	public String getLeaderPhone() {
		return leaderPhone;
	}
	public void setLeaderPhone(String leaderPhone) {
		this.leaderPhone = leaderPhone;
	}
	public String getLeaderMobile() {
		return leaderMobile;
	}
	public void setLeaderMobile(String leaderMobile) {
		this.leaderMobile = leaderMobile;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getOtherContacts() {
		return otherContacts;
	}
	public void setOtherContacts(String otherContacts) {
		this.otherContacts = otherContacts;
	}
	public String getCustomerManager() {
		return customerManager;
	}
	public void setCustomerManager(String customerManager) {
		this.customerManager = customerManager;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getAbbreviation() {
		return abbreviation;
	}
	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getRegionalName() {
		return regionalName;
	}
	public void setRegionalName(String regionalName) {
		this.regionalName = regionalName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getProflie() {
		return proflie;
	}
	public void setProflie(String proflie) {
		this.proflie = proflie;
	}
	public String getOrganiCode() {
		return organiCode;
	}
	public void setOrganiCode(String organiCode) {
		this.organiCode = organiCode;
	}
	public String getBusinessScope() {
		return businessScope;
	}
	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}
	public String getRegisterCapital() {
		return registerCapital;
	}
	public void setRegisterCapital(String registerCapital) {
		this.registerCapital = registerCapital;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public String getLandNature() {
		return landNature;
	}
	public void setLandNature(String landNature) {
		this.landNature = landNature;
	}
	public String getLandArea() {
		return landArea;
	}
	public void setLandArea(String landArea) {
		this.landArea = landArea;
	}
	public String getBusinessHours() {
		return businessHours;
	}
	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}
	public String getMonthAvg() {
		return monthAvg;
	}
	public void setMonthAvg(String monthAvg) {
		this.monthAvg = monthAvg;
	}
	public String getSingleAvg() {
		return singleAvg;
	}
	public void setSingleAvg(String singleAvg) {
		this.singleAvg = singleAvg;
	}
	public String getIsAgreement() {
		return isAgreement;
	}
	public void setIsAgreement(String isAgreement) {
		this.isAgreement = isAgreement;
	}
	public String getContractTime() {
		return contractTime;
	}
	public void setContractTime(String contractTime) {
		this.contractTime = contractTime;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	 * updateTime is not refreshed by any other setter; a caller that edits fields and wants a new
	 * timestamp must set it explicitly.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public String getMerType() {
		return merType;
	}
	public void setMerType(String merType) {
		this.merType = merType;
	}
	public String getMerSubclass() {
		return merSubclass;
	}
	public void setMerSubclass(String merSubclass) {
		this.merSubclass = merSubclass;
	}
	public String getMerLevel() {
		return merLevel;
	}
	public void setMerLevel(String merLevel) {
		this.merLevel = merLevel;
	}
	public String getTradeType() {
		return tradeType;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
	public String getPrivilegeRange() {
		return privilegeRange;
	}
	public void setPrivilegeRange(String privilegeRange) {
		this.privilegeRange = privilegeRange;
	}
	public String getIsDeposit() {
		return isDeposit;
	}
	public void setIsDeposit(String isDeposit) {
		this.isDeposit = isDeposit;
	}
	public String getDepositAmount() {
		return depositAmount;
	}
	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}
	public String getClearingForm() {
		return clearingForm;
	}
	public void setClearingForm(String clearingForm) {
		this.clearingForm = clearingForm;
	}
	public String getClearingName() {
		return clearingName;
	}
	public void setClearingName(String clearingName) {
		this.clearingName = clearingName;
	}
	public String getClearingBank() {
		return clearingBank;
	}
	public void setClearingBank(String clearingBank) {
		this.clearingBank = clearingBank;
	}
	public String getClearingAccount() {
		return clearingAccount;
	}
	public void setClearingAccount(String clearingAccount) {
		this.clearingAccount = clearingAccount;
	}
	public String getRegisterAddress() {
		return registerAddress;
	}
	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}
	public String getRegisterPost() {
		return registerPost;
	}
	public void setRegisterPost(String registerPost) {
		this.registerPost = registerPost;
	}
	public String getBusinessAddress() {
		return businessAddress;
	}
	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}
	public String getBusinessPost() {
		return businessPost;
	}
	public void setBusinessPost(String businessPost) {
		this.businessPost = businessPost;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getDimension() {
		return dimension;
	}
	public void setDimension(String dimension) {
		this.dimension = dimension;
	}
	public String getCertType() {
		return certType;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public String getCertCode() {
		return certCode;
	}
	public void setCertCode(String certCode) {
		this.certCode = certCode;
	}
	public String getFinancer() {
		return financer;
	}
	public void setFinancer(String financer) {
		this.financer = financer;
	}
	public String getFinanceTel() {
		return financeTel;
	}
	public void setFinanceTel(String financeTel) {
		this.financeTel = financeTel;
	}
	public String getFinancePhone() {
		return financePhone;
	}
	public void setFinancePhone(String financePhone) {
		this.financePhone = financePhone;
	}
	public String getFacsimile() {
		return facsimile;
	}
	public void setFacsimile(String facsimile) {
		this.facsimile = facsimile;
	}
	public String getFenRunWay() {
		return fenRunWay;
	}
	public void setFenRunWay(String fenRunWay) {
		this.fenRunWay = fenRunWay;
	}
	public String getFenRunRatio() {
		return fenRunRatio;
	}
	public void setFenRunRatio(String fenRunRatio) {
		this.fenRunRatio = fenRunRatio;
	}
	public String getPrivilegeWay() {
		return privilegeWay;
	}
	/**
	 * privilegeWay, like privilegeRange, is free text with no limit on the values it may hold.
	 */
	public void setPrivilegeWay(String privilegeWay) {
		this.privilegeWay = privilegeWay;
	}
}
