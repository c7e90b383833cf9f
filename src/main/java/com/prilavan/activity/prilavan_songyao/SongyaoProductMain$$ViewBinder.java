/*
 * Binds the six views of SongyaoProductMain. bind looks up each view by resource id in the source,
 * casts it to the field's widget type and stores it on the target. unbind sets the same six fields
 * back to null.
 */
package com.prilavan.activity.prilavan_songyao;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SongyaoProductMain$$ViewBinder<T extends SongyaoProductMain> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is absent from the
     * source, and castView fails when the found view is not the field's type, so each listed id
     * must exist in the target's layout with that widget class.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btnback, "field 'btnback'");
        target.btnback = (ImageView) finder.castView(view, R.id.btnback, "field 'btnback'");
        view = (View) finder.findRequiredView(source, R.id.addShopCartAndGoShopCart, "field 'addShopCartAndGoShopCart'");
        target.addShopCartAndGoShopCart = (Button) finder.castView(view, R.id.addShopCartAndGoShopCart, "field 'addShopCartAndGoShopCart'");
        view = (View) finder.findRequiredView(source, R.id.addProductShopCat, "field 'addProductShopCat'");
        target.addProductShopCat = (Button) finder.castView(view, R.id.addProductShopCat, "field 'addProductShopCat'");
        view = (View) finder.findRequiredView(source, R.id.shangpin_pb, "field 'shangpin_pb'");
        target.shangpin_pb = (ProgressBar) finder.castView(view, R.id.shangpin_pb, "field 'shangpin_pb'");
        view = (View) finder.findRequiredView(source, R.id.songyao_gouwuche, "field 'songyao_gouwuche'");
        target.songyao_gouwuche = (RelativeLayout) finder.castView(view, R.id.songyao_gouwuche, "field 'songyao_gouwuche'");
        view = (View) finder.findRequiredView(source, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
        target.tv_gouwuche_count = (TextView) finder.castView(view, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    }

    /**
     * Clears exactly the fields bind set, dropping the view references; any read of them
     * afterwards gets null.
     */
    @Override public void unbind(T target) {
        target.btnback = null;
        target.addShopCartAndGoShopCart = null;
        target.addProductShopCat = null;
        target.shangpin_pb = null;
        target.songyao_gouwuche = null;
        target.tv_gouwuche_count = null;
    }
}
