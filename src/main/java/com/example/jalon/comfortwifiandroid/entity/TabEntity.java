/*
 * Data holder for one entry of a custom tab bar. The tab layout reads it through CustomTabEntity
 * to get the title and to swap between the unselected and selected icon resource ids.
 */
package com.example.jalon.comfortwifiandroid.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab: its title and its icons when not selected and when selected.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int unSelectedIcon;
    private int selectedIcon;

    /**
     * The icon arguments come in the order unselected, then selected, which is the reverse of the
     * getter order below.
     */
    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
