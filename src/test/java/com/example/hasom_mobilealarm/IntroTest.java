/*
 * Checks the launcher screen's timing against the main looper's clock. After 2.9 seconds of idling
 * nothing has started and the screen is still open. One more 0.1 second, for 3 seconds in all,
 * must start MainActivity and finish the launcher.
 */
package com.example.hasom_mobilealarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher activity opens MainActivity after three seconds and finishes. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void splashOpensMainActivityAfterThreeSeconds() {
		Intro intro = Robolectric.setupActivity(Intro.class);

		// idleFor moves the main looper's clock forward, so 2900 ms here stands just short of the
		// 3000 ms the test expects.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(intro).getNextStartedActivity());
		assertFalse(intro.isFinishing());

		// The extra 100 ms brings the total to exactly 3000 ms, the first point at which the start
		// must have happened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent started = shadowOf(intro).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}
}
