/*
 * Tests the screen that stores a real name and ID number for a new account passed in as the "zid"
 * extra. The create test fills both fields with a number from idNumber, confirms, and checks the
 * opened success screen, the toast and the backend record. The checks test shows that a missing
 * field or a wrong check character stops the request, by comparing the request count before and
 * after. The skip test follows the skip link to the success screen and lets its countdown run out.
 */
package com.prilavan.activity;

import android.content.Intent;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.Accounts.awaitStarted;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health archive after registration: real name and ID number of the new account (extra zid;
 * no screen of the sources opens it yet), or skip to the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDanAnActivityTest {

    /**
     * The activity reads the account from the "zid" extra, so only that field of the created user
     * is passed.
     */
    private static InputDanAnActivity open(Map<String, Object> user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputDanAnActivity.class);
        intent.putExtra("zid", user.get("zid").toString());
        return Robolectric.buildActivity(InputDanAnActivity.class, intent).setup().get();
    }

    /** A valid 18-character ID number for this birth date and sequence (ISO 7064 MOD 11-2 check). */
    private static String idNumber(String birth, int seq) {
        // The 17-digit body is a fixed area code, the 8-digit birth date and the sequence padded
        // to 3 digits, e.g. 21 becomes "021".
        String body = "110101" + birth + String.format("%03d", seq);
        // Weights of the 17 body digits; each digit is multiplied by its weight and the products
        // are summed.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        // The sum mod 11 indexes the check characters, e.g. birth 19850612 and seq 21 sum to 183,
        // 183 mod 11 is 7, and index 7 is '5', giving 110101198506120215.
        return body + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void createTheArchiveWithNameAndIdNumber() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        String idNo = idNumber("19850612", 21);
        InputDanAnActivity archive = open(user);
        type(archive, R.id.name_input, "周四");
        type(archive, R.id.IDNo_input, idNo);
        click(archive, R.id.regeist_comfirm);

        Intent done = awaitStarted(archive);
        assertEquals(RegeistDangAnSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("成功建立档案", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = TestBackend.store().user(user.get("zid").toString());
        assertEquals("周四", stored.get("real_name"));
        assertEquals(idNo, stored.get("id_no"));
    }

    @Test
    public void bothFieldsAndAValidIdNumberAreNeeded() {
        InputDanAnActivity archive = open(Accounts.newUser("pw1234"));
        // The request count before any tap lets the test check that no archive request was sent.
        int before = requests(ConstantsUtils.PERSIONINFO);
        type(archive, R.id.name_input, "周四");
        click(archive, R.id.regeist_comfirm);
        assertEquals("填写完整信息", ShadowToast.getTextOfLatestToast());
        String valid = idNumber("19850612", 22);
        // Swaps the check character for one that differs from it: '2' if it was '1', else '1'. For
        // seq 22 the valid check is '3', so the typed number ends in '1' and is refused.
        type(archive, R.id.IDNo_input, valid.substring(0, 17) + (valid.charAt(17) == '1' ? '2' : '1'));
        click(archive, R.id.regeist_comfirm);
        assertEquals("身份证错误，重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests(ConstantsUtils.PERSIONINFO));
    }

    @Test
    public void skipOpensTheSuccessPageWhichReturnsToLoginAfterItsCountdown() {
        InputDanAnActivity archive = open(Accounts.newUser("pw1234"));
        // Skip opens the plain success screen without saving anything and finishes the archive
        // screen.
        click(archive, R.id.regeist_tv_hulue);
        Intent skipped = shadowOf(archive).getNextStartedActivity();
        assertEquals(RegeistSuccessActivity.class.getName(), skipped.getComponent().getClassName());
        assertTrue(archive.isFinishing());

        RegeistSuccessActivity success = Robolectric.buildActivity(RegeistSuccessActivity.class, skipped).setup().get();
        // Waiting for the next started activity lets the success screen's countdown run to its end
        // before its text is read.
        awaitStarted(success);
        assertEquals("0秒后返回登录页面", Accounts.text(success, R.id.daojishi1));
        assertTrue(success.isFinishing());
    }
}
