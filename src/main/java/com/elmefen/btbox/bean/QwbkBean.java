/*
 * Holds a title with a list of ListDTO entries, each carrying a name, two cover strings, a
 * description and an id.
 */
package com.elmefen.btbox.bean;

import java.io.Serializable;
import java.util.List;

public class QwbkBean {

    private String title;
    private List<ListDTO> list;

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show in this bean.
     */
    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    /**
     * Only ListDTO implements Serializable, so a single entry can go through Java serialization
     * while the enclosing QwbkBean cannot.
     */
    public static class ListDTO implements Serializable {

        private String name;
        private String cover;
        private String cover2;
        private String desc;
        private String id;

        public String getName() { return name;}

        public void setName(String name) { this.name = name;}

        public String getCover() { return cover;}

        public void setCover(String cover) { this.cover = cover;}

        public String getCover2() { return cover2;}

        public void setCover2(String cover2) { this.cover2 = cover2;}

        public String getDesc() { return desc;}

        public void setDesc(String desc) { this.desc = desc;}

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}
    }
}
