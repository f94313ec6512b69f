package com.obvabex.dailytodonotes.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    /**
     * Only the first DrawerLayout is stored. The second argument is accepted but kept nowhere.
     */
    public ActivityMainBinding(@NonNull DrawerLayout drawerLayout,DrawerLayout layout, @NonNull NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
