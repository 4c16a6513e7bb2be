// Stand-in for JShare (cn.jiguang.share.wechat.Wechat): the platform's name.
package cn.jiguang.share.wechat;

public class Wechat {

    public static final String Name = "Wechat";
}
