/*
 * Holds a gold string and a list of prize cells for a multi-type grid. Each PrizeDTO implements
 * MultiItemEntity, so the adapter reads getItemType to choose a cell layout. Each cell also
 * carries a selected flag that is changed through setSelected.
 */
package com.elmefen.btbox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class LuckyLuckBean {

    private String gold;
    private List<PrizeDTO> prize;

    public String getGold() { return gold;}

    public void setGold(String gold) { this.gold = gold;}

    public List<PrizeDTO> getPrize() { return prize;}

    public void setPrize(List<PrizeDTO> prize) { this.prize = prize;}

    public static class PrizeDTO implements MultiItemEntity {

        private String id;
        private String alias;
        private String image;
        private boolean selected;

        /**
         * The start cell, added with id "-1000", is type 1; every prize cell is type 0.
         */
        @Override
        public int getItemType() { return "-1000".equals(id) ? 1 : 0;}

        /**
         * This is the only constructor, and it takes the id: passing "-1000" builds the start
         * cell, and any other id builds a prize cell, as getItemType checks.
         */
        public PrizeDTO(String id) {
            this.id = id;
        }

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getAlias() { return alias;}

        public void setAlias(String alias) { this.alias = alias;}

        public String getImage() { return image;}

        public void setImage(String image) { this.image = image;}

        public boolean isSelected() { return selected;}

        public void setSelected(boolean selected) { this.selected = selected;}
    }
}
