/*
 * One page of featured items for a multi-type list adapter. Each ListDTO implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so the adapter calls getItemType to pick the
 * layout for each row. That type is the int field type, returned unchanged. Items also hold
 * images, text, a color string and a list of PhotoDTO URLs.
 */
package com.elmefen.btbox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GoodBean {

    private int total_page;
    private List<ListDTO> list;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public static class ListDTO implements MultiItemEntity {

        private String id;
        private String pic;
        private String pic1;
        private String pic4;
        private String gamename;
        private String typeword;
        private String content;
        /**
         * The color is kept as text, and nothing here converts it to a color value.
         */
        private String color;
        /**
         * Defaults to 0 when unset, so getItemType then reports such an item as type 0.
         */
        private int type;
        private List<PhotoDTO> photo;

        /**
         * 0 shows the wide picture pic4, 1 the strip of photos.
         */
        @Override
        public int getItemType() { return type;}

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPic() { return pic;}

        public void setPic(String pic) { this.pic = pic;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getPic4() { return pic4;}

        public void setPic4(String pic4) { this.pic4 = pic4;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getTypeword() { return typeword;}

        public void setTypeword(String typeword) { this.typeword = typeword;}

        public String getContent() { return content;}

        public void setContent(String content) { this.content = content;}

        public String getColor() { return color;}

        public void setColor(String color) { this.color = color;}

        /**
         * getType and getItemType return the same field, so setType changes the value both of them
         * return.
         */
        public int getType() { return type;}

        public void setType(int type) { this.type = type;}

        public List<PhotoDTO> getPhoto() { return photo;}

        public void setPhoto(List<PhotoDTO> photo) { this.photo = photo;}

        /**
         * Wraps one photo URL, which callers read through getPhoto and then getUrl.
         */
        public static class PhotoDTO {

            private String url;

            public String getUrl() { return url;}

            public void setUrl(String url) { this.url = url;}
        }
    }
}
