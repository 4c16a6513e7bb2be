/*
 * Holds a tab's title and its selected and unselected icon ids, which the flyco tab layout reads
 * through the CustomTabEntity getters.
 */
package app.base;

public final class TabEntity implements com.flyco.tablayout.listener.CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    /**
     * The icon arguments are taken in selected, then unselected, order.
     */
    public TabEntity(String str, int selected, int unSelected) {
        title = str;
        selectedIcon = selected;
        unselectedIcon = unSelected;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

}
