/*
 * Fills and clears the one TabLayout field of MallPartCloudFragment: bind finds the view by id in
 * the given source and casts it into the field, and unbind drops that reference again.
 */
package com.prilavan.fragment.childfragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class MallPartCloudFragment$$ViewBinder<T extends MallPartCloudFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when the layout has no view with this id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 找到view，给view类型成员变量
    View view= finder.findRequiredView(source, R.id.tab_FindFragment_title1, "field 'tab_FindFragment_title1'");
    // 给target（原类对象）的成员变量赋值
    target.tab_FindFragment_title1 = (TabLayout) finder.castView(view, R.id.tab_FindFragment_title1, "field 'tab_FindFragment_title1'");
  }
  
  // 原类对象的解绑方法
  // 在此的作用就是将tab_FindFragment_title1设置成null
  @Override public void unbind(T target) {
    target.tab_FindFragment_title1 = null;
  }
}
