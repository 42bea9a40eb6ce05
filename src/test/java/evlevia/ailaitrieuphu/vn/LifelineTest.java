/*
 * Exercises the four lifelines in a quick Vietnamese game, started through
 * PlayGameActivityTest.quickGame with sound on and the right answer's index kept in right.
 * Host.idle moves the looper clock past each clip so that the step following its end runs. Each
 * test checks that the button is spent, what the helper shows, and that the clock stops while a
 * helper dialog is open and runs again once it closes.
 */
package evlevia.ailaitrieuphu.vn;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.dialog.DialogCallFamily;
import evlevia.ailatrieuphu.vn.dialog.DialogSupportAnyOne;
import evlevia.ailatrieuphu.vn.model.AiLaiTrieuPhu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static evlevia.ailaitrieuphu.vn.PlayGameActivityTest.assertClockRuns;
import static evlevia.ailaitrieuphu.vn.PlayGameActivityTest.assertClockStopped;
import static evlevia.ailaitrieuphu.vn.PlayGameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lifelines, each once per game while the clock runs. */
@RunWith(RobolectricTestRunner.class)
public class LifelineTest {
	/**
	 * In answer order, so index i pairs with arrayButtonAnswer.get(i) and with right.
	 */
	static final int[] PERCENT = { R.id.tvPecentA, R.id.tvPecentB, R.id.tvPecentC, R.id.tvPecentD };
	PlayGameActivity game;
	int right;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		// With sound on, clip ends drive the lifelines, and Host gives every clip a length so that
		// they do end.
		Confing.isTurnOnMedia = true;
		game = PlayGameActivityTest.quickGame(Robolectric.buildActivity(MainActivity.class).setup().get());
		right = game.getPositonAnswerTrue();
	}

	@Test
	public void fiftyFiftyBlanksTwoWrongAnswersOnce() {
		// checkedPerformClick fails the test unless the button can take the click.
		assertTrue(shadowOf(game.btnHelp5050).checkedPerformClick());
		assertFalse(game.btnHelp5050.isEnabled());
		assertEquals(R.drawable.btn_help_5050_press, shadowOf(game.btnHelp5050.getBackground()).getCreatedFromResId());
		// No other lifeline starts while its clip plays.
		game.btnQuestionAnyone.performClick();
		assertNull(game.dialogSupportanyOne);

		// 1200 ms lets the lifeline's clip end, after which two answers are blanked.
		Host.idle(1200);
		int blanked = 0;
		for (int i = 0; i < 4; i++) {
			Button answer = game.arrayButtonAnswer.get(i);
			if (answer.getText().length() == 0) {
				assertFalse(answer.isEnabled());
				blanked++;
			}
		}
		assertEquals(2, blanked);
		assertTrue(game.arrayButtonAnswer.get(right).isEnabled());
		assertClockRuns(game);
	}

	@Test
	public void callAHelperWhoGivesTheRightLetter() {
		game.btnCall.performClick();
		DialogCallFamily dialog = game.dialgoCallFamily;
		assertTrue(dialog.isShowing());
		assertFalse(game.btnCall.isEnabled());
		Host.idle(1200);

		// The helper is picked by an ACTION_UP touch on the image, not by a click.
		dialog.findViewById(R.id.imgMr_Bean).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Host.idle(1500);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearAnswerDialog).getVisibility());
		// The index maps to a letter: a right value of 2 gives C.
		assertEquals("Tôi chắc chắn đáp an " + "ABCD".charAt(right),
				((TextView) dialog.findViewById(R.id.tvAnswer)).getText().toString());
		assertClockStopped(game);

		assertTrue(shadowOf((View) dialog.findViewById(R.id.btnClose)).checkedPerformClick());
		assertFalse(dialog.isShowing());
		assertClockRuns(game);
	}

	/** Checks the bars: they add up to 100, the right answer's is the largest, blanked answers get none. */
	void assertAudience(DialogSupportAnyOne dialog, int bars) {
		// largest holds the index of the highest bar read so far, and stays -1 until a bar is
		// read.
		int sum = 0, largest = -1, shown = 0;
		for (int i = 0; i < 4; i++) {
			String percent = ((TextView) dialog.findViewById(PERCENT[i])).getText().toString();
			// An empty bar belongs to an answer that 50/50 blanked, so its button text must be
			// empty too.
			if (percent.isEmpty()) {
				assertEquals("", game.arrayButtonAnswer.get(i).getText().toString());
				continue;
			}
			int value = Integer.parseInt(percent.replace("%", ""));
			sum += value;
			shown++;
			// Strict > keeps the earlier index on a tie, so a tie leaves largest on the first of
			// the tied bars.
			if (largest < 0 || value > Integer.parseInt(((TextView) dialog.findViewById(PERCENT[largest])).getText().toString().replace("%", ""))) {
				largest = i;
			}
		}
		assertEquals(100, sum);
		assertEquals(bars, shown);
		assertEquals(right, largest);
	}

	@Test
	public void askTheAudienceShowsFourBarsForTheRightAnswer() {
		game.btnQuestionAnyone.performClick();
		DialogSupportAnyOne dialog = game.dialogSupportanyOne;
		assertTrue(dialog.isShowing());
		// Close starts disabled; the checked click below proves it has been enabled by then.
		assertFalse(dialog.findViewById(R.id.btnClose).isEnabled());
		Host.idle(1200);
		assertAudience(dialog, 4);
		assertClockStopped(game);

		assertTrue(shadowOf((View) dialog.findViewById(R.id.btnClose)).checkedPerformClick());
		assertFalse(dialog.isShowing());
		assertClockRuns(game);
	}

	@Test
	public void askTheAudienceAfterFiftyFiftyShowsTwoBars() {
		game.btnHelp5050.performClick();
		Host.idle(1200);
		game.btnQuestionAnyone.performClick();
		Host.idle(1200);
		// After 50/50 only two bars show, and they still total 100.
		assertAudience(game.dialogSupportanyOne, 2);
	}

	@Test
	public void changeQuestionPutsTheSpareUnderTheSameNumber() throws Exception {
		List<AiLaiTrieuPhu> shown = Confing.TrieuPhuShow.getArrQuestionAnswerRandom();
		// The last drawn question is the spare that change-question brings in.
		String spare = shown.get(shown.size() - 1).Contentquestion.ContentQuestion;
		game.btnChangeQuestion.performClick();
		assertFalse(game.btnChangeQuestion.isEnabled());
		// The screen is hidden and shown again during the 2 s hand-off.
		Host.idle(500);
		// Pausing and resuming in the middle of the hand-off must not stop the spare from
		// appearing.
		game.onPause();
		game.onResume();
		Host.idle(2100);
		assertEquals("Câu 1:", text(game, R.id.tvNumberquestion));
		assertEquals(spare, text(game, R.id.tvContentQuestion));

		PlayGameActivityTest.waitForAnswers(game);
		PlayGameActivityTest.choose(game, game.getPositonAnswerTrue());
		// 1200 ms for the answer clip, then 2100 ms for the hand-off to question 2.
		Host.idle(1200 + 2100);
		assertEquals("Câu 2:", text(game, R.id.tvNumberquestion));
	}
}
