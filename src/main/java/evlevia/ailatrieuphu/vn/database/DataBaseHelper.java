package evlevia.ailatrieuphu.vn.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt database shipped in assets. The schema comes from that file, so onCreate and
 * onUpgrade do nothing.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	String DB_PATH = "";

	String DB_NAME = "";
	SQLiteDatabase mDataBase;
	Context mContext;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param nameDataBase
	 */
	public DataBaseHelper(Context context, String nameDataBase) {
		super(context, nameDataBase, null, 1);
		mContext = context;
		DB_NAME = nameDataBase;
		// The app's own databases folder. Both the copy and openDatabase use it directly.
		DB_PATH = mContext.getDatabasePath(DB_NAME).getParent() + "/";
		try {
			// Runs on construction, so the asset is copied before any query when no readable
			// database is found at the path.
			creatDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * check Data base
	 * 
	 * @throws IOException
	 */
	void creatDataBase() throws IOException {
		boolean isDBExist = checkDataBaseExist();
		if (isDBExist == false) {
			// if data base not exist, create it and copy the bundled data base to device
			this.getReadableDatabase();
			try {
				// copy data base
				copyDatabase();
			} catch (IOException e) {
				// A failed copy surfaces as an Error, which the constructor's IOException catch
				// does not stop.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * function check_data base
	 * 
	 * @return boolean : true || false
	 */
	boolean checkDataBaseExist() {
		// Any open failure, including a missing or unreadable file, counts as not present and
		// triggers a fresh copy.
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (SQLiteException e) {
			// database dosen't exits
		}
		if (checkDB != null) {
			checkDB.close();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copy data base form assets to system ! ! !
	 * 
	 * @throws IOException
	 */
	private void copyDatabase() throws IOException {
		// The asset must have the same file name as the database.
		InputStream ipStream = mContext.getAssets().open(DB_NAME);
		// create path
		String strOutFileName = DB_PATH + DB_NAME;
		OutputStream opStream = new FileOutputStream(strOutFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = ipStream.read(buffer)) > 0) {
			opStream.write(buffer, 0, length);
		}
		opStream.flush();
		opStream.close();
		ipStream.close();
	}

	/**
	 * Join to data base
	 */
	public void openDatabase() {
		String mPath = DB_PATH + DB_NAME;
		// Opens read-write, since the flags do not include OPEN_READONLY. Throws if the file is
		// missing.
		mDataBase = SQLiteDatabase.openDatabase(mPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	@Override
	public synchronized void close() {
		// Closes the handle opened here as well as any the helper opened.
		if (mDataBase != null) {
			mDataBase.close();
		}
		super.close();
	}

	/**
	 * return Object DB
	 * 
	 * @return
	 */
	public SQLiteDatabase getDatabase() {
		return mDataBase;
	}

}
