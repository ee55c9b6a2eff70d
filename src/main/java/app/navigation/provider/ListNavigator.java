package app.navigation.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

/**
 * An ARouter provider for a list: enabled state, click listener, and binding items given as
 * integer–string pairs plus a count.
 */
public interface ListNavigator extends IProvider {
  boolean isEnabled();
  void setClickListener(View.OnClickListener listener);
  void bindItems(List<Pair<Integer, String>> itemList, int itemCount);
}
