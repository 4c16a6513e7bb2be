/*
 * One section of a multi-type list. type drives both the row layout, through MultiItemEntity, and
 * the sort order, through Comparable. Each section can carry a game_list of GameBean entries.
 */
package com.elmefen.btbox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class CommandListBean implements MultiItemEntity, Comparable<CommandListBean> {

    /**
     * Shared by getItemType and compareTo, so changing it both moves the section in a sort and
     * swaps its layout. Integer.compare cannot overflow the way subtraction could: types 2 and 5
     * give a negative result, so 2 sorts first, and equal types give 0.
     */
    private int type;
    private int flag;
    private String id;
    private String gid;
    private String name;
    private String pic;
    private String describe;
    /**
     * Null until set.
     */
    private List<GameBean> game_list;

    /**
     * The section type picks the row layout.
     */
    @Override
    public int getItemType() { return type;}

    public int getType() { return type;}

    /**
     * Sections sort by type, ascending.
     */
    @Override
    public int compareTo(CommandListBean other) { return Integer.compare(type, other.type);}

    public void setType(int type) { this.type = type;}

    public int getFlag() { return flag;}

    public void setFlag(int flag) { this.flag = flag;}

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getName() { return name;}

    public void setName(String name) { this.name = name;}

    public String getPic() { return pic;}

    public void setPic(String pic) { this.pic = pic;}

    public String getDescribe() { return describe;}

    public void setDescribe(String describe) { this.describe = describe;}

    public List<GameBean> getGame_list() { return game_list;}

    public void setGame_list(List<GameBean> game_list) { this.game_list = game_list;}
}
