/*
 * Checks the home screen under Robolectric with sound on: its sizing and music, the info dialog,
 * the mute button, and loading each language's question set. load clicks a language and waits for
 * the choose-method dialog, and PlayGameActivityTest uses it too. assertDrawn checks the game
 * drawn into Confing.TrieuPhuShow. The last test works on the Vietnamese question table directly
 * to check how passed questions limit the draw.
 */
package evlevia.ailaitrieuphu.vn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import evlevia.ailatrieuphu.vn.common.AiLaTrieuPhuShow;
import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.database.QuestionTable;
import evlevia.ailatrieuphu.vn.model.AiLaiTrieuPhu;
import evlevia.ailatrieuphu.vn.model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen and loading a game. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		Confing.isTurnOnMedia = true;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static int background(Button button) {
		// The drawable resource the background was made from, which tells the on and off images
		// apart.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startSizesTheHomeFromTheScreenAndPlaysItsMusic() {
		int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
		// 0.0833... is one twelfth, so a screen 1920 px tall gives a button 160 px high.
		assertEquals(Math.round(height * 0.08333333333333333),
				activity.findViewById(R.id.btnVietNam).getLayoutParams().height);
		// Host registers the home music's length, which lets the player start it here.
		assertTrue(activity.mediaPlayer.isPlaying());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void infoShowsTheDescriptionAndClosesBackToTheHome() {
		activity.findViewById(R.id.btnInfo).performClick();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Giới Thiệu!", shadowOf(info).getTitle());
		assertEquals(activity.getString(R.string.mota), shadowOf(info).getMessage());
		assertEquals("Đóng", info.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// Closing with the button must let the home screen respond again: the next Info click
		// makes a new dialog.
		info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(100);
		assertFalse(info.isShowing());

		activity.findViewById(R.id.btnInfo).performClick();
		assertNotSame(info, ShadowAlertDialog.getLatestAlertDialog());

		// Closed with the back key, the home buttons answer again too.
		info = ShadowAlertDialog.getLatestAlertDialog();
		// onBackPressed closes the dialog as the back key would.
		info.onBackPressed();
		Host.idle(100);
		activity.findViewById(R.id.btnInfo).performClick();
		assertNotSame(info, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void soundButtonMutesAndUnmutesTheHomeMusic() {
		Button btnPlayMusic = activity.findViewById(R.id.btnPlayMusic);
		btnPlayMusic.performClick();
		assertFalse(Confing.isTurnOnMedia);
		// Mute shows as volume 0 on the home player, and unmute as 1.
		assertEquals(0f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0);
		assertEquals(R.drawable.button_play_music_off, background(btnPlayMusic));

		btnPlayMusic.performClick();
		assertTrue(Confing.isTurnOnMedia);
		assertEquals(1f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0);
		assertEquals(R.drawable.button_play_music_on, background(btnPlayMusic));
	}

	/** Clicks a language and waits for the choose-method dialog that follows the loading. */
	static Dialog load(MainActivity activity, int button) throws Exception {
		activity.findViewById(button).performClick();
		// Matching btnPlayGame picks out the choose-method dialog from any other dialog that shows
		// while loading.
		Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btnPlayGame) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** 5 questions from each level's id range, then the spare; each shown with its answers shuffled. */
	static void assertDrawn(String language, int level2, int level3, int sum) {
		List<AiLaiTrieuPhu> exams = Confing.TrieuPhuShow.getArrQuestionAnswerSystem();
		List<AiLaiTrieuPhu> shown = Confing.TrieuPhuShow.getArrQuestionAnswerRandom();
		// 16 questions: 5 for each of three levels, then the spare.
		assertEquals(16, exams.size());
		// Level k draws ids from bounds[k] up to but not including bounds[k + 1]; sum + 1 lets the
		// last id of the set in.
		int[] bounds = { 1, level2, level3, sum + 1 };
		for (int i = 0; i < 16; i++) {
			Question question = exams.get(i).Contentquestion;
			// i / 5 gives level 0 for 0-4, 1 for 5-9 and 2 for 10-14; the spare at 15 is checked
			// against the first level's range.
			int level = i < 15 ? i / 5 : 0;
			assertTrue(question.ID >= bounds[level] && question.ID < bounds[level + 1]);
			assertTrue(question.ContentQuestion.startsWith(language));
			Question answers = shown.get(i).Contentquestion;
			// Compared as sets, since the shown copy holds the same four answers in shuffled
			// order.
			assertEquals(new HashSet<String>(Arrays.asList(question.Answer_A, question.Answer_B, question.Answer_C, question.Answer_D)),
					new HashSet<String>(Arrays.asList(answers.Answer_A, answers.Answer_B, answers.Answer_C, answers.Answer_D)));
		}
	}

	@Test
	public void vietnameseLoadsItsQuestionSetThenOffersTheWaysToPlay() throws Exception {
		assertTrue(load(activity, R.id.btnVietNam).isShowing());
		assertDrawn("Kết quả", Confing.Start_Level2_VN, Confing.Start_Level3_VN, Confing.SUM_QUESTION_VN);
	}

	@Test
	public void englishLoadsItsQuestionSetThenOffersTheWaysToPlay() throws Exception {
		assertTrue(load(activity, R.id.btnEnglish).isShowing());
		assertDrawn("What is", Confing.Start_Level2_EN, Confing.Start_Level3_EN, Confing.SUM_QUESTION_EN);
	}

	static void passAllBut(QuestionTable table, String where, Object... args) {
		table.open();
		// The args fill the ? placeholders, and every row matching where gets passquestion 1.
		table.getDatabase().execSQL("UPDATE table_question SET passquestion = 1 WHERE " + where, args);
		table.close();
	}

	@Test
	public void passedQuestionsAreNotDrawnAgainUntilFewerThan300Remain() throws Exception {
		QuestionTable table = new QuestionTable(activity, Confing.DATA_VIETNAM);
		new AiLaTrieuPhuShow(activity, Confing.DATA_VIETNAM).updatePassQuestion(table.getQuestion(7));
		assertEquals(1, table.getQuestion(7).isPassQuestion);

		// Only questions 1-5 of level 1 are still unpassed: they are the ones drawn.
		passAllBut(table, "id > ? AND id < ?", 5, Confing.Start_Level2_VN);
		AiLaTrieuPhuShow show = new AiLaTrieuPhuShow(activity, Confing.DATA_VIETNAM);
		show.setVietNamQuestion();
		List<Integer> ids = new ArrayList<Integer>();
		for (AiLaiTrieuPhu exam : show.getArrQuestionAnswerSystem().subList(0, 5)) {
			ids.add(exam.Contentquestion.ID);
		}
		// Compared as sets, so the order of the five does not matter.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5)), new HashSet<Integer>(ids));

		// Only 4 of level 1 unpassed, though thousands elsewhere: the draw still ends.
		passAllBut(table, "id > ? AND id < ?", 4, Confing.Start_Level2_VN);
		// The draw runs on a daemon thread with a 20 s limit, so a draw that never ends fails the
		// test instead of hanging it.
		FutureTask<Void> draw = new FutureTask<Void>(new AiLaTrieuPhuShow(activity, Confing.DATA_VIETNAM)::setVietNamQuestion, null);
		Thread thread = new Thread(draw);
		thread.setDaemon(true);
		thread.start();
		draw.get(20, TimeUnit.SECONDS);

		// 299 unpassed: every question is unpassed again before the draw.
		passAllBut(table, "id > ?", 299);
		new AiLaTrieuPhuShow(activity, Confing.DATA_VIETNAM).setVietNamQuestion();
		// countRecordInData counts the rows the query returns, here those with passquestion 0.
		assertEquals(Confing.SUM_QUESTION_VN, table.countRecordInData(
				"SELECT * FROM table_question WHERE passquestion = ?", new String[] { "0" }));
	}
}
