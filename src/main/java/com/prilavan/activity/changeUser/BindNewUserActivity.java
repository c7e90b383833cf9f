/*
 * First step of binding a new phone number to the account. The user types a number, and the next
 * button is enabled and recoloured only when it is exactly 11 characters long. A tap then
 * validates the number and starts BindNewUserSecActivity, passing it as the "newTel" extra. A
 * static reference to the live instance lets the second step close this screen once binding
 * succeeds, and onDestroy clears it.
 */
package com.prilavan.activity.changeUser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.utils.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class BindNewUserActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.bind_back)
    ImageView bind_back;
    @Bind(R.id.new_tel)
    EditText new_tel;
    @Bind(R.id.bind_next)
    Button bind_next;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this object, so a
     * newer instance created before an older one is destroyed keeps its reference.
     */
    public static BindNewUserActivity instence;  //静态属性，引用自己

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_user);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        // Caps input at 11 characters, the same length the text watcher requires to enable the
        // next button.
        new_tel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        setListener();
    }


    public void setListener() {
        new_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any other length, including an empty field, greys the button out and makes it
                // unclickable.
                if (s.length() == 11) {
                    bind_next.setBackgroundColor(getResources().getColor(R.color.shouyeText));
                    bind_next.setClickable(true);
                } else {
                    bind_next.setBackgroundColor(Color.parseColor("#8e8e8e"));
                    bind_next.setClickable(false);
                }
            }
        });
        bind_back.setOnClickListener(this);
        bind_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_back:
                finish();
                break;
            case R.id.bind_next:
                // Reaching 11 characters only enables the tap; the number must also pass
                // StringUtils.isMobileNO before the next step opens.
                if (StringUtils.isMobileNO(new_tel.getText().toString())) {
                    Intent intent = new Intent(this, BindNewUserSecActivity.class);
                    intent.putExtra("newTel",new_tel.getText().toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
}
