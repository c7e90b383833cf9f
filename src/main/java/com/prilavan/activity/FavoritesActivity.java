/*
 * Screen for a favorites list with a back button and an edit toggle. onCreate inflates the layout,
 * binds both buttons, gives them one shared click listener that dispatches on view ID, and then
 * sets a vertical linear layout manager on the list. getData posts a request and reports failures
 * with the message, status code, URL and params.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class FavoritesActivity extends AppCompatActivity {

    @Bind(R.id.favoritEdit)
    TextView mFavoritEdit;

    @Bind(R.id.backButton)
    ImageButton mBackButton;
    RecyclerView mFavoritList;
    private final String BUTTON_EDIT = "编辑";
    private final String BUTTON_COMPLETE = "完成";
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Binding must come before setListener, which sets listeners on the bound fields and would
        // otherwise hit null.
        ButterKnife.bind(this);
        setListener();
        // The list is looked up by hand, not bound by the ViewBinder.
        mFavoritList = (RecyclerView) findViewById(R.id.favoritList);
        mFavoritList.setLayoutManager(new LinearLayoutManager(this));

    }

    public void getData(String url){
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        MyOkHttp.get().post(this, ConstantsUtils.BaseURL + "orderdetails_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(FavoritesActivity.this, error_msg + statusCode,
                        ConstantsUtils.BaseURL + "orderdetails_select_json.html", params);
            }
        });
    }

    private void setListener() {
        mFavoritEdit.setOnClickListener(new MyOnClickListener());
        mBackButton.setOnClickListener(new MyOnClickListener());
    }

    /**
     * One instance per button; clicks from any other view ID fall through and do nothing.
     */
    private class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.backButton:
                    doBack();
                    break;
                case R.id.favoritEdit:
                    doEdit();
                    break;
            }
        }
    }

    private void doEdit() {
        // The label flips: if it currently equals BUTTON_EDIT it becomes BUTTON_COMPLETE, and
        // otherwise it becomes BUTTON_EDIT.
        mFavoritEdit.setText((mFavoritEdit.getText().equals(BUTTON_EDIT)) ? BUTTON_COMPLETE : BUTTON_EDIT);
    }

    private void doBack() {
        finish();
    }
}
