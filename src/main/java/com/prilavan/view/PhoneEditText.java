package com.prilavan.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for a mobile number that groups what is typed or set as 3-4-4 with spaces
 * ("138 1234 5678"). getPhoneText returns the text without the spaces.
 */
public class PhoneEditText extends EditText {

    private boolean formatting = false;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // The current text, not s: a listener may already have replaced the text.
                String current = getText().toString();
                String formatted = format(current.replace(" ", ""));
                if (!formatted.equals(current)) {
                    formatting = true;
                    setText(formatted);
                    setSelection(getText().length());
                    formatting = false;
                }
            }
        });
    }

    /**
     * Puts a space after the 3rd and the 7th character when more characters follow.
     */
    private static String format(String number) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            sb.append(number.charAt(i));
            if ((i == 2 || i == 6) && i < number.length() - 1) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public String getPhoneText() {
        return getText().toString().replace(" ", "");
    }
}
