/*
 * Describes one product line as the shop and order screens use it: catalogue fields, pictures,
 * stock, a selection flag, the ordered quantity and its promotion lists. Most fields are strings
 * passed through plain accessors. Two getters do more. getProductNo writes a default back when the
 * number is empty, and getProductPrice parses and formats the stored price, so callers get a
 * display string rather than the raw value.
 */
package cn.sellazo.mvp.main.shop.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.StringUtils;

import java.util.List;

/**
 * 商品购物车属性
 */
public class ProductShopBean extends SerModel {
	private String createTime;
	private String oldPrice;
	private String stockCode;
	private String freightTemplateId;
	private String updateTime;
	private String status;
	private String operaterIp;
	private String viceTitle;
	private String pictureDetail;
	private String isDelivery;
	/**
	 * This fallback picture is shown by ProductListAdapter only when image is empty.
	 */
	private String defPicture;
	private String stock;
	private String picture5;
	private String picture4;
	/**
	 * The selection state is kept on the bean itself and stays false until setSelect is called.
	 */
	private boolean isSelect;
	private String textDetail;
	private String picture3;
	private String picture2;
	private String productWeight;
	private String operaterName;
	private String restrictionNum;
	private String affiliation;
	/**
	 * ProductListAdapter shows this picture in preference to defPicture.
	 */
	private String image;
	private String operaterId;
	private String productName;
	private String productPrice;
	/**
	 * Kept as a string, but ProductListAdapter runs Integer.parseInt on it to test promotion
	 * ranges, so it must hold an integer whenever a promotion list is present.
	 */
	private String quantity;
	private String isDistribution;
	private String productNo;
	/**
	 * Each entry supplies a min and max quantity, a promotion type and a gift product name, all
	 * read by ProductListAdapter.
	 */
	private List<PromotBean> promotList;
	private List<PromotTitleBean> promotTitle;

	public List<PromotTitleBean> getPromotTitle() {
		return promotTitle;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setPromotTitle(List<PromotTitleBean> promotTitle) {
		this.promotTitle = promotTitle;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public List<PromotBean> getPromotList() {
		return promotList;
	}

	public void setPromotList(List<PromotBean> promotList) {
		this.promotList = promotList;
	}

	public String getIsDistribution() {
		return isDistribution;
	}

	public void setIsDistribution(String isDistribution) {
		this.isDistribution = isDistribution;
	}

	/**
	 * Reading has a side effect: an empty number is replaced by "1" and stored in the field, so
	 * every later read returns "1" until setProductNo changes it.
	 */
	public String getProductNo() {
		if (StringUtils.isEmpty(productNo)) {
			productNo = "1";
		}
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returned raw, unlike productPrice, which is formatted on read.
	 */
	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getFreightTemplateId() {
		return freightTemplateId;
	}

	public void setFreightTemplateId(String freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOperaterIp() {
		return operaterIp;
	}

	public void setOperaterIp(String operaterIp) {
		this.operaterIp = operaterIp;
	}

	public String getViceTitle() {
		return viceTitle;
	}

	public void setViceTitle(String viceTitle) {
		this.viceTitle = viceTitle;
	}

	public String getPictureDetail() {
		return pictureDetail;
	}

	public void setPictureDetail(String pictureDetail) {
		this.pictureDetail = pictureDetail;
	}

	public String getIsDelivery() {
		return isDelivery;
	}

	public void setIsDelivery(String isDelivery) {
		this.isDelivery = isDelivery;
	}

	public String getDefPicture() {
		return defPicture;
	}

	public void setDefPicture(String defPicture) {
		this.defPicture = defPicture;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getPicture5() {
		return picture5;
	}

	public void setPicture5(String picture5) {
		this.picture5 = picture5;
	}

	public String getPicture4() {
		return picture4;
	}

	public void setPicture4(String picture4) {
		this.picture4 = picture4;
	}

	public String getTextDetail() {
		return textDetail;
	}

	public void setTextDetail(String textDetail) {
		this.textDetail = textDetail;
	}

	public String getPicture3() {
		return picture3;
	}

	public void setPicture3(String picture3) {
		this.picture3 = picture3;
	}

	public String getPicture2() {
		return picture2;
	}

	public void setPicture2(String picture2) {
		this.picture2 = picture2;
	}

	public String getProductWeight() {
		return productWeight;
	}

	public void setProductWeight(String productWeight) {
		this.productWeight = productWeight;
	}

	public String getOperaterName() {
		return operaterName;
	}

	public void setOperaterName(String operaterName) {
		this.operaterName = operaterName;
	}

	public String getRestrictionNum() {
		return restrictionNum;
	}

	public void setRestrictionNum(String restrictionNum) {
		this.restrictionNum = restrictionNum;
	}

	public String getAffiliation() {
		return affiliation;
	}

	public void setAffiliation(String affiliation) {
		this.affiliation = affiliation;
	}

	public String getOperaterId() {
		return operaterId;
	}

	public void setOperaterId(String operaterId) {
		this.operaterId = operaterId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Parses the stored string as a double on every call, then formats it with
	 * NumberUtils.formatDecimal. A stored "12.5", for example, is parsed to 12.5 before
	 * formatting. A null or non-numeric price makes Double.parseDouble throw.
	 */
	public String getProductPrice() {
		return NumberUtils.formatDecimal(Double.parseDouble(productPrice));
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
}
