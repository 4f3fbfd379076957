package jyj.order;

/**
 * Status codes of the jyj shop's orders and return orders, compared with equals against
 * orderStatus and payStatus of JyjOrderList.OrderBean.
 */
public class OrderConstant {

    // orderStatus
    /** 待审核 */
    public static final String TYPE_CHECK = "10";
    /** 待付款 */
    public static final String TYPE_PAY = "20";
    /** 待发货 (退单: 待接单) */
    public static final String TYPE_SEND = "30";
    /** 待收货 (退单: 待交货) */
    public static final String TYPE_RECEIVE = "40";
    /** 已发货 */
    public static final String TYPE_RECEIVED = "50";
    /** 已完成 */
    public static final String TYPE_FIN = "60";
    /** 已取消 */
    public static final String TYPE_CANCEL1 = "70";
    /** 已取消 (平台) */
    public static final String TYPE_CANCEL2 = "80";

    // payStatus
    /** 未付款 */
    public static final String TYPE_NOT_PAY = "0";
    /** 已付款 */
    public static final String TYPE_PAY1 = "1";
    /** 部分付款 */
    public static final String TYPE_PART_PAY = "2";
    /** 部分退款 */
    public static final String TYPE_PART_PAY1 = "3";
}
