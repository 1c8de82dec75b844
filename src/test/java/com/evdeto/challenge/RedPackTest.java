package com.evdeto.challenge;

import android.content.Intent;

import com.evdeto.R;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.challenge.RedPackDetailsActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RedPackTest extends GroupTestBase {

    @Test
    public void theMemberWhoRanTheTargetWinsThePool() {
        // 西湖晨跑七日团 (running, 20 yuan, 35 km): three members, one runs the target; then its days are over
        logIn("13700060052", "secret1");
        join("1");
        run(5000);
        logIn("13700060053", "secret1");
        join("1");
        logIn("13700060051", "secret1");
        join("1");
        run(36000);
        server.operate("moveGroup", "1", String.valueOf(-24 * 7));

        RedPackDetailsActivity pack = redPack(details("1"));
        await("result", () -> text(pack, R.id.tips_txt).equals("任务完成"));
        assertEquals("累积金额60.00元,已存入钱包,可随时提现", text(pack, R.id.group_msg));
        assertEquals("晒到朋友圈", text(pack, R.id.target_btn));
        pack.findViewById(R.id.target_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the balance shown on my page has grown by the red pack
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.mycenterL).performClick();
        await("balance", () -> text(main, R.id.money_num).equals("60.00"));

        // a member who did not run the target
        signIn("13700060052", "secret1");
        RedPackDetailsActivity lost = redPack(details("1"));
        await("result", () -> text(lost, R.id.tips_txt).equals("很遗憾,任务未完成!"));
        assertEquals("-20.00", text(lost, R.id.yuan_num));
    }

    /** An ended group's details: its one footer button opens my red pack. */
    private static RedPackDetailsActivity redPack(GroupDetailsActivity details) {
        assertEquals("红包详情", text(details, R.id.enter_group_txt));
        details.findViewById(R.id.enter_groupL).performClick();
        return launch(awaitStarted(details));
    }
}
