/*
 * Connects ProductInfoFragment's view fields to the views of its inflated layout.
 * ButterKnife.bind(this, view) in the fragment reaches bind here. bind resolves each of the twenty
 * fields by resource id through the Finder and casts the view to the field's declared type. unbind
 * sets the same twenty fields back to null, so the fragment stops holding references to the views.
 */
package com.prilavan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.prilavan.prilavan.R;
import com.prilavan.view.ObserverScrollView;

/**
 * T is bounded by ProductInfoFragment so the assignments go straight to the fragment's
 * package-private fields. Those fields must stay visible to this package for this class to
 * compile.
 */
public class ProductInfoFragment$$ViewBinder<T extends ProductInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view handed to ButterKnife.bind, and finder decides how ids are looked up
     * inside it. The quoted description names the field in any error the finder raises, so a
     * missing or wrongly typed view points to the field concerned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One scratch variable is reused for every lookup. Each found view is cast and stored in
        // its field before the next lookup overwrites the variable.
        View view;
        // findRequiredView raises an error when the id is absent from the layout instead of
        // returning null. So every field assigned below is non-null once bind returns.
        view = (View) finder.findRequiredView(source, R.id.productLikeRecycle, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.productLikeRecycle, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.buyCountView, "field 'buyCountView'");
        target.buyCountView = (TextView) finder.castView(view, R.id.buyCountView, "field 'buyCountView'");
        view = (View) finder.findRequiredView(source, R.id.moneyCountText, "field 'moneyCountText'");
        target.moneyCountText = (TextView) finder.castView(view, R.id.moneyCountText, "field 'moneyCountText'");
        view = (View) finder.findRequiredView(source, R.id.lishengCount, "field 'lishengCount'");
        target.lishengCount = (TextView) finder.castView(view, R.id.lishengCount, "field 'lishengCount'");
        view = (View) finder.findRequiredView(source, R.id.minBtn, "field 'minBtn'");
        target.minBtn = (Button) finder.castView(view, R.id.minBtn, "field 'minBtn'");
        view = (View) finder.findRequiredView(source, R.id.AddBtn, "field 'AddBtn'");
        target.AddBtn = (Button) finder.castView(view, R.id.AddBtn, "field 'AddBtn'");
        view = (View) finder.findRequiredView(source, R.id.scorllId, "field 'scorllId'");
        target.scorllId = (ObserverScrollView) finder.castView(view, R.id.scorllId, "field 'scorllId'");
        // The field standard is bound to the id standard_text. The description string uses the
        // field name, not the id name.
        view = (View) finder.findRequiredView(source, R.id.standard_text, "field 'standard'");
        target.standard = (TextView) finder.castView(view, R.id.standard_text, "field 'standard'");
        view = (View) finder.findRequiredView(source, R.id.effect, "field 'effect'");
        target.effect = (TextView) finder.castView(view, R.id.effect, "field 'effect'");
        view = (View) finder.findRequiredView(source, R.id.firm, "field 'firm'");
        target.firm = (TextView) finder.castView(view, R.id.firm, "field 'firm'");
        view = (View) finder.findRequiredView(source, R.id.narktprice, "field 'narktprice'");
        target.narktprice = (TextView) finder.castView(view, R.id.narktprice, "field 'narktprice'");
        view = (View) finder.findRequiredView(source, R.id.product_adv, "field 'product_adv'");
        target.product_adv = (ImageView) finder.castView(view, R.id.product_adv, "field 'product_adv'");
        view = (View) finder.findRequiredView(source, R.id.productPrice, "field 'productPrice'");
        target.productPrice = (TextView) finder.castView(view, R.id.productPrice, "field 'productPrice'");
        view = (View) finder.findRequiredView(source, R.id.discount, "field 'discount'");
        target.discount = (TextView) finder.castView(view, R.id.discount, "field 'discount'");
        view = (View) finder.findRequiredView(source, R.id.productGetJifen, "field 'productGetJifen'");
        target.productGetJifen = (TextView) finder.castView(view, R.id.productGetJifen, "field 'productGetJifen'");
        view = (View) finder.findRequiredView(source, R.id.productJifen, "field 'productJifen'");
        target.productJifen = (TextView) finder.castView(view, R.id.productJifen, "field 'productJifen'");
        // The id PromotionValue starts with a capital letter while the field promotionValue does
        // not. The description follows the field.
        view = (View) finder.findRequiredView(source, R.id.PromotionValue, "field 'promotionValue'");
        target.promotionValue = (TextView) finder.castView(view, R.id.PromotionValue, "field 'promotionValue'");
        view = (View) finder.findRequiredView(source, R.id.headProductName, "field 'headProductName'");
        target.headProductName = (TextView) finder.castView(view, R.id.headProductName, "field 'headProductName'");
        // swipe is the pull container that the fragment uses for both pull-down refresh and
        // pull-up load-more.
        view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = (MaterialRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
        view = (View) finder.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
        target.btn_share = (Button) finder.castView(view, R.id.btn_share, "field 'btn_share'");
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order. The views themselves are
     * untouched; only the fragment's references to them are dropped.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.buyCountView = null;
        target.moneyCountText = null;
        target.lishengCount = null;
        target.minBtn = null;
        target.AddBtn = null;
        target.scorllId = null;
        target.standard = null;
        target.effect = null;
        target.firm = null;
        target.narktprice = null;
        target.product_adv = null;
        target.productPrice = null;
        target.discount = null;
        target.productGetJifen = null;
        target.productJifen = null;
        target.promotionValue = null;
        target.headProductName = null;
        target.swipe = null;
        target.btn_share = null;
    }

}
