/*
 * Wraps each subclass layout inside a shared navigation-drawer layout and wires the drawer, its
 * toggle and the toolbar action bar around it. setContentView builds the view tree and the left
 * menu. onStart looks up the drawer and creates the toggle once, and the other callbacks forward
 * to the toggle only once it exists. The drawer field is set in onStart, so the menu close
 * callback and back handling rely on onStart having run first.
 */
package com.beldebex.knext.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.LeftMenuHelper;

public abstract class ActivityWithLeftMenu extends MvpActivity implements IScreen {

    protected DrawerLayout mDrawerLayout;
    /**
     * Created in onStart and null until then, which is why the callbacks below check it.
     */
    ActionBarDrawerToggle mDrawerToggle = null;
    View rootView;

    private LeftMenuHelper leftMenuHelper;

    @Override
    public void setContentView(int layoutResID) {
        LogHelper.v("setContentView " + getClass().getSimpleName());

        // Inflated without a parent so the drawer layout becomes the whole activity content; the
        // subclass layout is then swapped into its content_frame stub.
        rootView = LayoutInflater.from(this).inflate(R.layout.drawer_layout, null);

        ViewStub inflatedContent = rootView.findViewById(R.id.content_frame);
        inflatedContent.setLayoutResource(layoutResID);
        inflatedContent.inflate();
        // The wrapped tree must be installed before the toolbar lookup below, because findViewById
        // searches the activity content.
        super.setContentView(rootView);

        leftMenuHelper = new LeftMenuHelper(
                this,
                KNextApplication.getDependencyGraph().getCurrentNetworkStorage(),
                KNextApplication.getDependencyGraph().getZendeskManager(),
                () -> {
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                    }
        });

        leftMenuHelper.setDataToView(rootView);

        setSupportActionBar(findToolbar());
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Protected so a subclass can return a toolbar from its own layout; the default looks it up by
     * id in the combined tree.
     */
    protected Toolbar findToolbar() {
        return findViewById(R.id.my_toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The null check keeps a restart from adding a second drawer listener.
        if (null == mDrawerToggle) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, findToolbar(), R.string.drawer_open, R.string.drawer_close);
            mDrawerLayout.addDrawerListener(mDrawerToggle);
        }
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Relies on setContentView having run, since that is where the helper is created.
        leftMenuHelper.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (null != mDrawerToggle)
            mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mDrawerToggle)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (null != mDrawerToggle && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise the activity finishes directly instead of
        // using the default back handling.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    /**
     * Enabled unlocks the drawer and shows its indicator; disabled locks it closed, hides the
     * indicator and makes the toolbar navigation button call onSupportNavigateUp.
     */
    protected void setDrawerState(boolean isEnabled) {
        if ( isEnabled ) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if ( null != mDrawerToggle ) {
                mDrawerToggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_UNLOCKED);
                mDrawerToggle.setDrawerIndicatorEnabled(true);
                mDrawerToggle.syncState();
            }


        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if ( null != mDrawerToggle ) {
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSupportNavigateUp();
                    }
                });
                mDrawerToggle.syncState();
            }
        }
    }

    public void hideContent(){
        // INVISIBLE hides the whole drawer tree but keeps its layout space, unlike GONE.
        rootView.setVisibility(View.INVISIBLE);
    }

    public void showContent(){
        rootView.setVisibility(View.VISIBLE);
    }

}
