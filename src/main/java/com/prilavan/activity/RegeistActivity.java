/*
 * Runs a registration screen that talks to a server through MyOkHttp POST requests. On creation it
 * requests a member number, keeps it in tag and shows it. The phone field arms the code button,
 * and YanzhengUser makes a six-digit code, posts it with the phone number and starts a 60-second
 * countdown through handler and runnable. Pressing register calls getName1, which rechecks the
 * recommender number, the filled fields, the code match and the agreement radio before sendMessage
 * posts the registration. All requests share the map field and report results only through toasts
 * and view changes.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.NewNickBean;
import com.prilavan.model.RegeistBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.XieyiDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * Fields are bound in onCreate by ButterKnife, so none of the view fields may be used before that
 * call.
 */
public class RegeistActivity extends Activity {

    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.regeist_tv_hulue)
    TextView regeist_tv_hulue;
    @Bind(R.id.regeist_getyanzhengma)
    TextView regeist_getyanzhengma;
    @Bind(R.id.regeist_regeist)
    Button regeist_regeist;
    @Bind(R.id.pad_show)
    ImageView pad_show;
    @Bind(R.id.password_input)
    EditText password_input;
    @Bind(R.id.telNo_input_regeist)
    EditText telNo_input;
    @Bind(R.id.yanzhengma_input)
    EditText yanzhengma_input;
    @Bind(R.id.guanjiaNo_input)
    EditText guanjiaNo_input;
    @Bind(R.id.title_bg)
    RelativeLayout title_bg;
    @Bind(R.id.mendianNo)
    RelativeLayout mendianNo;
    @Bind(R.id.tv_qyname)
    TextView tv_qyname;
    @Bind(R.id.mengban)
    RelativeLayout mengban;
    @Bind(R.id.tv_cnNo)
    TextView tv_cnNo;
    @Bind(R.id.regeist_tv_quxiao)
    RelativeLayout regeist_tv_quxiao;
    @Bind(R.id.btn_fresh)
    Button btn_fresh;
    @Bind(R.id.xian13)
    ImageView xian13;
    @Bind(R.id.btn_yanzheng)
    Button btn_yanzheng;
    @Bind(R.id.ll_checked)
    LinearLayout ll_checked;
    @Bind(R.id.rb)
    RadioButton rb;
    boolean isTrue;
    /**
     * Replaced by each request method; failure callbacks read this field when they run, so they
     * see the map of the most recently started request.
     */
    private Map<String, String> map;
    /**
     * Member number from getNewNick; it stays null until that request succeeds, the register click
     * fetches it instead of registering while null, and sendMessage posts it as "nick".
     */
    private String tag;
    /**
     * Tracks which input type the password field has, so each tap on pad_show switches to the
     * other one.
     */
    private boolean isShow = false;
    private RegeistBean bean;
	/**
	 * Code sent by the last YanzhengUser call; zero means no code has been generated, and getName1
	 * rejects that case even if the input is "0".
	 */
	private int numcode;

    private final int charMaxNum = 11;
    private CharSequence temp;
    /**
     * Seconds left in the resend countdown; runnable decrements it and resets it to 60 when the
     * countdown ends.
     */
    private int recLen = 60;
    /**
     * Flipped to false when a code is sent and back to true when the countdown ends; the phone
     * watcher uses it so editing the number mid-countdown does not re-enable the button.
     */
    private boolean isSend = true; // 是否发送验证码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regeist);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        center_content.setText("注册");
        title_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        regeist_tv_hulue.setVisibility(View.GONE);
        password_input.setHintTextColor(Color.parseColor("#8e8e8e"));
        telNo_input.setHintTextColor(Color.parseColor("#8e8e8e"));
        yanzhengma_input.setHintTextColor(Color.parseColor("#8e8e8e"));
        unionid = getIntent().getStringExtra("unionid");
        face_img = getIntent().getStringExtra("face_img");
        openid = getIntent().getStringExtra("openid");
        setListener();
        getNewNick();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending countdown step so runnable does not run against this screen after it is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private String unionid = "";
    private String face_img = "";
    private String openid = "";

    public void setListener() {
        // Before each edit the code button is made unclickable, and after it the listener is
        // attached and clickability restored from isSend.
        telNo_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
                regeist_getyanzhengma.setClickable(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                regeist_getyanzhengma.setOnClickListener(new RegeistOnClickListener());
                regeist_getyanzhengma.setClickable(isSend);
            }
        });

        password_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than six characters switches the register button's background; nothing in
                // this watcher switches it back when the text gets shorter.
                if(s.length()>6){
                    regeist_regeist.setBackgroundResource(R.drawable.btnround_seclect);
                }
            }
        });
        yanzhengma_input.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = yanzhengma_input.getSelectionStart();
                editEnd = yanzhengma_input.getSelectionEnd();

                // A seventh digit is rejected by deleting the character just before the cursor,
                // which is the one just typed; setting the text again fires this watcher once
                // more, but with six characters it does nothing.
                if (s.length() > 6) {
                    Toast.makeText(RegeistActivity.this, "验证码为6位数！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    yanzhengma_input.setText(s);
                    yanzhengma_input.setSelection(tempSelection);
                }
            }
        });
        regeist_regeist.setOnClickListener(new RegeistOnClickListener());
        regeist_tv_quxiao.setOnClickListener(new RegeistOnClickListener());
        pad_show.setOnClickListener(new RegeistOnClickListener());
        telNo_input.setOnClickListener(new RegeistOnClickListener());
        yanzhengma_input.setOnClickListener(new RegeistOnClickListener());
        password_input.setOnClickListener(new RegeistOnClickListener());
        btn_fresh.setOnClickListener(new RegeistOnClickListener());
        btn_yanzheng.setOnClickListener(new RegeistOnClickListener());
        ll_checked.setOnClickListener(new RegeistOnClickListener());
    }

	XieyiDialog dialog;
	/**
	 * One listener class serves every clickable view; each view gets its own instance and the view
	 * id selects the action.
	 */
	class RegeistOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.regeist_regeist:
				// Without a member number there is nothing to register under, so this click only
				// requests one and the user must press again.
				if (tag == null) {
					getNewNick();
				} else if (!"".equals(guanjiaNo_input)) {
					getName1(guanjiaNo_input.getText().toString());
				}
				break;
			case R.id.regeist_tv_quxiao:
				RegeistActivity.this.startActivity(new Intent(RegeistActivity.this, LoginActivity.class));
				RegeistActivity.this.finish();
				break;
			case R.id.pad_show:
				// With an empty password the toggle is ignored and the icon does not change.
				if (TextUtils.isEmpty(password_input.getText().toString())) {
					return;
				}
				if (!isShow) {
					//显示密码
					password_input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					pad_show.setBackgroundResource(R.mipmap.yan_seclet);
					isShow = !isShow;
				} else {
					//隐藏密码
					password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					pad_show.setBackgroundResource(R.mipmap.yan_normal);
					isShow = !isShow;
				}
				break;
			case R.id.regeist_getyanzhengma:
				// Only the length is checked, so any eleven characters count as a phone number
				// here.
				if (telNo_input.getText().toString().length() != 11) {
					Toast.makeText(RegeistActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				} else {
					YanzhengUser(); // 发送验证码
				}
				break;
			case R.id.btn_yanzheng:
				// Looks up the recommender's name only when something was typed.
				if (!"".equals(guanjiaNo_input.getText().toString())) {
					getName(guanjiaNo_input.getText().toString());
				}
				break;
			case R.id.telNo_input:
				telNo_input.setCursorVisible(true);
				break;
			case R.id.yanzhengma_input:
				yanzhengma_input.setCursorVisible(true);
				break;
			case R.id.password_input:
				password_input.setCursorVisible(true);
				break;
			case R.id.guanjiaNo_input:
				guanjiaNo_input.setCursorVisible(true);
				break;
			case R.id.btn_fresh:
				getNewNick();
				break;
			case R.id.ll_checked:
				// Only btn_daojishi checks the agreement radio; closing through btn_close stops
				// the dialog's own handler and leaves rb as it was.
				dialog = new XieyiDialog(RegeistActivity.this);
				dialog.show();
				//设置 按钮的 点击监听.
				dialog.setOnDialogButtonClickListener(new XieyiDialog.OnDialogButtonClickListener() {
					@Override
					public void onDialogButtonClick(View view) {
						switch (view.getId()) {
							case R.id.btn_daojishi:
								rb.setChecked(true);
								dialog.dismiss();
								break;
							case R.id.btn_close:
								dialog.clearHandler();
								dialog.dismiss();
								break;
						}

					}
				});
				break;
			}
		}
	}
	/**
	 * Created with the activity on the main thread, so runnable's view updates run there.
	 */
	Handler handler = new Handler();
	/**
	 * Each run lowers recLen by one and reposts itself a second later; starting at 60 the first
	 * run shows 59, the run that reaches -1 is the sixty-first, and that one restores the button
	 * label, colour and clickability, resets recLen and flips isSend back.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// handler自带方法实现定时器
			recLen--;
			regeist_getyanzhengma.setText(recLen + "s后重发");
			if (recLen < 0) {
				regeist_getyanzhengma.setText("获取验证码");
				regeist_getyanzhengma.setClickable(true);
				recLen=60;
				regeist_getyanzhengma.setBackgroundColor(Color.parseColor("#eb6100"));
				isSend = !isSend;
			} else {
				handler.postDelayed(this, 1000);
			}
		}
    };
    /**
     * Key 0 with a non-empty value shows the recommender name rows; key 2 shows the server's
     * message; any other key and request failures leave the views unchanged.
     */
    public void getName(final String recommendParent) {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("recommend_parent", recommendParent);
        MyOkHttp.get().post(RegeistActivity.this, ConstantsUtils.GETNAMEBUCN, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                int key = json.getIntValue("key");
                if (key == 0) {
                    if (!"".equals(json.getString("value"))) {
                        mendianNo.setVisibility(View.VISIBLE);
                        tv_qyname.setVisibility(View.VISIBLE);
                        xian13.setVisibility(View.GONE);
                        tv_qyname.setText(json.getString("value"));
                        isTrue = true;
                    }
                } else if (key == 2) {
                    isTrue = false;
                    Toast.makeText(RegeistActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                isTrue = false;
            }
        });
    }

    /**
     * 最终注册的时候，再次验证 经理号的有效性.
     */
    public void getName1(String managerNo) {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("recommend_parent", managerNo);
        MyOkHttp.get().post(RegeistActivity.this, ConstantsUtils.GETNAMEBUCN, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                int key = json.getIntValue("key");
                if (key == 0) {
                    // Checks run in order: all three text fields non-empty, then the typed code
                    // equals numcode, then the agreement radio; the first failing check decides
                    // the toast.
                    if (!"".equals(telNo_input.getText().toString()) &&
                            !"".equals(password_input.getText().toString()) &&
                            !"".equals(guanjiaNo_input.getText().toString())) {
                        if (numcode != 0 && yanzhengma_input.getText().toString().equals(String.valueOf(numcode))) {
							if (rb.isChecked()) {
								// The overlay is shown and the register button hidden before
								// posting, so the button cannot be pressed again while the request
								// is running.
								mengban.setVisibility(View.VISIBLE);
								regeist_regeist.setVisibility(View.GONE);
								sendMessage(telNo_input.getText().toString(), password_input.getText().toString());
							} else {
								Toast.makeText(RegeistActivity.this, "请先认真阅读并同意用户协议", Toast.LENGTH_SHORT).show();
							}
                        } else {
                            Toast.makeText(RegeistActivity.this,getResources().getString(R.string.regist_identifying_code_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RegeistActivity.this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                    }
                } else if (key == 2) {
                    isTrue = false;
                    Toast.makeText(RegeistActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                isTrue = false;
            }
        });
    }

    /**
     * Posts the member number from tag, the phone, the password and the recommender number read
     * from its field at this moment.
     */
    public void sendMessage(String mobile, String pwd) {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("nick", tag);
        map.put("mobile", mobile);
        map.put("recommend_parent", guanjiaNo_input.getText().toString());
        map.put("password", pwd);
        MyOkHttp.get().post(RegeistActivity.this, ConstantsUtils.REGEIST, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), RegeistBean.class);
                // Key "0" closes this screen, opens the success screen with the displayed
                // member-number text (label prefix included) and broadcasts the phone number;
                // every other key restores the button and shows the server's value.
                if (bean.getKey().equals("0")) {
                    mengban.setVisibility(View.GONE);
                    regeist_regeist.setVisibility(View.VISIBLE);
                    RegeistActivity.this.finish();
                    Intent intent = new Intent(RegeistActivity.this, RegeistDangAnSuccessActivity.class);
                    intent.putExtra("card", tv_cnNo.getText().toString());
                    RegeistActivity.this.startActivity(intent);
                    // Receivers registered for this action get the phone number that was just
                    // registered.
                    Intent intent2 = new Intent("com.example.dllo.broadcast.num");
                    intent2.putExtra("phone", telNo_input.getText().toString());
                    RegeistActivity.this.sendBroadcast(intent2);
                } else {
                    mengban.setVisibility(View.GONE);
                    regeist_regeist.setVisibility(View.VISIBLE);
                    Toast.makeText(RegeistActivity.this, bean.getValue().toString(), Toast.LENGTH_SHORT).show();
                }
                regeist_regeist.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Restores the overlay and button as in onSuccess, then reports the error, the
                // status code, the endpoint and the map field.
                mengban.setVisibility(View.GONE);
                regeist_regeist.setVisibility(View.VISIBLE);
                Toast.makeText(RegeistActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                regeist_regeist.setClickable(true);
                SendErrorMessage.sendMessage(RegeistActivity.this, error + statusCode, ConstantsUtils.REGEIST, map);
                Log.e("TAG", error.toString());
            }
        });
    }

    //生成会员编号
    public void getNewNick() {
        // Sends only the key pair; the returned value becomes tag and is shown after a label, and
        // on failure tag keeps its previous value.
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(RegeistActivity.this, ConstantsUtils.GETNEWNICK, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                NewNickBean reBean = JSONObject.parseObject(response.toString(), NewNickBean.class);
                tag = reBean.getValue();
                tv_cnNo.setText("会员编号:" + reBean.getValue());
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Toast.makeText(RegeistActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 发送验证码
    public void YanzhengUser() {
        // 生成随机6位数随机数
        numcode = 100000 + new SecureRandom().nextInt(900000);
        // nextInt(900000) yields 0 to 899999, so numcode is always six digits, 100000 to 999999; a
        // new request replaces the previous code, so only the latest one matches in getName1.
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mobile", telNo_input.getText().toString());
        map.put("code", String.valueOf(numcode));
        map.put("info", "1");
        MyOkHttp.get().post(RegeistActivity.this, ConstantsUtils.GETYANZHENGMA, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                int key = json.getIntValue("key");
                if (key == 0) {
                    // Sets isSend to false, starting from the true it holds when the button can be
                    // pressed; runnable sets it back when the countdown runs out.
                    isSend = !isSend;
                    regeist_getyanzhengma.setClickable(false);
                    regeist_getyanzhengma.setBackgroundColor(Color.parseColor("#dbdbdb"));
                    // First countdown step runs one second after a successful send; a non-zero key
                    // shows the server's value and starts no countdown.
                    handler.postDelayed(runnable, 1000);
                    Toast.makeText(RegeistActivity.this, "验证码发送成功，请在5分钟内完成注册", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegeistActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                Toast.makeText(RegeistActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                SendErrorMessage.sendMessage(RegeistActivity.this, error + statusCode, ConstantsUtils.GETYANZHENGMA, map);
                Log.e("TAG", error.toString());
            }
        });
    }
}
