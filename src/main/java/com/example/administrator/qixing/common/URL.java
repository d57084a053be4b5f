/*
 * Collects the server endpoint addresses as static strings, each built by appending a path to one
 * base URL. The base is read once from the system property qixing.baseurl when the class is first
 * initialised, with a built-in default as fallback. The other fields are computed during that same
 * initialisation, so the property must be set before any field here is touched. Reassigning
 * URLBASEURL later changes none of them. No field is final, so any code can overwrite one at run
 * time.
 */
package com.example.administrator.qixing.common;

public class URL {
 /**
  * Static fields initialise in text order, so this line runs before every address below that reads
  * it. The default ends with a slash, which is why the paths are appended without a leading one,
  * and a property value needs to end the same way.
  */
 public static String URLBASEURL=System.getProperty("qixing.baseurl", "https://app.shop.example/");

    //BANNER
    public static String BANNER = URLBASEURL + "shop/banners";
    //十大分类
    public static String GOODSCATEGORIES = URLBASEURL + "shop/GoodsCategories";
    //小黑板新闻
    public static String INDEX_NEWS = URLBASEURL + "shop/News";
    //系统消息
    public static String MEMBERSMESSAGE = URLBASEURL + "shop/MembersMessage";
    //短信消息
    public static String MEMBERSSMS = URLBASEURL + "shop/MembersSms";
    //编辑会员信息
    public static String MEMBERS = URLBASEURL + "shop/Members";

    //会员登录
    public static String LOGIN_PHONE = URLBASEURL + "shop/login/phone";
    //首页接口-会员登陆
    public static String LOGIN = URLBASEURL + "shop/Authorization";

    //商品列表
    public static String GOODSPRODUCTS = URLBASEURL + "shop/GoodsProducts";
    //商品属性
    public static String GOODSPRODUCTSATTRIBUTES = URLBASEURL + "shop/GoodsProductsAttributes";
    //指定属性获得对应的SKU
    public static String ATTRTOSKU = URLBASEURL + "shop/AttrToSku";
    //会员产品收藏
    public static String MEMBERSFARVIRATE = URLBASEURL + "shop/MembersFarvirate";
    /**
     * Like the others, this address is fixed once the class has been initialised.
     */
    public static String GOODSPRODUCTSREFER = URLBASEURL + "shop/GoodsProductsRefer";
    public static String MEMBERSCART = URLBASEURL + "shop/MembersCart";
    /**
     * The cart path with /deletes appended, giving a separate address for deletions.
     */
    public static String MEMBERSCARTDELETES = URLBASEURL + "shop/MembersCart/deletes";

    //订单
    public static String ORDER = URLBASEURL + "shop/orders";
    /**
     * Config lives under the shop prefix like most entries here.
     */
    public static String CONFIG = URLBASEURL + "shop/config";
    //会员帐户信息
    public static String MEMBERSSAFE = URLBASEURL + "shop/MembersSafe";
    //交易明细
    public static String MEMBERSACCOUNT = URLBASEURL + "shop/MembersAccount";
    //银行卡银行
    public static String MEMBERSBANKS = URLBASEURL + "shop/MembersBanks";
    /**
     * Follows the same pattern as the cart pair above: the favourites path with /deletes appended.
     */
    public static String MEMBERSFARVIRATEDELETES = URLBASEURL + "shop/MembersFarvirate/deletes";
    /**
     * The member address path sits under shop, unlike the ADDRESS entry below, which sits under
     * base.
     */
    public static String MEMBERSADDRESS = URLBASEURL + "shop/MembersAddress";



    //地址
    public static String ADDRESS = URLBASEURL + "base/address";

    //上传文件
    public static String UPLOAD = URLBASEURL + "shop/upload";

    //订单
    public static String ORDERS = URLBASEURL + "shop/orders";
    //修改订单状态为支付状态
    public static String ORDERSSTATUSPAY = URLBASEURL + "shop/OrdersStatusPay";
    //修改订单状态为取消
    public static String ORDERSSTATUSCANCLE = URLBASEURL + "shop/OrdersStatusCancle";
    //修改订单状态为已收货
    public static String ORDERSSTATUSEXPRESS = URLBASEURL + "shop/OrdersStatusExpress";

    //快递
    public static String EXPRESS  = URLBASEURL + "shop/Express";

    //商品评论
    public static String GOODSCOMMENTS  = URLBASEURL + "shop/GoodsComments";

    //钱包充值支付
    public static String RECHARGEPAY  = URLBASEURL + "shop/RechargePay";

    /**
     * A different path from GOODSCOMMENTS above, so the two are separate endpoints.
     */
    public static String COMMENTS  = URLBASEURL + "shop/Comments";

    //会员团队统计
    public static String TEAMTOTAL  = URLBASEURL + "shop/teamtotal";

    //首页常见问题
    public static String QUESTIONS  = URLBASEURL + "shop/Questions";

    //投诉建议
    public static String COMPLAIN  = URLBASEURL + "shop/Complain";

    //被推荐人列表
    public static String MEMBERSCHILD  = URLBASEURL + "shop/MembersChild";

    //密码重置
    public static String PASSWORD  = URLBASEURL + "shop/Members/password";

    //收益明细
    public static String MEMBERSINTEREST = URLBASEURL + "shop/membersAccount";

    //订单退货
    public static String ORDERSSTATUSREFUND = URLBASEURL + "shop/OrdersStatusRefund";

    //提现
    public static String MEMBERSCASH = URLBASEURL + "shop/MembersCash";

    //更新信息
    public static String APPVERSION = URLBASEURL + "base/AppVersion";

    // 忘记密码短信验证码 AuthCode
    public static String AUTHCODE = URLBASEURL + "shop/AuthCode";

    //会员提现申请，初始化
    public static String MEMBERSCASHSETTING = URLBASEURL + "shop/MembersCash/setting";

    //付款生成订单
    public static String TRANSFER = URLBASEURL + "/shop/transfer";

    //提现申请（银行卡）
    public static String MEMBERSRIGHT= URLBASEURL + "shop/membersright";

    //我的荣誉 分红
    public static String  MEMBERSCENTER = URLBASEURL + "shop/memberscenter";

    //查看物流信息
    public static String  ORDERSEXPRESS= URLBASEURL + "shop/ordersexpress";

    //扫码
    public static String  QRCODE= URLBASEURL + "shop/qrcode";

    //修改佣金提取比例
    public static String  SETTINGORDER= URLBASEURL + "shop/settingorder";

    //无引荐人绑定引荐人
    public static String  BINDPHONE= URLBASEURL + "shop/bindrefer";

    /**
     * Path casing differs from entry to entry, and each string is sent exactly as written, so keep
     * the casing when editing.
     */
    public static String  SHOPSKU= URLBASEURL + "shop/sku";

    /**
     * The only entry under admin and the only one ending with a slash, so a value appended to it
     * becomes a further path segment.
     */
    public static String  ADMIN_EXPRESS= URLBASEURL + "admin/express/";
}
