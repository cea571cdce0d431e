/*
 * Holds the navigation drawer's views as final fields. The constructor only assigns them and
 * checks nothing for null.
 */
package app.ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding {
    public final DrawerLayout drawerLayout;

    /**
     * drawerContainer is a second DrawerLayout field, kept apart from drawerLayout; the
     * constructor takes both without comparing them.
     */
    public final DrawerLayout drawerContainer;

    public final ActionBarToggle contentBinding;

    public final NavigationView navigationView;

    public DrawerBinding(DrawerLayout drawerLayout,
                         DrawerLayout drawerContainer,
                         ActionBarToggle contentBinding,
                         NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        this.drawerContainer = drawerContainer;
        this.contentBinding = contentBinding;
        this.navigationView = navigationView;
    }
}
