/*
 * Checks the game's main flows end to end. Each test builds a fresh Player with a chosen saved
 * progress, which launches the game activity. The test then drives it with taps, tilts, the back
 * key and main-looper time. Results are read from scene children found by tag, from the latest
 * toast and from the saved progress preference. Time moves only through play, including the short
 * waits inside pot, so waits such as play(100) let queued game work run before the next check.
 */
package com.daltevo.rollingball;

import static com.daltevo.rollingball.utils.Tags.BLUE_BALL;
import static com.daltevo.rollingball.utils.Tags.CONTINUE_BUTTON;
import static com.daltevo.rollingball.utils.Tags.END_LABEL;
import static com.daltevo.rollingball.utils.Tags.EXIT_BUTTON;
import static com.daltevo.rollingball.utils.Tags.HOLE;
import static com.daltevo.rollingball.utils.Tags.NAME_LABEL;
import static com.daltevo.rollingball.utils.Tags.OK_BUTTON;
import static com.daltevo.rollingball.utils.Tags.PLAY_BUTTON;
import static com.daltevo.rollingball.utils.Tags.RED_BALL;
import static com.daltevo.rollingball.utils.Tags.WHITE_BALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;

import com.daltevo.rollingball.objects.Ball;
import com.daltevo.rollingball.objects.Hole;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// One test a job of shared/JOBS.md, played through the game's own code.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Test
    public void launchShowsMainMenu() throws Exception {
        // A saved progress of 1 is the fresh-start case, so the continue button is expected to be
        // hidden.
        Player p = new Player(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.game.getRequestedOrientation());
        // the 480x800 camera cropped to the 320x470 screen: the sides stay, top and bottom are cut
        assertEquals(0, p.game.left, 0.01);
        assertEquals(480, p.game.right, 0.01);
        // Worked numbers: a width of 480 at 470/320 gives a visible height of 705. With the cut
        // split evenly, bottom is 47.5 and top is 752.5, which the next line checks as bottom
        // equal to 800 minus top.
        assertEquals(470f / 320, (p.game.top - p.game.bottom) / 480, 0.01);
        assertEquals(800 - p.game.top, p.game.bottom, 0.01);
        assertEquals(256, p.game.holeTextureRegion.getWidth(), 0);
        assertTrue(p.game.mainFont.getLineHeight() > 0);
        Text name = (Text) p.scene().getChildByTag(NAME_LABEL);
        assertEquals("Rolling Balls", name.getText().toString());
        assertTrue(name.isVisible());
        assertEquals("PLAY", p.button(PLAY_BUTTON).label.getText().toString());
        assertTrue(p.button(PLAY_BUTTON).isVisible() && p.button(EXIT_BUTTON).isVisible());
        assertFalse(p.button(CONTINUE_BUTTON).isVisible());
        // a fade on a button runs at its own pace, though its label fades too
        AlphaModifier fade = new AlphaModifier(1, 1, 0, null);
        p.button(PLAY_BUTTON).registerEntityModifier(fade);
        // Only 600 ms of the one-second fade pass, so it must still be running; a fade advanced
        // twice per frame would already be finished.
        p.play(600);
        assertFalse(fade.isFinished());

        // With saved progress 3 the continue label shows and the title is expected higher up,
        // since y grows upward here, as top lying above bottom shows.
        Player saved = new Player(3);
        assertTrue(saved.button(CONTINUE_BUTTON).label.isVisible());
        assertTrue(((Text) saved.scene().getChildByTag(NAME_LABEL)).getY() > name.getY());
    }

    @Test
    public void playBuildsLevelOne() throws Exception {
        // Progress 4 is saved, yet PLAY must start over at level 1 and save progress 1.
        Player p = new Player(4);
        p.tap(p.button(PLAY_BUTTON));
        assertFalse(p.button(PLAY_BUTTON).isVisible() || p.button(EXIT_BUTTON).isVisible() || p.button(CONTINUE_BUTTON).isVisible());
        assertEquals(1, p.progress());
        assertEquals("Level 1", p.levelText());
        assertEquals(1, p.children(Ball.class, RED_BALL).size());
        assertEquals(4, p.children(Ball.class, WHITE_BALL).size());
        assertEquals(0, p.children(Ball.class, BLUE_BALL).size());
        List<Hole> holes = p.children(Hole.class, HOLE);
        assertEquals(1, holes.size());
        assertEquals(240, holes.get(0).getX(), 0.01);
        // The single hole sits at the horizontal centre, 64 above the visible bottom edge.
        assertEquals(p.game.bottom + 64, holes.get(0).getY(), 0.01);
        assertEquals("Roll the balls in the hole.\nRed,Blue ball should be the last!", ShadowToast.getTextOfLatestToast());
        p.play(500);
        assertEquals("Level 1", p.levelText());
    }

    @Test
    public void continueStartsSavedLevel() throws Exception {
        Player p = new Player(3);
        p.tap(p.button(CONTINUE_BUTTON));
        assertEquals("Level 3", p.levelText());
        assertEquals(3, p.game.getCurrentLevel());
        assertEquals(14, p.children(Ball.class, WHITE_BALL).size());
    }

    @Test
    public void tiltRollsBallsAgainstTheWalls() throws Exception {
        Player p = new Player(1);
        p.tap(p.button(PLAY_BUTTON));
        p.tilt(-9.8f, 0, 0); // right side down
        p.play(3000);
        // five balls of 25.6 side by side against the right wall
        float rightmost = 0;
        for (Ball ball : p.children(Ball.class, WHITE_BALL)) {
            assertTrue(ball.getX() > p.game.right - 5 * 25.6f);
            rightmost = Math.max(rightmost, ball.getX());
        }
        assertEquals(p.game.right - 12.8f, rightmost, 1);
        p.tilt(0, 9.8f, 0); // held upright: down the screen, towards the hole
        // Pausing must unregister the accelerometer listener and resuming must register it again,
        // so the tilt is sent once more after resume.
        p.controller.pause();
        assertTrue(shadowOf(Player.sensorManager()).getListeners().isEmpty());
        p.controller.resume();
        assertFalse(shadowOf(Player.sensorManager()).getListeners().isEmpty());
        p.tilt(0, 9.8f, 0);
        p.play(3000);
        Ball red = p.ball(RED_BALL);
        // The red ball is expected below the camera's middle height of 400, towards the hole near
        // the bottom.
        assertTrue(red.getY() < 400);
    }

    @Test
    public void pottingAllBallsRedLastCompletesLevel() throws Exception {
        Player p = new Player(1);
        p.tap(p.button(PLAY_BUTTON));
        List<Ball> whites = p.children(Ball.class, WHITE_BALL);
        p.pot(whites.get(0));
        // Potting one of the five balls drops the count from 5 to 4 at once, while hiding the ball
        // takes a little time.
        assertEquals(4, p.game.GetBallsCount());
        p.play(200);
        assertFalse(whites.get(0).isVisible());
        for (Ball white : whites.subList(1, 4)) {
            p.pot(white);
        }
        // Red goes in after all four whites, which completes level 1, saves progress 2 and builds
        // level 2 within 100 ms.
        p.pot(p.ball(RED_BALL));
        assertEquals("Level Complete!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, p.progress());
        p.play(100);
        assertEquals("Level 2", p.levelText());
        assertEquals(1, p.children(Ball.class, BLUE_BALL).size());
        assertEquals(10, p.children(Ball.class, WHITE_BALL).size());
    }

    @Test
    public void levelsFollowTheTable() throws Exception {
        Player p = new Player(28);
        p.tap(p.button(CONTINUE_BUTTON));
        List<Hole> holes = p.children(Hole.class, HOLE);
        // Level 28 is expected to have eight holes, attached in the order of the places table.
        assertEquals(8, holes.size());
        float d = 64;
        float[][] places = {{d, p.game.bottom + d}, {480 - d, p.game.bottom + d}, {240, p.game.bottom + d}, {240, p.game.top - d},
                {d, p.game.top - d}, {480 - d, p.game.top - d}, {d, 400}, {480 - d, 400}};
        for (int i = 0; i < 8; i++) {
            assertEquals(places[i][0], holes.get(i).getX(), 0.01);
            assertEquals(places[i][1], holes.get(i).getY(), 0.01);
        }
        assertEquals(1, p.children(Ball.class, BLUE_BALL).size());
        assertEquals(100, p.children(Ball.class, WHITE_BALL).size());
        float x = holes.get(2).getX(), y = holes.get(2).getY();
        p.play(100);
        // The third hole should move about 10 units along each axis in 100 ms; the tolerance of 2
        // allows for the 16 ms ticks.
        assertEquals(100 * 0.1f, Math.abs(holes.get(2).getX() - x), 2);
        assertEquals(100 * 0.1f, Math.abs(holes.get(2).getY() - y), 2);
    }

    @Test
    public void lastLevelEndsTheGame() throws Exception {
        Player p = new Player(30);
        p.tap(p.button(CONTINUE_BUTTON));
        p.pot(p.children(Ball.class, WHITE_BALL));
        // The whites go in first, then blue, then red after a 200 ms wait, so that blue and red
        // are not seen in the same frame.
        p.pot(p.ball(BLUE_BALL));
        p.play(200);
        p.pot(p.ball(RED_BALL));
        assertEquals("Level Complete!", ShadowToast.getTextOfLatestToast());
        Text end = (Text) p.scene().getChildByTag(END_LABEL);
        assertEquals("Congratulations!\n\nYou complete all levels!", end.getText().toString());
        assertTrue(end.isVisible() && p.button(OK_BUTTON).isVisible());
        // OK hides the end label and returns to a menu that offers both play and continue.
        p.tap(p.button(OK_BUTTON));
        assertFalse(end.isVisible());
        assertTrue(p.button(PLAY_BUTTON).isVisible() && p.button(CONTINUE_BUTTON).isVisible());
    }

    @Test
    public void backShowsMainMenu() throws Exception {
        Player p = new Player(1);
        p.tap(p.button(PLAY_BUTTON));
        p.back();
        // After back and 100 ms no red ball or hole may remain, and the level label must be
        // hidden, which levelText reports as null.
        p.play(100);
        assertTrue(p.children(Ball.class, RED_BALL).isEmpty() && p.children(Hole.class, HOLE).isEmpty());
        assertEquals(null, p.levelText());
        assertTrue(p.button(PLAY_BUTTON).isVisible() && p.button(EXIT_BUTTON).isVisible());
    }

    @Test
    public void exitClosesTheActivity() throws Exception {
        Player p = new Player(1);
        p.tap(p.button(EXIT_BUTTON));
        assertTrue(p.game.isFinishing());
    }

    @Test
    public void interstitialIsRequestedWhenSceneIsMade() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is captured so the listener's print can be read; the finally block
        // restores it even when the test fails.
        System.setOut(new PrintStream(printed, true));
        try {
            // The 100 ms lets the load failure posted to the main looper reach the listener, which
            // should print code 3, AdRequest.ERROR_CODE_NO_FILL.
            new Player(1).play(100);
        } finally {
            System.setOut(out);
        }
        // the stand-in has no ad to serve: the game's listener hears so
        assertTrue(printed.toString().contains("ADS: 3"));
    }
}
