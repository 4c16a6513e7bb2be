/*
 * Wraps each backend call of the app in a method that gathers the request fields into a
 * LinkedHashMap and passes them, with the caller's typed callback, to OkHttpClientManager.getAsyn
 * or postAsyn. Every method returns void, so results reach the caller only through that callback.
 * getInstance hands out one process-wide instance that owns a single, lazily created parameter
 * map. Most methods clear that map and refill it before sending, so only the current call's fields
 * go out; others build a fresh map for each call and leave the shared one alone. Endpoints come
 * from HttpUrl constants, except two literal URLs, and many calls add session values read at call
 * time from MyApplication static fields or the agent id from APPUtil.
 */
package com.elmefen.btbox.network;

import android.util.Log;

import com.elmefen.btbox.domain.ABCResult;
import com.elmefen.btbox.domain.AccountDetailResult;
import com.elmefen.btbox.domain.AllGameResult;
import com.elmefen.btbox.domain.AllGameThemeResult;
import com.elmefen.btbox.domain.AllSearchResult;
import com.elmefen.btbox.domain.BTRecommendResult;
import com.elmefen.btbox.domain.BTResult;
import com.elmefen.btbox.domain.ChangeGameResult;
import com.elmefen.btbox.domain.CommentsResult;
import com.elmefen.btbox.domain.CustomerResult;
import com.elmefen.btbox.domain.DealBean;
import com.elmefen.btbox.domain.DealDetail;
import com.elmefen.btbox.domain.DealsellGame;
import com.elmefen.btbox.domain.DealsellXiaohao;
import com.elmefen.btbox.domain.DownloadUrlResult;
import com.elmefen.btbox.domain.EventBean;
import com.elmefen.btbox.domain.ExchageRecordResult;
import com.elmefen.btbox.domain.ExchangeGameResult;
import com.elmefen.btbox.domain.FeedBackInfo;
import com.elmefen.btbox.domain.FiveGameResult;
import com.elmefen.btbox.domain.FiveGameType;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.domain.GameDetialGiftBag;
import com.elmefen.btbox.domain.GameTypeResult;
import com.elmefen.btbox.domain.GoldCoinResult;
import com.elmefen.btbox.domain.H5Result;
import com.elmefen.btbox.domain.HotSearchResult;
import com.elmefen.btbox.domain.HotThemeResult;
import com.elmefen.btbox.domain.ImgResult;
import com.elmefen.btbox.domain.InvateMessageResult;
import com.elmefen.btbox.domain.InvateResult;
import com.elmefen.btbox.domain.KeepStat;
import com.elmefen.btbox.domain.MainEvent;
import com.elmefen.btbox.domain.MallDetialResult;
import com.elmefen.btbox.domain.MallExchangeResult;
import com.elmefen.btbox.domain.MallResult;
import com.elmefen.btbox.domain.MallTaskResult;
import com.elmefen.btbox.domain.MessageNewsResult;
import com.elmefen.btbox.domain.MessageResult;
import com.elmefen.btbox.domain.MyFeedBackResult;
import com.elmefen.btbox.domain.MyGift;
import com.elmefen.btbox.domain.NewDownloadBean;
import com.elmefen.btbox.domain.NewGameSlideResult;
import com.elmefen.btbox.domain.NewServerResult;
import com.elmefen.btbox.domain.NewsflashResule;
import com.elmefen.btbox.domain.NoviceResult;
import com.elmefen.btbox.domain.OldServerResult;
import com.elmefen.btbox.domain.PastTopicResult;
import com.elmefen.btbox.domain.RebateBean;
import com.elmefen.btbox.domain.RebateRecord;
import com.elmefen.btbox.domain.RecommendResult;
import com.elmefen.btbox.domain.RecycleGameResult;
import com.elmefen.btbox.domain.RecycleRecordResult;
import com.elmefen.btbox.domain.SignLogResult;
import com.elmefen.btbox.domain.SlideResult;
import com.elmefen.btbox.domain.SyGameResult;
import com.elmefen.btbox.domain.TaskDetailResult;
import com.elmefen.btbox.domain.TaskRecordResult;
import com.elmefen.btbox.domain.TaskResult;
import com.elmefen.btbox.domain.TaskTryResult;
import com.elmefen.btbox.domain.TodayGameResult;
import com.elmefen.btbox.domain.TopicCommentDetail;
import com.elmefen.btbox.domain.TopicResult;
import com.elmefen.btbox.domain.UpdateResult;
import com.elmefen.btbox.domain.VideoResult;
import com.elmefen.btbox.domain.Videotime;
import com.elmefen.btbox.domain.VoucherResult;
import com.elmefen.btbox.domain.Yuyue;
import com.elmefen.btbox.domain.YzmResult;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @类 描 述：网络访问的封装类
 */
public class NetWork {
    /**
     * The single instance, created on the first getInstance call and then held for the life of the
     * process by this static reference.
     */
    private static NetWork netWork;
    /**
     * Shared request map used by most methods. As a LinkedHashMap it keeps insertion order, so
     * fields reach OkHttpClientManager in the order they were put. getParams creates it once and
     * never replaces it, so the map handed to one request is the same object that the next call
     * clears and refills.
     */
    private LinkedHashMap params;
    private String picUrl;

    private NetWork() {
    }
    /**
     * Creates the instance when the static field is still null and returns that same object on
     * every later call.
     */
    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }
    /**
     * The single access point to the shared map. It creates the map on first use and returns the
     * same object afterwards, which is why each user clears it first: otherwise fields from the
     * previous request would still be present.
     */
    private Map getParams() {
        if (params == null) {
            params = new LinkedHashMap();
        }
        return params;
    }
    /**
     * Adds one field to the shared map and returns this so that calls can chain. Putting a key a
     * second time overwrites its value but keeps the key in its first position in the order.
     */
    private NetWork put(String key, String value) {
        getParams().put(key, value);
        return this;
    }
    /**
     * Uses the postAsyn overload that takes no parameter map, so the shared map is neither read
     * nor cleared here.
     */
    public void requestEventInfoImage(OkHttpClientManager.ResultCallback<MainEvent> callback) {

			OkHttpClientManager.postAsyn(HttpUrl.event_message, callback);

    }
    /**
     * After the clear, the map holds just one field, type, set to the literal android.
     */
    public void requestImg(String type, OkHttpClientManager.ResultCallback<ImgResult> callback) {
        getParams().clear();
        put("type", "android");
        OkHttpClientManager.postAsyn(HttpUrl.get_img, callback, getParams());
    }
    /**
     * Paged GET to get_type_game with edition fixed at "0" and a gametype filter. The int page is
     * turned into text with String.valueOf, so page 3 goes out as pagecode "3".
     */
    public void requestAllGameMessage(String type, int pagecode, String imei,
                                      String gametype, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("imei", imei);
        put("type", "android");
        put("edition", "0");
        put("gametype", gametype);
        OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
    }
    /**
     * Same endpoint as requestAllGameMessage, but edition is "2" and neither imei nor a filter
     * field is sent. Apart from insertion order, the two requests differ only in those fields.
     */
    public void requestH5AllGameMessage( int pagecode,
                                      OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("edition", "2");
        put("type", "android");
        OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
    }
    /**
     * Identical to requestAllGameMessage except that the filter is sent under the key theme
     * instead of gametype. Both use edition "0".
     */
    public void requestAllGameThemeMessage(String type, int pagecode, String imei,
                                           String theme, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("imei", imei);
        put("type", "android");
        put("edition", "0");
        put("theme", theme);
        OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
    }
    /**
     * Sends the channel id under the key Cpsid with a capital C, while other methods use cpsId or
     * cpsid. Keys are passed exactly as written, so each spelling is part of its own request.
     */
    public void requestFiveGameTypeMessage(String cpsid,
                                           OkHttpClientManager.ResultCallback<FiveGameType> callback) {
        getParams().clear();
        put("Cpsid", cpsid);
        OkHttpClientManager.getAsyn(HttpUrl.get_fivegametype_game, callback, getParams());
    }

    /**
     * Pages a video list: uid and play_id go out unchanged, and the int page is converted to text
     * under current_page.
     */
    public void requestVideoList(String uid, String play_id, int current_page,
                                 OkHttpClientManager.ResultCallback<VideoResult> callback){
        getParams().clear();
        put("uid", uid);
        put("play_id", play_id);
        put("current_page", String.valueOf(current_page));
        OkHttpClientManager.getAsyn(HttpUrl.get_videolist, callback, getParams());
    }

    /**
     * Clears the shared map and sends it empty, so this GET carries no fields. NowHotVideoList
     * below does the same against get_nowhotvideolist.
     */
    public void FiveGameVideoList(OkHttpClientManager.ResultCallback<FiveGameResult> callback){
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_fivegamevideolist, callback, getParams());
    }

    public void NowHotVideoList(OkHttpClientManager.ResultCallback<FiveGameResult> callback){
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_nowhotvideolist, callback, getParams());
    }

    /**
     * The order id is sent under the key oid, and it is written to logcat at error level before
     * the POST is issued.
     */
    public void requestVideotime(String sv_order_id, OkHttpClientManager.ResultCallback<Videotime> callback){
        getParams().clear();
        put("oid", sv_order_id);
        Log.e("requestVideotime: ", sv_order_id);
        OkHttpClientManager.postAsyn(HttpUrl.get_sgvofdeverytime, callback, getParams());
    }

    /**
     * An order id goes out here under the key id, not oid as in requestVideotime.
     */
    public void requestVideozhuanfa(String sv_order_id, OkHttpClientManager.ResultCallback<KeepStat> callback){
        getParams().clear();
        put("id", sv_order_id);
        OkHttpClientManager.postAsyn(HttpUrl.get_zhuanfa, callback, getParams());
    }

    /**
     * Posts gid and uid, and logs both at error level first.
     */
    public void requestVideodianzan(String gid, String uid, OkHttpClientManager.ResultCallback<KeepStat> callback){
        getParams().clear();
        put("gid", gid);
        put("uid", uid);
        Log.e("requestVideodianzan: ", "gid---" + gid + "-----uid----" + uid);
        OkHttpClientManager.postAsyn(HttpUrl.get_dianzan, callback, getParams());
    }

    /**
     * GET to get_keepbackIsStat with uid as the only field.
     */
    public void requestMyFeedBackStats(String uid,
                                      OkHttpClientManager.ResultCallback<KeepStat> callback) {
            getParams().clear();
            put("uid", uid);
            OkHttpClientManager.getAsyn(HttpUrl.get_keepbackIsStat, callback, getParams());
    }

    /**
     * Paging uses the key current_page, as in requestVideoList, rather than the pagecode used by
     * the game lists.
     */
    public void requestMyFeedBack(String uid, int page,
							   OkHttpClientManager.ResultCallback<MyFeedBackResult> callback) {
		getParams().clear();
		put("uid", uid);
		put("current_page", String.valueOf(page));
		OkHttpClientManager.getAsyn(HttpUrl.get_keepback, callback, getParams());
	}

    /**
     * The int id is converted with String.valueOf before it is put into the map.
     */
    public void requestMyFeedBackInfo(int id,
                                 OkHttpClientManager.ResultCallback<FeedBackInfo> callback) {
        getParams().clear();
        put("id", String.valueOf(id));
        OkHttpClientManager.getAsyn(HttpUrl.get_keepbackInfo, callback, getParams());
    }

    /**
     * Builds its own map instead of the shared one, so it neither clears nor is cleared by other
     * calls. Here the callback is the first parameter rather than the last.
     */
    public void requestRebateRecord(OkHttpClientManager.ResultCallback<RebateRecord> callback,String username) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateRecord, callback, hashMap);
    }

    /**
     * page is already a String and is sent unchanged. username is read from MyApplication.username
     * when the method runs, so that field must hold the wanted value before the call.
     */
    public void getVouchersResult(String page,
                                  OkHttpClientManager.ResultCallback<VoucherResult> callback) {
        getParams().clear();
        put("pagecode",page);
		put("username",MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.get_vouchers_url, callback, getParams());
    }
    /**
     * GET to a literal URL rather than an HttpUrl constant. gid is sent under the key game and
     * cpsid under cpsuser.
     */
    public void requestDownloadUrl(String username, String gid,
								   String cpsid, OkHttpClientManager.ResultCallback<DownloadUrlResult> callback) {
        getParams().clear();
        put("game", gid);
        put("cpsuser", cpsid);
        OkHttpClientManager.getAsyn("http://m.gamebox.example/channel/one/game", callback, getParams());
    }

	/**
	 * POST to get_download_url with gid under its own name. Here the username argument fills
	 * cpsuser, the field that requestDownloadUrl fills from cpsid.
	 */
	public void requestDownLoadUriNew(String gid, String username,
									  OkHttpClientManager.ResultCallback<NewDownloadBean> callback) {
		getParams().clear();
		put("gid", gid);
        put("cpsuser", username);
		OkHttpClientManager.postAsyn(HttpUrl.get_download_url, callback, getParams());
	}


	/**
	 * The username argument is sent as edition, and type is taken from MyApplication.phoneType.
	 * The callback expects a List of SlideResult.
	 */
	public void requestSlideUrl(String username,OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        getParams().clear();
        put("edition",username);
        put("type",MyApplication.phoneType);
        OkHttpClientManager.getAsyn(HttpUrl.get_slide_url, callback, getParams());
    }

    /**
     * Sends an empty map by GET to get_newgameslide_url.
     */
    public void NewGamerequestSlideUrl(OkHttpClientManager.ResultCallback<NewGameSlideResult> callback) {
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_newgameslide_url, callback, getParams());
    }

    /**
     * username is sent as imei, channel1 as edition and page as pagecode.
     */
    public void requestRecommendUrl(String channel1,String type, String cpsid,String username,int page,
									OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsid);
        put("imei", username);
        put("edition", channel1);
        put("pagecode", String.valueOf(page));
        OkHttpClientManager.getAsyn(HttpUrl.get_recommend_url, callback, getParams());
    }

    /**
     * GET with uid only; the callback is parameterised with String instead of a domain class.
     */
    public void requestNewGameyuyueUrl(String uid,
                                  OkHttpClientManager.ResultCallback<String> callback) {
        getParams().clear();
        put("uid", uid);
        OkHttpClientManager.getAsyn(HttpUrl.get_newgameyuyue_url, callback, getParams());
    }
    /**
     * yuyueUrl and quxiaoyuyueUrl send the same uid and gid fields by GET and differ only in
     * endpoint: get_yuyue_url versus get_quxiaoyuyue_url.
     */
    public void yuyueUrl(String uid,String gid,
                                       OkHttpClientManager.ResultCallback<Yuyue> callback) {
        getParams().clear();
        put("uid", uid);
        put("gid", gid);
        OkHttpClientManager.getAsyn(HttpUrl.get_yuyue_url, callback, getParams());
    }
    public void quxiaoyuyueUrl(String uid,String gid,
                         OkHttpClientManager.ResultCallback<Yuyue> callback) {
        getParams().clear();
        put("uid", uid);
        put("gid", gid);
        OkHttpClientManager.getAsyn(HttpUrl.get_quxiaoyuyue_url, callback, getParams());
    }

    /**
     * The argument named android is sent as edition, and cpsid is sent under cpsId. The callback
     * expects a List of BTRecommendResult.
     */
    public void requestNewRecommendUrl(String android,String cpsid,
                                  OkHttpClientManager.ResultCallback<List<BTRecommendResult>> callback) {
        getParams().clear();
        put("cpsId", cpsid);
        put("edition", android);
        OkHttpClientManager.getAsyn(HttpUrl.get_newrecommend_url, callback, getParams());
    }

    /**
     * Sends the cleared, empty shared map by GET to get_todaygame_url.
     */
    public void TodayGameUrl(
                             OkHttpClientManager.ResultCallback<TodayGameResult> callback) {
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_todaygame_url, callback, getParams());
    }

    /**
     * Uses a fresh map and POST, with type fixed at "an". page is a String that goes into pagecode
     * unchanged, and gamemane is sent under the key gamename.
     */
    public void requestDealList(String gamemane, String uid, String order,
                                String sell, String page,
                                OkHttpClientManager.ResultCallback<DealBean> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("type", "an");
        hashMap.put("gamename", gamemane);
        hashMap.put("uid", uid);
        hashMap.put("order", order);
        hashMap.put("sell", sell);
        hashMap.put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_LIST, callback, hashMap);
    }

    /**
     * Fresh map holding only gamename. The callback is the raw ResultCallback, so no response type
     * is fixed by this method.
     */
    public void requestGameList(String gimename,OkHttpClientManager.ResultCallback callback){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("gamename",gimename);
        OkHttpClientManager.postAsyn(HttpUrl.SEARCHER_GAME,callback,hashMap);
    }
    /**
     * Follows the same pattern as requestDealList: a fresh map, type "an", and a String pagecode
     * sent unchanged.
     */
    public void requestDealRecord(String uid, String model, String pagecode,
                                  OkHttpClientManager.ResultCallback callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("type", "an");
        hashMap.put("uid", uid);
        hashMap.put("model", model);
        hashMap.put("pagecode", pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_RECORD, callback, hashMap);
    }

    /**
     * Unlike the deal methods around it, this one reuses the shared map, so it clears it before
     * adding uid and transaction_id.
     */
    public void requestDealDetail(String uid, String transaction_id,
								   OkHttpClientManager.ResultCallback<DealDetail> callback) {
        getParams().clear();
        put("uid", uid);
        put("transaction_id", transaction_id);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_DETAIL, callback, getParams());
    }

    public void requestDealsellGame(String uid,
									OkHttpClientManager.ResultCallback<DealsellGame> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("uid", uid);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_GAME, callback,hashMap);
    }

    /**
     * The id argument is sent under the key gid, followed by uid and username, in a fresh map.
     */
    public void requestDealsellXiaohao(String uid,String id,String username,
									OkHttpClientManager.ResultCallback<DealsellXiaohao> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("gid",id);
        hashMap.put("uid",uid);
        hashMap.put("username",username);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_XIAOHAO, callback,hashMap);
    }

    /**
     * Sends vl under val with type fixed at "6". These are the same keys requestYzmUrl posts to
     * yzm_url with a caller-chosen type, but this request goes to DEALSELL_YZM.
     */
    public void requestDealsellYZM(String vl,
                                         OkHttpClientManager.ResultCallback<ABCResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("val",vl);
        hashMap.put("type","6");
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_YZM, callback,hashMap);
    }

    /**
     * tid is sent as transaction_id, and uid goes first in the fresh map.
     */
    public void requestDealsealOff(String tid, String uid,
										   OkHttpClientManager.ResultCallback<ABCResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("uid", uid);
        hashMap.put("transaction_id", tid);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_OFF, callback,hashMap);
    }

    /**
     * The android argument becomes type, username becomes imei, and index becomes pagecode, all
     * posted to get_newgame_url.
     */
    public void requestNewGameUrl(String android, String cpsid, String username, int index,
								  OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type",android);
        put("cpsId", cpsid);
        put("imei", username);
        put("pagecode", String.valueOf(index));

        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_url, callback, getParams());
    }
    /**
     * Same endpoint and field order as requestServerUrl, except that time comes from the caller
     * instead of being fixed at "3". cpsId is the agent id that APPUtil.getAgentId returns for
     * MyApplication.getContext().
     */
    public void requestOpenService(int page,String time,
                               OkHttpClientManager.ResultCallback<OldServerResult> callback) {
        getParams().clear();
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        put("page", String.valueOf(page));
        put("time", time);
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, callback, getParams());
    }

    /**
     * type 1 posts to get_rebate_event and type 2 to get_new_service. Any other value sends
     * nothing, so this method never invokes the callback in that case. Neither branch touches the
     * shared map.
     */
    public void requestEventInfo(OkHttpClientManager.ResultCallback<EventBean> callback,int type){
        if (type==1) {
            OkHttpClientManager.postAsyn(HttpUrl.get_rebate_event, callback);
        }else if (type==2){
            OkHttpClientManager.postAsyn(HttpUrl.get_new_service,callback);
        }
    }

    /**
     * A fresh map receives the seven fields in the same order as the parameters, and the whole set
     * is posted to submitRebateInfo.
     */
    public void submitRebateInfo(String username, String gid, String time, String servername,
                                 String roleid, String rolename, String ext,
                                 OkHttpClientManager.ResultCallback<ABCResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("username", username);
        hashMap.put("gid", gid);
        hashMap.put("time", time);
        hashMap.put("servername", servername);
        hashMap.put("roleid", roleid);
        hashMap.put("rolename", rolename);
        hashMap.put("ext", ext);
        OkHttpClientManager.postAsyn(HttpUrl.submitRebateInfo, callback, hashMap);
    }

    /**
     * The android argument is sent as type. cpsId is taken from APPUtil.getAgentId on
     * MyApplication.context rather than from an argument.
     */
    public void requestHotGameUrl(String android, String type, String username, int index,
								  OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type",android);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("imei", username);
        put("pagecode", String.valueOf(index));

        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_url, callback, getParams());
    }

    /**
     * Posts to the same get_hotgame_url as requestHotGameUrl, but type comes from
     * MyApplication.phoneType and the request adds edition plus field under the key pktype.
     */
    public void requestRankGameUrl(String channel1, String field, String imei, int index, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type",MyApplication.phoneType);
        put("edition",channel1);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("pktype", field);
        put("imei", imei);
        put("pagecode", String.valueOf(index));

        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_url, callback, getParams());
    }

    /**
     * Every field except page comes from session state. For page 2 the map is cpsId=agent id,
     * type=phoneType, imei=MyApplication.imei, page="2", time="3", in that order.
     */
    public void requestServerUrl(int page,
                                 OkHttpClientManager.ResultCallback<OldServerResult> callback) {
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        put("page", String.valueOf(page));
        put("time", "3");
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, callback, getParams());
    }

    /**
     * Fresh map holding only username, posted to getRebateMessage.
     */
    public void getRebateData(OkHttpClientManager.ResultCallback<RebateBean> callback,String username){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("username",username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateMessage,callback,hashMap);
    }

    /**
     * Sends the agent id under a lowercase cpsid key by GET, together with the session phoneType
     * and imei. The callback expects a List of NewServerResult.
     */
    public void requestGameDetailServerUrl(String gid,
                                           OkHttpClientManager.ResultCallback<List<NewServerResult>> callback) {
        getParams().clear();
        put("gid", gid);
        put("cpsid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_game_server_url, callback, getParams());
    }

    /**
     * Uses the getAsyn overload without parameters, so the shared map is left as it is.
     */
    public void requestAllSearchUrl(OkHttpClientManager.ResultCallback<List<AllSearchResult>> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_allsearch_url, callback);
    }

    /**
     * The keywords are sent under val. The callback expects a List of AllGameResult.ListsBean
     * rather than a wrapper object.
     */
    public void requestSearchUrl(String keywords, OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        getParams().clear();
        put("val", keywords);
        OkHttpClientManager.getAsyn(HttpUrl.get_search_url, callback, getParams());
    }
    /**
     * The phone argument is sent under val, and the caller picks type.
     */
    public void requestYzmUrl(String phone, String type,OkHttpClientManager.ResultCallback<YzmResult> callback) {
        getParams().clear();
        put("val", phone);
        put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, callback, getParams());
    }
    /**
     * Same endpoint as requestYzmUrl, but the user is identified by uid from MyApplication.id
     * instead of a phone number under val.
     */
    public void requestYzmbindUrl(String type,OkHttpClientManager.ResultCallback<YzmResult> callback) {
        getParams().clear();
        put("uid", MyApplication.id);
        put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, callback, getParams());
    }
    /**
     * Fields are put before the switch, so all three endpoints receive the same uid, cpsId and
     * pagecode. Type 1 goes to gift_hot, 2 to gift_senior and 3 to gift_exclusive; for example,
     * type 2 with page 1 posts pagecode "1" to gift_senior. Any other type sends nothing.
     */
    public void requestHotGiftUrl(String uid,int type, int page, String cpsid,
                                  OkHttpClientManager.ResultCallback<NoviceResult> callback) {
        getParams().clear();
        put("uid", uid);
        put("cpsId", cpsid);
        put("pagecode",String.valueOf(page));
        switch (type) {
            case 1:
                OkHttpClientManager.postAsyn(HttpUrl.gift_hot, callback, getParams());
                break;
            case 2:
                OkHttpClientManager.postAsyn(HttpUrl.gift_senior, callback, getParams());
                break;
            case 3:
                OkHttpClientManager.postAsyn(HttpUrl.gift_exclusive, callback, getParams());
                break;
        }
    }

    /**
     * Posts the same three fields as requestHotGiftUrl to getNovice, with pagecode put first.
     */
    public void getNoviceUrl(int page, String uid,String cpsid,
                             OkHttpClientManager.ResultCallback<NoviceResult> callback) {
        getParams().clear();
        put("pagecode",String.valueOf(page));
        put("uid", uid);
        put("cpsId", cpsid);
        OkHttpClientManager.postAsyn(HttpUrl.getNovice, callback, getParams());
    }

    /**
     * uid and pagecode, posted to getMygift.
     */
    public void getMygiftUrl(String uid,int page,
                             OkHttpClientManager.ResultCallback<MyGift> callback) {
        getParams().clear();
        put("uid", uid);
        put("pagecode",String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.getMygift, callback, getParams());
    }

    /**
     * The cpsid argument is sent under imei and the username argument under type. Callers must
     * pass their values with that mapping in mind.
     */
    public void getGameDetailsUrl(String gid, String cpsid, String username,
                                  OkHttpClientManager.ResultCallback<GameDetail> callback) {
        getParams().clear();
        put("gid", gid);
        put("imei",cpsid);
        put("type", username);
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetail_url, callback, getParams());
    }

    /**
     * Unlike most methods, the phone type is sent under the key phoneType instead of type.
     */
    public void getGameDetailsGiftBagUrl(String uid, String gid,String cpsid,String phoneType,
                                  OkHttpClientManager.ResultCallback<GameDetialGiftBag> callback) {
        getParams().clear();
        put("uid", uid);
        put("gid", gid);
        put("cpsId", cpsid);
        put("phoneType",phoneType);
        OkHttpClientManager.postAsyn(HttpUrl.getGameDetialGiftBag, callback, getParams());
    }

    /**
     * pagecode is put before the switch. index values 1 to 4 choose getMessage1 to getMessage4 by
     * GET; for example, index 3 with page 2 requests getMessage3 with pagecode "2". Any other
     * index sends nothing.
     */
    public void getGameMessageUrl(int index ,int page,
                                  OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        getParams().clear();
        put("pagecode",String.valueOf(page));
        switch (index) {
            case 1:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage1, callback, getParams());
                break;
            case 2:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage2, callback, getParams());
                break;
            case 3:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage3, callback, getParams());
                break;
            case 4:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage4, callback, getParams());
                break;
        }
    }

    /**
     * The argument named username is sent under the key phoneType.
     */
    public void getGameDetailsMessageUrl(String gid, String cpsid, String username,
                                  OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        getParams().clear();
        put("gid", gid);
        put("cpsId",cpsid);
        put("phoneType", username);
        OkHttpClientManager.postAsyn(HttpUrl.get_gameDetailsInfomation_url, callback, getParams());
    }

    /**
     * Posts cpsId alone to get_customer_url.
     */
    public void getCustomerUrl(String cpsid,
                               OkHttpClientManager.ResultCallback<CustomerResult> callback) {
        getParams().clear();
        put("cpsId",cpsid);
        OkHttpClientManager.postAsyn(HttpUrl.get_customer_url, callback, getParams());
    }

    /**
     * appid is read from MyApplication.appId here, as it is in the mall, sign-in and invite
     * requests further down.
     */
    public void getInvateUrl(String uid,
                             OkHttpClientManager.ResultCallback<InvateResult> callback) {
        getParams().clear();
        put("uid", uid);
        put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_invate_url, callback, getParams());
    }

    /**
     * phoneType is sent as type, followed by cpsId.
     */
    public void getUpdateUrl(String cpsid,String phoneType,
                             OkHttpClientManager.ResultCallback<UpdateResult> callback) {
        getParams().clear();
        put("type", phoneType);
        put("cpsId", cpsid);
        OkHttpClientManager.postAsyn(HttpUrl.get_update_url, callback, getParams());
    }

    /**
     * currentTime goes out unchanged as current_time, and os_type is fixed to android.
     */
    public void getMessage(String imei, String currentTime,
                           OkHttpClientManager.ResultCallback<MessageResult> callback) {
        getParams().clear();
        put("imei", imei);
        put("current_time", currentTime);
        put("os_type", "android");
        OkHttpClientManager.postAsyn(HttpUrl.get_message, callback, getParams());
    }

    /**
     * The int msg_id is converted to text. The callback is parameterised with String.
     */
    public void getsaveMessage(int msg_id, String imei,
                               OkHttpClientManager.ResultCallback<String> callback) {
        getParams().clear();
        put("msg_id", String.valueOf(msg_id));
        put("imei", imei);
        OkHttpClientManager.postAsyn(HttpUrl.get_savemessage, callback, getParams());
    }

    /**
     * Posts four registration fields unchanged, in the order of the parameters, to get_jpush_url.
     */
    public void getJpushUrl(String registration_id, String device_type, String username, String software_type,
                            OkHttpClientManager.ResultCallback<String> callback) {
        getParams().clear();
        put("registration_id", registration_id);
        put("device_type", device_type);
        put("username", username);
        put("software_type", software_type);
        OkHttpClientManager.postAsyn(HttpUrl.get_jpush_url, callback, getParams());
    }

    /**
     * Sends appid only.
     */
    public void getMallUrl(OkHttpClientManager.ResultCallback<MallResult> callback) {
        getParams().clear();
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_index_url, callback, getParams());
    }

    /**
     * gid plus appid, posted to get_mall_detail_url.
     */
    public void getMallDetailUrl(String gid, OkHttpClientManager.ResultCallback<MallDetialResult> callback) {
        getParams().clear();
        put("gid", gid);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_detail_url, callback, getParams());
    }

    /**
     * The key argument is sent as type, and page is converted into pagecode.
     */
    public void getMallListUrl(String key, int page, OkHttpClientManager.ResultCallback<MallExchangeResult> callback) {
        getParams().clear();
        put("type", key);
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_list_url, callback, getParams());
    }

    /**
     * uid, pagecode and appid, posted to get_exchage_record_url.
     */
    public void getExchageRecordUrl(String uid, int page, OkHttpClientManager.ResultCallback<ExchageRecordResult> callback) {
        getParams().clear();
        put("uid", uid);
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_exchage_record_url, callback, getParams());
    }
//签到
    public void getSignLogUrl(String uid,
                              OkHttpClientManager.ResultCallback<SignLogResult> callback) {
        getParams().clear();
        put("uid", uid);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.signlog_log_url, callback, getParams());
    }
//换取游戏
    public void getexchangeGameUrl(OkHttpClientManager.ResultCallback<ExchangeGameResult> callback) {
        // Takes no user argument: uid is read from MyApplication.id at call time.
        getParams().clear();
        put("appid", MyApplication.appId);
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.exchange_game_url, callback, getParams());
    }

    /**
     * uid and appid, posted to get_make_score__url.
     */
    public void getMallMakeScoreUrl(String uid,
                                    OkHttpClientManager.ResultCallback<MallTaskResult> callback) {
        getParams().clear();
        put("uid", uid);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_make_score__url, callback, getParams());
    }

    /**
     * Posts to a literal URL instead of an HttpUrl constant, with id, appid and the agent id from
     * APPUtil.getAgentId.
     */
    public void putGameFenbao(String id, OkHttpClientManager.ResultCallback<GoldCoinResult> callback) {
        getParams().clear();
        put("id", id);
        put("appid", MyApplication.appId);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn("http://m.gamebox.example/game/fanbao", callback, getParams());
    }

    /**
     * type comes from MyApplication.phoneType and cpsId from the agent id.
     */
    public void getGameType(OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.url_game_Type, callback, getParams());
    }
    /**
     * Posts the cleared, empty shared map.
     */
    public void getAllGameType(OkHttpClientManager.ResultCallback<AllGameThemeResult> callback) {
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.url_ALLgame_Type, callback, getParams());
    }

    /**
     * Posts the cleared, empty shared map to url_hot_search.
     */
    public void getHotSearch(OkHttpClientManager.ResultCallback<HotSearchResult> callback) {
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.url_hot_search, callback, getParams());
    }
    /**
     * appid only, posted to getInvateMessage.
     */
    public void getInvateMessage(OkHttpClientManager.ResultCallback<InvateMessageResult> callback) {
        getParams().clear();
        put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.getInvateMessage,callback,getParams());
    }
    /**
     * gid, type and cpsId go out unchanged. The callback expects a List of ChangeGameResult.
     */
    public void getGameDetailsChangeGame(String gid,String type,String cpsid,
                                  OkHttpClientManager.ResultCallback<List<ChangeGameResult>> callback) {
        getParams().clear();
        put("gid", gid);
        put("type", type);
        put("cpsId", cpsid);
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetails_changegame, callback, getParams());
    }
    /**
     * Same endpoint as requestNewGameUrl, with an extra edition field appended last.
     */
    public void requestSyNewGameUrl(String edition, String type, String cpsid,String username, int page,
                                  OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type",type);
        put("cpsId", cpsid);
        put("imei", username);
        put("pagecode", String.valueOf(page));
        put("edition", edition);

        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_url, callback, getParams());
    }

    /**
     * Sends the same five fields in the same order as requestSyNewGameUrl, but posts to
     * get_synewgame_url and expects a SyGameResult.
     */
    public void requestSyHotGameUrl(String edition,String type, String cpsid,String username, int page,
                                    OkHttpClientManager.ResultCallback<SyGameResult> callback) {
        getParams().clear();
        put("type",type);
        put("cpsId", cpsid);
        put("imei", username);
        put("pagecode", String.valueOf(page));
        put("edition", edition);

        OkHttpClientManager.postAsyn(HttpUrl.get_synewgame_url, callback, getParams());
    }

    /**
     * cpsId and edition, posted to get_syhotgametype_url.
     */
    public void requestSyHotGameTypeUrl(String edition, String cpsid,
                                    OkHttpClientManager.ResultCallback<BTResult> callback) {
        getParams().clear();
        put("cpsId", cpsid);
        put("edition", edition);
        OkHttpClientManager.postAsyn(HttpUrl.get_syhotgametype_url, callback, getParams());
    }

    /**
     * cpsId only, posted to get_H5_url.
     */
    public void requestSyH5Url(String cpsid,
                                        OkHttpClientManager.ResultCallback<H5Result> callback) {
        getParams().clear();
        put("cpsId", cpsid);
        OkHttpClientManager.postAsyn(HttpUrl.get_H5_url, callback, getParams());
    }

    /**
     * Posts the cleared, empty shared map.
     */
    public void requestSyHotThemeTypeUrl(OkHttpClientManager.ResultCallback<HotThemeResult> callback) {
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.get_syhotthemetype_url, callback, getParams());
    }

    /**
     * Sends the cleared, empty shared map by GET to get_newsflash_url.
     */
    public void requestNewflashGameUrl(OkHttpClientManager.ResultCallback<NewsflashResule> callback) {
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_newsflash_url, callback, getParams());
    }


    /**
     * Combines gid and page with appid, uid and username from MyApplication. type is fixed at
     * "ios" and type1 at "5".
     */
    public void requestAskList(String gid,int page,
                               OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();

        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        put("uid", MyApplication.id);
        put("username", MyApplication.username);
        put("gid", gid);
        put("type", "ios");
        put("type1", "5");

        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetailcomments_url, callback, getParams());
    }

    /**
     * getnewrecord, getCheckDaily and getCheckSign send the same username and appid pair and
     * differ only in endpoint.
     */
    public void getnewrecord(OkHttpClientManager.ResultCallback<ABCResult> callback){
        getParams().clear();
        put("username",MyApplication.username);
        put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.GET_ANY_NEW_RECORD, callback, getParams());
    }

    public void getCheckDaily(OkHttpClientManager.ResultCallback<ABCResult> callback){
        getParams().clear();
        put("username",MyApplication.username);
        put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.GET_CHECK_ALL_DAILY, callback, getParams());
    }

    public void getCheckSign(OkHttpClientManager.ResultCallback<ABCResult> callback){
        getParams().clear();
        put("username",MyApplication.username);
        put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.GET_CHECK_SIGN, callback, getParams());
    }

    /**
     * All three task lists share one set of session fields; only the URL changes with type.
     */
    public void requestNoviceTaskList(int type, OkHttpClientManager.ResultCallback<TaskResult> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("phoneType", MyApplication.phoneType);
        put("appid", MyApplication.appId);
        String url = null;
        // Type 1 selects GET_DAILY_TASK, 2 selects GET_NOVICE_TASK and 3 selects GET_MEDAL_TASK.
        switch (type) {
            case 1:
                url = HttpUrl.GET_DAILY_TASK;
                break;
            case 2:
                url = HttpUrl.GET_NOVICE_TASK;
                break;
            case 3:
                url = HttpUrl.GET_MEDAL_TASK;
                break;
        }
        OkHttpClientManager.postAsyn(url, callback, getParams());
    }

    /**
     * uid is read from MyApplication.id; no argument is involved.
     */
    public void getRecycleGameList(OkHttpClientManager.ResultCallback<RecycleGameResult> callback){
        getParams().clear();
        put("uid",MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_game,callback,getParams());
    }


    /**
     * gid and username are posted unchanged to get_detail_account.
     */
    public void getAccountDetail(String gid,String username,OkHttpClientManager.ResultCallback<AccountDetailResult> callback){
        getParams().clear();
        put("gid",gid);
        put("username",username);
        OkHttpClientManager.postAsyn(HttpUrl.get_detail_account,callback,getParams());
    }

    /**
     * Fresh map with type "an" and uid from the session. page is a String sent unchanged.
     */
    public void getRecycleRecord(String model,String page,OkHttpClientManager.ResultCallback<RecycleRecordResult> callback){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("type","an");
        hashMap.put("uid",MyApplication.id);
        hashMap.put("model",model);
        hashMap.put("pagecode",page);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_record,callback,hashMap);
    }

    /**
     * The session uid plus the record id, posted to redeem_accoutn.
     */
    public void redeemAccount(String id,OkHttpClientManager.ResultCallback<ABCResult> callback){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("uid",MyApplication.id);
        hashMap.put("id",id);
        OkHttpClientManager.postAsyn(HttpUrl.redeem_accoutn,callback,hashMap);
    }

    /**
     * Paging uses the key page rather than pagecode, and type is fixed at "an".
     */
    public void getTryTasks(String page,OkHttpClientManager.ResultCallback<TaskTryResult> callback){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("appid", MyApplication.appId);
        hashMap.put("username", MyApplication.username);
        hashMap.put("page",page);
        hashMap.put("type","an");
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task,callback,hashMap);
    }

    /**
     * appid and username from the session, plus tid.
     */
    public void getTryTaskDetail(String tid,OkHttpClientManager.ResultCallback<TaskDetailResult> callback){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("appid", MyApplication.appId);
        hashMap.put("username", MyApplication.username);
        hashMap.put("tid",tid);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_detail,callback,hashMap);
    }

    /**
     * Uses the same session fields as getTryTasks, paged under page, without the type field.
     */
    public void getTryTaskRecord(String page,OkHttpClientManager.ResultCallback<TaskRecordResult> callback){
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("appid", MyApplication.appId);
        hashMap.put("username", MyApplication.username);
        hashMap.put("page",page);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_record,callback,hashMap);
    }

    /**
     * pageCode is a String sent unchanged, and postId is sent under id with the session uid.
     */
    public void getTopicDetail(String pageCode, String postId, String cpsId,
                               OkHttpClientManager.ResultCallback<TopicResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("pagecode", pageCode);
        hashMap.put("id", postId);
        hashMap.put("uid", MyApplication.id);
        hashMap.put("cpsId", cpsId);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_detail, callback, hashMap);
    }

    /**
     * Sends postId as post_id and pId as pid, adding appid and the session id as user_id.
     */
    public void sendTopicComment(String postId, String text, String pId,
                                 OkHttpClientManager.ResultCallback<ABCResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("post_id", postId);
        hashMap.put("text", text);
        hashMap.put("pid", pId);
        hashMap.put("appid", MyApplication.appId);
        hashMap.put("user_id", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.send_topic_comment, callback, hashMap);
    }

    /**
     * The int pagecode is turned into text by concatenating it with an empty string, so 4 becomes
     * "4".
     */
    public void getTopicCommentDetail(int pagecode, String postId, String commentId,
                                      OkHttpClientManager.ResultCallback<TopicCommentDetail> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("post_id", postId);
        hashMap.put("comments_id", commentId);
        hashMap.put("pagecode", pagecode+"");
        hashMap.put("appid",MyApplication.appId);
        hashMap.put("uid",MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_comment_detail,callback,hashMap);
    }

    /**
     * Marks a comment by id on behalf of the session uid and appid.
     */
    public void setTopicCommentGood(String commentId,
                                 OkHttpClientManager.ResultCallback<ABCResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("uid", MyApplication.id);
        hashMap.put("comments_id",commentId);
        hashMap.put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.set_topic_comment_good,callback,hashMap);
    }

    /**
     * Posts a freshly created, empty map rather than using the overload without parameters.
     */
    public void getPastTopic(OkHttpClientManager.ResultCallback<PastTopicResult> callback) {
        LinkedHashMap hashMap = new LinkedHashMap();
        OkHttpClientManager.postAsyn(HttpUrl.get_past_topic,callback,hashMap);
    }
}
