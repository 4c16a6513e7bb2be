/*
 * Carries two lists, types and themes. The entries of both pair an id with a label and a type
 * string.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class ClassificationBean {

    /**
     * Both lists are null until set.
     */
    private List<TypesDTO> types;
    private List<ThemesDTO> themes;

    public List<TypesDTO> getTypes() { return types;}

    public void setTypes(List<TypesDTO> types) { this.types = types;}

    public List<ThemesDTO> getThemes() { return themes;}

    public void setThemes(List<ThemesDTO> themes) { this.themes = themes;}

    /**
     * Entries carry their label in name.
     */
    public static class TypesDTO {

        private String id;
        private String name;
        private String type;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getName() { return name;}

        public void setName(String name) { this.name = name;}

        public String getType() { return type;}

        public void setType(String type) { this.type = type;}
    }

    /**
     * Same shape as TypesDTO except that the label field is theme_name, so code that shows both
     * must read a different getter for each.
     */
    public static class ThemesDTO {

        private String id;
        private String theme_name;
        private String type;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getTheme_name() { return theme_name;}

        public void setTheme_name(String theme_name) { this.theme_name = theme_name;}

        public String getType() { return type;}

        public void setType(String type) { this.type = type;}
    }
}
