/*
 * Declares the navigation calls used by activities: checking whether a view is enabled, opening an
 * activity, and attaching a view to a fragment host.
 */
package app.databinding.mapper.activity;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ActivityNavigator {

    boolean isViewEnabled(View view);

    void openActivity(Activity clazz);

    void attachToFragment(FragmentActivity activity, View mSearchGo);

}
