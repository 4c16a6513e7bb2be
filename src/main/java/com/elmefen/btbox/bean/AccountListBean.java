/*
 * Holds one account row's string fields plus a select flag; only the flag is more than plain data.
 */
package com.elmefen.btbox.bean;

public class AccountListBean {

    private String id;
    private String username;
    private String nickname;
    private String hint;
    private String xiaohao_id;
    /**
     * Defaults to false. Nothing here clears other rows when one is set, so a single-choice list
     * must clear the old row itself.
     */
    private boolean select;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getUsername() { return username;}

    public void setUsername(String username) { this.username = username;}

    public String getNickname() { return nickname;}

    public void setNickname(String nickname) { this.nickname = nickname;}

    public String getHint() { return hint;}

    public void setHint(String hint) { this.hint = hint;}

    public String getXiaohao_id() { return xiaohao_id;}

    public void setXiaohao_id(String xiaohao_id) { this.xiaohao_id = xiaohao_id;}

    public boolean isSelect() { return select;}

    public void setSelect(boolean select) { this.select = select;}
}
