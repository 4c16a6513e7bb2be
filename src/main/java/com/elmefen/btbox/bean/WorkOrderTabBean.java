/*
 * Holds a tab label and whether the tab is selected; the only constructor sets both, and both can
 * be changed afterwards.
 */
package com.elmefen.btbox.bean;

public class WorkOrderTabBean {

    private String name;
    private boolean select;

    public WorkOrderTabBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() { return name;}

    public void setName(String name) { this.name = name;}

    public boolean isSelect() { return select;}

    /**
     * Returns the same field as isSelect.
     */
    public boolean getSelect() { return select;}

    public void setSelect(boolean select) { this.select = select;}
}
