// Stand-in for JShare (cn.jiguang.share.wechat.WechatMoments): the platform's name.
package cn.jiguang.share.wechat;

public class WechatMoments {

    public static final String Name = "WechatMoments";
}
