/*
 * Wraps a list of entries, each pairing a reduce_number string with a fit_number string.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class CommandGiftBean {

    private List<ListsDTO> lists;

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        /**
         * Both values are Strings, so comparing them as numbers needs parsing first.
         */
        private String reduce_number;
        private String fit_number;

        public String getReduce_number() { return reduce_number;}

        public void setReduce_number(String reduce_number) { this.reduce_number = reduce_number;}

        public String getFit_number() { return fit_number;}

        public void setFit_number(String fit_number) { this.fit_number = fit_number;}
    }
}
