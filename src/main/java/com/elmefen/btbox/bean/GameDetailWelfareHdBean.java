/*
 * Wraps a list of entries, each an id and post_title string pair. It has no total_page field,
 * unlike the paged beans in this package.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class GameDetailWelfareHdBean {

    private List<ListsDTO> lists;

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String id;
        private String post_title;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPost_title() { return post_title;}

        public void setPost_title(String post_title) { this.post_title = post_title;}
    }
}
