/*
 * Runs activity setup as a fixed template: onCreate calls initLayout, initData, initListeners and
 * initViews in that order, so each step sees what the earlier ones did. findCachedView keeps
 * findViewById results in a lazily created map until clearViewCache empties it.
 */
package app.binding.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initData(savedInstanceState);
        initListeners();
        initViews();
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListeners();

    public abstract void initLayout();

    public abstract void initViews();

    private HashMap viewCache;

    public View findCachedView(int i) {
        if(viewCache== null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            // A null result is stored too, but it reads back as null, so the view is searched for
            // again on the next call.
            viewCache.put(i,view);
        }
        return view;
    }

    public void clearViewCache() {
        if(viewCache != null)
            viewCache.clear();
    }

}
