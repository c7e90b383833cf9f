/*
 * Wires the five views of AddFuelCardActivity's layout into its fields. bind looks up each id in
 * the source, fails with the field name as the description if the view is absent, and casts it to
 * the field's type. unbind clears the same fields so the activity holds no view references
 * afterwards.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class AddFuelCardActivity$$ViewBinder<T extends AddFuelCardActivity> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Each finder call carries the field description, so a missing or wrongly typed view
        // reports which field failed. Each line is independent of the others.
        target.addfuelcard_Back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.addfuelcard_Back, "field 'addfuelcard_Back'"), R.id.addfuelcard_Back, "field 'addfuelcard_Back'");
        target.edit_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'"), R.id.edit_name, "field 'edit_name'");
        target.edit_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'"), R.id.edit_phone, "field 'edit_phone'");
        target.edit_card = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_card, "field 'edit_card'"), R.id.edit_card, "field 'edit_card'");
        target.next_btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.next_btn, "field 'next_btn'"), R.id.next_btn, "field 'next_btn'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulls exactly the fields set in bind, one for one, so a field added to bind needs a
        // matching line here.
        target.addfuelcard_Back = null;
        target.edit_name = null;
        target.edit_phone = null;
        target.edit_card = null;
        target.next_btn = null;
    }
}
