/*
 * Checks the rules the level flow depends on, through the same Player: potting red too early, the
 * blue-before-red order on even levels, and a moving hole turning back inside the visible area.
 */
package com.daltevo.rollingball;

import static com.daltevo.rollingball.utils.Tags.BLUE_BALL;
import static com.daltevo.rollingball.utils.Tags.CONTINUE_BUTTON;
import static com.daltevo.rollingball.utils.Tags.PLAY_BUTTON;
import static com.daltevo.rollingball.utils.Tags.RED_BALL;
import static com.daltevo.rollingball.utils.Tags.WHITE_BALL;
import static org.junit.Assert.assertEquals;

import com.daltevo.rollingball.objects.Ball;
import com.daltevo.rollingball.objects.Hole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The rules the jobs rest on: which ball may go in when, and the moving holes.
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void redBallInEarlyFailsTheLevel() throws Exception {
        Player p = new Player(1);
        p.tap(p.button(PLAY_BUTTON));
        // a white ball over the hole in the same frame as the red one is not counted in the new level
        p.overHole(p.ball(RED_BALL));
        p.overHole(p.children(Ball.class, WHITE_BALL).get(0));
        p.play(20);
        // One 20 ms step is enough for the red ball to fail the level.
        assertEquals("Level Failed", ShadowToast.getTextOfLatestToast());
        p.play(100);
        assertEquals("Level 1", p.levelText());
        // The failed level is rebuilt as level 1 with all five balls, the white one is back, and
        // progress stays 1.
        assertEquals(5, p.game.GetBallsCount());
        assertEquals(4, p.children(Ball.class, WHITE_BALL).size());
        assertEquals(1, p.progress());
    }

    @Test
    public void evenLevelsWantBlueBeforeRed() throws Exception {
        Player p = new Player(2);
        p.tap(p.button(CONTINUE_BUTTON));
        p.pot(p.ball(BLUE_BALL));
        // Blue going in while whites remain is expected to fail level 2 as well.
        assertEquals("Level Failed", ShadowToast.getTextOfLatestToast());
        p.play(100);

        p.pot(p.children(Ball.class, WHITE_BALL));
        p.pot(p.ball(RED_BALL));
        // Red going in before blue gives its own message, and the level is then rebuilt.
        assertEquals("Wrong Ball goes! BLUE Ball First,then RED", ShadowToast.getTextOfLatestToast());
        p.play(100);
        assertEquals("Level 2", p.levelText());

        p.pot(p.children(Ball.class, WHITE_BALL));
        p.pot(p.ball(BLUE_BALL));
        p.play(200);
        p.pot(p.ball(RED_BALL));
        assertEquals("Level Complete!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, p.progress());
    }

    @Test
    public void movingHoleTurnsBackAtEachVisibleEdge() throws Exception {
        Player p = new Player(1);
        Hole hole = new Hole(240, 400, p.game.holeTextureRegion, p.game.getVertexBufferObjectManager(), p.game, true, 100);
        hole.setScale(p.game.holeScale);
        p.scene().attachChild(hole);
        float minX = 240, maxX = 240, minY = 400, maxY = 400;
        // 1000 steps of 20 ms, about 20 seconds, give the hole time to reach every edge.
        for (int i = 0; i < 1000; i++) {
            p.play(20);
            minX = Math.min(minX, hole.getX());
            maxX = Math.max(maxX, hole.getX());
            minY = Math.min(minY, hole.getY());
            maxY = Math.max(maxY, hole.getY());
        }
        // a radius of 64 from each edge, give or take one step
        assertEquals(p.game.left + 64, minX, 3);
        assertEquals(p.game.right - 64, maxX, 3);
        assertEquals(p.game.bottom + 64, minY, 3);
        assertEquals(p.game.top - 64, maxY, 3);
    }
}
