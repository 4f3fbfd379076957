/*
 * A plain data holder for one order's details, such as the customer, amounts, status, goods and
 * note, kept as public mutable fields that callers read and write directly. Most values are
 * Strings, including the numeric ones, together with some warehouse-selection flags and a list of
 * stock entries per warehouse.
 */
package com.elleto.autozibusiness.module.order.model;

import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

import java.util.ArrayList;

public class OrderInfoBean {
    public String orderId;// 订单id

    public String orderType;// 订单类型
    public String orderingQuantity;//采购单订货总数量
    public String brandName;//品牌名称
    public String productName;//名称
    public String goodsName;//名称
    public String unitPrice;//单价
    public String settleTypeStr;//结算类型
    public String proOrderType;

    public String customer;// 客户
    public String customerTel;// 联系电话
    public String orderAddress;// 地址
    public String totalMoney;// 总金额
    public String discountAmount;// 折扣金额
    public String payStatusStr;// 付款状态
    public String orderStatus;// 订单状态
    public String orderStatusName;// 订单状态
    public String orderDirection;
    public String orderTime;// 订单时间
    public String buyUserName;// 下单人
    public String goodsInfo;//商品信息
    public String goodsInfos;//商品信息
    public String headId;
    public String coupon;//优惠券
    public String note;//备注
    public boolean changeConfirmQuantityFlag;
    public boolean changeWarehouse;
    public String defaultWarehouse;  // 默认仓库id
    public boolean returnOrderChangeWarehouse;
    /**
     * Stock entries per warehouse, left null until a caller assigns a list.
     */
    public ArrayList<SecondOrderBean.GgcStockBean> stockList;
    /**
     * Starts at "0", so reading it before any stock is chosen gives zero rather than null.
     */
    public String availableStock = "0";
}
