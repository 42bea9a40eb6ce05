package evlevia.ailatrieuphu.vn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBAdapter {
	DataBaseHelper baseHelper;
	
	/**
	 * Builds the helper, which copies the bundled database file on first use. The file is not
	 * opened until open() is called.
	 */
	public DBAdapter(Context context,String nameDataBase) {
		baseHelper = new DataBaseHelper(context, nameDataBase);
	}
	/**
	 * Join Connection DB
	 */
	public void open(){
		baseHelper.openDatabase();
	}
	/**
	 * close Connection DB
	 */
	public void close(){
		baseHelper.close();
	}
	/**
	 * get object DB
	 * @return
	 */
	public SQLiteDatabase getDatabase(){
		// Null until open() has run. Each QuestionTable call opens and closes around its own
		// query.
		return baseHelper.getDatabase();
	}
	/**
	 * insert 1 record to Table
	 * @param nameTable Name Of table it 's need to insert
	 * @param values it 's record value
	 * @return
	 */
	public long insertRecordOfTable(String nameTable, ContentValues values){
		return baseHelper.getDatabase().insert(nameTable, null, values);
	}
	
	/**
	 * update 1 record of Table
	 * @param nameTable Name Table
	 * @param values need to change
	 * @param whereClause 
	 * @return
	 */
	public int updateRecordOfTable(String nameTable, ContentValues values, String whereClause){
		// A null whereClause updates every row. Returns the number of rows changed.
		return baseHelper.getDatabase().update(nameTable, values, whereClause, null);
	}
	
	/**
	 * UpDate All Record of Table
	 * @param nameTable Name Table
	 * @param values need to change
	 * @return
	 */
	public int updateAllRecordOfTable(String nameTable, ContentValues values){
		// Touches every row of the table.
		return baseHelper.getDatabase().update(nameTable, values, null, null);
	}
	/**
	 * Delete records of Table
	 * @param nameTable Name Of Table
	 * @param whereClause
	 */
	public void deteleRecordOfTable(String nameTable, String whereClause){
		// A null whereClause deletes every row.
		baseHelper.getDatabase().delete(nameTable, whereClause, null);
	}

}
