// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served by any registry).
package ru.terrakok.cicerone;

/** Where a screen sets its navigator while it is able to navigate (resumed) and removes it after. */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
