/*
 * Binds the main activity's layout: a DrawerLayout root and its navigation view. inflate builds
 * the layout with no parent and passes it to bind. bind finds the navigation view and casts the
 * root, or throws naming the missing id.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.obvabex.dailytodonotes.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    /**
     * The root is the DrawerLayout with id drawerLayout, so both DrawerLayout arguments are the
     * same view; only the first is stored.
     */
    public ActivityMainBinding(@NonNull DrawerLayout drawerLayout,DrawerLayout layout, @NonNull NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and has no layout params until the caller adds
        // it to a container.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.navigationView;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) break missingId;
            // The root itself is the drawer; a layout whose root is another type throws
            // ClassCastException here.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            return new ActivityMainBinding(drawerLayout, drawerLayout, navigationView);
        }
        // id still holds the lookup that failed, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
