package app.base;

/**
 * Tab data: a returns the selected icon, b the title, c the unselected icon.
 */
public final class TabEntity implements b.i.a.d.a {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String str, int selected, int unSelected) {
        title = str;
        selectedIcon = selected;
        unselectedIcon = unSelected;
    }

    @Override
    public int a() {
        return selectedIcon;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }

}
