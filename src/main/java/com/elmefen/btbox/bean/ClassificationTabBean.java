/*
 * One tab's id, name and type strings plus a selected flag that starts false; it has the fields of
 * ClassificationBean.TypesDTO with that flag added.
 */
package com.elmefen.btbox.bean;

public class ClassificationTabBean {

    private String id;
    private String name;
    private String type;
    private boolean selected;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getName() { return name;}

    public void setName(String name) { this.name = name;}

    public String getType() { return type;}

    public void setType(String type) { this.type = type;}

    public boolean isSelected() { return selected;}

    public void setSelected(boolean selected) { this.selected = selected;}
}
