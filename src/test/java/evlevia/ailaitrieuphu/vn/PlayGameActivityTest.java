/*
 * Plays games from the home screen under Robolectric with sound on, moving the looper clock with
 * Host.idle so that each clip ends and the step after it runs. play opens the game the home screen
 * starts for the chosen way to play. quickGame, waitForAnswers, choose, text and the clock checks
 * are shared with LifelineTest. Tests cover the rules intro and ready dialog, quick play, right
 * and wrong answers, the prize ladder and stored money, the time limit, quitting, muting and
 * sharing a screenshot.
 */
package evlevia.ailaitrieuphu.vn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.database.QuestionTable;
import evlevia.ailatrieuphu.vn.model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a game. */
@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {
	/**
	 * Confirm buttons in answer order, so YES[i] confirms arrayButtonAnswer.get(i).
	 */
	static final int[] YES = { R.id.btnYes_A, R.id.btnYes_B, R.id.btnYes_C, R.id.btnYes_D };
	MainActivity home;
	PlayGameActivity game;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		Confing.isTurnOnMedia = true;
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** From the home screen: Vietnamese, then the given way to play; returns the game it opens. */
	static PlayGameActivity play(MainActivity home, int way, long clip) throws Exception {
		MainActivityTest.load(home, R.id.btnVietNam).findViewById(way).performClick();
		// clip lets the sound played on the choice end before the intent is read; rules play
		// passes 0.
		Host.idle(clip);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertTrue(home.isFinishing());
		// The game is built from the intent home started, so it sees the PLAY_QUICK extra that
		// home set.
		return Robolectric.buildActivity(PlayGameActivity.class, next).setup().get();
	}

	/** Lets the question be read and its answers revealed, until the clock runs. */
	static void waitForAnswers(PlayGameActivity game) throws Exception {
		// 2500 ms covers reading out the question; then the looper runs until isStart shows the
		// clock is going.
		Host.idle(2500);
		Host.waitFor(() -> game.isStart);
	}

	static PlayGameActivity quickGame(MainActivity home) throws Exception {
		PlayGameActivity game = play(home, R.id.btnPlayQuick, 1500);
		waitForAnswers(game);
		return game;
	}

	static void choose(PlayGameActivity game, int answer) {
		game.arrayButtonAnswer.get(answer).performClick();
		// The answer opens its Yes/No panel and Yes confirms it; 1200 ms lets the answer's clip
		// end.
		game.findViewById(YES[answer]).performClick();
		Host.idle(1200);
	}

	static int wrong(PlayGameActivity game) {
		// The next index round the four, so never the right one: a right value of 3 gives 0.
		return (game.getPositonAnswerTrue() + 1) % 4;
	}

	static String text(PlayGameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static String money() {
		// Money is kept as a string under user_score, and reads as empty when none has been saved.
		return home().getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_score", "");
	}

	static Context home() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	static void assertClockRuns(PlayGameActivity game) {
		String time = text(game, R.id.tvTime);
		Host.idle(2000);
		// Any change in tvTime within 2 s counts as a running clock.
		assertNotEquals(time, text(game, R.id.tvTime));
	}

	static void assertClockStopped(PlayGameActivity game) {
		String time = text(game, R.id.tvTime);
		Host.idle(2000);
		assertEquals(time, text(game, R.id.tvTime));
	}

	/** The prize ladder's row of the given question, as the list draws it now. */
	static View ladderRow(PlayGameActivity game, int question) {
		// Rows run from question 15 at position 0 down to question 1 at 14, so question 5 is row
		// 10.
		return game.adapter.getView(15 - question, null, game.lvScore).findViewById(R.id.relaItemList);
	}

	/** The goodbye message shows, then its clip ends and the game goes home. */
	static void assertGoodbye(PlayGameActivity game, String message) {
		assertEquals(message, shadowOf(game.alertSayByeBye).getMessage());
		// 1200 ms for the goodbye clip, after which home is started and the game finishes.
		Host.idle(1200);
		assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void playWithRulesReadsTheRulesThenAsksIfReady() throws Exception {
		game = play(home, R.id.btnPlayGame, 0);
		// The default of true means only an explicit false extra passes.
		assertFalse(game.getIntent().getBooleanExtra(Confing.PLAY_QUICK, true));
		Host.idle(1200 + 4500);
		assertTrue(game.mediaController.mediaPlayer.isPlaying());
		// During the rules, the ladder's row for question 5 carries top_bar.
		assertEquals(R.drawable.top_bar, shadowOf(ladderRow(game, 5).getBackground()).getCreatedFromResId());
		Host.idle(7000);
		// By now no lifeline button is still animating.
		assertFalse(game.isAnimBtn550 || game.isAnimBtnCall || game.isAnimBtnQuestion || game.isAnimBtnChangeQuestion);
		Host.idle(1500);
		assertEquals("Bạn đã sẵn sàng đi tìm ai là triệu phú", shadowOf(game.alertDialog).getMessage());

		// Yes on the ready dialog starts question 1.
		game.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(1200);
		assertEquals("Câu 1:", text(game, R.id.tvNumberquestion));
		assertFalse(game.alertDialog.isShowing());
	}

	@Test
	public void notReadyGoesHome() throws Exception {
		game = play(home, R.id.btnPlayGame, 0);
		Host.idle(1200 + 13500);
		// No on the ready dialog sends the player back to the home screen.
		game.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle(100);
		assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void quickPlayOpensQuestionOneAfterTheStartSound() throws Exception {
		game = play(home, R.id.btnPlayQuick, 1500);
		assertTrue(game.getIntent().getBooleanExtra(Confing.PLAY_QUICK, false));
		Host.idle(1200);
		assertEquals("Câu 1:", text(game, R.id.tvNumberquestion));
		// Question 1 is the first entry of the shuffled-answer list.
		assertEquals(Confing.TrieuPhuShow.getArrQuestionAnswerRandom().get(0).Contentquestion.ContentQuestion,
				text(game, R.id.tvContentQuestion));
	}

	@Test
	public void rightAnswerMovesUpAndWrongAnswerPaysTheGuaranteedPrize() throws Exception {
		game = quickGame(home);
		Question first = Confing.TrieuPhuShow.getArrQuestionAnswerRandom().get(0).Contentquestion;
		assertEquals("A: " + first.Answer_A, game.btnAnswer_A.getText().toString());
		// The clock shows 29 once running and 26 three seconds later, one step a second.
		assertEquals("29", text(game, R.id.tvTime));
		Host.idle(3000);
		assertEquals("26", text(game, R.id.tvTime));

		// An answer opens its Yes/No panel; No takes it back.
		game.btnAnswer_B.performClick();
		assertEquals(View.VISIBLE, game.linearQuestionAnserFinal_B.getVisibility());
		game.findViewById(R.id.btnNo_B).performClick();
		assertEquals(View.GONE, game.linearQuestionAnserFinal_B.getVisibility());
		assertEquals(View.VISIBLE, game.btnAnswer_B.getVisibility());

		// 1200 ms for the answer clip plus 2100 ms to reach question 2.
		choose(game, game.getPositonAnswerTrue());
		Host.idle(1200 + 2100);
		// A question answered right is marked as passed in the table.
		assertEquals(1, new QuestionTable(game, Confing.DATA_VIETNAM).getQuestion(first.ID).isPassQuestion);
		assertEquals(R.drawable.top_bar, shadowOf(ladderRow(game, 2).getBackground()).getCreatedFromResId());
		assertEquals("Câu 2:", text(game, R.id.tvNumberquestion));

		waitForAnswers(game);
		choose(game, wrong(game));
		Host.idle(1200);
		// A wrong answer on question 2 pays the first guaranteed sum, 200000.
		assertEquals("200000", money());
		assertGoodbye(game, "Người thắng cuộc!\n200.000");
	}

	@Test
	public void guaranteedAndExactPrizes() throws Exception {
		game = play(home, R.id.btnPlayQuick, 1500);
		// Pairs of a question number and the prize saveMoneyOfUser reports for it with false:
		// 200.000 up to 4, 2.000.000 from 5 to 9, 22.000.000 from 10 to 14 and 150.000.000 at 15.
		String[][] guaranteed = { { "1", "200.000" }, { "4", "200.000" }, { "5", "2.000.000" },
				{ "9", "2.000.000" }, { "10", "22.000.000" }, { "14", "22.000.000" }, { "15", "150.000.000" } };
		for (String[] step : guaranteed) {
			game.saveMoneyOfUser(Integer.parseInt(step[0]), false);
			assertEquals(step[0], step[1], game.monney);
		}
		// With true, question 5 pays 3.000.000 instead of its guaranteed 2.000.000.
		game.saveMoneyOfUser(5, true);
		assertEquals("3.000.000", game.monney);
		// Each save adds to the stored money: 400000 + 4000000 + 44000000 + 150000000 + 3000000 =
		// 201400000.
		assertEquals(String.valueOf(2 * 200000 + 2 * 2000000 + 2 * 22000000 + 150000000 + 3000000), money());
	}

	@Test
	public void rightAnswerToQuestion15Wins150Million() throws Exception {
		game = play(home, R.id.btnPlayQuick, 1500);
		// Set before the question is shown, so the screen shows question 15.
		game.openNumberQuestion = 15;
		waitForAnswers(game);
		assertEquals("Câu 15:", text(game, R.id.tvNumberquestion));
		// Change-question is not offered on the last question: the clock goes on.
		game.btnChangeQuestion.performClick();
		assertClockRuns(game);
		choose(game, game.getPositonAnswerTrue());
		Host.idle(1200);
		assertEquals("150000000", money());
		assertGoodbye(game, "Người thắng cuộc!\n150.000.000");
	}

	@Test
	public void clockAtZeroEndsTheGame() throws Exception {
		game = quickGame(home);
		int right = game.getPositonAnswerTrue();
		game.arrayButtonAnswer.get(right).performClick();
		// 31 s runs the clock past zero from its start at 29.
		Host.idle(31000);
		assertFalse(game.isStart);
		assertTrue(game.isTimeOut);
		// Yes on the panel left open is too late.
		game.findViewById(YES[right]).performClick();
		Host.idle(1200);
		// A timeout says goodbye with messageLucky.
		assertGoodbye(game, game.messageLucky);
	}

	@Test
	public void quitAsksThenPaysThePrizeOfTheLastQuestionPassed() throws Exception {
		game = quickGame(home);
		choose(game, game.getPositonAnswerTrue());
		Host.idle(1200 + 2100);
		waitForAnswers(game);

		// Back asks first and stops the clock while it asks; No lets the clock run again.
		game.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bạn có muốn dừng cuộc chơi?", shadowOf(exit).getMessage());
		assertClockStopped(game);
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertClockRuns(game);

		game.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(100);
		// The screen is hidden and shown again during the goodbye.
		game.onPause();
		game.onResume();
		// With question 1 passed, quitting pays 200000.
		assertEquals("200000", money());
		assertGoodbye(game, "Người thắng cuộc!\n200.000");
	}

	@Test
	public void soundButtonMutesAndUnmutesTheGame() throws Exception {
		game = play(home, R.id.btnPlayQuick, 1500);
		Button btnTurnOnOff = game.findViewById(R.id.btnTurnOnOff);
		btnTurnOnOff.performClick();
		assertFalse(Confing.isTurnOnMedia);
		// Mute sets both players' volume to 0; unmute is checked on the clip player only.
		assertEquals(0f, shadowOf(game.mediaController.mediaPlayer).getLeftVolume(), 0);
		assertEquals(0f, shadowOf(game.mediaRunBackgroup).getLeftVolume(), 0);
		assertEquals(R.drawable.btn_turn_of_music, shadowOf(btnTurnOnOff.getBackground()).getCreatedFromResId());
		btnTurnOnOff.performClick();
		assertTrue(Confing.isTurnOnMedia);
		assertEquals(1f, shadowOf(game.mediaController.mediaPlayer).getLeftVolume(), 0);
		assertEquals(R.drawable.btn_turn_on_music, shadowOf(btnTurnOnOff.getBackground()).getCreatedFromResId());
	}

	@Test
	public void askFriendsSharesAScreenshotOrPausesWithoutNetwork() throws Exception {
		game = quickGame(home);
		game.btnShare.performClick();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", share.getType());
		// The screenshot is written to the package's folder on external storage before it is sent.
		assertTrue(new File(Environment.getExternalStorageDirectory(), game.getPackageName() + "/screen.png").length() > 0);

		// With no active network, Share shows the no-internet alert instead.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		game.btnShare.performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Không thể kết nối mạng internet", shadowOf(alert).getTitle());
		assertClockStopped(game);
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertClockRuns(game);
	}
}
