/*
 * Connects SongyaoDingdanActivity to its layout. bind finds thirteen required views by id, casts
 * each one to its field's type and assigns it to the target: two RecyclerViews, an ImageButton,
 * eight TextViews and two RelativeLayouts. unbind sets all thirteen fields back to null. bind has
 * to follow inflation of the layout, because a missing id makes findRequiredView throw.
 */
package com.prilavan.activity.prilavan_songyao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SongyaoDingdanActivity$$ViewBinder<T extends SongyaoDingdanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description argument is used only in the error message when the id is missing or the
    // view has the wrong type. It plays no part in the lookup.
    view = finder.findRequiredView(source, R.id.shijain_recycler, "field 'shijain_recycler'");
    target.shijain_recycler = finder.castView(view, R.id.shijain_recycler, "field 'shijain_recycler'");
    view = finder.findRequiredView(source, R.id.shangpin_recycler, "field 'shangpin_recycler'");
    target.shangpin_recycler = finder.castView(view, R.id.shangpin_recycler, "field 'shangpin_recycler'");
    view = finder.findRequiredView(source, R.id.addr_add_backBtn, "field 'addr_add_backBtn'");
    target.addr_add_backBtn = finder.castView(view, R.id.addr_add_backBtn, "field 'addr_add_backBtn'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.id_peisongdizhi1, "field 'id_peisongdizhi1'");
    target.id_peisongdizhi1 = finder.castView(view, R.id.id_peisongdizhi1, "field 'id_peisongdizhi1'");
    view = finder.findRequiredView(source, R.id.id_dianpu, "field 'id_dianpu'");
    target.id_dianpu = finder.castView(view, R.id.id_dianpu, "field 'id_dianpu'");
    view = finder.findRequiredView(source, R.id.id_dingdan, "field 'id_dingdan'");
    target.id_dingdan = finder.castView(view, R.id.id_dingdan, "field 'id_dingdan'");
    view = finder.findRequiredView(source, R.id.id_xiadanTime, "field 'id_xiadanTime'");
    target.id_xiadanTime = finder.castView(view, R.id.id_xiadanTime, "field 'id_xiadanTime'");
    // These two RelativeLayouts are the panels whose visibility the activity switches by order
    // status once its request returns.
    view = finder.findRequiredView(source, R.id.rl_state_wancheng, "field 'rl_state_wancheng'");
    target.rl_state_wancheng = finder.castView(view, R.id.rl_state_wancheng, "field 'rl_state_wancheng'");
    view = finder.findRequiredView(source, R.id.rl_state_quxiao, "field 'rl_state_quxiao'");
    target.rl_state_quxiao = finder.castView(view, R.id.rl_state_quxiao, "field 'rl_state_quxiao'");
    view = finder.findRequiredView(source, R.id.id_zhifufangshi, "field 'id_zhifufangshi'");
    target.id_zhifufangshi = finder.castView(view, R.id.id_zhifufangshi, "field 'id_zhifufangshi'");
  }

  /**
   * Clears every reference that bind assigned, in the same order, so the target keeps no views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.shijain_recycler = null;
    target.shangpin_recycler = null;
    target.addr_add_backBtn = null;
    target.title_text = null;
    target.name = null;
    target.tel = null;
    target.id_peisongdizhi1 = null;
    target.id_dianpu = null;
    target.id_dingdan = null;
    target.id_xiadanTime = null;
    target.rl_state_wancheng = null;
    target.rl_state_quxiao = null;
    target.id_zhifufangshi = null;
  }
}
