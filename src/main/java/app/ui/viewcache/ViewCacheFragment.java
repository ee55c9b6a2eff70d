/*
 * Fragment base that caches views found by id in an insertion-ordered map and empties that cache
 * in onDestroyView, so lookups after the view is recreated search the new view tree instead of
 * returning views from the destroyed one.
 */
package app.ui.viewcache;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

abstract public class ViewCacheFragment extends FragmentBase<Integer> {

    public Map<Integer, View> viewMap = new LinkedHashMap<>();

    public ViewCacheFragment() {
        super();
    }

    @Override
    public ViewDelegate<Integer> createDelegate() {
        // The delegate is built with this fragment as its argument.
        return new AdErrorCode(this);
    }

    // Looks up a view by id, caching hits until the view is destroyed.
    @Override
    public View findView(final int id){

        Map<Integer, View> views = viewMap;
        View view = views.get(id);
        if(view == null){
            // getView is null before the view exists or after it is destroyed, and findView then
            // returns null without caching.
            View parentView = getView();
            if(parentView != null) {
                view = parentView.findViewById(id);
                // Misses are not stored, so each failed lookup searches the tree again.
                if(view != null){
                    views.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public void clearViews(){
        viewMap.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so no cached view outlives its layout.
        clearViews();
    }
}
