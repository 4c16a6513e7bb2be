package com.elmefen.btbox.constants

/**
 * HttpUrl holds no state and no instance methods. Every value lives in the companion object, so
 * code refers to them as HttpUrl.LOGIN and the like without creating an instance. Values are sent
 * exactly as written, case included. For example, WXPAY uses the segment "xxpay" while
 * WXPAY_RECHARGE uses "Wxpay". Likewise, COMMENT_GOOD and COMMENT use "Comments" while
 * COMMENT_DETAIL and COMMENT_List use "comments". Normalising case while editing would therefore
 * change the request path.
 */
class HttpUrl {
    /**
     * Each entry is a const val, so the compiler copies its text into every place that reads it.
     * After a value is edited, each module that uses it has to be rebuilt, or it keeps sending the
     * old text. Names are not unique by value: GAME_DETAIL_TRADE and ACCOUNT_TRADE_LIST both hold
     * "/cdcloud/transaction/transactionlists", so changing one leaves the other on the old path.
     * Moving an entry between the absolute and relative forms also changes what callers receive.
     * For example, turning LOGIN into "/cdcloud/user/login" drops the host it carries today.
     */
    companion object {

        //用户登录
        const val LOGIN = "https://api.gamebox.example/cdcloud/user/login"

        //平台币信息
        const val PLATFORM_MONEY = "https://api.gamebox.example/cdcloud/user/get_money"

        //游戏分类
        const val CLASSIFICATION = "/cdcloud/gamehall/classifys"

        //游戏顶部分类
        const val CLASSIFICATION_TYPE = "/cdcloud/gamehall/allTypeGame"

        //精品游戏顶部分类
        const val CLASSIFICATION_GOOD = "/cdcloud/boxindex/carefully_chosen"

        //精品游戏顶部分类点击进去
        const val CLASSIFICATION_GOOD2 = "/cdcloud/boxindex/carefully_chosen2"

        //新游首发，开服，开测
        const val COMMAND_COMMAND = "/cdcloud/boxindex/recommend"

        //热门搜索
        const val SEARCH_HOT = "/cdcloud/gamehall/hot_search"

        //新游上架(轮播图)
        const val COMMAND_BANNER = "/cdcloud/boxindex/gameSlide"

        //专题合集
        const val COMMAND_FRESH = "/cdcloud/boxindex/special_edition"

        //评论详情
        const val COMMENT_DETAIL = "/cdcloud/comments/listscomments"

        //新游首发
        const val COMMAND_NEW = "/cdcloud/boxindex/new_game_logo"

        //热游推荐
        const val COMMMAND_HBJP = "/cdcloud/boxindex/hot_game"

        //新游开服
        const val COMMAND_JJKF = "/cdcloud/boxindex/open_server"

        //新游上架
        const val COMMAND_ZXSJ = "/cdcloud/boxindex/open_shelves"

        //cg图
        const val COMMAND_CG = "/cdcloud/boxindex/cg"

        //新游页面广告位
        const val COMMAND_AD = "/cdcloud/newgamev2/jingangac"

        //新游活动/礼包
        const val COMMAND_NOTICE = "/cdcloud/newgame/first_activity"

        //热门专题
        const val COMMAND_HOT = "/cdcloud/boxindex/hot_theme"

        //新游礼包
        const val COMMAND_GIFT = "/cdcloud/deduction/news_gift"

        //游戏礼包领取
        const val COMMAND_GIFT_ONE = "/cdcloud/deduction/get_news_gift"

        //精选H5游戏
        const val COMMAND_H5 = "/cdcloud/boxindex/carefully_h5"

        //热门专区
        const val COMMMAND_QLTJ = "/cdcloud/boxindex/recommend_game"

        //折扣专区
        const val DISCOUNT = "/cdcloud/boxindex/discount_block"

        //精品游戏列表
        const val GOOD = "/cdcloud/boxindex/boutique_list"

        //H5游戏列表
        const val COLLECTION_H5 = "/cdcloud/newgame/h5index"

        //收藏中心
        const val COLLECTION = "/cdcloud/collection/collect"

        //游戏视频列表
        const val VIDEO = "/cdcloud/video/v_list"

        //视频点赞
        const val VIDEO_PARSE = "/cdcloud/video/appreciationinc"

        //视频点赞记录
        const val VIDEO_RECORD = "/cdcloud/video/appreciation_list"

        //游戏合集
        const val COLLECTION_ITEM = "/cdcloud/boxindex/compilation"

        //游戏合集列表
        const val COLLECTION_LIST = "/cdcloud/boxindex/special_edition_inner"

        //精品游戏头部
        const val GOOD_Head = "/cdcloud/boxindex/boutique"

        //游戏详情
        const val GAME_DETAIL = "/cdcloud/game/gameDetails"

        //游戏详情-精品-点赞
        const val COMMENT_GOOD = "https://api.gamebox.example/cdcloud/Comments/good"

        //分享视频接口
        const val VIDEO_SHARE = "/cdcloud/video/shareinc"

        //视频每日奖励
        const val VIDEO_OID = "/cdcloud/video/sgvofdeverytime"

        //游戏详情-精品-评论
        const val COMMENT = "/cdcloud/Comments/commit"

        //游戏详情-精品-评论列表
        const val COMMENT_List = "/cdcloud/comments/get"

        //游戏详情-游戏详情（简介、版本、分类等）
        const val GAME_DETAIL_INFO = "/cdcloud/game/gamechange"

        //游戏详情-游戏资讯
        const val GAME_DETAIL_HD = "/cdcloud/game/getInfomation"

        //游戏详情-开服表
        const val GAME_DETAIL_OPEN_SERVER = "/cdcloud/game/detailserver"

        //游戏详情-游戏礼包
        const val GAME_DETAIL_LB = "/cdcloud/game/gameGift"

        //游戏详情-游戏礼包-领取
        const val GAME_DETAIL_LB_GET = "https://api.gamebox.example/cdcloud/gift/getCode"

        //游戏详情-游戏优惠
        const val GAME_DETAIL_DISCOUNT = "/cdcloud/game/gamedeductions"

        //游戏详情-游戏优惠-领取
        const val GAME_DETAIL_DISCOUNT_GET = "/cdcloud/game/get_gamededuction"

        //游戏详情-交易列表
        const val GAME_DETAIL_TRADE = "/cdcloud/transaction/transactionlists"

        //充值

        //微信支付
        const val WXPAY = "https://api.gamebox.example/cdcloud/xxpay/wxpay"

        //支付宝支付
        const val ALIPAY = "https://api.gamebox.example/cdcloud/xxpay/alipay"

        //微信平台币充值支付
        const val WXPAY_RECHARGE = "https://api.gamebox.example/cdcloud/Wxpay/wxpay"

        //支付宝平台币充值支付
        const val ALIPAY_RECHARGE = "https://api.gamebox.example/cdcloud/Alipay/alipay"

        //微信充值卡支付
        const val WXPAY_CARD = "https://api.gamebox.example/cdcloud/monthcpay/wxapp_pay"

        //支付宝充值卡支付
        const val ALIPAY_CARD = "https://api.gamebox.example/cdcloud/monthcpay/alipay"

        //联系客服
        const val SERVER_QQ = "https://api.gamebox.example/cdcloud/workorder/getkefu"


        //支付方式列表
        const val PAY_TYPE = "https://api.gamebox.example/cdcloud/pay/getPayWay"

        //我的个人信息
        const val USER_INFO = "/cdcloud/mycenter/account_info"

        //微信超V充值支付
        const val WXPAY_SUPER_U = "https://api.gamebox.example/cdcloud/Vippay/wxpay"

        //支付宝超V充值支付
        const val ALIPAY_SUPER_U = "https://api.gamebox.example/cdcloud/Vippay/alipay"

        //海贝支付
        const val HBPAY = "https://api.gamebox.example/cdcloud/haibei/pay_xx"

        //海贝平台币充值支付
        const val HBPAY_RECHARGE = "https://api.gamebox.example/cdcloud/haibei/pay_ptb"

        //海贝充值卡支付
        const val HBPAY_CARD = "https://api.gamebox.example/cdcloud/monthcpay/wx_hb_pay"

        //海贝超V支付
        const val HBPAY_SUPER_U = "https://api.gamebox.example/cdcloud/haibei/pay_hy"

        //闪电支付
        const val SDPAY = "https://api.gamebox.example/cdcloud/sd/pay_xx"

        //闪电平台币充值支付
        const val SDPAY_RECHARGE = "https://api.gamebox.example/cdcloud/sd/pay_ptb"

        //闪电充值卡支付
        const val SDPAY_CARD = "https://api.gamebox.example/cdcloud/Monthcpay/sd_pay"

        //闪电超V支付
        const val SDPAY_SUPER_U = "https://api.gamebox.example/cdcloud/sd/pay_hy"

        //兑换券
        //兑换券历史
        const val VOUCHER_HISTORY = "/cdcloud/pay/djq_remain"

        //我的兑换券
        const val VOUCHER_MY = "/cdcloud/mycenter/my_djq"

        //通过兑换券兑换
        const val VOUCHER_EXCHANGE = "https://api.gamebox.example/cdcloud/GoldCoin/exchangedjq"

        //赚钱中心勋章任务
        const val MAKE_MONEY_TASK_GOOD = "/cdcloud/Task/medal"

        //赚钱中心新手任务
        const val MAKE_MONEY_TASK_NEW = "/cdcloud/Task/Junior"

        //赚钱中心每日签到
        const val MAKE_MONEY_TASK_DAY = "/cdcloud/Task/daily"

        //赚钱中心游戏部分领取
        const val MAKE_MONEY_TASK_GET = "https://api.gamebox.example/cdcloud/Task/achieve"

        //赚钱中心游戏部分试玩任务
        const val MAKE_MONEY_TRY = "/cdcloud/Task/Trial"

        //赚钱中心游戏领取试玩任务
        const val MAKE_MONEY_GET_TASK = "https://api.gamebox.example/cdcloud/Task/getTrial"

        //赚钱中心游戏领取完成试玩任务
        const val MAKE_MONEY_GET_GOOD = "https://api.gamebox.example/cdcloud/Task/achieveTrial"

        //系统广告页面
        const val AD_IMAGE = "/cdcloud/user/getloading"

        //领券中心
        const val COUPON_FREE_LIST = "/cdcloud/deduction/center"

        //我的优惠券
        const val MY_COUPON = "/cdcloud/deduction/my_deduction"

        //我的福利——官方福利
        const val MY_FL_OFFICIAL = "/cdcloud/Information/news"

        //我的福利——游戏福利
        const val MY_FL_GAME = "/cdcloud/Information/activitys"

        //我的福利——游戏福利详情
        const val MY_FL_GAME_DETAIL = "/cdcloud/Information/activitys_info"

        //抽乐赚
        const val LUCKY = "/cdcloud/luck/lottery_open"

        //中奖名单
        const val LUCKY_USER_LIST = "/cdcloud/luck/lottery_user"

        //抽奖列表
        const val LUCKY_LIST = "/cdcloud/luck/lottery"

        //幸运金币
        const val OLG = "/cdcloud/luck/luck_gold"

        /**
         * OLG_HISTORY and the four entries after it have no label of their own. They sit with OLG
         * in the "/cdcloud/luck/" group, next to LUCKY, LUCKY_USER_LIST and LUCKY_LIST. Like
         * those, they are relative paths with no host. This one ends in "my_luck_list".
         */
        const val OLG_HISTORY = "/cdcloud/luck/my_luck_list"

        /**
         * OLG_DETAIL ends in "luck_gold_show", sharing the "luck_gold" stem with OLG itself. The
         * stem alone does not tell these entries apart, so callers depend on picking the right
         * constant name.
         */
        const val OLG_DETAIL = "/cdcloud/luck/luck_gold_show"

        /**
         * OLG_DETAIL_OLD and OLG_DETAIL_NOW differ only in their last word, "luck_gold_win"
         * against "luck_gold_user". A mistyped suffix here would still look like a valid path.
         */
        const val OLG_DETAIL_OLD = "/cdcloud/luck/luck_gold_win"

        /**
         * OLG_DETAIL_NOW ends in "luck_gold_user" and keeps the luck_gold stem. LUCKY_USER_LIST,
         * by contrast, ends in "lottery_user".
         */
        const val OLG_DETAIL_NOW = "/cdcloud/luck/luck_gold_user"

        /**
         * OLG_BUY ends in "gold_buy" rather than the "luck_gold" stem. It is the last of the luck
         * entries before the server list block.
         */
        const val OLG_BUY = "/cdcloud/luck/gold_buy"

        //开服列表
        const val SERVER = "/cdcloud/game/getserver"

        //搜索游戏
        const val SEARCH = "/cdcloud/gamehall/toSearch"

        //预约游戏
        const val APPOINTMENT_GAME = "/cdcloud/gamehall/appointment"

        //取消预约游戏
        const val APPOINTMENT_GAME_CANCEL = "/cdcloud/gamehall/re_appointment"

        //挂回收
        const val ACCOUNT_RECYCLE = "/cdcloud/OfficialTrans/gamelists"

        //回收中心列表
        const val RECYCLE_RECORD = "/cdcloud/OfficialTrans/trades"

        //回收余额领取
        const val RECYCLE_SH = "/cdcloud/OfficialTrans/redemption"

        //回收下架
        const val RECYCLE_DOWN = "/cdcloud/OfficialTrans/off"

        //提交挂号
        const val ACCOUNT_RECYCLE_SEND = "/cdcloud/OfficialTrans/submit"

        //交易中心列表
        const val TRADE_RECORD = "/cdcloud/transaction/trades"

        //交易下架
        const val TRADE_DOWN = "/cdcloud/transaction/off"

        //挂交易
        const val SALE_GAME_LIST = "/cdcloud/transaction/gamelists"

        //挂交易中选择小号
        const val SALE_GAME_ACCOUNT = "/cdcloud/transaction/xiaohaolists"

        //提交挂交易
        const val SALE_GAME_COMMIT = "/cdcloud/transaction/submit"

        //交易商品列表
        const val ACCOUNT_TRADE_LIST = "/cdcloud/transaction/transactionlists"

        //相关交易商品推荐
        const val SHOP_COMMAND = "/cdcloud/transaction/about_transactionlists"

        //交易商品详情
        const val SHOP_DETAIL = "/cdcloud/transaction/details"

        //交易商品搜索列表
        const val ACCOUNT_TRADE_SEARCH = "/cdcloud/transaction/searchxiaohaogamelists"

        //小号详情
        const val ACCOUNT_DETAIL = "/cdcloud/OfficialTrans/xiaohaoInfo"

        //版本更新
        const val UPDATE_VERSION = "/cdcloud/update/versionCode"

        //邀请信息设置，邀请个数
        const val INVITE_INFO = "/cdcloud/Invited/getlist"

        //邀请说明
        const val INVITE = "/cdcloud/welcome/about"

        //邀请得现金明细
        const val INVITE_DETAIL = "/cdcloud/invited/income"

        //邀请好友
        const val INVITE_PERSON = "/cdcloud/invited/invited_friend"

        //我的收藏
        const val MY_COLLECTION = "/cdcloud/mycenter/my_collection"

        //新游预约
        const val NEW_GAME_APPOINTMENT = "/cdcloud/gamehall/appointment_l"

        //新游首发
        const val NEW_GAME_FIRST = "/cdcloud/game/first_launch"

        //我的预约
        const val MY_APPOINTMENT = "/cdcloud/mycenter/my_appointment"

        //我的评论
        const val MY_COMMENT = "/cdcloud/mycenter/my_comments"

        //我的礼包
        const val MY_LB = "/cdcloud/mycenter/myGift"

        //我的下载
        const val MY_DOWNLOAD = "/cdcloud/game/my_download"

        //游戏下载地址接口
        const val GAME_DOWNLOAD_URL = "/cdcloud/one/game"

        //用户修改头像
        const val UPLOAD_USER_HEAD = "/cdcloud/file/uploadavart"

        //我要举报
        const val MY_REPORT = "/cdcloud/discountalarm/my_alarm"

        //举报游戏
        const val REPORT_GAME = "/cdcloud/discountalarm/submit_alarm"

        //提交工单
        const val WORK_ORDER = "/cdcloud/workorder/submit_order"

        //查看工单问题
        const val WORK_ORDER_QUESTION = "/cdcloud/workorder/getquestion"

        //查看工单到我的工单
        const val WORK_ORDER_SEARCH = "/cdcloud/workorder/my_order"

        //绑定手机号
        const val BINDING_PHONE = "https://api.gamebox.example/cdcloud/user/phoneBinding"

        //解绑手机号
        const val UN_BINDING_PHONE = "https://api.gamebox.example/cdcloud/user/jieBinding"

        //修改性别
        const val MODIFY_SEX = "/cdcloud/user/setSex"

        //修改出生年月
        const val MODIFY_BIRTHDAY = "/cdcloud/user/setBirthday"

        //修改昵称
        const val MODIFY_NICKNAME = "https://api.gamebox.example/cdcloud/user/setName"

        //忘记密码
        const val FORGET_PWD = "https://api.gamebox.example/cdcloud/user/forgetPassword"

        //修改密码
        const val PWD_MODIFY = "https://api.gamebox.example/cdcloud/user/setPass"

        //实名认证
        const val CARD_BINDING = "https://api.gamebox.example/cdcloud/user/idcheck"

        //手机号注册
        const val REGISTER_PHONE = "https://api.gamebox.example/cdcloud/user/register"

        //通用注册
        const val REGISTER_PWD = "https://api.gamebox.example/cdcloud/user/GeneralReg"

        //获取验证码
        const val ACCOUNT_TRADE_CODE = "/cdcloud/user/yzm3"

        //新注册获取验证码
        const val CODE = "/cdcloud/user/yzm"

        //返利申请检查
        const val REBATE_APPLY = "/cdcloud/gm/checkFanli"

        //申请返利
        const val APPLY_REBATE = "/cdcloud/gm/applyFanli"

        //返利记录
        const val REBATE_RECORD = "/cdcloud/gm/listFanli"

        //省钱卡分类
        const val SPECIAL_CARD_LIST = "/cdcloud/moneysavingcard/get_shq_card"

        //省钱卡详情
        const val SPECIAL_CARD_INFO = "/cdcloud/moneysavingcard/shq_user_info"

        //省钱卡 金币返利金额
        const val COIN_RECORD = "/cdcloud/moneysavingcard/shq_gold_info"

        //省钱卡 金币返利 领取
        const val SPECIAL_CARD_COIN_GET = "https://api.gamebox.example/cdcloud/moneysavingcard/shq_card_receive"

        //游戏顶部搜索 兑换券可兑换游戏
        const val SEARCH_VOUCHER_GAME = "/cdcloud/GoldCoin/gamelist"

        //消息中心
        const val MSG = "/cdcloud/platform/index"

        //消息中心 消息未读数量
        const val MSG_UNREAD = "/cdcloud/platform/have_not_read"

        //消息中心 消息已读
        const val MSG_READ = "/cdcloud/platform/add_time"


        //批量取消收藏
        const val MY_COLLECTION_DEL = "/cdcloud/collection/batch_cancel"


    }
}
