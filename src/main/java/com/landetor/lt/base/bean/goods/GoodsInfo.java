/*
 * Holds one goods record: prices, stock, points, sale windows, supplier details, photos and a
 * nested group of tag lists, all carried as text except tags, ships and the photo lists. Every
 * String getter turns a null field into "", and every list getter turns a null list into a fresh
 * empty ArrayList; tags and ships are returned as stored and can be null. Setters store the value
 * as given and return the object so calls chain. The only value changed on read is the max
 * deduction, which is passed through ConvertUtils.getPrice.
 */
package com.landetor.lt.base.bean.goods;

import com.landetor.lt.common.util.ConvertUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so an instance can go through Java serialization whole; that works only if
 * everything its fields reach is serializable too, so the nested beans implement it as well and
 * the object placed in ships must also be serializable.
 */
public class GoodsInfo implements Serializable {

    private String integral;
    private String typeAlias;
    private String type;
    private String integralExpense;// 花费
    private String userAgreementId;// 用户协议ID
    private String userAgreementH5;// 用户协议
    private String maxAddIntegral;
    /**
     * Stored raw; only the getter converts it, so the field and what getMaxDeduction returns can
     * differ.
     */
    private String maxDeduction;// 商品抵扣
    private String serviceBagCode;
    private String id;
    private String isVirtual;// 是否虚拟商品
    private String productCode;// 商品编号
    private String productName;// 商品名称
    private String productPic;// 商品图片
    /**
     * Both prices stay text and are returned without the getPrice conversion that maxDeduction
     * gets, so the two kinds of value may not be formatted alike.
     */
    private String originalPrice;// 商品原来的价钱
    private String price;// 商品现在的价钱
    /**
     * Stock is text; nothing here parses it or stops it going negative.
     */
    private String stock;// 库存
    private String specifications;// 规格
    private String unit;// 商品单位 盒、瓶
    private String factory;// 供应商
    private String factoryNo;// 编号
    private String registration;// 注册
    private String brand;// 品牌
    private String barCode;// 条形码
    private String productInfo;// 商品详情
    private String productUrl;// 商品详情外链
    private String guaranteeInfo;// 保修政策
    private String expressFee;// 物流费用
    private String saleCount;// 销售数量
    private String state;
    private String isInvoice;// 是否开票
    /**
     * Kept as text, so sorting on it as a string puts "10" before "9"; parse it first for numeric
     * order.
     */
    private String orderNum;// 排序
    private String timeSale;
    private String timeSaleDate;
    private String timeOutSale;
    private String outSaleDate;
    private String updateTime;
    private String createTime;
    private String createBy;
    private String source;
    private String isDivide;// 是否分账
    /**
     * Nested tag lists with no default, so getTags can return null and callers must check it
     * before reading any list inside.
     */
    private TagsBean tags;
    /**
     * Typed as Object, so any value fits; it is returned as stored, null included.
     */
    private Object ships;
    private List<String> mainPhoto;// 主图
    private List<String> detailPhoto;// 详情

    /**
     * A null field reads as "", so unset and empty look the same to callers; all String getters
     * here follow this rule.
     */
    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    /**
     * Returns this for chaining, e.g. new GoodsInfo().setId(id).setPrice(p); no validation, and
     * null is accepted.
     */
    public GoodsInfo setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    public String getTypeAlias() {
        return typeAlias == null ? "" : typeAlias;
    }

    public GoodsInfo setTypeAlias(String typeAlias) {
        this.typeAlias = typeAlias;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public GoodsInfo setType(String type) {
        this.type = type;
        return this;
    }

    public String getIntegralExpense() {
        return integralExpense == null ? "" : integralExpense;
    }

    public GoodsInfo setIntegralExpense(String integralExpense) {
        this.integralExpense = integralExpense;
        return this;
    }

    public String getUserAgreementId() {
        return userAgreementId == null ? "" : userAgreementId;
    }

    public GoodsInfo setUserAgreementId(String userAgreementId) {
        this.userAgreementId = userAgreementId;
        return this;
    }

    public String getUserAgreementH5() {
        return userAgreementH5 == null ? "" : userAgreementH5;
    }

    public GoodsInfo setUserAgreementH5(String userAgreementH5) {
        this.userAgreementH5 = userAgreementH5;
        return this;
    }

    public String getMaxAddIntegral() {
        return maxAddIntegral == null ? "" : maxAddIntegral;
    }

    public GoodsInfo setMaxAddIntegral(String maxAddIntegral) {
        this.maxAddIntegral = maxAddIntegral;
        return this;
    }

    /**
     * Reads through ConvertUtils.getPrice instead of returning the field; null short-circuits to
     * "" before the call, so getPrice only sees non-null input. Each read runs the conversion
     * again on the stored raw value, not on an earlier result.
     */
    public String getMaxDeduction() {
        return maxDeduction == null ? "" : ConvertUtils.getPrice(maxDeduction);
    }

    /**
     * Stores the raw value; passing in a result of getMaxDeduction stores converted text, which
     * the next get converts again, unless getPrice returns its input unchanged.
     */
    public GoodsInfo setMaxDeduction(String maxDeduction) {
        this.maxDeduction = maxDeduction;
        return this;
    }

    public String getServiceBagCode() {
        return serviceBagCode == null ? "" : serviceBagCode;
    }

    public GoodsInfo setServiceBagCode(String serviceBagCode) {
        this.serviceBagCode = serviceBagCode;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public GoodsInfo setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Flag kept as text; this class does not interpret its values, so callers must agree on how it
     * is written.
     */
    public String getIsVirtual() {
        return isVirtual == null ? "" : isVirtual;
    }

    public GoodsInfo setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
        return this;
    }

    public String getProductCode() {
        return productCode == null ? "" : productCode;
    }

    public GoodsInfo setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public GoodsInfo setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductPic() {
        return productPic == null ? "" : productPic;
    }

    public GoodsInfo setProductPic(String productPic) {
        this.productPic = productPic;
        return this;
    }

    public String getOriginalPrice() {
        return originalPrice == null ? "" : originalPrice;
    }

    public GoodsInfo setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public GoodsInfo setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getStock() {
        return stock == null ? "" : stock;
    }

    public GoodsInfo setStock(String stock) {
        this.stock = stock;
        return this;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public GoodsInfo setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public GoodsInfo setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getFactory() {
        return factory == null ? "" : factory;
    }

    public GoodsInfo setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public String getFactoryNo() {
        return factoryNo == null ? "" : factoryNo;
    }

    public GoodsInfo setFactoryNo(String factoryNo) {
        this.factoryNo = factoryNo;
        return this;
    }

    public String getRegistration() {
        return registration == null ? "" : registration;
    }

    public GoodsInfo setRegistration(String registration) {
        this.registration = registration;
        return this;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public GoodsInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getBarCode() {
        return barCode == null ? "" : barCode;
    }

    public GoodsInfo setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public String getProductInfo() {
        return productInfo == null ? "" : productInfo;
    }

    public GoodsInfo setProductInfo(String productInfo) {
        this.productInfo = productInfo;
        return this;
    }

    public String getProductUrl() {
        return productUrl == null ? "" : productUrl;
    }

    public GoodsInfo setProductUrl(String productUrl) {
        this.productUrl = productUrl;
        return this;
    }

    public String getGuaranteeInfo() {
        return guaranteeInfo == null ? "" : guaranteeInfo;
    }

    public GoodsInfo setGuaranteeInfo(String guaranteeInfo) {
        this.guaranteeInfo = guaranteeInfo;
        return this;
    }

    public String getExpressFee() {
        return expressFee == null ? "" : expressFee;
    }

    public GoodsInfo setExpressFee(String expressFee) {
        this.expressFee = expressFee;
        return this;
    }

    public String getSaleCount() {
        return saleCount == null ? "" : saleCount;
    }

    public GoodsInfo setSaleCount(String saleCount) {
        this.saleCount = saleCount;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public GoodsInfo setState(String state) {
        this.state = state;
        return this;
    }

    public String getIsInvoice() {
        return isInvoice == null ? "" : isInvoice;
    }

    public GoodsInfo setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
        return this;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public GoodsInfo setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    /**
     * Sale window fields are independent strings; nothing here ties a flag to its date or checks
     * that the dates are in order.
     */
    public String getTimeSale() {
        return timeSale == null ? "" : timeSale;
    }

    public GoodsInfo setTimeSale(String timeSale) {
        this.timeSale = timeSale;
        return this;
    }

    public String getTimeSaleDate() {
        return timeSaleDate == null ? "" : timeSaleDate;
    }

    public GoodsInfo setTimeSaleDate(String timeSaleDate) {
        this.timeSaleDate = timeSaleDate;
        return this;
    }

    public String getTimeOutSale() {
        return timeOutSale == null ? "" : timeOutSale;
    }

    public GoodsInfo setTimeOutSale(String timeOutSale) {
        this.timeOutSale = timeOutSale;
        return this;
    }

    public String getOutSaleDate() {
        return outSaleDate == null ? "" : outSaleDate;
    }

    public GoodsInfo setOutSaleDate(String outSaleDate) {
        this.outSaleDate = outSaleDate;
        return this;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public GoodsInfo setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public GoodsInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public GoodsInfo setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public GoodsInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public String getIsDivide() {
        return isDivide == null ? "" : isDivide;
    }

    public GoodsInfo setIsDivide(String isDivide) {
        this.isDivide = isDivide;
        return this;
    }

    /**
     * Returns the stored reference, possibly null; unlike the list getters it applies no empty
     * default.
     */
    public TagsBean getTags() {
        return tags;
    }

    /**
     * Stores the reference as given, so later changes made to the passed TagsBean show through
     * this object.
     */
    public GoodsInfo setTags(TagsBean tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Returned as stored, null included; callers must cast to whatever type was set.
     */
    public Object getShips() {
        return ships;
    }

    public GoodsInfo setShips(Object ships) {
        this.ships = ships;
        return this;
    }

    /**
     * When null, returns a new empty list on each call, so adding to it changes nothing stored;
     * when set, returns the stored list itself, so changes to it do show through. To add a photo
     * to an unset list, build a list and call setMainPhoto.
     */
    public List<String> getMainPhoto() {
        return mainPhoto == null ? new ArrayList<>() : mainPhoto;
    }

    /**
     * Keeps the caller's list reference, not a copy, so the caller and this object share it
     * afterwards.
     */
    public GoodsInfo setMainPhoto(List<String> mainPhoto) {
        this.mainPhoto = mainPhoto;
        return this;
    }

    /**
     * Same null rule as getMainPhoto: a fresh list when unset, the stored list otherwise.
     */
    public List<String> getDetailPhoto() {
        return detailPhoto == null ? new ArrayList<>() : detailPhoto;
    }

    public GoodsInfo setDetailPhoto(List<String> detailPhoto) {
        this.detailPhoto = detailPhoto;
        return this;
    }

    /**
     * Groups five lists of TakePointBean under separate keys; each getter returns a new empty list
     * when its field is null, so callers can iterate without null checks but cannot add to an
     * unset list through the getter.
     */
    public static class TagsBean implements Serializable {

        private List<TakePointBean> postal;
        private List<TakePointBean> tags;
        private List<TakePointBean> type;
        private List<TakePointBean> takePoint;
        private List<TakePointBean> invoice;

        /**
         * A null field gives a fresh list per call, so two calls on an unset field return two
         * different empty lists.
         */
        public List<TakePointBean> getTakePoint() {
            return takePoint == null ? new ArrayList<>() : takePoint;
        }

        /**
         * Stores the list itself, so the caller's later edits to it are visible here.
         */
        public TagsBean setTakePoint(List<TakePointBean> takePoint) {
            this.takePoint = takePoint;
            return this;
        }

        public List<TakePointBean> getPostal() {
            return postal == null ? new ArrayList<>() : postal;
        }

        public TagsBean setPostal(List<TakePointBean> postal) {
            this.postal = postal;
            return this;
        }

        public List<TakePointBean> getInvoice() {
            return invoice == null ? new ArrayList<>() : invoice;
        }

        public TagsBean setInvoice(List<TakePointBean> invoice) {
            this.invoice = invoice;
            return this;
        }

        public List<TakePointBean> getType() {
            return type == null ? new ArrayList<>() : type;
        }

        public TagsBean setType(List<TakePointBean> type) {
            this.type = type;
            return this;
        }

        public List<TakePointBean> getTags() {
            return tags == null ? new ArrayList<>() : tags;
        }

        public TagsBean setTags(List<TakePointBean> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * One entry in any of the TagsBean lists; all fields are text and each getter maps null to
         * "". It is Serializable so that a TagsBean holding these entries can serialize.
         */
        public static class TakePointBean implements Serializable {

            private String id;
            private String name;
            private String type;
            private String state;
            private String officeCode;
            private String expand;
            private String orderNum;
            private String createTime;
            /**
             * Kept as text like the other ids; this class neither resolves it nor checks it
             * against any other entry's id.
             */
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public TakePointBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public TakePointBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public TakePointBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public TakePointBean setState(String state) {
                this.state = state;
                return this;
            }

            public String getOfficeCode() {
                return officeCode == null ? "" : officeCode;
            }

            public TakePointBean setOfficeCode(String officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                return expand == null ? "" : expand;
            }

            public TakePointBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                return orderNum == null ? "" : orderNum;
            }

            public TakePointBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public TakePointBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public String getPid() {
                return pid == null ? "" : pid;
            }

            /**
             * Returns this so an entry can be built in one chain, e.g. new
             * TakePointBean().setId(a).setPid(b).
             */
            public TakePointBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }


    }

}
