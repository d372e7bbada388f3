/*
 * Robolectric test of the launch path: building AppActivity must start UnityPlayerActivity and
 * finish itself, and the game activity built from that intent must register itself in JsonHelper's
 * static activity field. It then sends one Analytics event and checks that it reaches the
 * MobclickAgent log tag.
 */
package com.game;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import shared.JsonHelper;
import tools.Analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchOpensTheGameAndEventsReachUmeng() {
        // setup() drives the activity through create, start and resume, so the launcher has
        // already fired its intent and called finish by the next line.
        ActivityController<AppActivity> launcher = Robolectric.buildActivity(AppActivity.class).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        // Building from the captured intent gives the game the same intent and extras the launcher
        // sent.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        assertSame(game, JsonHelper.activity);

        Analytics.onEvent(App.instance, "level_up", "7");
        // The expected line shows the log format: the locale in brackets, the event name, the
        // value in a map under the key "value", then 0.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(log -> log.msg.equals("[en_US] level_up {value=7} 0")));
    }
}
