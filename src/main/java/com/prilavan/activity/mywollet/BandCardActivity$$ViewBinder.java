/*
 * Binds the two view fields of a BandCardActivity: bind looks up each view by its resource id as
 * required, casts it to the field's type and stores it on the target, and unbind nulls both fields
 * again.
 */
package com.prilavan.activity.mywollet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BandCardActivity$$ViewBinder<T extends BandCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bank_recycler, "field 'bank_recycler'");
        target.bank_recycler = finder.castView(view, R.id.bank_recycler, "field 'bank_recycler'");
        view = finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'");
        target.wollet_Back = finder.castView(view, R.id.wollet_Back, "field 'wollet_Back'");
    }

    /**
     * Clears both fields so the activity holds no views after unbinding; any use of them after
     * this fails.
     */
    @Override
    public void unbind(T target) {
        target.bank_recycler = null;
        target.wollet_Back = null;
    }
}
