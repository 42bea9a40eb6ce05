/*
 * Reads and updates rows of the question table through the inherited adapter. Each method opens
 * the database first and closes it before returning, so no connection stays open between calls.
 * getQuestion maps one row into a Question, the two update methods write the pass flag for one row
 * or for all rows, and countRecordInData returns the row count of any query.
 */
package evlevia.ailatrieuphu.vn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.model.Question;

import java.io.Serializable;

public class QuestionTable extends DBAdapter implements Serializable {

	private static final long serialVersionUID = 1L;

	public QuestionTable(Context context, String nameDataBase) {
		super(context, nameDataBase);
	}

	/**
	 * Get Question From Id
	 * 
	 * @param id
	 * @return Question Model
	 */
	public Question getQuestion(int id) {
		Question question = null;
		open();
		Cursor cursor = getDatabase().rawQuery(
				"select * from table_question where id=?",
				new String[] { String.valueOf(id) });
		if (cursor != null) {
			question = new Question();
			cursor.moveToFirst();
			// Columns are read by position, so table_question must hold id, content, level,
			// answers A to D and the pass flag, in that order.
			question.ID = cursor.getInt(0);
			question.ContentQuestion = cursor.getString(1);
			question.Level = cursor.getString(2);
			question.Answer_A = cursor.getString(3);
			question.Answer_B = cursor.getString(4);
			question.Answer_C = cursor.getString(5);
			question.Answer_D = cursor.getString(6);
			question.isPassQuestion = cursor.getInt(7);
			cursor.close();
		}
		close();
		return question;
	}

	/**
	 * Seted PassQuestion
	 * 
	 * @param question
	 *            passQuestion
	 */
	public void updatePassQuestion(Question question) {
		open();
		ContentValues contentValues = new ContentValues();
		contentValues.put(Confing.PASS_QUESTION_COLUM, question.isPassQuestion);
		updateRecordOfTable(Confing.QUESTION_TABLE, contentValues, "id = "
				+ question.ID);
		close();
	}

	/**
	 * Setting Default PassQuestion
	 */
	public void setAllRecordPassQuestionDefault() {
		open();
		ContentValues contentValues = new ContentValues();
		contentValues.put(Confing.PASS_QUESTION_COLUM, "0");
		// A null where clause makes SQLite update every row, so this resets every question's pass
		// flag to 0.
		updateRecordOfTable(Confing.QUESTION_TABLE, contentValues, null);
		close();
	}

	/**
	 * get number of Row from querry
	 * 
	 * @param sql
	 * @param strings
	 * @return int number of row
	 */
	public int countRecordInData(String sql, String[] strings) {
		open();
		// The caller's sql and strings go straight to rawQuery, so strings must hold one value per
		// ? placeholder.
		Cursor c = getDatabase().rawQuery(sql, strings);
		int length = c.getCount();
		c.close();
		close();
		return length;
	}

}
