/*
 * Screen that lists applications available to add and passes a tapped entry to its presenter. The
 * presenter pushes each list through showApplicationsForAdd. The view is attached in onResume and
 * detached in onPause, so updates reach the screen only while it is in the foreground.
 */
package com.beldebex.knext.ui.applications.add;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.ui.applications.list.ApplicationsListAdapter;
import com.beldebex.knext.ui.base.MvpActivity;

import java.util.List;

public class AddApplicationsActivity extends MvpActivity implements IAddApplicationsScreen {

    private AddApplicationsPresenter presenter;
    @BindView(R.id.lvApplications)
    ListView lvApplications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_applications);
        showTitle(getString(R.string.activity_add_application));
        // The presenter is taken from the dependency graph once per onCreate and reused across
        // resume and pause cycles.
        presenter = dependencyGraph().getAddApplicationPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    public void showApplicationsForAdd(List<ApplicationInfo> apps) {
        // Each call replaces the adapter. The click lambda captures this apps list, so position
        // indexes the same list the adapter displays.
        lvApplications.setAdapter(new ApplicationsListAdapter(apps, this, (view, position) ->
                presenter.onApplicationSelected(apps.get(position))));
    }
}
