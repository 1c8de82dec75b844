/*
 * Checks the rules of a run in two tests. In the first, the mileage provider is fed step counter
 * events and GPS fixes through RunDevice, and it counts a fix's distance only when enough steps
 * fell in its span and the speed is a runner's. In the second, the sports API counts live runners
 * once per account and refuses uploads to ended runs or other accounts' runs. Recorded distance is
 * summed by day.
 */
package com.evdeto.sports;

import com.evdeto.AppTestBase;
import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.sensors.MileageProvider;
import com.evdeto.data.sensors.StepProvider;

import org.junit.Test;

import static com.evdeto.sports.RunDevice.STEP_LAT;
import static com.evdeto.sports.RunDevice.body;
import static com.evdeto.sports.RunDevice.sportsAPI;
import static org.junit.Assert.assertEquals;

public class RunRulesTest extends AppTestBase {

    @Test
    public void aFixCountsOnlyAfterTheStepsOfItsSpanAndAtARunnersSpeed() {
        RunDevice device = new RunDevice();
        StepProvider steps = new StepProvider(device.app);
        MileageProvider mileage = new MileageProvider(device.app, 8, steps);
        mileage.registerMileageListener(location -> { });
        steps.start(0L);
        mileage.start(0);
        // Sends the counter's current total with no steps added, giving the provider its starting
        // count.
        device.walk(0);

        device.fix(30, 120);
        device.walk(3);
        device.fix(30 + STEP_LAT, 120);
        assertEquals("3 steps in an 8 s span are too few", 0, mileage.getmAccumMileage(), 0);
        device.walk(4);
        device.fix(30 + 2 * STEP_LAT, 120);
        // 33.36 m is one STEP_LAT, the step from the second fix to the third. So the fix that
        // wasn't counted still served as the starting point.
        assertEquals(33.36, mileage.getmAccumMileage(), 0.01);
        device.walk(4);
        device.fix(30 + 2 * STEP_LAT + 0.0004, 120);
        // 0.0004 degrees is about 44.5 m, more than the 40 m allowed in a span.
        assertEquals("44.5 m in 8 s is over 5 m/s", 33.36, mileage.getmAccumMileage(), 0.01);
        device.walk(4);
        device.fix(30 + 3 * STEP_LAT + 0.0004, 120);
        // Again one STEP_LAT is measured from the rejected fix: 33.36 + 33.36 = 66.72.
        assertEquals(66.72, mileage.getmAccumMileage(), 0.01);
        device.fix(30 + 4 * STEP_LAT + 0.0004, 120);
        assertEquals("no steps since the last fix: standing still", 66.72, mileage.getmAccumMileage(), 0.01);
        mileage.stop();
    }

    @Test
    public void uploadsCountOnlyOnTheAccountsLiveRunsAndAddUpByDay() {
        logIn("13900005031", "secret1");
        long runnersBefore = runners();
        String first = body(sportsAPI().startRun("0", "")).getRunningId();
        String second = body(sportsAPI().startRun("0", "")).getRunningId();
        // Two live runs by the same account raise the runner count by only one.
        assertEquals("an account counts once", runnersBefore + 1, runners());
        assertEquals(1, upload(first, "1200").getCode());
        assertEquals(1, upload(second, "800").getCode());
        assertEquals(1, body(sportsAPI().endRun(first, "")).getCode());
        assertEquals("跑步已结束", upload(first, "300").getInfo());
        assertEquals("ending twice is no error", 1, body(sportsAPI().endRun(first, "")).getCode());
        assertEquals(1, body(sportsAPI().endRun(second, "")).getCode());
        assertEquals(runnersBefore, runners());
        PeriodRecordParser week = body(sportsAPI().getRecords("7", ""));
        // 1200 + 800 = 2000 m. The 300 sent after the first run ended isn't recorded.
        assertEquals(2000, week.getTotalDistance(), 0);
        assertEquals(2000 / 7f, week.getAverDistance(), 0.01);
        assertEquals(7, week.getDayRecordList().size());
        // All uploads fall on the last of the seven days, and the day before holds nothing.
        assertEquals(2000, week.getDayRecordList().get(6).getDistance(), 0);
        assertEquals(0, week.getDayRecordList().get(5).getDistance(), 0);

        logIn("13900005032", "secret1");
        // The second account can't upload to the first account's run.
        assertEquals("跑步记录不存在", upload(second, "500").getInfo());
        assertEquals(0, body(sportsAPI().getRecords("7", "")).getTotalDistance(), 0);
    }

    private static SuperParser upload(String runningId, String metres) {
        return body(sportsAPI().upLoadDatas(runningId, "1", "100", metres, "120.0", "30.0", "", "", "", "", ""));
    }

    private static long runners() {
        return body(personalAPI().getRunNumber("")).getRunningCnt();
    }
}
