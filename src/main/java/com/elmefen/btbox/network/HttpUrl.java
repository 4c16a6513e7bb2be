/*
 * Collects every server address the app calls as static strings: a few absolute URLs for the
 * download portal and the QQ and WeChat OAuth services, and many endpoints made by appending a
 * path to a shared base. Most endpoints use getMode(), which picks URL_DEBU or URL_RELEASE by
 * isDebug; wxpay_url and alipay_url use URL_Pay; URL_USER_TOURIST, URL_WEICHAT_LOGIN and
 * get_jpush_url append straight to URL_WWW and so skip URL_FOLDER. All of them are evaluated once,
 * in declaration order, when the class first loads, so later changes to isDebug or to the
 * non-final base fields do not reach strings already built.
 */
package com.elmefen.btbox.network;

public class HttpUrl {

    /**
     * Absolute address not built from any base, so switching isDebug or editing URL_WWW leaves it
     * and the next field unchanged; being final, no code can reassign it.
     */
    public static final String DOWN_LOAD_NEW = "http://m.portal.example/channel/one/game";//一键下载
    /**
     * Also on the portal host rather than the API host, so it shares no prefix with the getMode()
     * endpoints below.
     */
    public static final String url_game_fenbao = "http://m.portal.example/game/fanbao";//折扣返利


    //    微信登录相关接口
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1";//获取qq unionid信息
    /**
     * APPID, SECRET and CODE appear in the query as plain uppercase text and nothing in this class
     * replaces them; unlike the final constants further down, this field can be reassigned.
     */
    public static String GET_CODE_REQUEST = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";//获取access_token信息
    /**
     * Same pattern for the WeChat user-info call: ACCESS_TOKEN and OPENID stay literal text here.
     */
    public static String GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";//获取用户信息
    //    切换接口地址
    public static String URL_WWW = "http://api.example/";
    /**
     * Separate storage base ending in a slash, so a file name can be appended directly; it does
     * not depend on URL_WWW or on the debug switch.
     */
    public static String URL_OSS = "http://storage.example/png/";
    public static String URL_FOLDER = "cdcloud/";
    //    切换接口地址
    public static boolean isDebug = false;
    /**
     * Evaluated once at class load from the two fields above, so reassigning URL_WWW or URL_FOLDER
     * later does not update this or the next two bases; as written, the debug and release bases
     * hold the same text.
     */
    public static String URL_DEBU = URL_WWW + URL_FOLDER;
    /**
     * Base that getMode() returns while isDebug is false, which is its value when the class loads.
     */
    public static String URL_RELEASE = URL_WWW + URL_FOLDER;
    /**
     * Used by wxpay_url and alipay_url in this class; it holds the same text as the getMode()
     * result, so those two URLs share the prefix of the other endpoints.
     */
    public static String URL_Pay = URL_WWW + URL_FOLDER;

    /**
     * 是否输出日志
     */

    public static boolean getLog() {
        // Reads the same flag that getMode() checks, so turning on logging and switching to the
        // debug base are one setting.
        return isDebug;
    }

    /**
     * Called from the static initializers below, which run in textual order; that order makes
     * URL_DEBU and URL_RELEASE already assigned at each call, whereas a field using getMode()
     * placed above them would see null and end up as, for example, "nullxxpay/alipay".
     */
    public static String getMode() {
        if (isDebug) {
            // With isDebug false at load, this branch is taken by no field built during
            // initialization; turning isDebug on afterwards only affects later calls to getMode().
            return URL_DEBU;
        } else {
            return URL_RELEASE;
        }
    }

    /**
     * 三方支付
     */
    //支付宝
    public static final String DEAL_Alipay = getMode() + "xxpay/alipay";
    //微信
    public static final String DEAL_WXPAY = getMode() + "xxpay/wxpay";
    /**
     * vip介绍
     */
    public static final String vip_intro = getMode() + "welcome/vip";
    /**
     * 公测游戏标签
     */
    public static final String url_game_Type = getMode() + "game/gamestypes";
    //全部游戏分类
    public static final String url_ALLgame_Type = getMode() + "newgame/classifys";
    //热门搜索
    public static final String url_hot_search = getMode() + "newgame/hot_search";

    /**
     * 邀请机制
     */

    public static final String getInvateMessage = getMode() + "welcome/about";
    /*****
     * 切换游戏
     *******/
    public static final String get_gamedetails_changegame = getMode() + "game/gamechange";

    /**
     * 首页
     */
    //获取最新游戏
    public static final String get_synewgame_url = getMode() + "game/homegamelists";
    //获取热游分类
    public static final String get_syhotgametype_url = getMode() + "newgame/hot_type";
    //获取H5游戏
    public static final String get_H5_url = getMode() + "newgame/h5index";
    //获取热门推荐
    public static final String get_syhotthemetype_url = getMode() + "newgame/hot_theme";
    //获取快讯
    public static final String get_newsflash_url = getMode() + "newgame/first_activity";
    /**
     * 任务系统
     */
    //抓宝图查询 任务系统
    public static final String GET_ANY_NEW_RECORD = getMode() + "task/check";
    //新手 每日 勋章 三个是否完成
    public static final String GET_CHECK_ALL_DAILY = getMode() + "task/checkDaily";
    //签到 查询
    public static final String GET_CHECK_SIGN = getMode() + "task/checkSign";
    //新手任务
    public static final String GET_NOVICE_TASK = getMode() + "Task/Junior";
//    	勋章任务
    public static final String GET_MEDAL_TASK = getMode() + "Task/medal";
    //每日任务
    public static final String GET_DAILY_TASK = getMode() + "Task/daily";
    //领取成就任务
    public static final String ACHIEVE_TASK = getMode() + "Task/achieve";

    /***
     * 游客注册
     */
    public static final String URL_USER_TOURIST = URL_WWW + "Sdkapi/visitors/visitors";

    //微信登录/绑定
    public static final String URL_WEICHAT_LOGIN = URL_WWW + "Sdkapi/Login/bang_handle";


    //获取所有游戏列表
    public static String get_all_game = getMode() + "game/allGame";
    //查询所有游戏
    public static String get_type_game = getMode() + "newgame/allTypeGame";
    //查询五大分类游戏
    public static String get_fivegametype_game = getMode() + "newgame/gamestypes";
    //    获取反馈类型列表
    public static String get_keepback = getMode() + "feedback/feedback_list";
    //    查询是否有反馈
    public static String get_keepbackIsStat = getMode() + "feedback/has_feedback";
    /******
     * 图片视频集合
     **********/
    public static String get_videolist = getMode() + "video/v_list";
    /**
     * 视频列表
     */
    public static String get_fivegamevideolist = getMode() + "newgame/five_game";
    public static String get_nowhotvideolist = getMode() + "newgame/four_game";

    /**
     * 视频banner轮播
     */
    public static String get_sgvofdeverytime = getMode() + "video/sgvofdeverytime";
    //获取查看反馈
    public static String get_keepbackInfo = getMode() + "feedback/feedback_info";
    //转发一下增加一次
    public static String get_zhuanfa = getMode() + "video/shareinc";
    //点赞一下增加一次
    public static String get_dianzan = getMode() + "video/appreciationinc";
    // 下载信息接口
    public static String get_download_url = getMode() + "one/game";
    // 首页轮播接口
    public static String get_slide_url = getMode() + "game/gameSlide";
    //  新游预览轮播数据
    public static String get_newgameslide_url = getMode() + "newgame/recommend_l";
    /**
     * 新游预览列表
     */
    // 新游预览接口
    public static String get_newgame_url = getMode() + "game/newgame";
    // 代金券余额
    public static String get_vouchers_url = getMode() + "Pay/djq_remain";
    //  热游接口
    public static String get_hotgame_url = getMode() + "game/gamepk";
    //  首页推荐接口
    public static String get_recommend_url = getMode() + "game/index";
    /**
     * 首页接口
     */
    //  新游预览轮播预约数据（预约）图片展示，新游预览预约列表（预约）
    public static String get_newgameyuyue_url = getMode() + "newgame/appointment_l";
    //  预约接口
    public static String get_yuyue_url = getMode() + "newgame/appointment";
    //  取消预约接口
    public static String get_quxiaoyuyue_url = getMode() + "newgame/re_appointment";
    //  首页推荐接口
    public static String get_newrecommend_url = getMode() + "newgame/index";
    //  今日上新推荐接口
    public static String get_todaygame_url = getMode() + "newgame/today_up";
    /**
     * 页面接口
     ***/
//游戏开服列表
    public static String get_server_url = getMode() + "game/getserver";
    //  全部页面接口
    public static String get_allsearch_url = getMode() + "game/search";
    // 搜索结果接口
    public static String get_search_url = getMode() + "game/toSearch";
    // 游戏详情-基本信息接口
    public static String get_gamedetail_url = getMode() + "game/gameDetails";
    // 游戏详情-评论接口
    public static String get_gamedetailcomments_url = getMode() + "Comments/get";
    /**
     * 游戏详情评论列表
     **/
    public static String get_Segamedetailcomments_url = getMode() + "Comments/listscomments";
    /**
     * 评论点赞
     **/
    public static String get_likegamedetailcomments_url = getMode() + "Comments/good";
    // 游戏详情 发送评论
    public static String send_gamedetailcomments_url = getMode() + "Comments/commit";

    /***
     * 活动页面接口
     ***/

    public static String event_message = getMode() + "gm/tjSlide";
    /***
     * 登录注册接口
     ***/

    //普通注册
    public static String normal_register_url = getMode() + "user/GeneralReg";
    //获取验证码
    public static String yzm_url = getMode()+"user/yzm";
    //忘记密码
    public static String forgetpwd_url = getMode()+"user/forgetPassword";
    //手机号注册
    public static String phone_register_url = getMode() + "user/register";
    //    登录
    public static String login_url = getMode() + "user/login";
    /***
     * 礼包接口
     ***/

    //    热门礼包
    public static String gift_hot = getMode() + "gift/hotgift";
    //    高价值礼包
    public static String gift_senior = getMode() + "gift/senior";
    //    独家礼包
    public static String gift_exclusive = getMode() + "gift/exclusive";

    //  返利活动接口
    public static String get_rebate_event = getMode() + "Information/fanlihuodong";
    //  新服预告接口
    public static String get_new_service = getMode() + "Information/xinfuyugao";
    // 实名认证检查
    public static String getAuthentication = getMode() + "user/is_check";
    //   实名认证接口
    public static String setAuthentication = getMode() + "user/idcheck";
    //    领取礼包接口
    public static String getCode = getMode() + "gift/getCode";
    //    领取新手礼包
    public static String getNovice = getMode() + "gift/novice";
    //    我的礼包
    public static String getMygift = getMode() + "user/mygift";
    //    查询手机号绑定接口
    public static String getBinding = getMode() + "user/phoneBinding";
    //    礼包列表  游戏详情
    public static String getGameDetialGiftBag = getMode() + "game/gameGift";
    //   新闻咨询接口
    public static String getMessage1 = getMode() + "Information/news";
    //   活动接口
    public static String getMessage2 = getMode() + "Information/activitys";
    //   攻略接口
    public static String getMessage3 = getMode() + "Information/raiders";
    //   美图接口
    public static String getMessage4 = getMode() + "Information/beauty";
    // 游戏页-开服接口
    public static String get_game_server_url = getMode() + "game/detailserver";
    // 游戏页-游戏信息接口
    public static String get_gameDetailsInfomation_url = getMode() + "game/getInfomation";
    //  账号昵称接口
    public static String get_changename_url = getMode() + "user/setName";
    //  检查是否Vip
    public static String get_checkIsVip_url = getMode() + "Supermember/getSupermember";
    //  福利币接口
    public static String get_getptb_url = getMode() + "user/get_money";
    //  设置支付密码接口
    public static String set_pass_url = getMode() + "user/setPass";
    //  客服信息接口
    public static String get_customer_url = getMode() + "user/about";
    //  用户协议接口
    public static String agreement_url = getMode() + "user/information";
    //微信支付接口
    public static String wxpay_url = URL_Pay + "Wxpay/wxpay";
    //微信VIP支付接口
    public static String wxvippay_url = getMode() + "Vippay/wxpay";
    //支付宝支付接口
    public static String alipay_url = URL_Pay + "Alipay/alipay";
    //支付宝VIP支付接口
    public static String aliViPpay_url = getMode() + "Vippay/alipay";
    //连掌支付接口
    public static String JZpay_url = getMode() + "jzpay/pay";
    /**
     * Built with getMode() like most entries, whereas wxpay_url and alipay_url above use URL_Pay;
     * both bases hold the same text, so the prefixes agree.
     */
    public static String search_ptb_url = getMode() + "Pay/index";

    //福利币获取记录接口
    public static String ptb_record_url = getMode() + "Pay/ptbRecord";
    //福利币消费记录接口
    public static String ptb_gameRecord_url = getMode() + "Pay/gameRecord";
    /***
     * 邀请有礼接口
     ***/
    //邀请有礼接口
    public static String get_invate_url = getMode() + "Invited/getlist";
    //版本更新接口
    public static String get_update_url = getMode() + "Update/versionCode";
    //提醒接口
    public static String get_message = getMode() + "setting/get_msg";
    public static String get_savemessage = getMode() + "setting/save_imei";
    //极光推送接口
    public static String get_jpush_url = URL_WWW + "Apicloud/Getjpush/start";
    //积分商城首页接口
    public static String get_mall_index_url = getMode() + "Shop/index";
    //积分商城礼品详情接口
    public static String get_mall_detail_url = getMode() + "Shop/gift";
    //积分商城礼品列表接口
    public static String get_mall_list_url = getMode() + "Shop/listgift";
    //兑换记录接口
    public static String get_exchage_record_url = getMode() + "Shop/score";
    //积分商城兑换礼品接口
    public static String get_mall_dogift_url = getMode() + "Shop/dogift";
    //积分商城积分列表接口
    public static String get_mall_score_url = getMode() + "Shop/checkjf";
    //福利币数量接口
    public static String get_mall_coin_url = getMode() + "GoldCoin/getcoin";
    //兑换游戏代金券接口
    public static String get_exchange_coin_url = getMode() + "GoldCoin/exchangedjq";
    //添加收货地址接口
    public static String put_address__url = getMode() + "Shop/addaddress";
    //获取积分接口
    public static String get_make_score__url = getMode() + "Shop/task";
    //积分商城签到接口
    public static String get_mall_sign__url = getMode() + "Shop/signin";
    //积分商城分享接口
    public static String mall_gettask_url = getMode() + "Shop/gettask";
    //签到签团兑换记录
    public static String signlog_log_url = getMode() + "Shop/signin_log";
    //代金券可使用游戏列表
    public static String exchange_game_url = getMode() + "GoldCoin/gamelist";
    //回收大厅游戏列表
    public static final String get_recycle_game = getMode() + "OfficialTrans/gamelists";
    //官方回收账号信息
    public static final String get_detail_account = getMode() + "OfficialTrans/xiaohaoInfo";
    //我的回收信息
    public static final String get_recycle_record = getMode() + "OfficialTrans/trades";
    //兑换回收账号
    public static final String redeem_accoutn = getMode() + "OfficialTrans/redemption";
    //试玩任务
    public static final String get_try_task = getMode() + "Task/Trial";
    //试玩任务详情
    public static final String get_try_task_detail = getMode() + "Task/trialInfo";
    //我的任务记录
    public static final String get_try_task_record = getMode() + "Task/logInfo";
    //领取试玩任务
    public static final String accept_try_task = getMode() + "Task/getTrial";
    //完成任务领取奖励
    public static final String get_task_reward = getMode() + "Task/achieveTrial";
    //游戏圈分类列表
    public static final String get_topic_detail = getMode() + "Topic/indexInfo";
    //用户发送帖子接口
    public static final String send_topic_comment = getMode() + "Topic/addcooonets";
    //帖子详情、评论详细列表
    public static final String get_topic_comment_detail = getMode() + "topic/listscomments";
    //评论点赞接口
    public static final String set_topic_comment_good = getMode() + "topic/good";
    //获取往期游戏圈帖
    public static final String get_past_topic = getMode() + "topic/indexList";

    /**
     * 消耗福利币 支付
     */
    public static final String PTB_PAY = getMode() + "Buyxiaohaoalipay/buy";
    public static final String WECHAT_PAY = getMode() + "Buyxiaohaowx/buy";
    public static final String DEAL_LIST = getMode() + "transaction/transactionlists";
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";
    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";
    /**
     * DEALSELL_GAME, DEALSELL_XIAOHAO and DEALSELL_OFF share the transaction/ path with the
     * listing fields above and differ only in the last segment.
     */
    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";
    public static final String DEALSELL_OFF = getMode() + "transaction/off";
    /**
     * Uses the path user/yzm3, distinct from yzm_url's user/yzm, so the two verification requests
     * go to different endpoints.
     */
    public static final String DEALSELL_YZM = getMode() + "user/yzm3";
    /**************
     * 意见反馈
     ***********/
    public static final String IDEAS_FEEDBACK = getMode() + "feedback/get_verification";
    /**************
     * 积金金支付
     ***********/
    public static final String DEAL_JZPAY = getMode() + "pigpay/buy";
    //弹出图片
    public static final String get_img = getMode() + "user/getloading";
    /************检查是否解绑**********/
    public static final String getcheckBinding = getMode() + "user/phoneBangState";
    /************更改绑定的**********/
    public static final String getchangeBinding = getMode() + "user/jieBinding";
    //   获取返利消息
    public static final String getRebateMessage = getMode() + "gm/checkFanli";
    /**
     * The rebate actions share the gm/ prefix with event_message; these are final, while
     * event_message is a reassignable static.
     */
    public static final String submitRebateInfo = getMode() + "gm/applyFanli";
    /**
     * As with every final field here, its text is fixed once HttpUrl loads and cannot be changed
     * afterwards.
     */
    public static final String getRebateRecord = getMode() + "gm/listFanli";

}
